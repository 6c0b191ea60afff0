/*
 * Turns Retrofit responses and network exceptions into the app's error vocabulary: the codes 400,
 * 403 and 404 and the keys ERROR_TIMEOUT, ERROR_INTERNETCONNECTION, ERROR_SERVICE_NOT_AVAILABLE
 * and Genric. The companion's to* methods wrap a Response as a BaseModel or Resource, using
 * mapErrorCode for a server-reported error body and mapResponseError for an HTTP failure;
 * mapThrowable covers thrown exceptions. The emit* methods apply comparable rules but push the
 * error into an RxJava ObservableEmitter through ViewUtils, skipping a null or disposed emitter.
 * Instances carry injected REST services.
 */
package app.share

import android.system.ErrnoException
import android.system.OsConstants
import app.base2.BaseModel
import app.base2.ErrorResult
import app.base2.SuccessResult
import app.state.DaggerAuroraComponent as DaggerNetworkComponent
import app.home2.ViewUtils
import util.AppUtils
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.zeus.model.base.BaseResponse
import com.oblalin.aurora.zeus.network.IRestApiService
import com.oblalin.aurora.zeus.network.IRestExternalApiService
import io.reactivex.ObservableEmitter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import retrofit2.a_2
import retrofit2.Response

abstract class NetworkErrorMapper {

    @Inject
    lateinit var restService: IRestApiService

    @Inject
    lateinit var externalRestService: IRestExternalApiService

    /**
     * The Dagger component injects restService and externalRestService during construction, so
     * both lateinit fields are set before any subclass code runs.
     */
    init {
        DaggerNetworkComponent.builder().networkModule(a_2())
            .build().inject(this)
    }

    companion object {

        /**
         * A 2xx response with a non-null body becomes SuccessResult only when the body's status is
         * present and is not "error" in any case. A null status or "error" gives an ErrorResult
         * mapped from the body's message.
         */
        fun toResult(response: Response<*>): BaseModel {
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    val baseResponse = body as BaseResponse<*>
                    val status = baseResponse.status
                    return if (status != null && !status.equals("error", true)) {
                        SuccessResult(body, null)
                    } else {
                        ErrorResult(body, baseResponse.message, mapErrorCode(baseResponse.message))
                    }
                }
            }
            // Reached for a non-2xx response and also for a 2xx with no body, where a code such as
            // 204 falls to Genric.
            return ErrorResult(null, "error", mapResponseError(response))
        }

        /**
         * Makes the same decision as toResult for the commons BaseResponse type, producing a
         * Resource; only the body-status error also carries the HTTP code.
         */
        fun <T> toResource(response: Response<T>): Resource<T?> {
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    val baseResponse = body as com.oblalin.aurora.commons.model.base.BaseResponse<*>
                    val status = baseResponse.status
                    return if (status != null && !status.equals("error", true)) {
                        Resource.Success(body, null)
                    } else {
                        Resource.Error(body, baseResponse.message, mapErrorCode(baseResponse.message), response.code())
                    }
                }
            }
            return Resource.Error(null, "error", mapResponseError(response))
        }

        /**
         * Skips the status check: any 2xx with a body succeeds, and failures keep the body and the
         * HTTP reason phrase.
         */
        fun toResultSimple(response: Response<*>): BaseModel {
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                SuccessResult(body, null)
            } else {
                ErrorResult(body,
                    response.message(),
                    mapResponseError(response)
                )
            }
        }


        /**
         * Order matters: a SocketTimeoutException gives ERROR_TIMEOUT even offline, and having no
         * connectivity wins over every later check. A ConnectException whose cause's cause is
         * errno ENETUNREACH, or any cause chain reading "Network is unreachable", gives
         * ERROR_INTERNETCONNECTION. UnknownHostException in the throwable or its cause's cause
         * gives ERROR_TIMEOUT. A null throwable with the network up stringifies to "null" and ends
         * at Genric.
         */
        @JvmStatic
        fun mapThrowable(throwable: Throwable?): Throwable {
            // timeout and connectivity problems are checked first
            when {
                throwable is SocketTimeoutException -> return Throwable("ERROR_TIMEOUT")
                !AppUtils.isNetworkAvailable() -> return Throwable("ERROR_INTERNETCONNECTION")
                throwable is ConnectException -> {
                    if (throwable.cause?.cause is ErrnoException && (throwable.cause?.cause as ErrnoException).errno == OsConstants.ENETUNREACH) {
                        return Throwable("ERROR_INTERNETCONNECTION")
                    }
                }
            }
            if (throwable?.cause?.cause.toString().contains("Network is unreachable")) {
                return Throwable("ERROR_INTERNETCONNECTION")
            }
            if (throwable.toString().contains("UnknownHostException")
                || throwable?.cause?.cause.toString().contains("UnknownHostException")
            ) {
                return Throwable("ERROR_TIMEOUT")
            }
            return Throwable("Genric")
        }

        /**
         * Matches the server's message text, not an HTTP code: "404" and "403" pass through, and
         * anything else, null included, gives Genric.
         */
        fun mapErrorCode(code: String?) = when (code) {
            "404" -> Throwable("404")
            "403" -> Throwable("403")
            else -> Throwable("Genric")
        }

        @JvmStatic
        fun mapResponseError(response: Response<*>): Throwable {
            // Example: 502 gives ERROR_SERVICE_NOT_AVAILABLE, while 401 or 409 have no branch and
            // give Genric.
            return when (response.code()) {
                HttpURLConnection.HTTP_BAD_REQUEST -> Throwable("400")
                HttpURLConnection.HTTP_FORBIDDEN -> Throwable("403")
                HttpURLConnection.HTTP_NOT_FOUND -> Throwable("404")
                HttpURLConnection.HTTP_INTERNAL_ERROR,
                HttpURLConnection.HTTP_BAD_GATEWAY,
                HttpURLConnection.HTTP_UNAVAILABLE,
                HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> Throwable("ERROR_SERVICE_NOT_AVAILABLE")

                else -> Throwable("Genric")
            }
        }

        fun <T> emitErrorCode(
            e: ObservableEmitter<T>?,
            code: String?
        ) {
            when {
                // Nothing is emitted to a null or disposed emitter.
                e == null || e.isDisposed -> {
                }
                code == "404" -> ViewUtils.emitError("404", e)
                code == "403" -> ViewUtils.emitError("403", e)
                else -> ViewUtils.emitError(
                    "Genric",
                    e
                )
            }
        }

        /**
         * Unlike mapThrowable, an UnknownHostException itself is checked before connectivity and
         * gives ERROR_TIMEOUT. The last fallback calls onError directly instead of going through
         * ViewUtils.
         */
        fun <T> emitThrowable(
            e: ObservableEmitter<T>?,
            throwable: Throwable?
        ) {

            if (e == null || e.isDisposed) {
                return
            }
            when {
                throwable is SocketTimeoutException || throwable is UnknownHostException -> {
                    ViewUtils.emitError("ERROR_TIMEOUT", e)
                    return
                }
                !AppUtils.isNetworkAvailable() -> {
                    ViewUtils.emitError("ERROR_INTERNETCONNECTION", e)
                    return
                }
                throwable is ConnectException -> {
                    if (throwable.cause?.cause is ErrnoException && (throwable.cause?.cause as ErrnoException).errno == OsConstants.ENETUNREACH) {
                        ViewUtils.emitError("ERROR_INTERNETCONNECTION", e)
                        return
                    }
                }
            }
            if (throwable?.cause?.cause.toString().contains("Network is unreachable")) {
                ViewUtils.emitError(
                    "ERROR_INTERNETCONNECTION",
                    e
                )
            } else if (throwable?.cause?.cause.toString().contains("UnknownHostException")) {
                ViewUtils.emitError(
                    "ERROR_TIMEOUT",
                    e
                )
            } else {
                e.onError(Throwable("Genric"))
            }
        }


        fun <T> emitStatusCode(e: ObservableEmitter<T>?, responseCode: String?) {

            if (e != null && !e.isDisposed) {
                when (responseCode) {
                    // responseCode is a string, so it is matched against the stringified
                    // constants: "503" gives ERROR_SERVICE_NOT_AVAILABLE and a null code gives
                    // Genric.
                    HttpURLConnection.HTTP_BAD_REQUEST.toString() -> ViewUtils.emitError("400", e)
                    HttpURLConnection.HTTP_FORBIDDEN.toString() -> ViewUtils.emitError("403", e)
                    HttpURLConnection.HTTP_NOT_FOUND.toString() -> ViewUtils.emitError("404", e)
                    HttpURLConnection.HTTP_INTERNAL_ERROR.toString(),
                    HttpURLConnection.HTTP_BAD_GATEWAY.toString(),
                    HttpURLConnection.HTTP_UNAVAILABLE.toString(),
                    HttpURLConnection.HTTP_GATEWAY_TIMEOUT.toString() -> ViewUtils.emitError("ERROR_SERVICE_NOT_AVAILABLE", e)
                    else -> ViewUtils.emitError("Genric", e)
                }
            }
        }
    }
}
