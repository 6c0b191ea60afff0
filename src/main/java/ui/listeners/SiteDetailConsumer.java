/*
 * Consumer for the site detail activity. Kind 0 receives FlagSet events and resets or hides that
 * activity's snackbar. Any other kind receives a Throwable and discards it.
 */
package ui.listeners;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;

import app.content.callbacks.SyncServerOperations;
import app.feed.model2.FlagSet;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class SiteDetailConsumer implements Consumer<Object> {
    public final int kind;
    public final SiteDetailBase_Activity activity;

    public SiteDetailConsumer(SiteDetailBase_Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void accept(Object statusHolder) {
        switch (kind) {
            case 0:
                // Events arriving while getSelfActivity returns null are dropped.
                if (activity.getSelfActivity() != null) {
                    // The flags are checked in order: pinned, then enabled, then visible. With
                    // pinned and visible both set, the reset runs once from the pinned branch.
                    if (((FlagSet) statusHolder).pinned) {
                        activity.resetSnackbar();
                        SyncServerOperations.getInstance();
                    } else if (((FlagSet) statusHolder).enabled) {
                        activity.hideSnackbar();
                    } else if (((FlagSet) statusHolder).visible) {
                        activity.resetSnackbar();
                    }
                }
                return;
            default:
                // errors are ignored
                Objects.toString((Throwable) statusHolder);
                return;
        }
    }
}
