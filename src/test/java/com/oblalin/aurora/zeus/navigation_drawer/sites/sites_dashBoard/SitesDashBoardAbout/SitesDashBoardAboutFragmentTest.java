/*
 * Drives a site dashboard's About tab through a signed-in session whose server replies come from
 * files keyed by method and path. openMembers writes replies for the site's dashboard, its detail
 * and its member list. It then opens the site, starts the dashboard from the intent that screen
 * fires and switches to the About tab. It waits for the members request and a tappable members
 * row, taps it, and waits until the second member's name is on screen. The second test then
 * replaces the member list with one built only from the first list's arguments.
 */
package com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardAbout;

import static com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.tab;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.await;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/** A site dashboard's About tab (variant 2): it asks for the site and its members, and its members row opens the list of members. */
@RunWith(RobolectricTestRunner.class)
public class SitesDashBoardAboutFragmentTest {
    /**
     * JUnit runs this after every test, passed or failed, so SignIn's cleanup happens even when an
     * await or assertion throws midway.
     */
    @After
    public void stop() {
        SignIn.cleanup();
    }

    @Test
    public void theAboutTabShowsTheSiteAndItsMembersOpenTheirList() throws Exception {
        openMembers();
    }

    /** After a new process the static list is gone; the list made again from its arguments loads the members. */
    @Test
    public void theMemberListMadeAgainInANewProcessLoadsTheMembers() throws Exception {
        // openMembers returns a plain Activity, so it is cast to FragmentActivity to reach
        // getSupportFragmentManager.
        androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) openMembers()).getSupportFragmentManager();
        androidx.fragment.app.Fragment list = fm.findFragmentById(R.id.container_layout);
        // Clearing the static field means the new fragment cannot reuse the members handed to the
        // first list, so it can only load them through its arguments bundle.
        SiteAboutMemberFragment.pendingMembers = null;
        // Building the fragment through the factory, by class name, runs no custom constructor or
        // setter, so setArguments below is its only input.
        androidx.fragment.app.Fragment again = fm.getFragmentFactory().instantiate(getClass().getClassLoader(), SiteAboutMemberFragment.class.getName());
        again.setArguments(list.getArguments());
        // commitNow applies the remove and add at once, so the new fragment has a view before the
        // await below polls it.
        fm.beginTransaction().remove(list).add(R.id.container_layout, again).commitNow();
        await(() -> com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.shows(again.getView(), "Bo Chan") ? again : null);
    }

    private Activity openMembers() throws Exception {
        // The reply directory is for variant 2, matching the variant the sign-in helpers use in
        // these tests.
        File replies = SignIn.replies(2);
        String site = "{'siteId':'s1','id':'s1','name':'Design Team','title':'Design Team','access':'Public','landingPage':'dashboard','category':{'id':'c1','name':'Teams'}}";
        reply(replies, "GET/v1/content/sites/s1/dashboard.json", "{'status':'success','result':" + site + "}");
        // The detail reply is the same site JSON with a members count of 2 inserted by a text
        // replace just before the access key.
        reply(replies, "GET/v1/content/sites/detail.json", "{'status':'success','result':" + site.replace("'access'", "'members':2,'access'") + "}");
        reply(replies, "POST/v1/content/sites/s1/members.json", "{'status':'success','result':{'totalRecords':2,'listOfItems':["
            + "{'peopleId':'p1','id':'p1','name':'Ann Lee'},{'peopleId':'p2','id':'p2','name':'Bo Chan'}]}}");
        // The site is opened through the shared helper with these replies, and it returns the
        // screen that then starts the dashboard.
        Activity request = com.oblalin.aurora.zeus.teltavan.views.SiteGridFragmentTest.openSite(replies);
        Intent detail = SignIn.next(request);
        Activity dashboard = Robolectric.buildActivity(SiteDetailBase_Activity.class, detail).setup().get();
        tab(dashboard, dashboard.getString(R.string.sitedetail_about));

        // Polls the recorded requests, joined as method, space and path per line, and returns null
        // until a path contains the members endpoint, so the test waits for the tab to ask.
        String sent = await(() -> {
            StringBuilder all = new StringBuilder();
            for (okhttp3.mockwebserver.RecordedRequest r : SignIn.server().requests()) all.append(r.getMethod()).append(' ').append(r.getPath()).append('\n');
            return all.indexOf("/v1/content/sites/s1/members") >= 0 ? all.toString() : null;
        });
        // Waiting for a click listener as well as the view means the performClick below has
        // something to call.
        View members = await(() -> {
            View v = dashboard.findViewById(R.id.showallTextViewMember);
            return v != null && v.hasOnClickListeners() ? v : null;
        });
        members.performClick();
        // The whole window is searched, because the member list is placed in the same activity's
        // container rather than a new screen.
        return await(() -> com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.shows(dashboard.getWindow().getDecorView(), "Bo Chan") ? dashboard : null);
    }
}
