/*
 * Checks that opening a site from the sites tab shows that site's carousel and latest content, and
 * that both are asked for with its id. Canned replies cover the sites search, categories, detail,
 * content list and carousel; the test taps the first featured site, starts the dashboard it
 * launched and then checks the recorded requests.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.sent;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.firstRow;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.Replies;
import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import signin.SignIn;

/** A site's home tab on the first variant: its carousel and latest content are the site's. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class SiteDashboardBaseFragmentTest {
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void aSitesHomeShowsThatSitesCarousel() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/content/sites/search/call.json", Replies.SITES);
        reply(replies, "POST/v1/content/sites/categories.json", Replies.CATEGORIES);
        reply(replies, "GET/v1/content/sites/detail.json", Replies.DETAIL);
        // The content list reply carries one latest item for site s1.
        reply(replies, "POST/v1/content/list.json", "{'status':'success','result':{'siteDetail':{'siteId':'s1','name':'Design Team'},"
                + "'latest':[{'id':'c1','title':'Studio rota','type':'Page'}]}}");
        // Two published carousel items; one of their titles is awaited below.
        reply(replies, "GET/v1/content/sites/dashboard/carousel.json", "{'status':'success','result':{'layout':'Standard','listOfItems':["
                + "{'itemType':'content','item':{'id':'c9','title':'Brand refresh','type':'Page','status':'published'}},"
                + "{'itemType':'content','item':{'id':'c8','title':'Icon set','type':'Page','status':'published'}}]}}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_sites).performClick();
        // The first featured row starts the site detail activity; started returns that intent and
        // SignIn.start builds the activity.
        firstRow(home, R.id.featuredRecyclerView).findViewById(R.id.main_layout).performClick();
        Activity dashboard = SignIn.start(started(home, SiteDetailBase_Activity.class));
        // Waits until a carousel title and the latest item's title are both shown.
        await(dashboard, "Brand refresh", "Studio rota");
        // The carousel is asked for with siteId in its query, the content list with siteId in its
        // JSON body.
        assertTrue(sent("/v1/content/sites/dashboard/carousel").stream().anyMatch(r -> r.getPath().contains("siteId=s1")));
        assertTrue(sent("/v1/content/list").stream().anyMatch(r -> r.getBody().readUtf8().contains("\"siteId\":\"s1\"")));
    }
}
