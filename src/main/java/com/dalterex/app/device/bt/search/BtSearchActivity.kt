package com.dalterex.app.device.bt.search

import androidx.activity.ComponentActivity

/**
 * The page of route app/bt_search. Its screen's content is not part of this project.
 */
class BtSearchActivity : ComponentActivity()
