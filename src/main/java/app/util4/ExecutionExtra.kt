package app.util4

/** Why the process ended, as the system recorded it (exit reason, importance, trace). */
data class ExecutionExtra(
    val reason: Int,
    val importance: Int,
    val trace: String?
)
