package com.dalterex.app.phone.track

import androidx.activity.ComponentActivity

/**
 * The page of route app/gps_sport_record. Its screen's content is not part of this project.
 */
class GPSSportRecordActivity : ComponentActivity()
