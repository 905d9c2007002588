package com.dalterex.app.ui.activity

import androidx.activity.ComponentActivity

/**
 * The page of route app/new_user. Its screen's content is not part of this project.
 */
class NewUserIntroActivity : ComponentActivity()
