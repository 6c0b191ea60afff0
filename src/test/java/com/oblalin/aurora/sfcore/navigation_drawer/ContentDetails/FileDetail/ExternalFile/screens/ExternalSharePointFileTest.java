/*
 * Opens a SharePoint file that sits in a folder of a site and checks that its preview URL, asked
 * of Microsoft Graph, is loaded into the file tab's web view. The path runs from the site's Files
 * list through a FolderActivity to the detail: the folder search reply gives the file its
 * rootDirectory, which becomes the drive in the Graph path. Org info is fetched and awaited until
 * connectedsharePointAccount is true before the folder row is tapped. The Graph request's
 * Authorization header must carry the access_token from the getEFSAccessToken reply.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.screens;

import static com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.clickable;
import static com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.fileRow;
import static com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.siteFiles;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.Files_Detail_Activity;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/** A SharePoint file's detail on the first variant (a class of its own: the org info's settings stay with the app that fetched them). */
@RunWith(RobolectricTestRunner.class)
public class ExternalSharePointFileTest {
    @After
    public void stop() {
        SignIn.cleanup();
    }

    /** A SharePoint file in a site's folder: its preview page, asked of Microsoft Graph with the org's storage token for its drive, shows in the file tab. */
    @Test
    public void aSharePointFileShowsItsPreviewPage() throws Exception {
        File replies = SignIn.replies(1);
        // The detail reply has no fileUrl; the preview comes from Graph instead.
        reply(replies, "GET/v1/content/files/sp1.json", "{'status':'success','result':{'id':'sp1','title':'Policy handbook','context':'sharepoint',"
            + "'provider':'sharepoint','fileType':'PDF','type':'PDF'}}");
        // Unlike the Drive and Dropbox token replies, the result here is an object whose
        // access_token field is used.
        reply(replies, "POST/apex/DataServerRW/FileDataServer/getEFSAccessToken.json", "{'status':'success','result':{'access_token':'efs-token'}}");
        // getUrl in this reply is the URL the web view is expected to load.
        reply(replies, "POST/beta/drives/drive-1/items/sp1/preview.json", "{'getUrl':'https://company.sharepoint.example/preview/sp1'}");
        // a folder of the site holds the SharePoint file, with the drive it is in
        reply(replies, "POST/v1/content/files/attachments/search.json", "{'status':'success','result':{'listOfItems':["
            + "{'id':'sp1','title':'Policy handbook','type':'PDF','provider':'sharepoint','context':'sharepoint','rootDirectory':'drive-1'},"
            + "{'id':'f3','title':'budget.xlsx','type':'xlsx','provider':'intranet'}]}}");
        retrofitAsOnTheDevice();
        Activity dashboard = siteFiles(replies);
        // the org info the app syncs says the user's SharePoint account is connected
        reply(replies, "GET/v1/app/org-info.json", "{'status':'success','result':{'notificationCount':0,'hasConnectedSharePointAccount':true}}");
        app.sync2.SyncManager.getInstance().fetchOrganisationInfo(dashboard);
        SignIn.await(() -> dashboard.getSharedPreferences("simpplr_prefs", 0).getBoolean("connectedsharePointAccount", false) ? true : null);
        // Row 0 opens a folder here, so the next screen is a FolderActivity rather than the
        // detail.
        clickable(fileRow(dashboard, 0)).performClick();
        Activity folder = SignIn.start(started(dashboard, com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivity.class));
        // rowShowing finds the folder's row by title, and the tap goes to its parentLayout, the
        // view that handles it.
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(folder, "Policy handbook").findViewById(R.id.parentLayout).performClick();
        Activity detail = SignIn.start(started(folder, DetailActivity_All.class));
        Files_Detail_Activity files = SignIn.await(() -> (Files_Detail_Activity) ((androidx.fragment.app.FragmentActivity) detail)
            .getSupportFragmentManager().findFragmentById(R.id.container_layout));
        android.webkit.WebView web = SignIn.await(() -> files.externalFragment != null && files.externalFragment.getView() != null
            ? (android.webkit.WebView) files.externalFragment.getView().findViewById(R.id.webView) : null);
        // This preview is loaded by URL, so getLastLoadedUrl is checked rather than loaded HTML
        // data.
        SignIn.await(() -> "https://company.sharepoint.example/preview/sp1".equals(shadowOf(web).getLastLoadedUrl()) ? true : null);
        assertTrue(web.isShown());
        RecordedRequest graph = SignIn.await(() -> SignIn.server().requests().stream()
            .filter(r -> r.getPath().startsWith("/beta/drives/drive-1/items/sp1/preview")).findFirst().orElse(null));
        // The bearer token is the access_token from the EFS reply; the path built from
        // rootDirectory drive-1 and id sp1 is what picked this request.
        assertEquals("Bearer efs-token", graph.getHeader("Authorization"));
    }
}
