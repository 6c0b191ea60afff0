/*
 * Turns a Retrofit reply into one event on an RxJava emitter: a parsed model through onNext or an
 * error through NetworkErrorMapper. The request type fixed at construction picks the model class,
 * and every branch follows the same ladder: HTTP failure gives the status code, an unparsable body
 * gives the generic error, and a body whose checked field contains "error" gives its message.
 */
package retrofitrx

import json.JsonUtils
import app.home.sites.SiteRepository
import app.share.NetworkErrorMapper
import apiresponse.ApiResponse
import favourite.Favourite
import io.reactivex.ObservableEmitter
import model.FavoriteListing
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContentResponseCallback(
    private val repository: SiteRepository,
    private val emitter: ObservableEmitter<Any>,
    private val requestType: Int
) : Callback<Any?> {

    /**
     * Transport failures are reported identically whatever the request type.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when (requestType) {
            GET_CONTENT -> NetworkErrorMapper.emitThrowable(emitter, t)
            GET_FAVORITE -> NetworkErrorMapper.emitThrowable(emitter, t)
            else -> NetworkErrorMapper.emitThrowable(emitter, t)
        }
    }

    /**
     * A successful reply with a null body emits the generic error, so the stream never stays
     * silent.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // FAVORITE_CONTENT and any other value take the else branch and are parsed as Favourite.
        when (requestType) {
            GET_CONTENT -> {
                if (response.isSuccessful) {
                    // A null result from asReply, whatever the cause, is reported as the generic
                    // error.
                    val listingModel = JsonUtils.asReply(response.body(), ApiResponse::class.java)
                    if (listingModel != null) {
                        // ApiResponse is checked on message, while the other two models are
                        // checked on status; a null field counts as empty and passes. Example:
                        // message "error: denied" is emitted as error code "error: denied".
                        if (!listingModel.message.orEmpty().contains("error")) {
                            emitter.onNext(listingModel)
                        } else {
                            val errorMessage = listingModel.message ?: "Genric"
                            NetworkErrorMapper.emitErrorCode(emitter, errorMessage)
                        }
                    } else {
                        NetworkErrorMapper.emitErrorCode(emitter, "Genric")
                    }
                } else {
                    // Non-2xx replies pass the numeric code as a string, so 404 becomes "404".
                    NetworkErrorMapper.emitStatusCode(emitter, response.code().toString())
                }
            }

            GET_FAVORITE -> {
                if (response.isSuccessful) {
                    val favoriteListing = JsonUtils.asReply(response.body(), app.favorites2.FavoriteListing::class.java)
                    if (favoriteListing != null) {
                        if (!favoriteListing.status.orEmpty().contains("error")) {
                            emitter.onNext(favoriteListing)
                        } else {
                            // Here status matched "error" but the reported text comes from
                            // message, falling back to the generic code when message is null.
                            val errorMessage = favoriteListing.message ?: "Genric"
                            NetworkErrorMapper.emitErrorCode(emitter, errorMessage)
                        }
                    } else {
                        NetworkErrorMapper.emitErrorCode(emitter, "Genric")
                    }
                } else {
                    NetworkErrorMapper.emitStatusCode(emitter, response.code().toString())
                }
            }

            else -> {
                if (response.isSuccessful) {
                    val followUnFollowModel = JsonUtils.asReply(response.body(), Favourite::class.java)
                    if (followUnFollowModel != null) {
                        if (!followUnFollowModel.status.orEmpty().contains("error")) {
                            emitter.onNext(followUnFollowModel)
                        } else {
                            val errorMessage = followUnFollowModel.message ?: "Genric"
                            NetworkErrorMapper.emitErrorCode(emitter, errorMessage)
                        }
                    } else {
                        NetworkErrorMapper.emitErrorCode(emitter, "Genric")
                    }
                } else {
                    NetworkErrorMapper.emitStatusCode(emitter, response.code().toString())
                }
            }
        }
    }

    companion object {
        const val GET_CONTENT = 0
        const val GET_FAVORITE = 1
        const val FAVORITE_CONTENT = 2
    }
}
