/*
 * Opens a Box file from a site's Files list and checks that its preview reaches the file tab's web
 * view as a local HTML page framing the file's URL. The order matters: the detail reply and the
 * device-like Retrofit setup come first, then the site's files screen, then an explicit org-info
 * fetch that is awaited until the connectedBoxAccount preference is true; only then is the row
 * tapped. The loaded HTML is read back from the web view's Robolectric shadow, and the page load
 * is completed by calling the client's onPageFinished before visibility is checked.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.screens;

import static com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.clickable;
import static com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.fileRow;
import static com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.siteFiles;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.Files_Detail_Activity;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/** A Box file's detail on the first variant (a class of its own: the org info's settings stay with the app that fetched them). */
@RunWith(RobolectricTestRunner.class)
public class ExternalBoxFileTest {
    @After
    public void stop() {
        SignIn.cleanup();
    }

    /** A Box file: its embedded preview page (the file's URL) is framed in the file tab's web view, shown once the page has loaded. */
    @Test
    public void aBoxFileShowsItsPreviewPage() throws Exception {
        File replies = SignIn.replies(1);
        // The fileUrl given here is the exact value later expected as the iframe's src.
        reply(replies, "GET/v1/content/files/b1.json", "{'status':'success','result':{'id':'b1','title':'Brand kit','context':'box',"
            + "'provider':'box','fileType':'PDF','type':'PDF','fileUrl':'https://app.box.example/embed/preview/b1'}}");
        retrofitAsOnTheDevice();
        Activity dashboard = siteFiles(replies, "{'id':'b1','title':'Brand kit','type':'PDF','provider':'box','context':'box'}");
        reply(replies, "GET/v1/app/org-info.json", "{'status':'success','result':{'notificationCount':0,'hasConnectedBoxAccount':true}}");
        app.sync2.SyncManager.getInstance().fetchOrganisationInfo(dashboard);
        // SignIn.await keeps retrying while the lambda gives null, so a false preference is turned
        // into null to keep waiting.
        SignIn.await(() -> dashboard.getSharedPreferences("simpplr_prefs", 0).getBoolean("connectedBoxAccount", false) ? true : null);
        clickable(fileRow(dashboard, 1)).performClick();
        Activity detail = SignIn.start(started(dashboard, DetailActivity_All.class));
        // The detail's content is the fragment in container_layout; it is awaited because it is
        // attached after the activity starts.
        Files_Detail_Activity files = SignIn.await(() -> (Files_Detail_Activity) ((androidx.fragment.app.FragmentActivity) detail)
            .getSupportFragmentManager().findFragmentById(R.id.container_layout));
        WebView web = SignIn.await(() -> files.externalFragment != null && files.externalFragment.getView() != null
            ? (WebView) files.externalFragment.getView().findViewById(R.id.webView) : null);
        // The preview goes in through loadDataWithBaseURL, so the HTML is taken from the shadow's
        // last recorded data rather than from a loaded URL.
        String page = SignIn.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null ? shadowOf(web).getLastLoadDataWithBaseURL().data : null);
        assertTrue(page, page.contains("<iframe id=\"preview-frame\" src=\"https://app.box.example/embed/preview/b1\""));
        // the web view tells its client the page has loaded (no browser engine runs here)
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        // isShown requires the web view and all its ancestors to be visible, which is the state
        // the docstring ties to a loaded page.
        assertTrue(web.isShown());
    }
}
