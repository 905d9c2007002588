package trackmap

/**
 * How the playback window is shown.
 */
enum class WindowStatus {
    STATUE_NORMAL,
    STATUE_FULL_SCREEN
}
