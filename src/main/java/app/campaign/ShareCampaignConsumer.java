/*
 * RxJava consumer for ShareCampaignActivity in which kind decides how each emitted value is read.
 * Kind 0 treats the value as a FlagSet and may hide the snackbar text. Kind 1 treats it as a
 * Throwable. Any other kind treats it as a StateHolder and posts a FeedDispatchRunnable to the UI
 * thread. A value of the wrong type for its kind fails with a ClassCastException at the cast.
 */
package app.campaign;

import android.view.View;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedDispatchRunnable;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity;

import app.core.ads.StateHolder;
import app.content.callbacks.SyncServerOperations;
import app.feed.model2.FlagSet;
import app.net.AppPreferences;
import util.AppUtils;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class ShareCampaignConsumer implements Consumer
{
    public final int kind;
    public final ShareCampaignActivity activity;
    
    public ShareCampaignConsumer(final ShareCampaignActivity activity, final int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            default: {
                // Hands the work to the main thread; the runnable gets code 3, this consumer and
                // the StateHolder.
                this.activity.runOnUiThread(new FeedDispatchRunnable(3, this, (StateHolder)o));
                return;
            }
            case 1: {
                Objects.toString((Throwable)o);
                final String cachedValue = AppUtils.cachedValue;
                return;
            }
            case 0: {
                final FlagSet set = (FlagSet)o;
                // The flags are checked in order: pinned, then enabled, then visible. The first
                // one that is set hides the snackbar text, and if none is set the view is left as
                // it is.
                if (set.pinned) {
                    this.activity.getClass();
                    AppPreferences.getInstance().getClass();
                    this.activity.getSnackbarTextView().setVisibility(View.GONE);
                    SyncServerOperations.getInstance().getClass();
                }
                else {
                    // The enabled branch only hides the text and returns, skipping the preference
                    // lookup that the visible branch makes.
                    if (set.enabled) {
                        this.activity.getSnackbarTextView().setVisibility(View.GONE);
                        return;
                    }
                    if (set.visible) {
                        this.activity.getClass();
                        AppPreferences.getInstance().getClass();
                        this.activity.getSnackbarTextView().setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
