package app.externalfile2

/**
 * A value handed to observers once: the first getContentIfNotHandled returns it, later calls
 * (e.g. after a configuration change re-delivers the same event) return null.
 */
class OneTimeEvent<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /** The value, whether or not it was handled. */
    fun peekContent(): T = content
}
