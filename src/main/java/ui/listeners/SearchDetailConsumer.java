/*
 * Consumer for the search detail activity. Kind 0 receives FlagSet events and resets or hides that
 * activity's snackbar. Any other kind receives a Throwable and discards it.
 */
package ui.listeners;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SearchDetailBase_Activity;

import app.content.callbacks.SyncServerOperations;
import app.feed.model2.FlagSet;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class SearchDetailConsumer implements Consumer<Object> {
    public final int kind;
    public final SearchDetailBase_Activity activity;

    public SearchDetailConsumer(SearchDetailBase_Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void accept(Object flagSet) {
        switch (kind) {
            case 0:
                // Events arriving while baseActivity is null are dropped.
                if (activity.baseActivity != null) {
                    // The flags are checked in order: pinned, then enabled, then visible. With
                    // pinned and enabled both set, only the reset runs.
                    if (((FlagSet) flagSet).pinned) {
                        activity.resetSnackbar();
                        SyncServerOperations.getInstance();
                    } else if (((FlagSet) flagSet).enabled) {
                        activity.hideSnackbar();
                    } else if (((FlagSet) flagSet).visible) {
                        activity.resetSnackbar();
                    }
                }
                return;
            default:
                // errors are ignored
                Objects.toString((Throwable) flagSet);
                return;
        }
    }
}
