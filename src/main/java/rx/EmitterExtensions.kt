package rx

import io.reactivex.ObservableEmitter

/** Fails the stream with the server's error code (or message) as the error text. */
fun ObservableEmitter<*>.emitErrorCode(code: String) {
    if (!isDisposed) onError(Throwable(code))
}

/** Fails the stream with the HTTP status code as the error text. */
fun ObservableEmitter<*>.emitStatusCode(statusCode: String) {
    if (!isDisposed) onError(Throwable(statusCode))
}

fun ObservableEmitter<*>.emitThrowable(throwable: Throwable) {
    if (!isDisposed) onError(throwable)
}
