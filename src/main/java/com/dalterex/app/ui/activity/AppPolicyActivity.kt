package com.dalterex.app.ui.activity

import androidx.activity.ComponentActivity

/**
 * The page of route app/app_policy. Its screen's content is not part of this project.
 */
class AppPolicyActivity : ComponentActivity()
