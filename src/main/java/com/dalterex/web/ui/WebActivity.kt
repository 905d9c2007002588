package com.dalterex.web.ui

import androidx.activity.ComponentActivity

/**
 * The page of route modweb/app_web. Its screen's content is not part of this project.
 */
class WebActivity : ComponentActivity()
