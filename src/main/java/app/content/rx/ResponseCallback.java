/*
 * Retrofit callback that turns one HTTP reply into an event on an RxJava emitter. The mode picks
 * the reply model: 0 parses ContentDetail and any other value parses LikeUnlike. Transport
 * failures go to HashCombiner.emitError in both modes. On a successful reply the body is converted
 * by JsonUtils.asReply; a status other than "error" emits the model through onNext, and every
 * other outcome goes to SessionUtils.emitErrorCode with the reply's message or the "Genric" text.
 */
package app.content.rx;

import json.JsonUtils;

import io.reactivex.ObservableEmitter;

import kotlin.text.StringsKt;

import app.home2.ViewUtils;
import app.content.model2.ContentDetail;
import app.content.model2.LikeUnlike;
import app.core.session.SessionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.hashutil.HashCombiner;

public final class ResponseCallback implements Callback {

    public final int mode;
    public final ObservableEmitter emitter;
    public final ResponseHelper helper;

    /**
     * Both branches do the same thing: the call, the throwable and the emitter go to
     * HashCombiner.emitError, each value passed with the string that names it.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {

        switch (mode){

            case 0:

                HashCombiner.emitError(call, "call", t, "t", emitter, t);
                break;

            default:

                HashCombiner.emitError(call, "call", t, "t", emitter, t);
                break;
        }

    }

    @Override
    public final void onResponse(Call call, Response response) {

        switch (mode){

            case 0:

                // A null body or an unsuccessful response emits an error with the fixed
                // placeholder text, so the subscriber always gets a value or an error.
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {

                    // A null from asReply falls to the else branch below, which emits "Genric".
                    ContentDetail model = JsonUtils.asReply(response.body(), ContentDetail.class);

                    if (model != null) {
                        // The comparison ignores case, so "ERROR" also counts as a failure; a null
                        // status does not equal "error", so that model is emitted.
                        if (!StringsKt.equals(model.getStatus(), "error", true)) {
                            emitter.onNext(model);
                        }
                        else {

                            String msg = model.getMessage();

                            if (msg == null) {
                                // A reply with an error status but no message gets the same text
                                // as an empty or failed reply.
                                msg = "Genric";
                            }

                            // The result is discarded; the call throws NullPointerException if
                            // helper is null, before any error is emitted.
                            helper.getClass();
                            SessionUtils.emitErrorCode(emitter, msg);

                        }
                    }
                    else {
                        SessionUtils.emitErrorCode(emitter, "Genric");
                    }
                }
                else {
                    SessionUtils.emitErrorCode(emitter, "Genric");
                }
                break;

            default:

                // Same steps as mode 0 but parsed as LikeUnlike; keep the two branches' error
                // handling in step when changing either.
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {

                    LikeUnlike model = JsonUtils.asReply(response.body(), LikeUnlike.class);

                    if (model != null) {
                        if (!StringsKt.equals(model.getStatus(), "error", true)) {
                            emitter.onNext(model);
                        }
                        else {

                            String msg = model.getMessage();

                            if (msg == null) {
                                msg = "Genric";
                            }

                            helper.getClass();
                            SessionUtils.emitErrorCode(emitter, msg);

                        }
                    }
                    else {
                        SessionUtils.emitErrorCode(emitter, "Genric");
                    }
                }
                else {
                    SessionUtils.emitErrorCode(emitter, "Genric");
                }
                break;
        }

    }

    /**
     * Stores the emitter that receives the outcome, the helper and the mode that picks the model
     * class.
     */
    public ResponseCallback(ObservableEmitter emitter, ResponseHelper helper, int mode) {

        this.mode = mode;
        this.emitter = emitter;
        this.helper = helper;
    }
}
