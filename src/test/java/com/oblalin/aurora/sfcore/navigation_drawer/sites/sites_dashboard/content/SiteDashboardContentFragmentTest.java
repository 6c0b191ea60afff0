/*
 * Drives the signed-in first variant under Robolectric from the home screen's sites menu into one
 * site's dashboard and its Content tab, using canned server replies that are written into a
 * replies folder before sign-in. The test checks that the content search request carries the
 * site's id. It then hands off to rowsOpenTheirDetails, which is public and static so another
 * dashboard test can pass its own detail activity class. Reply writing, waiting, row lookup and
 * started-intent lookup come from helpers in other test classes.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.sent;
import static com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.tab;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.firstRow;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.shows;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.Replies;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/** A site dashboard's Content tab (variant 1): it lists the site's pages, events and albums, and each row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class SiteDashboardContentFragmentTest {
    @After
    public void stop() {
        // JUnit runs this after every test in the class, whether the test passed or failed.
        SignIn.cleanup();
    }

    @Test
    public void theContentTabListsTheSitesContentAndARowOpensIt() throws Exception {
        // Each reply's path under this folder joins the HTTP method and the endpoint it answers,
        // as in POST/v1/content/sites/search/call.json.
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/content/sites/search/call.json", Replies.SITES);
        reply(replies, "POST/v1/content/sites/categories.json", Replies.CATEGORIES);
        // Three flags are spliced in just ahead of the stock detail's 'access' key so the
        // dashboard has pages, events and albums to list; String.replace leaves DETAIL unchanged
        // if that key is absent.
        reply(replies, "GET/v1/content/sites/detail.json", Replies.DETAIL.replace("'access'", "'hasPages':true,'hasEvents':true,'hasAlbums':true,'access'"));
        // Two pages, an event and an album; the event's startsAt supplies the day of the month its
        // row is expected to show.
        reply(replies, "POST/apex/DataServerRW/AllContentDataServer/search.json", "{'status':'success','result':{'listOfItems':["
            + "{'id':'c1','contentId':'c1','title':'Studio rota','type':'Page','site':{'siteId':'s1','name':'Design Team'}},"
            + "{'id':'c2','contentId':'c2','title':'Brand book','type':'Page','site':{'siteId':'s1','name':'Design Team'}},"
            + "{'id':'e1','contentId':'e1','title':'Team offsite','type':'event','startsAt':'2037-12-20T09:00:00.000+0000'},"
            + "{'id':'a1','contentId':'a1','title':'Summer party','type':'album'}]}}");
        retrofitAsOnTheDevice();
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_sites).performClick();
        // The first featured site's row is tapped; started returns the intent that tap recorded,
        // and SignIn.start brings up that activity.
        firstRow(home, R.id.featuredRecyclerView).findViewById(R.id.main_layout).performClick();
        Activity dashboard = SignIn.start(started(home, SiteDetailBase_Activity.class));
        tab(dashboard, dashboard.getString(R.string.common_content));

        // the site's content is asked for with the site's id
        String body = SignIn.await(() -> sent("/apex/DataServerRW?target=AllContentDataServer").stream().findFirst().orElse(null)).getBody().readUtf8();
        // The body is form-encoded, so it is URL-decoded before the site id is looked for as JSON;
        // the raw body becomes the failure message.
        assertTrue(body, java.net.URLDecoder.decode(body, "UTF-8").contains("\"siteId\":\"s1\""));
        rowsOpenTheirDetails(dashboard, DetailActivity_All.class);
    }

    /** A page's, an event's and an album's rows: an event shows its kind and day, an album its kind; each opens its own detail. */
    public static void rowsOpenTheirDetails(Activity dashboard, Class<?> detail) throws Exception {
        // Both page titles must be on screen before any row is tapped.
        await(dashboard, "Studio rota", "Brand book");
        rowShowing(dashboard, "Brand book").performClick();
        // The tap only records an intent, so the detail screen is checked through its extras
        // rather than opened.
        Intent page = started(dashboard, detail);
        assertEquals("c2", page.getStringExtra("contentId"));
        // A Page-typed item maps to the PageDetail content type.
        assertEquals("PageDetail", page.getStringExtra("contentType"));

        // an event's row shows its kind and day, an album's its kind; each opens its own detail
        await(dashboard, "Team offsite", "Summer party");
        assertTrue(shows(rowShowing(dashboard, "Team offsite"), "Event"));
        // "20" is the day of the month taken from the event's startsAt.
        assertTrue(shows(rowShowing(dashboard, "Team offsite"), "20"));
        assertTrue(shows(rowShowing(dashboard, "Summer party"), "Album"));
        rowShowing(dashboard, "Team offsite").performClick();
        Intent event = started(dashboard, detail);
        // Joining type and id puts both values in one failure message.
        assertEquals("EventDetail e1", event.getStringExtra("contentType") + " " + event.getStringExtra("contentId"));
        rowShowing(dashboard, "Summer party").performClick();
        Intent album = started(dashboard, detail);
        assertEquals("AlbumDetail a1", album.getStringExtra("contentType") + " " + album.getStringExtra("contentId"));
    }
}
