/*
 * A Retrofit callback that turns an HTTP result into events on an RxJava ObservableEmitter. kind 0
 * reads the body as a CarouselResponse, and any other kind reads it as a ContentListResponse. A
 * parsed reply goes to onNext, and a status of "error" becomes an error code. HTTP failures map to
 * either a service-unavailable error or the generic code. Transport failures are passed to the
 * repository's network-error emitter.
 */
package app.home2

import json.JsonUtils

import com.oblalin.aurora.sfcore.model.Activity.Carousal_new.CarouselResponse
import io.reactivex.ObservableEmitter
import model.content.ContentListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ListingCallback(
    private val emitter: ObservableEmitter<Any>, private val repo: DashboardRepository,
    private val kind: Int
) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {


        // Both branches make the same call, so a transport failure is reported as a network error
        // whatever the kind.
        when (kind) {
            0 -> {
                repo.emitNetworkError(
                    emitter,
                    t
                )
            }
            else -> {
                repo.emitNetworkError(
                    emitter, t
                )
            }


        }


    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {



        when (kind) {
            0 -> {
                if (response.isSuccessful) {
                    // JsonUtils.asReply converts the untyped body. When it yields null, this
                    // branch emits nothing at all, neither an item nor an error.
                    val carouselResponse = JsonUtils.asReply(response.body(), CarouselResponse::class.java)

                    if (carouselResponse != null) {
                        // The status check ignores case, so "ERROR" also counts. The message sent
                        // falls back to "Genric" when errorMessage is null.
                        if (carouselResponse.status.equals("error", ignoreCase = true)) {
                            repo.emitErrorCode(
                                emitter,
                                if (carouselResponse.errorMessage != null) carouselResponse.errorMessage else "Genric"
                            )
                        } else {

                            // Only onNext is called here; nothing in this class completes the
                            // emitter.
                            emitter.onNext(carouselResponse)
                        }
                    }
                } else {
                    // For example, a 503 ends in ERROR_SERVICE_NOT_AVAILABLE, while a 404 or a 501
                    // ends in the generic code.
                    val responseCode = response.code()
                    // Only 500, 502, 503 and 504 map to ERROR_SERVICE_NOT_AVAILABLE; other
                    // non-success codes emit the generic error code.
                    if (responseCode == 500 || responseCode == 502 || responseCode == 503 || responseCode == 504) {
                        ViewUtils.emitError(
                            "ERROR_SERVICE_NOT_AVAILABLE",
                            emitter
                        )
                    } else {
                        repo.emitErrorCode(emitter, "Genric")
                    }

                }
            }
            else -> {
                // This branch follows the same steps with ContentListResponse, whose error text is
                // read from message rather than errorMessage.
                if (response.isSuccessful) {
                    val contentListResponse = JsonUtils.asReply(response.body(), ContentListResponse::class.java)
                    if (contentListResponse != null) {
                        if (contentListResponse.status.equals("error", ignoreCase = true)) {
                            repo.emitErrorCode(
                                emitter,
                                if (contentListResponse.message != null) contentListResponse.message else "Genric"
                            )
                        } else {
                            emitter.onNext(contentListResponse)

                        }
                    }
                } else {
                    val responseCode = response.code()
                    // It uses the same status-code mapping as the carousel branch.
                    if (responseCode == 500 || responseCode == 502 || responseCode == 503 || responseCode == 504) {
                        ViewUtils.emitError(
                            "ERROR_SERVICE_NOT_AVAILABLE",
                            emitter
                        )
                    } else {
                        repo.emitErrorCode(emitter, "Genric")
                    }

                }
            }


        }


    }
}
