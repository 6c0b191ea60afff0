/*
 * Robolectric tests for variant 2 of the people tab, which the bottom bar opens as a separate
 * Home_BaseActivity. The first test lists the directory, opens a person's profile in
 * DetailActivity_All and follows then unfollows them, checking each request and the button label.
 * The second test types a search term and checks the request term and the no-results message. Each
 * test registers replies, sets Retrofit up as on the device, signs in, then builds each screen
 * from the intent the previous one started. SignIn.cleanup after each test resets the sign-in.
 */
package com.oblalin.aurora.zeus.navigation_drawer.People;

import static com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragmentTest.body;
import static com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragmentTest.PROFILE;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.shows;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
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

/** The people job of variant 2: the people tab (a home screen of its own) lists the directory, a person opens their profile, which follows them and unfollows them. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTabFragmentTest {
    /**
     * Two people with totalRecords 2; a row shows first and last name together, so p1 is found as
     * "Ann Lee" with the title "Designer".
     */
    static final String PEOPLE = "{'status':'200','result':{'totalRecords':2,'listOfItems':["
        + "{'id':'p1','peopleId':'p1','sfUserId':'u1','firstName':'Ann','lastName':'Lee','title':'Designer'},"
        + "{'id':'p2','peopleId':'p2','sfUserId':'u2','firstName':'Bo','lastName':'Chan','title':'Counsel'}]}}";

    @After
    public void stop() {
        SignIn.cleanup();
    }

    @Test
    public void thePeopleTabListsThePeopleAndAPersonsProfileFollowsAndUnfollowsThem() throws Exception {
        File replies = SignIn.replies(2);
        // The follow reply is a POST and the unfollow reply a DELETE, matching the two requests
        // the button makes in turn.
        reply(replies, "POST/v1/identity/people/list.json", PEOPLE);
        reply(replies, "POST/v1/identity/people/info.json", PROFILE);
        reply(replies, "POST/v1/identity/people/follow/p1.json", "{'status':'success','result':true}");
        reply(replies, "DELETE/v1/identity/people/unfollow/p1.json", "{'status':'success','result':true}");
        retrofitAsOnTheDevice();
        Activity home = SignIn.home(2, replies);
        home.findViewById(R.id.menu_people).performClick();
        Intent tab = started(home, Home_BaseActivity.class);
        Activity people = Robolectric.buildActivity(Home_BaseActivity.class, tab).setup().get();

        View row = rowShowing(people, "Ann Lee");
        assertTrue(((TextView) row.findViewById(R.id.peopleDesignation)).getText().toString().contains("Designer"));
        // The opening list request sends an empty search term.
        assertTrue(java.net.URLDecoder.decode(body("/v1/identity/people/list"), "UTF-8").contains("\"term\":\"\""));

        row.findViewById(R.id.peopleLayout).performClick();
        Intent profile = started(people, DetailActivity_All.class);
        // The row passes its person's id, p1, to the profile screen, which then loads PROFILE
        // through info.json.
        assertEquals("p1", profile.getStringExtra("peopleId"));
        Activity screen = Robolectric.buildActivity(DetailActivity_All.class, profile).setup().get();
        // The profile loads asynchronously, so the test polls until the name is drawn.
        SignIn.await(() -> shows(screen.getWindow().getDecorView(), "Ann Lee") ? screen : null);

        TextView follow = screen.findViewById(R.id.btnFollow);
        assertEquals(screen.getString(R.string.profile_follow), follow.getText().toString());
        follow.performClick();
        // The request path is compared exactly, so only the follow call for p1 satisfies the wait.
        SignIn.await(() -> SignIn.server().requests().stream().filter(r -> "/v1/identity/people/follow/p1".equals(r.getPath())).findFirst().orElse(null));
        // the button is redrawn as following
        assertEquals(screen.getString(R.string.sites_following), follow.getText().toString());

        // a second tap unfollows them, and the button is Follow again
        follow.performClick();
        // Only a DELETE to the unfollow path for p1 counts as the second tap's request.
        SignIn.await(() -> SignIn.server().requests().stream().anyMatch(r -> "DELETE".equals(r.getMethod()) && "/v1/identity/people/unfollow/p1".equals(r.getPath())) ? true : null);
        // The label changes after the reply arrives, so it is polled instead of asserted at once.
        SignIn.await(() -> screen.getString(R.string.profile_follow).contentEquals(follow.getText()) ? true : null);
    }

    @Test
    public void aSearchSendsItsTermAndShowsThatNoOneMatches() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "POST/v1/identity/people/list.json", PEOPLE);
        retrofitAsOnTheDevice();
        Activity home = SignIn.home(2, replies);
        home.findViewById(R.id.menu_people).performClick();
        Activity people = Robolectric.buildActivity(Home_BaseActivity.class, started(home, Home_BaseActivity.class)).setup().get();
        rowShowing(people, "Ann Lee");

        // The empty list reply is registered after the first list has shown, so only the search
        // request gets it.
        reply(replies, "POST/v1/identity/people/list.json", "{'status':'200','result':{'totalRecords':0,'listOfItems':[]}}");
        ((TextView) people.findViewById(R.id.searchEditTextPeopleTab)).setText("Bob");
        // The request body is URL-decoded before checking that the term Bob was sent.
        SignIn.await(() -> SignIn.server().requests().stream().anyMatch(r -> r.getPath().startsWith("/v1/identity/people/list")
            && java.net.URLDecoder.decode(r.getBody().clone().readUtf8()).contains("\"term\":\"Bob\"")) ? true : null);
        // The no-results line is the string peopleSearch_no_results_for followed by a space and
        // the term.
        SignIn.await(() -> shows(people.getWindow().getDecorView(), people.getString(R.string.peopleSearch_no_results_for) + " Bob") ? people : null);
    }
}
