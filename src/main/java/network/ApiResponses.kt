package network

import com.oblalin.aurora.sfcore.network.HttpResponseInterface

/**
 * A request that succeeded: its data (the reply) and the request values ([StatusDataResponse.headers]) it was
 * made with, as the people list's callback (CallbackHandler kind 7) gives it.
 */
typealias APISuccessResponse<T> = app.network6.StatusDataResponse

/** A request the server answered with an error message. */
class APIErrorResponse<T>(
    @JvmField val errorMessage: String?,
    @JvmField val headers: Map<String, Any?> = emptyMap()
) : HttpResponseInterface<T?> {
    override fun getResponseData(): T? = null
}

/** A request that failed on the way (HTTP error, timeout, no connection). */
class HttpErrorResponse<T>(
    @JvmField val throwable: Throwable?,
    @JvmField val headers: Map<String, Any?> = emptyMap()
) : HttpResponseInterface<T?> {
    override fun getResponseData(): T? = null
}
