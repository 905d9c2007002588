package split

/**
 * One row of a track's splits, each field as the text shown.
 */
class TrackSplitItem(
    val id: String,
    val distance: String,
    val duration: String,
    val accDuration: String,
    val speedAvg: String
)
