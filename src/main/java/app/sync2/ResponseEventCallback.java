/*
 * Handles a Retrofit response by publishing the stored keyword, wrapped in a MessageHolder, to the
 * shared EventBus subject when the body reports success. The constructor fixes active to true and
 * mode to 1, so publishing depends only on the response and the keyword. Failed calls are only
 * logged.
 */
package app.sync2;

import app.events.EventBus;
import app.models.MessageHolder;

import app.site.model.ApiResponse;

import io.reactivex.subjects.PublishSubject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResponseEventCallback implements Callback {

    public final boolean active;
    public final int mode;
    public final String keyword;
    public final SyncManager syncManager;

    public ResponseEventCallback(SyncManager syncManager, String s) {
        this.syncManager = syncManager;
        this.keyword = s;
        this.active = true;
        this.mode = 1;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        final ApiResponse apiResponse;
        final String status;
        if (response != null && response.isSuccessful() && response.errorBody() == null) {
            Object origin = response.body();
            // The body must be non-null and its status must equal success, ignoring case; any
            // other status, such as error or null, publishes nothing.
            if (origin != null && !"error".equalsIgnoreCase(((ApiResponse) origin).getStatus()) && (status = (apiResponse = (ApiResponse) origin).getStatus()) != null && status.equalsIgnoreCase("success")) {
                final String keyword = this.keyword;
                // A null or empty keyword is not published.
                if (keyword != null && !keyword.isEmpty() && active) {
                    if (mode == 1) {
                        MessageHolder holder = new MessageHolder();
                        holder.message = keyword;
                        // Lazily create the shared event bus
                        if (EventBus.instance == null) {
                            synchronized (EventBus.class) {
                                // Checked again under the lock so that two threads which both saw
                                // null do not each create a bus.
                                if (EventBus.instance == null) {
                                    EventBus.instance = new EventBus();
                                }
                            }
                        }
                        ((PublishSubject) EventBus.instance.getSubject()).onNext(holder);
                    }
                }
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Network or conversion failures only print their stack trace, and no event is published.
        t.printStackTrace();
    }
}
