package app.util4

/** The cause of a reported exception, as the report's exception record refers to it. */
data class ExceptionInfo(val record: ExceptionRecord)
