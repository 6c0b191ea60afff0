package ui.listeners;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity;
import com.oblalin.aurora.sfcore.UiTaskRunnable;

import app.common.CommonUtils;
import app.core.ads.StateHolder;
import app.feed.model2.CountHolder;
import app.feed.model2.SessionEvent;
import app.net.AppPreferences;

import io.reactivex.functions.Consumer;

/**
 * One consumer type handles several subscriptions; kind picks the branch, and the cast of the
 * argument depends on it.
 */
public final class ActivityResultConsumer implements Consumer<Object> {
    public final int kind;
    public final NavigationDrawerActivity activity;

    public ActivityResultConsumer(NavigationDrawerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void accept(Object stateHolder) {
        // Each kind expects a different runtime type; a mismatched value throws
        // ClassCastException.
        switch (kind) {
            case 0:
                activity.onSessionEvent((SessionEvent) stateHolder);
                return;
            // Counts arrive in the event itself; the view is updated only while countsView exists.
            case 1: {
                CountHolder counts = (CountHolder) stateHolder;
                if (activity.countsView != null) {
                    activity.updateCounts(counts.primaryCount, counts.secondaryCount, counts.tertiaryCount);
                }
                return;
            }
            // These kinds are the error consumers, so the value is dropped without a UI change.
            case 2:
            case 4:
            case 6:
                // errors are ignored
                return;
            // This kind reads the counts from stored preferences, not from the value it receives.
            case 3:
                if (activity.countsView != null) {
                    activity.updateCounts(AppPreferences.getPrimaryCount(), AppPreferences.getSecondaryCount(),
                            AppPreferences.getTertiaryCount());
                }
                return;
            case 5:
                // Same as kind 3, but the value must be non-null first.
                CommonUtils.checkNotNull(stateHolder);
                if (activity.countsView != null) {
                    activity.updateCounts(AppPreferences.getPrimaryCount(), AppPreferences.getSecondaryCount(),
                            AppPreferences.getTertiaryCount());
                }
                return;
            default:
                // Any other kind is treated as a StateHolder and handed to the UI thread.
                activity.runOnUiThread(new UiTaskRunnable(16, this, (StateHolder) stateHolder));
                return;
        }
    }
}
