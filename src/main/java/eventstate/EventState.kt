package eventstate

/**
 * State of a screen's data request: loading, loaded (with the data and an optional message) or
 * failed (with whatever data came back, a message and the cause).
 */
sealed class EventState

class EventLoading : EventState()

class EventSuccess(val data: Any?, val message: String?) : EventState()

class EventError(
    val data: Any? = null,
    val message: String? = null,
    val throwable: Throwable? = null
) : EventState()
