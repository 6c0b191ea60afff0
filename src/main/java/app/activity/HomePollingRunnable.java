/*
 * Runs one of three jobs for a Home_BaseActivity, chosen by kind. Kind 0 puts a NorneToFragment
 * into R.id.container_layout. Kind 1 does the same with Events_Activity, but only when events are
 * on. Both first set currentMenuId and the title. Any other kind is a poll that posts itself again
 * on pollingHandler while the activity's lifecycle observer reports not paused; each pass fetches
 * alerts, sends a polling-status request and refreshes survey alerts. Once paused, it resets the
 * poll counter and the polling-initiated flag and does not post itself again, which ends the loop.
 */
package app.activity;

import android.content.Context;
import app.util.AppUtils;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.norneto.view.NorneToFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.Events.Events_Activity;

import base.AppContext;
import app.core.state.AppPreferences;
import app.sync2.ApiCallback;
import app.sync2.SyncManager;
import survey.alert.SurveyAlertView;

import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

public final class HomePollingRunnable implements Runnable {

    public final int kind;
    public final Home_BaseActivity activity;

    public HomePollingRunnable(Home_BaseActivity activity,int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0:

                Fragment fragment1 = new NorneToFragment();
                Bundle bundle1 = new Bundle();
                fragment1.setArguments(bundle1);
                // Set before the string built below, which appends this drawable id to "home".
                activity.currentMenuId = R.drawable.must_read;

                activity.updateTitleForMenu();

                FragmentManager fm = activity.getSupportFragmentManager();
                androidx.fragment.app.a_2 ft = new androidx.fragment.app.a_2(fm);
                ft.d(R.id.container_layout, fragment1, NorneToFragment.class.getName(), 1);
                ft.c("home" + activity.currentMenuId);

                ft.h();

                break;
            case 1:
                if (AppPreferences.isEventOn()) {
                    Fragment fragment2 = new Events_Activity();
                    Bundle bundle2 = new Bundle();
                    fragment2.setArguments(bundle2);
                    activity.currentMenuId = R.drawable.events;

                    activity.updateTitleForMenu();

                    FragmentManager fm2 = activity.getSupportFragmentManager();
                    androidx.fragment.app.a_2 ft2 = new androidx.fragment.app.a_2(fm2);
                    ft2.d(R.id.container_layout, fragment2, fragment2.getClass().getName(), 1);
                    ft2.c("home" + activity.currentMenuId);

                    ft2.h();
                }
                break;
            default:
                if (!activity.lifecycleObserver.getPaused()) {
                    // The network check and the ispollingenabled preference (true when absent)
                    // only gate the request. Neither stops the rescheduling below.
                    if (AppUtils.isNetworkAvailable() && AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("ispollingenabled", true)) {
                        // A null or empty base URL skips the request for this round only.
                        if (AppPreferences.getInstance().getBaseUrl() != null && !AppPreferences.getInstance().getBaseUrl().equalsIgnoreCase("")) {

                            SyncManager.getInstance().fetchAlertData();
                            SyncManager syncManager = SyncManager.getInstance();
                            Home_BaseActivity selfActivity = activity.selfActivity;
                            Handler handler = activity.pollingHandler;
                            SyncManager.isPolling = true;
                            // Each timestamp is sent only when stored and non-empty, so the map
                            // can be sent empty.
                            WeakHashMap<String, String> params = new WeakHashMap<>();
                            if (AppPreferences.getPollTimeStampPeople() != null && !AppPreferences.getPollTimeStampPeople().equals("")) {
                                params.put("peoplePollTimeStamp", AppPreferences.getPollTimeStampPeople());
                            }
                            if (AppPreferences.getPollTimeStampAppConfig() != null && !AppPreferences.getPollTimeStampAppConfig().equals("")) {
                                params.put("appConfigPollTimeStamp", AppPreferences.getPollTimeStampAppConfig());
                            }
                            retrofit2.Call call = syncManager.api.getPollingStatus(params);
                            // enqueue sends the request asynchronously and returns at once. The
                            // callback is handed the sync manager, the activity and its polling
                            // handler.
                            call.enqueue(new ApiCallback(0, syncManager, selfActivity, handler));

                            if (AppPreferences.isSAEnabled()) {
                                // The SurveyAlertView is created once and kept on the activity. It
                                // is then told to observe on every poll.
                                if (activity.surveyAlert == null)
                                    activity.surveyAlert = new SurveyAlertView(activity.surveyAlertView, activity);

                                activity.surveyAlert.observeSurveyAlerts(true);
                            }
                        }
                    }
                    // Apex setups always wait firstRequestCode seconds and leave pollCount
                    // untouched.
                    if (AppPreferences.isApex()) {
                        activity.pollingHandler.postDelayed(this, TimeUnit.SECONDS.toMillis(activity.firstRequestCode));
                    } else {
                        // From the fifth poll on the second interval is used; the counter wraps after 8.
                        AppContext.instance.pollCount += 1;
                        if (AppContext.instance.pollCount < 5)
                            activity.pollingHandler.postDelayed(this, TimeUnit.SECONDS.toMillis(activity.firstRequestCode));
                        else {
                            activity.pollingHandler.postDelayed(this, TimeUnit.SECONDS.toMillis(activity.secondRequestCode));
                        }

                        // Trace from pollCount 0: polls 1 to 4 wait firstRequestCode and polls 5
                        // to 9 wait secondRequestCode. After the ninth increment the counter is 9,
                        // so it resets to 0 and the cycle repeats.
                        if (AppContext.instance.pollCount > 8) {
                            AppContext.instance.pollCount = 0;
                        }

                    }

                } else {
                    // Resetting pollCount here means a later loop starts again with the
                    // firstRequestCode interval.
                    AppContext.instance.pollCount = 0;
                    AppPreferences.setPollingInitiated(false);
                }

                break;
        }

    }
}
