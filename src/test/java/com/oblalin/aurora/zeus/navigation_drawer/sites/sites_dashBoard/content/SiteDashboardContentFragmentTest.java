/*
 * Checks a site dashboard's Content tab: replies for the app config, the site dashboard and the
 * content list are written, the site and then its dashboard are opened, and the Content tab is
 * chosen. The test waits for the content list request, checks that its body carries the site's id,
 * and hands the dashboard to a shared helper that taps rows and expects DetailActivity_All to
 * open.
 */
package com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.content;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.sent;
import static com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.tab;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.zeus.teltavan.views.SiteGridFragmentTest;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import signin.SignIn;

/** A site dashboard's Content tab (variant 2): it lists the site's pages, events and albums, and each row opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class SiteDashboardContentFragmentTest {
    @After
    public void stop() {
        SignIn.cleanup();
    }

    @Test
    public void theContentTabListsTheSitesContentAndARowOpensIt() throws Exception {
        // All replies below live in the directory for variant 2; a missing file means that request
        // gets no success reply.
        File replies = SignIn.replies(2);
        // the org's settings turn pages, events and albums on
        reply(replies, "GET/v1/account/appConfig.json", "{'status':'success','result':{'appName':'Northwind','isPageOn':true,'isEventOn':true,'isAlbumOn':true,"
            + "'branding':{'values':{'general':{'primaryColor':'#0055aa'}}}}}");
        // hasPages, hasEvents and hasAlbums are all true, and isMember is true, so the dashboard
        // has a reason to offer each kind of content.
        reply(replies, "GET/v1/content/sites/s1/dashboard.json", "{'status':'success','result':{'siteId':'s1','id':'s1','name':'Design Team',"
            + "'title':'Design Team','access':'Public','isMember':true,'landingPage':'dashboard','hasPages':true,'hasEvents':true,'hasAlbums':true,"
            + "'category':{'id':'c1','name':'Teams'}}}");
        // Four items of three types, two pages, an event and an album, are listed, so the row
        // helper has one row of each type to open.
        reply(replies, "POST/v1/content/sites/content/list.json", "{'status':'success','result':{'listOfItems':["
            + "{'id':'c1','contentId':'c1','title':'Studio rota','type':'Page'},{'id':'c2','contentId':'c2','title':'Brand book','type':'Page'},"
            + "{'id':'e1','contentId':'e1','title':'Team offsite','type':'event','startsAt':'2037-12-20T09:00:00.000+0000'},"
            + "{'id':'a1','contentId':'a1','title':'Summer party','type':'album'}]}}");
        Activity request = SiteGridFragmentTest.openSite(replies);
        // SignIn.next gives the intent the site screen started; building the dashboard from it
        // keeps that intent's extras.
        Activity dashboard = Robolectric.buildActivity(SiteDetailBase_Activity.class, SignIn.next(request)).setup().get();
        tab(dashboard, dashboard.getString(R.string.common_content));

        // the site's content is asked for with the site's id
        String body = SignIn.await(() -> sent("/v1/content/sites/content/list").stream().findFirst().orElse(null)).getBody().readUtf8();
        // The body is the assertion's message, so a failure shows what was actually sent.
        assertTrue(body, body.contains("\"siteId\":\"s1\""));
        // The shared row check is given the detail screen class this variant should start.
        com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.SiteDashboardContentFragmentTest.rowsOpenTheirDetails(dashboard,
            DetailActivity_All.class);
    }
}
