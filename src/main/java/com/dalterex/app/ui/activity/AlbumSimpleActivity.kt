package com.dalterex.app.ui.activity

import androidx.activity.ComponentActivity

/**
 * The page of route app/select_album. Its screen's content is not part of this project.
 */
class AlbumSimpleActivity : ComponentActivity()
