package app.util4

/** Extra text a crash report event carries (the log lines before the crash). */
data class EventExtra(val content: String)
