package ui.listeners;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity;

import app.core.ads.FlagSet;
import app.core.ads.TextHolder;
import app.navigation.ProfileModel;

import io.reactivex.functions.Consumer;

/**
 * The drawer activity's consumers of two app-wide buses; kind picks the bus, and the cast of the
 * argument depends on it:
 * 0 takes the ValueStore's FlagSet events (a checked set asks for the survey alerts to be
 * reloaded, see the survey completion and alert clean-up emitters);
 * 1 takes the ToolbarMenuCallback's TextHolder (the user's new name, see DatabaseTask) and shows
 * it on the profile row at the top of the drawer.
 */
public final class ActivityResultConsumer implements Consumer<Object> {
    public final int kind;
    public final NavigationDrawerActivity activity;

    public ActivityResultConsumer(NavigationDrawerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void accept(Object event) {
        switch (kind) {
            case 0: {
                FlagSet flagSet = (FlagSet) event;
                if (flagSet.isChecked) {
                    activity.refreshSurveyAlert(false);
                }
                return;
            }
            default: {
                TextHolder name = (TextHolder) event;
                // Only the profile row (position 0) changes, so only it is redrawn.
                if (activity.drawerItems.size() > 0 && activity.drawerItems.get(0) instanceof ProfileModel) {
                    ProfileModel profile = (ProfileModel) activity.drawerItems.get(0);
                    // A missing name is stored as "", as DatabaseTask stores it in AppConfig.
                    profile.setName(name.text != null ? name.text : "");
                    activity.getDrawerAdapter().notifyItemChanged(0);
                }
            }
        }
    }
}
