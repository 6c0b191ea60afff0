package theme

/** How the app chooses between its light and dark theme. */
enum class DarkModeConfig {
    YES,
    NO,
    FOLLOW_SYSTEM
}
