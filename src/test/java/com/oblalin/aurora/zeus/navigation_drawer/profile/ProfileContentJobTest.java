/*
 * Tests a person's profile on the second variant after sign-in. profileOfAnn registers a
 * one-person people list, signs in, opens the people tab and Ann's row, and returns the built
 * detail screen. Callers must put the profile, content or org chart replies in the folder first,
 * and other test classes reuse this helper. The tests then check the content request the profile
 * sends, the cap on shown items and its show-all list, a refresh that reloads the list, and the
 * org chart link.
 */
package com.oblalin.aurora.zeus.navigation_drawer.profile;

import static com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragmentTest.PROFILE;
import static com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragmentTest.body;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/** A person's profile on variant 2 goes on to load what they published and their place in the org chart. */
@RunWith(RobolectricTestRunner.class)
public class ProfileContentJobTest {
    @After
    public void stop() {
        SignIn.cleanup();
    }

    /** Signs in on the second variant and opens Ann Lee's profile from the people tab. */
    public static Activity profileOfAnn(File replies) throws Exception {
        // A single person whose peopleId p1 is the id the tests below expect in the profile's
        // requests.
        reply(replies, "POST/v1/identity/people/list.json", "{'status':'200','result':{'totalRecords':1,'listOfItems':["
            + "{'id':'p1','peopleId':'p1','sfUserId':'u1','firstName':'Ann','lastName':'Lee','title':'Designer'}]}}");
        // Called before home is built, so it is in place before the first request goes out.
        retrofitAsOnTheDevice();
        Activity home = SignIn.home(2, replies);
        home.findViewById(R.id.menu_people).performClick();
        // The tap only starts an intent. The people screen is built from the intent that home
        // started for Home_BaseActivity, and setup takes it through to resumed.
        Activity people = Robolectric.buildActivity(Home_BaseActivity.class, started(home, Home_BaseActivity.class)).setup().get();
        rowShowing(people, "Ann Lee").findViewById(R.id.peopleLayout).performClick();
        // The row tap likewise only starts the detail screen. It is built here, and its setup runs
        // with the caller's replies already in the folder.
        return Robolectric.buildActivity(DetailActivity_All.class, started(people, DetailActivity_All.class)).setup().get();
    }

    @Test
    public void aPersonsProfileListsWhatTheyPublished() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "POST/v1/identity/people/info.json", PROFILE);
        reply(replies, "POST/v1/content/list.json", "{'status':'success','result':{'totalRecords':2,'listOfItems':["
            + "{'id':'c1','title':'Style guide','type':'Page'},{'id':'c2','title':'Print plan','type':'Page'}]}}");
        Activity screen = profileOfAnn(replies);

        rowShowing(screen, "Style guide");
        // Reads the recorded body of the content-list request. The profile must ask for content
        // filtered by author for person p1.
        String sent = body("/v1/content/list");
        assertTrue(sent, sent.contains("\"peopleId\":\"p1\"") && sent.contains("\"filter\":\"author\""));
    }

    /** More than four items: the profile shows four and its "show all" opens the published content list with all of them. */
    @Test
    public void theShowAllOfWhatTheyPublishedListsItAll() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "POST/v1/identity/people/info.json", PROFILE);
        StringBuilder items = new StringBuilder();
        for (String t : new String[] {"Style guide", "Print plan", "Logo kit", "Type scale", "Road map"}) {
            // Each id is the title's hashCode, and a comma goes before every item but the first,
            // so the five items form a valid JSON array.
            items.append(items.length() == 0 ? "" : ",").append("{'id':'").append(t.hashCode()).append("','title':'").append(t).append("','type':'Page'}");
        }
        reply(replies, "POST/v1/content/list.json", "{'status':'success','result':{'totalRecords':5,'listOfItems':[" + items + "]}}");
        Activity screen = profileOfAnn(replies);
        // Type scale is the fourth item. Finding it while the fifth, Road map, is not shown means
        // the profile lists only four of the five.
        rowShowing(screen, "Type scale");
        assertTrue(!com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.shows(screen.getWindow().getDecorView(), "Road map"));

        screen.findViewById(R.id.showAllContentTextView).performClick();
        ProfilePublishedContent all = (ProfilePublishedContent) SignIn.await(() -> ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
            .filter(f -> f instanceof ProfilePublishedContent && f.isResumed()).findFirst().orElse(null));
        // Position 4 is zero-based, so this is the fifth item. Scrolling makes the recycler lay
        // out Road map so that its row can be found.
        all.binding.recyclerView.scrollToPosition(4);
        rowShowing(screen, "Road map");
    }

    /** Pulling the profile to refresh loads it again, and the new list of what they published replaces the old. */
    @Test
    public void aRefreshShowsWhatTheyPublishedSince() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "POST/v1/identity/people/info.json", PROFILE);
        reply(replies, "POST/v1/content/list.json", "{'status':'success','result':{'totalRecords':1,'listOfItems':[{'id':'c1','title':'Style guide','type':'Page'}]}}");
        Activity screen = profileOfAnn(replies);
        rowShowing(screen, "Style guide");

        // The reply is swapped before the refresh, so the next content request gets c3; seeing
        // Road map shows the list was loaded again. onRefresh is called directly on the layout, in
        // place of the pull gesture.
        reply(replies, "POST/v1/content/list.json", "{'status':'success','result':{'totalRecords':1,'listOfItems':[{'id':'c3','title':'Road map','type':'Page'}]}}");
        ((com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout) screen.findViewById(R.id.activity_main_swipe_refresh_layout)).onRefresh();
        rowShowing(screen, "Road map");
    }

    /** The profile's org chart link opens the org chart on that person. */
    @Test
    public void theOrgChartOpensOnThePerson() throws Exception {
        File replies = SignIn.replies(2);
        // Adds isActive true to the profile reply, ahead of email. The wait below returns the link
        // only once it has a click listener.
        reply(replies, "POST/v1/identity/people/info.json", PROFILE.replace("'email'", "'isActive':true,'email'"));
        reply(replies, "POST/v1/identity/people/org-chart.json", "{'status':200,'result':{'userNode':{'person':{'user':{'peopleId':'p1','name':'Ann Lee'}}},"
            + "'children':[{'user':{'peopleId':'r1','name':'Rae Doe'}},{'user':{'peopleId':'r2','name':'Sam Roe'}}]}}");
        Activity screen = profileOfAnn(replies);
        View link = SignIn.await(() -> screen.findViewById(R.id.viewOrgChart_layout).hasOnClickListeners() ? screen.findViewById(R.id.viewOrgChart_layout) : null);

        link.performClick();
        // The wait ends as soon as an OrgChartFragment is in the fragment manager, whether or not
        // it is resumed.
        SignIn.await(() -> ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
            .filter(f -> f instanceof com.oblalin.aurora.zeus.navigation_drawer.orgchart.OrgChartFragment).findFirst().orElse(null));
        rowShowing(screen, "Ann Lee");
    }
}
