package callbacks

import app.core.base.ErrorState

/**
 * Receives the values of an observed live data through [app.callbacks4.LiveDataObserver]: a
 * result value, a failure record (a null value counts as a failure without a message), or a
 * thrown error.
 */
interface LiveDataResponseHandler<T> {
    fun onSuccess(response: T)
    fun onError(response: ErrorState)
    fun onException(response: Throwable)
}
