package com.dalterex.web.core.webview

import androidx.activity.ComponentActivity

/**
 * The page of route modweb/app_common_web. Its screen's content is not part of this project.
 */
class CommonWebActivity : ComponentActivity()
