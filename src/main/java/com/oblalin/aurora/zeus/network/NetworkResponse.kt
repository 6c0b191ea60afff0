package com.oblalin.aurora.zeus.network

/**
 * A network call's outcome as the request LiveData carry it: the parsed body, or the failure.
 */
class NetworkResponse<T>(val body: T?, val error: Throwable? = null) {
    val isSuccessful: Boolean
        get() = error == null
}
