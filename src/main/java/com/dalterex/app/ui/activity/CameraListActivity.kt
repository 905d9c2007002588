package com.dalterex.app.ui.activity

import androidx.activity.ComponentActivity

/**
 * The page of route app/device_list. Its screen's content is not part of this project.
 */
class CameraListActivity : ComponentActivity()
