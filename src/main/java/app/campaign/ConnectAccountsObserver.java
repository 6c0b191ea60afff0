/*
 * Reacts to LiveData values for ConnectAccountsActivity, with the kind fixed at construction
 * choosing what happens. Kind 0 shows the connect flow's redirect page in the activity's web view.
 * Kind 1 ignores the value. Any other kind closes the activity with RESULT_OK once the reply
 * carries a result. onChanged passes each value to handleResponse, which unwraps a
 * StatusDataResponse to its retrofit Response and parses the body as ConnectAppResponse through
 * JsonUtils.asReply.
 */
package app.campaign;

import json.JsonUtils;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Observer;

import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ConnectAccountsActivity;

import app.network6.ResponseHolder;
import app.network6.StatusDataResponse;
import util.AppUtils;

import retrofit2.Response;

import share.ConnectAppResponse;

public final class ConnectAccountsObserver implements Observer {
    @Override
    public final void onChanged(final Object obj) {
        // Every branch makes the same cast, so a non-null value that is not a ResponseHolder
        // throws ClassCastException whatever the kind.
        switch (this.kind) {
            case 0:
                handleResponse((ResponseHolder<?>) obj);
                return;
            case 1:
                handleResponse((ResponseHolder<?>) obj);
                return;
            default:
                handleResponse((ResponseHolder<?>) obj);
        }
    }

    private void handleResponse(ResponseHolder<?> responseHolder) {
        Response retrofit2_m0_2;
        switch (this.kind) {
            case 0:
                if (responseHolder == null) {
                    return;
                }
                // A response of any other type is dropped without touching the UI.
                if (responseHolder.response instanceof StatusDataResponse) {
                    retrofit2_m0_2 = (Response) ((StatusDataResponse) responseHolder.response).getResponseData();
                    Object body = JsonUtils.asReply(retrofit2_m0_2.body(), ConnectAppResponse.class);
                    // Open the redirect page of the connect flow in the web view
                    if (body != null && AppUtils.isNotEmpty(((ConnectAppResponse) body).getRedirectUrl())) {
                        this.activity.webView.setVisibility(View.VISIBLE);
                        // The URL goes through AppUtils.formatUrl before loading, and the Twitter
                        // and LinkedIn layouts are hidden so the web view takes their place.
                        this.activity.webView.loadUrl(AppUtils.formatUrl((JsonUtils.asReply(retrofit2_m0_2.body(), ConnectAppResponse.class)).getRedirectUrl()));
                        this.activity.twitterLayout.setVisibility(View.GONE);
                        this.activity.linkedinLayout.setVisibility(View.GONE);
                    }
                }
                return;
            case 1:
                return;
            default:
                if (responseHolder == null) {
                    return;
                }
                if (responseHolder.response instanceof StatusDataResponse) {
                    retrofit2_m0_2 = (Response) ((StatusDataResponse) responseHolder.response).getResponseData();
                    Object body = JsonUtils.asReply(retrofit2_m0_2.body(), ConnectAppResponse.class);
                    // Only a non-null result counts as success; without one the activity stays
                    // open. setResult hands the activity's own launch intent back to the screen
                    // that started it for a result.
                    if (body != null && ((ConnectAppResponse) body).getResult() != null) {
                        this.activity.setResult(Activity.RESULT_OK, this.activity.getIntent());
                        this.activity.finish();
                    }
                }
        }
    }

    private final ConnectAccountsActivity activity;

    private final int kind;

    public ConnectAccountsObserver(ConnectAccountsActivity connectaccountsactivity, final int kind) {
        this.kind = kind;
        this.activity = connectaccountsactivity;
    }
}
