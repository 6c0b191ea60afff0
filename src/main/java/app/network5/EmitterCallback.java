/*
 * Retrofit callback that feeds one call's outcome into an RxJava ObservableEmitter for
 * ApiRepository. Variant 0 reads the body as a ContentDetailResponse and any other variant reads
 * it as a LikeUnlike, and both follow the same path. A non-success HTTP response emits its status
 * code through NetworkErrorMapper. A body whose status is "error" emits its message, or "Genric"
 * when that is null. Any other body goes to onNext. Transport failures in either variant go to
 * FailureForwarder, and this callback never completes the emitter.
 */
package app.network5;

import io.reactivex.ObservableEmitter;

import kotlin.text.StringsKt;

import app.home2.ViewUtils;
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ContentDetailResponse;
import app.content4.LikeUnlike;
import errors.FailureForwarder;
import app.share.NetworkErrorMapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EmitterCallback implements Callback {

    public final int variant;
    public final ApiRepository owner;
    public final ObservableEmitter emitter;

    public EmitterCallback(ApiRepository apiRepository, ObservableEmitter observableEmitter,
                           int variant) {
        this.variant = variant;
        this.owner = apiRepository;
        this.emitter = observableEmitter;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        switch (variant) {
            case 0: {
                // Both variants forward failures identically, passing the call and throwable with
                // their labels together with the emitter.
                FailureForwarder.forward(call, "call", th, "t", this.emitter, th);
                return;
            }
            default: {
                FailureForwarder.forward(call, "call", th, "t", this.emitter, th);
                return;
            }
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        switch (variant) {
            case 0: {
                // A non-success response skips the body and emits the status code as a string, so
                // 404 becomes "404".
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
                    ContentDetailResponse contentDetailResponse = (ContentDetailResponse) response.body();
                    if (contentDetailResponse != null) {
                        // The match ignores case, so "ERROR" and "Error" also count. A null status
                        // compares unequal and the body is emitted as a normal item.
                        if (StringsKt.equals(contentDetailResponse.getStatus(), "error", true)) {
                            String message = contentDetailResponse.getMessage();
                            if (message == null) {
                                message = "Genric";
                            }
                            NetworkErrorMapper.Companion.emitErrorCode(this.emitter, message);
                            return;
                        }
                        this.emitter.onNext(contentDetailResponse);
                        return;
                    }
                    // A successful response with a null body emits nothing, neither an item nor an
                    // error.
                    return;
                }
                NetworkErrorMapper.Companion.emitStatusCode(this.emitter, String.valueOf(response.code()));
                return;
            }
            default: {
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
                    // The variant must match the call's body type, otherwise this cast throws a
                    // ClassCastException.
                    LikeUnlike likeUnlike = (LikeUnlike) response.body();
                    if (likeUnlike != null) {
                        if (StringsKt.equals(likeUnlike.getStatus(), "error", true)) {
                            String message2 = likeUnlike.getMessage();
                            if (message2 == null) {
                                message2 = "Genric";
                            }
                            NetworkErrorMapper.Companion.emitErrorCode(this.emitter, message2);
                            return;
                        }
                        this.emitter.onNext(likeUnlike);
                        return;
                    }
                    return;
                }
                NetworkErrorMapper.Companion.emitStatusCode(this.emitter, String.valueOf(response.code()));
                return;
            }
        }
    }
}
