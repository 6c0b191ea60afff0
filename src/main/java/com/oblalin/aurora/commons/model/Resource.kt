/*
 * Models the states of an operation as a sealed hierarchy, so a when over a Resource can cover
 * Start, Loading, Success, Error, NoData and DataError exhaustively.
 */
package com.oblalin.aurora.commons.model

sealed class Resource<out T> {

    data class Start<T>(
        val start: Boolean? = true
    ) : Resource<T>()

    /**
     * Loading, NoData and DataError extend Resource<Nothing>; because T is declared out, each can
     * be used wherever a Resource of any type is expected.
     */
    data class Loading(
        val isLoading: Boolean, val msg: String? = null
    ) : Resource<Nothing>()


    data class Success<out T>(
        val data: T,
        val message: String? = null
    ) : Resource<T>()

    /**
     * Error may carry partial data alongside the message and throwable; responseCode is 0 unless
     * given.
     */
    data class Error<out T>(
        val data: T? = null,
        val message: String? = null,
        val throwable: Throwable? = null,
        val responseCode: Int? = 0
    ) : Resource<T>()

    data class NoData(val msg: String? = null) : Resource<Nothing>()

    /** A request the server answered with an error status; [errorCode] is that HTTP status. */
    data class DataError(val errorCode: Int, val message: String? = null) : Resource<Nothing>()
}
