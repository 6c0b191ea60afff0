/*
 * Drives an Orgchart deep link through the deep-link handler and the home activity to the detail
 * activity, then checks that the chart moves up to a manager and down to a report. chartFromALink
 * writes canned replies into the replies folder, follows each started intent with SignIn.next and
 * waits until the four expected cards are drawn. Before each tap the tests overwrite the org-chart
 * reply, so the next chart request gets a different tree, and read lastChartRequest to see what
 * was asked. SignIn.cleanup runs after every test.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.orgchart;

import static com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragmentTest.PROFILE;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.shows;
import static com.oblalin.aurora.zeus.navigation_drawer.orgchart.OrgChartJobTest.CHART;
import static com.oblalin.aurora.zeus.navigation_drawer.orgchart.OrgChartJobTest.card;
import static com.oblalin.aurora.zeus.navigation_drawer.orgchart.OrgChartJobTest.lastChartRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import com.google.firebase.FirebaseApp;
import com.oblalin.aurora.deeplink.DeepLinkHandlerActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import signin.SignIn;

/** sfcore's own org chart screen, which only an Orgchart link opens. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
public class OrgChartJobTest {
    @After
    public void stop() {
        SignIn.cleanup();
    }

    /** Ann Lee's chart opened by an Orgchart link, on the replies in {@code replies}, once her manager and reports show. */
    static Activity chartFromALink(File replies) throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // Signs in on variant 1; the replies below go into the same folder and are written before
        // the link activity is built.
        SignIn.home(1, replies);
        // The deep-link reply resolves the link as internal, landing on Orgchart for person p1.
        reply(replies, "POST/deeplinking/mobile-deeplink.php.json",
            "{'status':'success','result':{'LinkType':'Internal','LandingView':'Orgchart','PeopleID':'p1'}}");
        // The shared profile reply gains 'isActive':true by inserting it just before the 'email'
        // key; if that key were missing the replace would change nothing.
        reply(replies, "POST/v1/identity/people/info.json", PROFILE.replace("'email'", "'isActive':true,'email'"));
        reply(replies, "POST/v1/identity/people/org-chart.json", CHART);
        Uri link = Uri.parse("https://links.deeplink-host.example/Orgchart/p1");
        // The VIEW intent carries the Orgchart path and person id; SignIn.next takes the intent
        // each step starts, first from the handler to home, then from home to the chart screen.
        Activity handler = Robolectric.buildActivity(DeepLinkHandlerActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup().get();
        Intent home = SignIn.next(handler);
        Intent chart = SignIn.next(Robolectric.buildActivity(Home_BaseActivity.class, home).setup().get());
        assertEquals(DetailActivity_All.class.getName(), chart.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(DetailActivity_All.class, chart).setup().get();
        // The person, the manager above and two reports; on a miss the error names the card and
        // adds a dump of the screen and the last chart request.
        for (String name : new String[] {"Ann Lee", "Max Boss", "Rae Doe", "Sam Roe"}) {
            try {
                SignIn.await(() -> card(screen, name));
            } catch (AssertionError e) {
                throw new AssertionError(name + " not shown on " + SignIn.screen(screen) + "\nlast chart request: " + lastChartRequest(), e);
            }
        }
        return screen;
    }

    /**
     * An Orgchart link opens the chart on the person: their manager above (asked for as the person's parent), their reports
     * below; the manager's Manager link moves the chart up to the manager's own, and a report's direct reports move it down
     * to theirs.
     */
    @Test
    public void anOrgchartLinkShowsThePersonWithTheirManagerAndReports() throws Exception {
        File replies = SignIn.replies(1);
        Activity screen = chartFromALink(replies);
        // The first request asks for p1 with includeParent, which is how the manager above is
        // fetched.
        String up = lastChartRequest();
        assertTrue(up, up.contains("\"peopleId\":\"p1\"") && up.contains("\"includeParent\":true"));

        // Replaced before the tap so the move up gets this tree: the manager m1 as the user node,
        // with a parent g1 one level higher.
        reply(replies, "POST/v1/identity/people/org-chart.json", "{'status':200,'result':{'userNode':{'siblings':[],"
            + "'person':{'user':{'peopleId':'m1','name':'Max Boss'},'childCount':1}},'parent':{'siblings':[],'person':{'user':{'peopleId':'g1','name':'Gus Top'},'childCount':1}}}}");
        TextView manager = card(screen, "Max Boss").findViewById(R.id.tvManager);
        // The manager's card carries the Manager link that moves the chart up.
        assertTrue(shows(manager, screen.getString(R.string.profile_details_manager)));
        manager.performClick();
        SignIn.await(() -> card(screen, "Gus Top"));
        String upAgain = lastChartRequest();
        assertTrue(upAgain, upAgain.contains("\"peopleId\":\"m1\"") && upAgain.contains("\"includeParent\":true"));

        reply(replies, "POST/v1/identity/people/org-chart.json", "{'status':200,'result':{'userNode':{'siblings':[],"
            + "'person':{'user':{'peopleId':'r1','name':'Rae Doe'},'childCount':1}},'children':[{'user':{'peopleId':'t1','name':'Tim Poe'},'childCount':0}]}}");
        View reports = card(screen, "Rae Doe").findViewById(R.id.llChild);
        // The direct-report label is the plural for a count of 1, with 1 also passed as the format
        // argument.
        assertTrue(shows(reports, screen.getResources().getQuantityString(R.plurals.orgChart_direct_report_plurals, 1, 1)));
        reports.performClick();
        SignIn.await(() -> card(screen, "Tim Poe"));
        String down = lastChartRequest();
        // Moving down asks for the report r1 with includeChildren.
        assertTrue(down, down.contains("\"peopleId\":\"r1\"") && down.contains("\"includeChildren\":true"));
    }

    /** A move up that the server refuses shows the code's connection error, and the chart stays as it was. */
    @Test
    public void aRefusedMoveUpShowsTheConnectionError() throws Exception {
        File replies = SignIn.replies(1);
        Activity screen = chartFromALink(replies);
        // Removing the org-chart reply leaves the next move up without its canned answer;
        // assertTrue fails early if the file was never written.
        assertTrue(new File(replies, "POST/v1/identity/people/org-chart.json").delete());
        card(screen, "Max Boss").findViewById(R.id.tvManager).performClick();
        String message = screen.getString(R.string.connection_failed_unable_to_connect);
        // Waits until the latest dialog is showing with the connection-failed text; a dialog with
        // other text keeps the wait going.
        SignIn.await(() -> {
            android.app.Dialog error = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return error != null && error.isShowing() && shows(error.getWindow().getDecorView(), message) ? error : null;
        });
        // The manager's and the person's cards from the first chart are still there.
        assertTrue(card(screen, "Max Boss") != null && card(screen, "Ann Lee") != null);
    }
}
