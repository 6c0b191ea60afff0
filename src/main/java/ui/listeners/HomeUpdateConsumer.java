package ui.listeners;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import util.AppUtils;
import app.models.CountHolder;
import app.feed.model2.FlagSet;
import app.feed.model2.MarkerState;
import app.content.callbacks.SyncServerOperations;
import app.tasks.SwitchRunnable;

/** Consumer function that consumes event, Consumer function to call event action*/

public final class HomeUpdateConsumer implements Consumer {
    public final Home_BaseActivity activity;
    public final int kind;

    public HomeUpdateConsumer(Home_BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;

    }

    /**
     * kind 0 takes a CountHolder, 1 a MarkerState and 2 a FlagSet. Any other kind receives a
     * Throwable and has no visible effect.
     */
    @Override
    public final void accept(Object t) {
        switch (kind) {
            case 0:
                this.accept((CountHolder) t);
                break;
            case 1:
                this.accept((MarkerState) t);
                break;

            case 2:
                this.accept((FlagSet) t);
                break;
            default:
                Objects.toString((Throwable) t);
                String cachedValue = AppUtils.cachedValue;
        }

    }

    /**
     * This path differs from FeedEventConsumer: it needs only a reply screen among its fragments
     * (the home activity keeps no reference to the one the feed opens), with no visibility or
     * handler check. The order pinned, enabled, visible is the same.
     */
    private void accept(FlagSet cacheChanged) {
        if (hasReplyScreen()) {
            boolean pinned = cacheChanged.pinned;
            if (pinned) {
                this.activity.showAlertsSnackbar();
                SyncServerOperations.getInstance();


            } else if (cacheChanged.enabled) {
                this.activity.hideSnackbar();
            } else if (cacheChanged.visible) {
                this.activity.showAlertsSnackbar();
            }
        }

    }

    /** Whether a reply screen the feed opened is among the activity's fragments. */
    private boolean hasReplyScreen() {
        for (androidx.fragment.app.Fragment fragment : this.activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment) {
                return true;
            }
        }
        return false;
    }

    /**
     * The follow-up action is posted to the UI thread only when the state is marked.
     */
    private void accept(MarkerState markerState) {
        if (markerState.marked) {
            this.activity.runOnUiThread(new SwitchRunnable(this, 20));
        }

    }

    private void accept(CountHolder countHolder) {
        this.activity.onBadegeCount(countHolder);

    }
}
