package app.util4

/**
 * The application part of a crash report event: the execution, the custom attributes and
 * internal keys, whether the app was in the background, and the UI orientation.
 */
data class AppState(
    val execution: Execution,
    val customAttributes: ReportList?,
    val internalKeys: ReportList?,
    val background: Boolean?,
    val uiOrientation: Int
)
