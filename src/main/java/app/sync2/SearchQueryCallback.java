/*
 * Reports the outcome of a request as an event on an RxJava PublishSubject. Type 0 emits a
 * TextState on ContentCommitListener's textSubject, and any other type emits a SearchState on
 * SubjectHolder's searchSubject. A response counts as accepted only when it is successful, has no
 * error body, has a body and has a non-null status other than "error". Both the accepted and the
 * rejected path emit the same event, and the only difference is that the accepted one carries the
 * constructor's text. onFailure emits the rejected form, so subscribers get exactly one event for
 * each completed call.
 */
package app.sync2;

import api.ApiResponse;
import app.events2.SubjectHolder;
import app.feed.model2.SearchState;
import media.loader.ContentCommitListener;
import app.models.TextState;
import app.response2.StatusResponse;

import io.reactivex.subjects.PublishSubject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SearchQueryCallback implements Callback {
    public final int type;
    public final Object owner;
    public final String text;


    /**
     * The boolean argument is not stored in any field.
     */
    public SearchQueryCallback(int type, Object value, String value1, boolean b) {
        this.type = type;
        this.owner = value;
        this.text = value1;
    }

    @Override
    public final void onResponse(Call call, Response response) {


        switch (type) {
            case 0:
                // A successful response with no body or no status is treated as a failure.
                if (response != null && response.isSuccessful() && response.errorBody() == null
                        && response.body() != null && ((ApiResponse) response.body()).getStatus() != null
                        && !((ApiResponse) response.body()).getStatus().equalsIgnoreCase("error")) {
                    // visible and selected are set the same way on both paths; only the text field
                    // tells subscribers the request was accepted.
                    TextState message = new TextState();
                    message.visible = false;
                    message.selected = true;
                    message.text = text;
                    ((PublishSubject) ContentCommitListener.getInstance().textSubject).onNext(message);
                } else {
                    // text is left at the TextState default here.
                    TextState message = new TextState();
                    message.visible = false;
                    message.selected = true;
                    ((PublishSubject) ContentCommitListener.getInstance().textSubject).onNext(message);
                }
                break;

            default:
                // The same acceptance checks as type 0, but the body is cast to StatusResponse.
                if (response != null && response.isSuccessful() && response.errorBody() == null
                        && response.body() != null && ((StatusResponse) response.body()).getStatus() != null
                        && !((StatusResponse) response.body()).getStatus().equalsIgnoreCase("error")) {
                    // The accepted and rejected SearchState have the same loading and hasError
                    // values; only the query set here differs.
                    SearchState message = new SearchState();
                    message.loading = false;
                    message.hasError = true;
                    message.query = text;
                    ((PublishSubject) SubjectHolder.getInstance().searchSubject).onNext(message);

                } else {
                    SearchState message = new SearchState();
                    message.loading = false;
                    message.hasError = true;
                    ((PublishSubject) SubjectHolder.getInstance().searchSubject).onNext(message);
                }
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {

        switch (type) {
            case 0:
                // A network failure sends the same event as a rejected response of this type.
                th.printStackTrace();
                TextState message = new TextState();
                message.visible = false;
                message.selected = true;
                ((PublishSubject) ContentCommitListener.getInstance().textSubject).onNext(message);

                break;

            default:
                th.printStackTrace();
                SearchState message2 = new SearchState();
                message2.loading = false;
                message2.hasError = true;
                ((PublishSubject) SubjectHolder.getInstance().searchSubject).onNext(message2);
                break;
        }

    }

}
