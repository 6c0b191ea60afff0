package app.util

/** Argument checks that fail fast with the caller's message. */
object Checks {

    /** [value] itself; throws IllegalArgumentException with [message] when it is null. */
    @JvmStatic
    fun <T> requireNonNull(value: T?, message: String): T = value ?: throw IllegalArgumentException(message)
}
