/*
 * Bridges a Retrofit callback to an RxJava ObservableEmitter, and the integer kind given at
 * construction decides how the reply is read. onResponse either casts the body or converts it
 * through JsonUtils.asReply, drops or reports replies whose status is error, copies the raw HTTP
 * code and message onto some reply types, and passes the result to onNext. onFailure decides per
 * kind whether a network failure is dropped, printed or sent to onError. Neither method calls
 * emitter.onComplete directly.
 */
package app.awareness

import json.JsonUtils

import app.home2.emitError
import app.language.LanguageDetectionData
import app.media.AddVideoToCategoryResponse
import app.media.GetUploadedToken
import app.media.MediaParams
import app.media.UploadVideoFileResponse
import app.notification.ErrorResponse
import app.response2.StatusResponse
import app.upload.UploadedEntry
import app.api.response2.ApiResponse
import api.ApiResponse as GenericApiResponse
import io.reactivex.ObservableEmitter
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The kind must match the body type T that the call was built with, because each branch casts the
 * body to a fixed class; a mismatched kind throws ClassCastException at the cast.
 */
class EmitterCallback<T>(val emitter: ObservableEmitter<Any>, val kind: Int) :
    Callback<T> {
    override fun onResponse(
        call: Call<T>,
        response: Response<T>
    ) {
        // Kind 3 does not check isSuccessful: an unsuccessful reply has a null body, which falls
        // through to the elvis and emits the generic error.
        if (kind == 3) {
            val value: LanguageDetectionData? = response.body() as LanguageDetectionData?
            //returns all languages in which text is detected.
            value?.languageData?.detections?.let { detections ->
                if (detections.isNotEmpty()) {
                    //first entry holds the detected language
                    if (detections[0].isNotEmpty()) {
                        // Only the first language of the first detection is emitted; if that first
                        // inner list is empty, nothing is emitted and no error is raised.
                        emitter.onNext(detections[0][0].language)
                    }
                } else {
                    emitError("Genric", emitter)
                }
            } ?: emitError("Genric", emitter)
        } else if (kind == 1) {
            // For every kind but 3, an unsuccessful reply or a null body emits nothing, so the
            // subscriber gets neither a value nor an error from onResponse.
            if (response.isSuccessful) {
                val value = JsonUtils.asReply(response.body(), StatusResponse::class.java)
                value?.let {
                    // The status check ignores case, so "ERROR" or "Error" is also dropped without
                    // any signal; kind 9 and the default branch compare case-sensitively instead.
                    if (!value.status.equals("error", ignoreCase = true)) {
                        emitter.onNext(it)
                    }
                }
            }
        } else if (kind == 2) {
            if (response.isSuccessful) {
                val value = response.body() as ErrorResponse?
                value?.let {
                    if (!value.status.equals("error", ignoreCase = true)) {
                        emitter.onNext(it)
                    }
                }
            }
        } else if (kind == 0) {
            if (response.isSuccessful) {
                val value: ResponseBody? = response.body() as ResponseBody?
                if (value != null) {
                    if (response.isSuccessful && response.errorBody() == null) {
                        emitter.onNext(value)
                    }
                }
            }
        } else if (kind == 4) {
            if (response.isSuccessful) {
                val uploadedToken: GetUploadedToken? = response.body() as GetUploadedToken?
                if (uploadedToken != null) {
                    // The raw okhttp reply supplies the HTTP code and reason phrase, which are
                    // copied onto the reply object so subscribers can read them; a 201 reply, for
                    // example, stores code 201. Kinds 5, 6, 7, 11, 12 and 13 do the same copy.
                    val retrofitResponse = response.raw()
                    uploadedToken.code = retrofitResponse.code
                    uploadedToken.errorMessage = retrofitResponse.message
                    emitter.onNext(uploadedToken)
                }
            }
        } else if (kind == 5) {
            if (response.isSuccessful) {
                val uploadedToken: AddVideoToCategoryResponse? =
                    response.body() as AddVideoToCategoryResponse?
                if (uploadedToken != null) {
                    val retrofitResponse = response.raw()
                    uploadedToken.code = retrofitResponse.code
                    uploadedToken.errorMessage = retrofitResponse.message
                    emitter.onNext(uploadedToken)
                }
            }
        } else if (kind == 6) {
            if (response.isSuccessful) {
                val value: MediaParams? = response.body() as MediaParams?
                if (value != null) {
                    val errorResponse = response.raw()
                    value.code = errorResponse.code
                    value.errorMessage = errorResponse.message
                    emitter.onNext(value)
                }
            }
        } else if (kind == 7) {
            if (response.isSuccessful) {
                val uploadedToken: GetUploadedToken? = response.body() as GetUploadedToken?
                if (uploadedToken != null) {
                    val retrofitResponse = response.raw()
                    uploadedToken.code = retrofitResponse.code
                    uploadedToken.errorMessage = retrofitResponse.message
                    emitter.onNext(uploadedToken)
                }
            }
        } else if (kind == 8) {
            if (response.isSuccessful) {
                val value: UploadVideoFileResponse? =
                    response.body() as UploadVideoFileResponse?
                if (value != null) {
                    // Kinds 8 and 14 emit the upload reply unchanged, without copying the HTTP
                    // code or message.
                    emitter.onNext(value)
                }
            }

        } else if (kind == 9) {
            if (response.isSuccessful) {
                val value = JsonUtils.asReply(response.body(), ApiResponse::class.java)
                if (value != null) {
                    // Unlike kind 1, an error status here is reported through emitError with the
                    // HTTP reason phrase, falling back to "Genric", and the comparison is
                    // case-sensitive.
                    if ((value as ApiResponse).status != "error") {
                        emitter.onNext(value)
                    } else {
                        emitError(response.raw().message ?: "Genric", emitter)
                    }
                }

            }
        } else if (kind == 10) {
            if (response.isSuccessful) {
                val responseBody: ResponseBody? = response.body() as ResponseBody?
                if (responseBody != null) {
                    if (response.isSuccessful && response.errorBody() == null) {
                        emitter.onNext(responseBody)
                    }
                }

            }
        } else if (kind == 11) {
            if (response.isSuccessful) {
                val value: app.upload.UploadedEntry? = response.body() as UploadedEntry?
                if (value != null) {
                    val retrofitResponse = response.raw()
                    value.code = retrofitResponse.code
                    value.errorMessage = retrofitResponse.message
                    emitter.onNext(value)
                }

            }

        } else if (kind == 12) {
            if (response.isSuccessful) {
                val value: app.upload.MediaParams? = response.body() as app.upload.MediaParams?
                if (value != null) {
                    val errorResponse = response.raw()
                    value.code = errorResponse.code
                    value.errorMessage = errorResponse.message
                    emitter.onNext(value)
                }
            }

        } else if (kind == 13) {
            // Handled as kind 7: the upload token request is typed with the token reply.
            if (response.isSuccessful) {
                val value: GetUploadedToken? = response.body() as GetUploadedToken?
                if (value != null) {
                    val retrofitResponse = response.raw()
                    value.code = retrofitResponse.code
                    value.errorMessage = retrofitResponse.message
                    emitter.onNext(value)
                }
            }
        } else if (kind == 14) {
            if (response.isSuccessful) {
                val value: app.upload.UploadVideoFileResponse? =
                    response.body() as app.upload.UploadVideoFileResponse?
                if (value != null) {
                    emitter.onNext(value)
                }
            }
        } else {
            // Any kind outside 0 to 14 lands here.
            if (response.isSuccessful) {
                val value = response.body()
                if (value != null) {
                    // The body is converted only so that its status can be read, and the
                    // unconverted body is what gets emitted; if the conversion returns null, the
                    // !! throws NullPointerException.
                    if ((JsonUtils.asReply(value, GenericApiResponse::class.java)!!).status != "error") {
                        emitter.onNext(value)
                    } else {
                        emitError(response.raw().message ?: "Genric", emitter)
                    }
                }
            }
        }
    }

    /**
     * Kinds 0, 1, 2 and 10 never pass the failure to the emitter, so their subscribers get no
     * terminal event from this callback; kinds 0 and 10 only print the stack trace.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        if (kind == 1) {
            // failures of this request are ignored
        } else if (kind == 2) {
            // failures of this request are ignored
        } else if (kind == 10
        ) {
            t.printStackTrace()
        } else if (kind == 0) {
            t.printStackTrace()
        } else {
            // Every other kind ends the stream with the Throwable through onError.
            emitter.onError(t)
        }
    }
}
