/*
 * Checks variant 2's sites tab: sign in, open the tab, tap the first site and follow what the site
 * screen does with its dashboard reply. openSite holds the shared path and builds each started
 * activity by hand from its recorded intent. dashboard makes a reply whose access field the two
 * tests vary. Public moves on to a SiteDetail screen; Private shows a join button whose tap posts
 * a membership request.
 */
package com.oblalin.aurora.zeus.teltavan.views;

import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.await;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.firstRow;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.shows;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.Replies;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/** The sites job of variant 2: the sites tab (a home screen of its own) lists the sites, a site opens its dashboard. */
@RunWith(RobolectricTestRunner.class)
public class SiteGridFragmentTest {
    /** A site's dashboard reply (the zeus site reply: its access decides the screen). */
    static String dashboard(String id, String access) {
        // siteId and id carry the same value, while name and category are fixed, so only id and
        // access change between calls.
        return "{'status':'success','result':{'siteId':'" + id + "','id':'" + id + "','name':'Design Team','title':'Design Team',"
            + "'access':'" + access + "','landingPage':'dashboard','category':{'id':'c1','name':'Teams'}}}";
    }

    @After
    public void stop() {
        SignIn.cleanup();
    }

    /** Signs in, opens the sites tab and taps its first site; returns the site screen it starts. */
    public static Activity openSite(File replies) throws Exception {
        // Stubs the sites list and the categories with shared replies before sign-in, so the tab's
        // first load uses them.
        reply(replies, "POST/v1/content/sites.json", Replies.SITES);
        reply(replies, "POST/v1/content/sites/categories.json", Replies.CATEGORIES);
        retrofitAsOnTheDevice();
        Activity home = SignIn.home(2, replies);
        // Variant 2's home is Home_BaseActivity itself.
        assertEquals(Home_BaseActivity.class, home.getClass());

        // The sites button starts Home_BaseActivity again, with Openitempos set to the sites menu
        // id.
        home.findViewById(R.id.menu_sites).performClick();
        Intent tab = started(home, Home_BaseActivity.class);
        assertEquals(R.id.menu_sites, tab.getIntExtra("Openitempos", 0));
        // The tab activity is built and set up from that intent, because Robolectric only records
        // started intents.
        Activity sites = Robolectric.buildActivity(Home_BaseActivity.class, tab).setup().get();
        // The first row of the recently visited list is expected to read Design Team.
        View row = firstRow(sites, R.id.recentlyVisitedRecyclerView);
        assertEquals("Design Team", ((TextView) row.findViewById(R.id.textViewName)).getText().toString());

        // Tapping the row's main layout starts the site screen for s1, which is built the same way
        // and returned.
        row.findViewById(R.id.main_layout).performClick();
        Intent site = started(sites, SiteDetailBase_Activity.class);
        assertEquals("s1", site.getStringExtra("siteId"));
        return Robolectric.buildActivity(SiteDetailBase_Activity.class, site).setup().get();
    }

    @Test
    public void theSitesTabListsTheSitesAndASiteOpensItsDashboard() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "GET/v1/content/sites/s1/dashboard.json", dashboard("s1", "Public"));
        Activity request = openSite(replies);

        // With Public access, the site screen goes on to start another screen whose contentType is
        // SiteDetail.
        Intent detail = SignIn.next(request);
        assertEquals("SiteDetail", detail.getStringExtra("contentType"));
        Activity dashboard = Robolectric.buildActivity(SiteDetailBase_Activity.class, detail).setup().get();
        // Polls until that next screen shows the site name.
        await(() -> shows(dashboard.getWindow().getDecorView(), "Design Team") ? dashboard : null);
    }

    @Test
    public void aPrivateSiteAsksToJoinAndSendsTheRequest() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "GET/v1/content/sites/s1/dashboard.json", dashboard("s1", "Private"));
        // The membership endpoint answers success, so the join request can complete.
        reply(replies, "POST/v1/content/sites/s1/membership.json", "{'status':'success','result':{}}");
        Activity request = openSite(replies);

        // Waits until the join button exists and is shown, which happens once the Private reply
        // has been applied.
        View button = await(() -> {
            View b = request.findViewById(R.id.btnRequest);
            return b != null && b.isShown() ? b : null;
        });
        assertEquals(true, shows(request.getWindow().getDecorView(), "Design Team"));
        button.performClick();
        // Polls the recorded requests for a POST to the site's membership path.
        await(() -> {
            for (RecordedRequest r : SignIn.server().requests()) {
                if (r.getPath().equals("/v1/content/sites/s1/membership") && r.getMethod().equals("POST")) return r;
            }
            return null;
        });
        // Once the request has been sent, the membership-requested marker is visible.
        assertEquals(View.VISIBLE, request.findViewById(R.id.membershipRequested).getVisibility());
    }
}
