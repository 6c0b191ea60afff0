/*
 * RxJava consumer attached to a FeedBaseActivity: kind 0 handles FlagSet events by adjusting the
 * activity's snackbar, and any other kind receives a Throwable. Flags are checked in the order
 * pinned, enabled, visible, and only the first true one acts.
 */
package ui.listeners;

import androidx.fragment.app.Fragment;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import util.AppUtils;
import app.feed.model2.FlagSet;
import app.content.callbacks.SyncServerOperations;

/** Consumer function that consumes event, Consumer function to call event action*/
public final class FeedEventConsumer implements Consumer {
    public final FeedBaseActivity activity;
    public final int kind;

    public FeedEventConsumer(FeedBaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                FlagSet flagSet = (FlagSet) obj;
                FeedBaseActivity baseActivity = activity;
                // Flags are applied only when selfActivity is set and the reply fragment is
                // absent or hidden.
                if (baseActivity.getSelfActivity() != null) {
                    Fragment fragment = baseActivity.getReplyFragment();
                    if (fragment == null || !fragment.isVisible()) {
                        // Example: with pinned and enabled both true, the consumer resets the
                        // snackbar and fetches SyncServerOperations, and the snackbar is not
                        // hidden; with all three flags false, nothing changes.
                        boolean pinned = flagSet.pinned;
                        if (pinned) {
                            baseActivity.resetSnackbar();
                            SyncServerOperations.getInstance();

                        } else if (flagSet.enabled) {
                            baseActivity.hideSnackbar();

                        } else if (flagSet.visible) {
                            baseActivity.resetSnackbar();

                        }
                    }
                }
                break;
            default:
                // This branch casts to Throwable, so a non-Throwable item fails with
                // ClassCastException.
                Objects.toString((Throwable) obj);
                String cachedValue = AppUtils.cachedValue;

        }

    }
}
