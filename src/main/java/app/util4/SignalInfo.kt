package app.util4

/** The signal that ended a native crash: its name, code and fault address. */
data class SignalInfo(
    val name: String,
    val code: String,
    val address: Long
)
