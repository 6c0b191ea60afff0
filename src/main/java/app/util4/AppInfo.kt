package app.util4

/** The app part of a crash report event: the app's identifier and version. */
data class AppInfo(
    val identifier: String,
    val version: String?
)
