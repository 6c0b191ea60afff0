package app.util4

/**
 * An exception of a crash report: its type, reason, stack frames, the exception that caused it
 * (if any) and how many causes were left out.
 */
data class ExceptionRecord(
    val type: String,
    val reason: String?,
    val frames: ReportList,
    val causedBy: ExceptionInfo?,
    val overflowCount: Int
)
