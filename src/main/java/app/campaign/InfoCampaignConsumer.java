/*
 * RxJava Consumer for InfoCampaignActivity whose behavior is chosen by kind. Kind 0 posts the
 * received StateHolder to the UI thread inside a FeedDispatchRunnable. Kind 1 reads a FlagSet to
 * decide whether to hide the activity's snackbar text. Other kinds discard the value.
 */
package app.campaign;

import android.view.View;

import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedDispatchRunnable;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.InfoCampaignActivity;

import io.reactivex.functions.Consumer;

import app.core.ads.StateHolder;
import app.feed.model2.FlagSet;
import app.net.AppPreferences;
import app.content.callbacks.SyncServerOperations;

public final class InfoCampaignConsumer implements Consumer {
    @Override
    public final void accept(final Object obj) {
        switch (this.kind) {
            case 0:
                // The StateHolder is handed to the runnable together with this consumer.
                // runOnUiThread keeps that work on the main thread, whatever thread accept runs
                // on.
                this.activity.runOnUiThread(new FeedDispatchRunnable(2, InfoCampaignConsumer.this, (StateHolder) obj));
                return;
            case 1:
                FlagSet flags = (FlagSet) obj;
                // Only the first matching flag applies, checked in the order pinned, enabled,
                // visible; if none is set the snackbar stays visible.
                if (flags.pinned) {
                    AppPreferences.getInstance();
                    this.activity.snackbarText.setVisibility(View.GONE);
                    SyncServerOperations.getInstance();
                } else if (flags.enabled) {
                    this.activity.snackbarText.setVisibility(View.GONE);
                } else if (flags.visible) {
                    AppPreferences.getInstance();
                    this.activity.snackbarText.setVisibility(View.GONE);
                }
                return;
            default:
                // errors are ignored
                return;
        }
    }

    public final InfoCampaignActivity activity;

    private final int kind;

    public InfoCampaignConsumer(InfoCampaignActivity infocampaignactivity, final int kind) {
        this.kind = kind;
        this.activity = infocampaignactivity;
    }
}
