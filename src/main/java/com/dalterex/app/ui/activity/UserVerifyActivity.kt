package com.dalterex.app.ui.activity

import androidx.activity.ComponentActivity

/**
 * The page of route app/user_verify. Its screen's content is not part of this project.
 */
class UserVerifyActivity : ComponentActivity()
