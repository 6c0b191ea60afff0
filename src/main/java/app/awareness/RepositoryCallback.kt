/*
 * Bridges a Retrofit callback to an RxJava emitter for content requests and hands error reporting
 * to a FileDownloader. Kind 0 casts the body to ContentDetailResponse, and every other kind
 * converts it to ContentListResponse through JsonUtils.asReply. A reply whose status is error, in
 * any letter case, goes to repository.emitErrorCode with its message or "Genric". An unsuccessful
 * HTTP code becomes either a service error or a generic error. Network failures go to
 * emitNetworkError for every kind.
 */
package app.awareness

import json.JsonUtils

import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ContentDetailResponse
import app.home2.emitError
import model.content.ContentListResponse
import io.reactivex.ObservableEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RepositoryCallback<T>(
    val emitter: ObservableEmitter<Any>,
    private val repository: FileDownloader,
    val kind: Int
) :
    Callback<T> {
    override fun onResponse(
        call: Call<T>,
        response: Response<T>
    ) {
        if (kind == 0) {
            if (response.isSuccessful) {
                // A null body skips the let block, so nothing is emitted and no error is raised.
                val value: ContentDetailResponse? = response.body() as ContentDetailResponse?
                value?.let {
                    if (!value.status.equals("error", ignoreCase = true)) {
                        emitter.onNext(it)
                    } else {
                        repository.emitErrorCode(
                            emitter,
                            value.getMessage() ?: "Genric"
                        )
                    }
                }
            } else {
                val responseCode: Int = response.raw().code
                // 500, 502, 503 and 504 raise a service error; other unsuccessful codes such as 404
                // raise a generic error through the repository.
                if (responseCode == 500 || responseCode == 502 ||
                    responseCode == 503 || responseCode == 504
                ) {
                    emitError("ERROR_SERVICE_NOT_AVAILABLE", emitter)
                } else {
                    repository.emitErrorCode(emitter, "Genric")
                }
            }
        } else if (response.isSuccessful) {
            // The body is converted rather than cast, unlike kind 0; a null conversion result
            // likewise emits nothing.
            val value: ContentListResponse? = JsonUtils.asReply(response.body(), ContentListResponse::class.java)
            value?.let {
                if (!value.status.equals("error", ignoreCase = true)) {
                    emitter.onNext(it)
                } else {
                    repository.emitErrorCode(
                        emitter,
                        value.getMessage() ?: "Genric"
                    )
                }
            }
        } else {
            // This uses the same code mapping as kind 0: for example, 503 emits
            // ERROR_SERVICE_NOT_AVAILABLE, while 401 goes to emitErrorCode with "Genric".
            val responseCode: Int = response.raw().code
            if (responseCode == 500 || responseCode == 502 ||
                responseCode == 503 || responseCode == 504
            ) {
                emitError("ERROR_SERVICE_NOT_AVAILABLE", emitter)
            } else {
                repository.emitErrorCode(emitter, "Genric")
            }
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        // Both branches make the same call, so kind does not change how failures are handled.
        when (kind) {
            0 ->
                repository.emitNetworkError(emitter, t)

            else -> {
                repository.emitNetworkError(emitter, t)
            }
        }
    }
}
