/*
 * Handles values emitted to the maintenance screen, and the type given to the constructor picks
 * the branch in accept. Type 0 takes a StateHolder and hands it, with this consumer, to a
 * UiTaskRunnable run on the activity's UI thread. Any other type takes a CountHolder and, only
 * when its count is 1, records maintenance as handled in AppPreferences, then stays, moves to the
 * next screen or posts a logout event.
 */
package app.maintenance2;

import com.oblalin.aurora.sfcore.UiTaskRunnable;
import com.oblalin.aurora.zeus.navigation_drawer.Appinitialzation.MaintainanceSegmentsActivity;

import app.feed.model2.CountHolder;

import app.core.ads.OnBoardingEventBus;
import app.core.ads.OnBoardingEventModel;
import app.core.ads.StateHolder;

import io.reactivex.functions.Consumer;

import app.net.AppPreferences;

import reporting.CrashReporter;

public final class MaintenanceConsumer implements Consumer {
    public final int type;
    public final MaintainanceSegmentsActivity activity;

    public MaintenanceConsumer(MaintainanceSegmentsActivity maintainanceSegmentsActivity, int i) {
        this.type = i;
        this.activity = maintainanceSegmentsActivity;
    }

    @Override
    public final void accept(Object obj) {
        // The cast in each branch throws ClassCastException when the emitted value does not match
        // the type given at construction.
        switch (this.type) {
            case 0:
                StateHolder stateHolder = (StateHolder) obj;
                this.activity.runOnUiThread(new UiTaskRunnable(17, this, stateHolder));
                return;
            // Every type other than 0 lands here, not only 1.
            default:
                CountHolder countHolder = (CountHolder) obj;
                MaintainanceSegmentsActivity maintainanceSegmentsActivity = this.activity;
                maintainanceSegmentsActivity.getClass();
                // Counts other than 1, including 0, fall through to the final return and change
                // nothing.
                if (countHolder.count == 1) {
                    AppPreferences.getInstance().getClass();
                    AppPreferences.setMaintenanceHandled(true);
                    // The handled flag is saved before this check, so staying on maintenance still
                    // marks it handled.
                    if (AppPreferences.shouldStayOnMaintenance()) {
                        return;
                    }
                    // getString("comingfrom") may return null when the extras lack that key, so
                    // equalsIgnoreCase is called on the literal instead.
                    if (maintainanceSegmentsActivity.getIntent().getExtras() != null && !"syncserver".equalsIgnoreCase(maintainanceSegmentsActivity.getIntent().getExtras().getString("comingfrom"))) {
                        maintainanceSegmentsActivity.proceedToNextScreen();
                        AppPreferences.getInstance().getClass();
                        AppPreferences.setMaintenanceHandled(true);
                        return;
                    } else if (AppPreferences.getLaunchState() == 1 && maintainanceSegmentsActivity.getIntent().getExtras() != null && !"splash".equalsIgnoreCase(maintainanceSegmentsActivity.getIntent().getExtras().getString("comingfrom"))) {
                        maintainanceSegmentsActivity.proceedToNextScreen();
                        AppPreferences.getInstance().getClass();
                        AppPreferences.setMaintenanceHandled(true);
                        return;
                    } else if (AppPreferences.getSessionToken() == null || AppPreferences.getSessionToken().isEmpty()) {
                        CrashReporter.log("Logout", "onMessageevent in MaintainanceSegmentActivity");
                        OnBoardingEventModel onBoardingEventModel = new OnBoardingEventModel("", "", null);
                        // The shared event bus is created on first use.
                        OnBoardingEventBus instance = OnBoardingEventBus.getInstance();
                        if (instance != null) {
                            instance.post(onBoardingEventModel);
                        }
                    } else {
                        maintainanceSegmentsActivity.proceedToNextScreen();
                    }
                    AppPreferences.getInstance().getClass();
                    AppPreferences.setMaintenanceHandled(true);
                    return;
                }
                return;
        }
    }
}
