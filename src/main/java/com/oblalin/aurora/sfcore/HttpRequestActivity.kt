/*
 * Base activity that turns network failures into Throwables carrying short error keys for callers
 * to react to. mapResponseError classifies a received HTTP response by status code. mapThrowable
 * classifies an exception thrown before any response, testing cases in a fixed order where the
 * first match wins.
 */
package com.oblalin.aurora.sfcore

import android.system.ErrnoException
import util.AppUtils
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import java.net.ConnectException
import java.net.SocketTimeoutException
import retrofit2.Response

abstract class HttpRequestActivity : NavigationDrawerActivity() {

    fun mapResponseError(response: Response<*>): Throwable {
        // Only 500, 502, 503 and 504 count as a service outage; any other code, such as 404, 401
        // or even 200, gives the Genric key.
        return when (response.raw().code) {
            500, 502, 503, 504 -> Throwable("ERROR_SERVICE_NOT_AVAILABLE")
            else -> Throwable("Genric")
        }
    }



    fun mapThrowable(e: Throwable?): Throwable = when {
        // A socket timeout is reported as a timeout even when the network is down, because it is
        // tested before connectivity.
        e is SocketTimeoutException -> Throwable("ERROR_TIMEOUT")
        !AppUtils.isNetworkAvailable() -> Throwable("ERROR_INTERNETCONNECTION")
        // errno 101 is ENETUNREACH
        e is ConnectException && e.cause?.cause is ErrnoException && (e.cause?.cause as ErrnoException).errno == 101 -> Throwable("ERROR_INTERNETCONNECTION")
        // Matches the unreachable-network message two causes deep, for exceptions the errno check
        // above does not catch.
        e?.cause?.cause.toString().contains("Network is unreachable") -> Throwable("ERROR_INTERNETCONNECTION")
        // An unresolved host is reported as ERROR_TIMEOUT. A null e fails every test, its string
        // being "null", and ends as Genric unless the network is down.
        e.toString().contains("UnknownHostException") || e?.cause?.cause.toString().contains("UnknownHostException") -> Throwable("ERROR_TIMEOUT")
        else -> Throwable("Genric")
    }

}
