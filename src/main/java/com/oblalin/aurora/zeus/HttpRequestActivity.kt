/*
 * Converts failed Retrofit responses and network exceptions into Throwables whose message is a
 * fixed error key. Subclass screens can branch on that key.
 */
package com.oblalin.aurora.zeus

import android.system.ErrnoException
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import java.net.ConnectException
import java.net.SocketTimeoutException
import retrofit2.Response
import utils.AppUtils

/**
 * Base class that maps failed API requests
 * to error throwables
 */
abstract class HttpRequestActivity : NavigationDrawerActivity() {


    /**
     * API errors
     */
    fun mapHttpError(response: Response<*>): Throwable {
        // The status code is compared as text. For example, 502 gives
        // "ERROR_SERVICE_NOT_AVAILABLE", while 401 or 501 fall to "Genric".
        return when (response.code().toString()) {
            "400" -> Throwable("400")
            "403" -> Throwable("403")
            "404"  -> Throwable("404")
            "500", "502", "503", "504" -> Throwable("ERROR_SERVICE_NOT_AVAILABLE")
            else -> {
                Throwable("Genric")
            }
        }
    }

    /**
     * Communication errors
     */
    fun mapNetworkError(e: Throwable?): Throwable {


        // Checks run in order and the first match wins, so a timeout while offline reports
        // "ERROR_TIMEOUT". A null error falls through to "Genric", because each text test sees
        // "null".
        return when {
            e is SocketTimeoutException -> {
                Throwable("ERROR_TIMEOUT")
            }
            !AppUtils.isNetworkAvailable() -> {
                Throwable("ERROR_INTERNETCONNECTION")
            }
            e is ConnectException && (e.cause?.cause is ErrnoException) && (e.cause?.cause as ErrnoException).errno == 101 -> {
                Throwable("ERROR_INTERNETCONNECTION")
            }
            e?.cause?.cause.toString().contains("Network is unreachable") -> {
                Throwable("ERROR_INTERNETCONNECTION")
            }
            // Unknown-host failures, at the top level or two causes deep, map to timeout rather
            // than to no connection.
            e.toString().contains("UnknownHostException") -> {
                Throwable("ERROR_TIMEOUT")
            }
            e?.cause?.cause.toString().contains("UnknownHostException") -> {
                Throwable("ERROR_TIMEOUT")
            }
            else ->{
                Throwable("Genric")
            }
        }
    }
}
