/*
 * Checks the people tab and profile screen of variant 1 against replies stored per request key:
 * each test stores replies, signs in through SignIn.home, taps the people menu, and then waits,
 * through await, which polls until its lambda returns non-null, for rows or recorded requests.
 * Profile tests go through profileOfAnn, which adds the directory reply and builds the profile
 * activity from the intent the home started. PEOPLE and PROFILE are public so other tests can
 * reuse them as replies, and body reads what the test server recorded.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.People;

import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.await;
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
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/** The people job of variant 1: the people tab lists the directory, a person opens their profile screen, which follows them. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTabFragmentTest {
    /** The directory reply, as the people tab reads it. */
    public static final String PEOPLE = "{'status':'success','result':{'totalRecords':2,'listOfItems':["
        + "{'id':'p1','peopleId':'p1','sfUserId':'u1','name':'Ann Lee','title':'Designer','department':'Design'},"
        + "{'id':'p2','peopleId':'p2','sfUserId':'u2','name':'Bo Chan','title':'Counsel','department':'Legal'}]}}";

    @After
    public void stop() {
        SignIn.cleanup();
    }

    /** A person's profile reply, as the profile screen reads it. */
    public static final String PROFILE = "{'status':'success','result':{'id':'p1','peopleId':'p1','sfUserId':'u1','name':'Ann Lee',"
        + "'firstName':'Ann','lastName':'Lee','title':'Designer','department':'Design','email':'ann@company.example'}}";

    /** The body of the first request the stand-in got on {@code path}. */
    public static String body(String path) throws InterruptedException {
        // A prefix match, so a path also matches any longer recorded path that begins with it; the
        // first such request in recorded order wins, and await keeps polling while there is none.
        return await(() -> {
            for (RecordedRequest r : SignIn.server().requests()) {
                // The body is cloned because readUtf8 consumes an Okio buffer; reading the clone
                // leaves the recorded body intact for later reads.
                if (r.getPath().startsWith(path)) return r.getBody().clone().readUtf8();
            }
            return null;
        });
    }

    @Test
    public void thePeopleTabListsThePeopleAndAPersonOpensTheirProfile() throws Exception {
        File replies = SignIn.replies(1);
        // The list, profile and follow replies are all stored before sign-in, since the taps below
        // reach each endpoint in turn.
        reply(replies, "POST/v1/identity/people/list.json", PEOPLE);
        reply(replies, "POST/v1/identity/people/info.json", PROFILE);
        reply(replies, "POST/v1/identity/people/follow/p1.json", "{'status':'success','result':true}");
        retrofitAsOnTheDevice();
        Activity home = SignIn.home(1, replies);

        home.findViewById(R.id.menu_people).performClick();
        View row = rowShowing(home, "Ann Lee");
        assertTrue(((TextView) row.findViewById(R.id.peopleDesignation)).getText().toString().contains("Designer"));
        // The list request's body is URL-decoded before the check; the first load sends an empty
        // search term.
        assertTrue(java.net.URLDecoder.decode(body("/v1/identity/people/list"), "UTF-8").contains("\"term\":\"\""));

        row.findViewById(R.id.peopleLayout).performClick();
        // started gives the intent the home launched for the profile screen; its extras carry the
        // person's id and the OtherProfile content type.
        Intent profile = started(home, DetailActivity_All.class);
        assertEquals("p1", profile.getStringExtra("peopleId"));
        assertEquals("OtherProfile", profile.getStringExtra("contentType"));
        // Robolectric records a started activity but does not run it, so the profile screen is
        // built from that intent and taken through its lifecycle by setup.
        Activity screen = Robolectric.buildActivity(DetailActivity_All.class, profile).setup().get();
        await(() -> shows(screen.getWindow().getDecorView(), "Ann Lee") ? screen : null);

        TextView follow = screen.findViewById(R.id.btnFollow);
        assertEquals(screen.getString(R.string.profile_follow), follow.getText().toString());
        follow.performClick();
        // Waits, by exact path, until the follow request was recorded before checking that the
        // button's label changed.
        await(() -> SignIn.server().requests().stream().filter(r -> "/v1/identity/people/follow/p1".equals(r.getPath())).findFirst().orElse(null));
        // the button is redrawn as following
        assertEquals(screen.getString(R.string.sites_following), follow.getText().toString());
    }

    @Test
    public void aSearchSendsItsTermAndShowsThatNoOneMatches() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/identity/people/list.json", PEOPLE);
        retrofitAsOnTheDevice();
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_people).performClick();
        rowShowing(home, "Ann Lee");

        // Storing the list key again replaces the directory reply, so the search's request gets an
        // empty list with zero records.
        reply(replies, "POST/v1/identity/people/list.json", "{'status':'success','result':{'totalRecords':0,'listOfItems':[]}}");
        ((TextView) home.findViewById(R.id.searchEditTextPeopleTab)).setText("Bob");
        await(() -> SignIn.server().requests().stream().anyMatch(r -> r.getPath().startsWith("/v1/identity/people/list")
            && java.net.URLDecoder.decode(r.getBody().clone().readUtf8()).contains("\"term\":\"Bob\"")) ? true : null);
        // The empty state reads as the no-results string, a space, then the term.
        await(() -> shows(home.getWindow().getDecorView(), home.getString(R.string.peopleSearch_no_results_for) + " Bob") ? home : null);
    }

    /** Signs in on the first variant and opens Ann Lee's profile from the people tab, as a user does. */
    public static Activity profileOfAnn(File replies) throws Exception {
        // Stores the directory reply itself, so callers store only the profile-screen replies they
        // need before calling it.
        reply(replies, "POST/v1/identity/people/list.json", PEOPLE);
        retrofitAsOnTheDevice();
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_people).performClick();
        rowShowing(home, "Ann Lee").findViewById(R.id.peopleLayout).performClick();
        // The profile activity is built from the intent the row's tap started, since Robolectric
        // does not start it on its own.
        return Robolectric.buildActivity(DetailActivity_All.class, started(home, DetailActivity_All.class)).setup().get();
    }

    /** A loaded profile goes on to its expertise and org chart: the endorsed expertise and the manager show. */
    @Test
    public void aPersonsProfileShowsTheirExpertiseAndManager() throws Exception {
        File replies = SignIn.replies(1);
        // The only change from PROFILE: an isActive flag set to true, inserted ahead of the email
        // key.
        reply(replies, "POST/v1/identity/people/info.json", PROFILE.replace("'email'", "'isActive':true,'email'"));
        // Endorsements come as expertise names with counts; in the org-chart reply the parent is
        // the manager and the children are the reports.
        reply(replies, "GET/v1/identity/people/endorsements.json", "{'status':200,'result':{'listOfItems':["
            + "{'expertise':{'id':'e1','name':'Kotlin'},'count':2},{'expertise':{'id':'e2','name':'Print'},'count':1}]}}");
        reply(replies, "POST/v1/identity/people/org-chart.json", "{'status':200,'result':{'parent':{'person':{'user':{'peopleId':'m1','name':'Max Boss'}}},"
            + "'children':[{'user':{'peopleId':'r1','name':'Rae Doe'}},{'user':{'peopleId':'r2','name':'Sam Roe'}}]}}");
        Activity screen = profileOfAnn(replies);

        // The manager's name comes only from the org-chart reply, so its showing means the org
        // chart has loaded.
        await(() -> shows(screen.getWindow().getDecorView(), "Max Boss") ? screen : null);
        TextView expertise = screen.findViewById(R.id.endorseTextView);
        // Waits until the one expertise text view is shown and holds both endorsed names.
        await(() -> expertise.isShown() && expertise.getText().toString().contains("Kotlin") && expertise.getText().toString().contains("Print") ? expertise : null);
        // The org-chart request names the profile's own person, p1.
        assertTrue(body("/v1/identity/people/org-chart").contains("\"peopleId\":\"p1\""));
    }

    /** The profile's reports row lists the person's reports; back on the profile, its manager row opens the manager's profile. */
    @Test
    public void aProfilesReportsRowListsTheReportsAndItsManagerRowOpensTheManager() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/identity/people/info.json", PROFILE.replace("'email'", "'isActive':true,'email'"));
        reply(replies, "POST/v1/identity/people/org-chart.json", "{'status':200,'result':{'parent':{'person':{'user':{'peopleId':'m1','name':'Max Boss'}}},"
            + "'children':[{'user':{'peopleId':'r1','name':'Rae Doe'}},{'user':{'peopleId':'r2','name':'Sam Roe'}}]}}");
        Activity screen = profileOfAnn(replies);
        await(() -> shows(screen.getWindow().getDecorView(), "Max Boss") ? screen : null);

        // The reports row adds ProfileDirectReportsFragment; the await looks for a resumed
        // instance so its view exists before its rows are searched.
        screen.findViewById(R.id.reportyLayout).performClick();
        androidx.fragment.app.Fragment reports = await(() -> ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
            .filter(f -> f instanceof com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileDirectReportsFragment && f.isResumed()).findFirst().orElse(null));
        await(() -> rowShowing(reports.requireView(), "Rae Doe"));
        await(() -> rowShowing(reports.requireView(), "Sam Roe"));

        // Back removes the reports fragment; the await inverts its test, returning the fragment
        // only once it is no longer added.
        screen.onBackPressed();
        await(() -> reports.isAdded() ? null : reports);
        // The manager row asks for the manager's profile: the test waits for an info request whose
        // raw body holds the manager's id m1.
        screen.findViewById(R.id.managerLayout).performClick();
        await(() -> SignIn.server().requests().stream().anyMatch(r -> r.getPath().startsWith("/v1/identity/people/info")
            && r.getBody().clone().readUtf8().contains("m1")) ? true : null);
    }

    /**
     * A profile with no phone, email or messaging details still draws the rest: its about text, without the contact row, and
     * its fields: a custom field, the birthday as month and day, the hire date in full.
     */
    @Test
    public void aProfileWithoutContactDetailsStillShowsTheAboutTextAndFields() throws Exception {
        File replies = SignIn.replies(1);
        // The email key is replaced, so the reply has no email; about text, birthday, hire date
        // and one custom field take its place.
        reply(replies, "POST/v1/identity/people/info.json", PROFILE.replace("'email':'ann@company.example'", "'about':'Draws maps',"
            + "'birthday':'03-15','hireDate':'2020-06-01','customFields':[{'label':'Team','value':'Atlas','isHtml':false,'id':'cf1'}]"));
        Activity screen = profileOfAnn(replies);

        await(() -> shows(screen.getWindow().getDecorView(), "Draws maps") ? screen : null);
        // With no contact details the whole contact row is GONE, taking no space, rather than just
        // hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.call_email_message_layout).getVisibility());
        rowShowing(screen, "Atlas");
        // The birthday and hire date each appear as their own formatted rows, found by their text.
        rowShowing(screen, "Mar, 15");
        rowShowing(screen, "Jun 1, 2020");
    }
}
