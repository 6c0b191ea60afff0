/*
 * Drives the events screen of a signed-in home: it stores a calendar reply, opens the start
 * drawer, taps its Events row, starts the activity the home asked for, and waits for the events
 * fragment and the first tab of its pager to list the stored event. It then detaches and
 * reattaches that tab and waits for the row again, so the tab must load and list its events anew
 * when its view is rebuilt.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Events;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest;
import com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import signin.SignIn;

/** Variant 1: the events screen the drawer opens, with its tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class EventsTabsTest {
    @Before
    public void retrofitOnTheMainThread() throws Exception {
        SiteGridFragmentTest.retrofitAsOnTheDevice();
    }

    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    /** A tab whose view is made again (detached and attached again) loads and lists its events once more. */
    @Test
    public void aTabWhoseViewIsMadeAgainListsItsEvents() throws Exception {
        File replies = SignIn.replies(1);
        // Stored before SignIn.home so the reply is in place by the time the events tab asks for
        // its calendar.
        HomeJobsTest.reply(replies, "POST/v1/content/events/calendar", "{'status':'success','result':{'listOfItems':[{'id':'e1','contentId':'e1',"
                + "'title':'Town hall','startsAt':'2037-01-05T10:00:00.000+0000','timezoneIso':'UTC','timezoneOffset':0}]}}");
        Activity home = SignIn.home(1, replies);
        ((androidx.drawerlayout.widget.DrawerLayout) home.findViewById(com.simpplr.cb.arcfield.R.id.drawer_layout)).openDrawer(androidx.core.view.GravityCompat.START, false);
        ShadowLooper.idleMainLooper();
        HomeJobsTest.drawerRow(home, "Events").performClick();
        // Of the intents the home started, SignIn.next picks the one carrying the Openitempos
        // extra, the one the drawer row sends, and that activity is then started.
        androidx.fragment.app.FragmentActivity screen = (androidx.fragment.app.FragmentActivity) SignIn.start(SignIn.next(home, i -> i.hasExtra("Openitempos")));
        // SignIn.await polls until its lambda returns non-null, since the events fragment is added
        // after the activity starts.
        Events_Activity events = SignIn.await(() -> (Events_Activity) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Events_Activity).findFirst().orElse(null));
        // pagerAdapter stays null until the events fragment has set up its tabs; item 0 is the
        // first tab.
        Fragment tab = SignIn.await(() -> events.pagerAdapter == null ? null : events.pagerAdapter.getItem(0));
        SignIn.await(() -> tab.getView() == null ? null : SiteGridFragmentTest.rowShowing(tab.getView(), "Town hall"));
        // commitNow runs each transaction at once, so the detach tears down the tab's view before
        // the attach builds a new one, and the last await checks that new view.
        events.getChildFragmentManager().beginTransaction().detach(tab).commitNow();
        events.getChildFragmentManager().beginTransaction().attach(tab).commitNow();
        SignIn.await(() -> SiteGridFragmentTest.rowShowing(tab.getView(), "Town hall"));
    }
}
