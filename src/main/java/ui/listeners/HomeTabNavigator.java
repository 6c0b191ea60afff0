/*
 * Runnable for the home activity whose kind picks one task: opening the events, NorneTo or sites
 * screen in the container layout, selecting the people or feed menu item, or polling survey
 * alerts. The screen-opening tasks set selectedNavItem and refresh the title. They then give a
 * transaction on the fragment manager the container, the fragment, a tag and the string "home"
 * plus that value. Survey polling re-posts this same runnable on the activity's resumeHandler, so
 * it keeps running until the lifecycle observer reports a pause.
 */
package ui.listeners;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.norneto.view.NorneToFragment;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.Events.Events_Listing_Fragment;
import com.oblalin.aurora.zeus.teltavan.views.SiteGridFragment;
import com.oblalin.aurora.zeus.utils.BaseFragment;

import java.util.concurrent.TimeUnit;

import util.AppUtils;
import app.net.AppPreferences;
import app.text.TextViewHelper;
import survey.alert.SurveyAlertView;
import base.AppContext;

import strings.StringUtils;

/** Home tab Navigator, Handles the tab selection and navigation between Main tabs/Home Tabs*/
public final class HomeTabNavigator implements Runnable {
    public final Home_BaseActivity activity;
    public final int kind;

    public HomeTabNavigator(Home_BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {

            // kind 0 is events, 1 survey polling, 2 NorneTo, 3 sites and 4 people; any other value
            // shows the feed.
            switch (kind){
                case 0:
                    showEvents();
                    break;
                 case 1:
                    pollSurveyAlerts();
                    break;
                 case 2:
                    showNorneTo();
                    break;
                 case 3:
                    showSites();
                    break;
                 case 4:
                     showPeople();
                     break;
                default:
                   showFeed();
            }


    }


    private void showEvents() {
        // When events are turned off in preferences nothing happens, not even a title change.
        if (AppPreferences.isEventOn()) {
            Fragment fragment = new Events_Listing_Fragment();
            Bundle bundle = new Bundle();
            // An empty siteId is passed rather than leaving the key out.
            bundle.putString("siteId", "");
            fragment.setArguments(bundle);
            // selectedNavItem has to be set before updateTitleForMenu and before "home" plus it is
            // built; events and NorneTo store a drawable id here, while sites stores a menu id.
            activity.selectedNavItem = R.drawable.events;
            activity.updateTitleForMenu();
            FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
            a_2 transaction = new a_2(fragmentManager);
            transaction.d(R.id.container_layout, fragment, Events_Listing_Fragment.class.getName(), 1);
            transaction.c("home" + activity.selectedNavItem);
            transaction.h();
        }

    }

    private void showPeople() {
        Home_BaseActivity homeActivity = this.activity;
        // navigationPending is cleared before the menu item is selected, the same as in showFeed.
        homeActivity.navigationPending = false;
        homeActivity.selectMenuItem(R.id.menu_people, false);

    }

    private void showSites() {
        SiteGridFragment fragment = new SiteGridFragment();
        activity.selectedNavItem = R.id.menu_sites;
        activity.updateTitleForMenu();
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        a_2 transaction = new a_2(fragmentManager);
        transaction.d(R.id.container_layout, fragment, SiteGridFragment.class.getName(), 1);
        transaction.c("home" + activity.selectedNavItem);
        transaction.h();

    }

    private void showNorneTo() {
        BaseFragment fragment = NorneToFragment.newInstance();
        activity.selectedNavItem = R.drawable.must_read;
        activity.updateTitleForMenu();
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        a_2 transaction = new a_2(fragmentManager);
        transaction.d(R.id.container_layout, fragment, fragment.getClass().getName(), 1);
        transaction.c("home" + activity.selectedNavItem);
        transaction.h();

    }

    private void pollSurveyAlerts() {

        // While paused, the count resets to 0 and the runnable is not re-posted, which ends the
        // loop; a later run counts from 1 again.
        if (!this.activity.lifecycleObserver.getPaused()) {

            // The survey check needs a network, a non-empty base URL and surveys enabled, but the
            // counting and re-posting below happen either way.
            if (AppUtils.isNetworkAvailable() && StringUtils.isNotEmpty(AppPreferences.getBaseUrl())
                    && TextViewHelper.isEqual(AppUtils.getSurveyEnabled(), Boolean.TRUE)) {
                // The alert view is created once and reused on later polls.
                if (activity.surveyAlert == null) {
                    activity.surveyAlert = new SurveyAlertView(activity.surveyAlertView, activity);
                }
                activity.surveyAlert.observeSurveyAlerts(true);
            }

            AppContext ctx = AppContext.instance;
            // The counter lives on the shared AppContext instance, so it persists between runs of
            // this runnable.
            ++ctx.pollCount;

            // The delay depends on how many times this has run; the count wraps after 8
            int delaySeconds =  ctx.pollCount < 5 ? activity.requestCodeFirst : activity.requestCodeSecond;

            if (ctx.pollCount > 8) {
                ctx.pollCount = 0;
            }

            activity.resumeHandler.postDelayed(this, TimeUnit.SECONDS.toMillis(delaySeconds));

        } else {
           AppContext.instance.pollCount = 0;
        }

    }

    private void showFeed() {
        Home_BaseActivity homeActivity = activity;
        this.activity.navigationPending = false;
        homeActivity.selectMenuItem(R.id.menu_feed, false);

    }

}
