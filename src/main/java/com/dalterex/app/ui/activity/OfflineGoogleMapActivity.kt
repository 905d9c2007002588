package com.dalterex.app.ui.activity

import androidx.activity.ComponentActivity

/**
 * The page of route app/offline_google. Its screen's content is not part of this project.
 */
class OfflineGoogleMapActivity : ComponentActivity()
