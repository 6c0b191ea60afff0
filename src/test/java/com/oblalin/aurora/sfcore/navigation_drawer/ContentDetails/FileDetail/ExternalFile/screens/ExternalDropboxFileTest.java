/*
 * Opens a Dropbox file from a site's Files list and checks that its preview comes through two
 * requests, a Dropbox token from the org's FileDataServer and a get_preview call, and ends up as a
 * PDF in the file tab. @Config registers ShadowPdfRenderer as a Robolectric shadow for this class.
 * As in the other external-file tests, org info is fetched and awaited before the row is tapped.
 * The PDF the fragment saves is compared byte for byte with the served text, and the preview
 * request's form body is checked.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.screens;

import static com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailTest.PDF;
import static com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailTest.sent;
import static com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.clickable;
import static com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.fileRow;
import static com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.siteFiles;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.Files_Detail_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ShadowPdfRenderer;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import signin.SignIn;

/** A Dropbox file's detail on the first variant (a class of its own: the org info's settings stay with the app that fetched them). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfRenderer.class)
public class ExternalDropboxFileTest {
    @After
    public void stop() {
        SignIn.cleanup();
    }

    /** A Dropbox file: its preview, asked with the org's Dropbox token and the file's path, shows as a PDF in the file tab. */
    @Test
    public void aDropboxFileIsPreviewedThroughDropbox() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "GET/v1/content/files/x1.json", "{'status':'success','result':{'id':'x1','title':'Budget','context':'dropbox',"
            + "'provider':'dropbox','fileType':'PDF','type':'PDF','fileUrl':'/Plans/budget.pdf'}}");
        // The token is a bare string result; it comes back as the drat field of the preview
        // request's body.
        reply(replies, "POST/apex/DataServerRW/FileDataServer/getDropboxAccessToken.json", "{'status':'success','result':'dropbox-token'}");
        // The PDF text is sent Base64-encoded with NO_WRAP, so the JSON string holds no line
        // breaks; the file the fragment saves must decode back to PDF exactly.
        reply(replies, "POST/upload/dropbox/get_preview.php.json", "{'contentType':'application/pdf','data':'"
            + android.util.Base64.encodeToString(PDF.getBytes("UTF-8"), android.util.Base64.NO_WRAP) + "'}");
        retrofitAsOnTheDevice();
        Activity dashboard = siteFiles(replies, "{'id':'x1','title':'Budget','type':'PDF','provider':'dropbox','context':'dropbox'}");
        reply(replies, "GET/v1/app/org-info.json", "{'status':'success','result':{'notificationCount':0,'hasConnectedDropboxAccount':true}}");
        app.sync2.SyncManager.getInstance().fetchOrganisationInfo(dashboard);
        // The preference key is spelled connectedDropBoxAccount, with a capital B; false is mapped
        // to null so that await keeps polling.
        SignIn.await(() -> dashboard.getSharedPreferences("simpplr_prefs", 0).getBoolean("connectedDropBoxAccount", false) ? true : null);
        clickable(fileRow(dashboard, 1)).performClick();
        Activity detail = SignIn.start(started(dashboard, DetailActivity_All.class));
        Files_Detail_Activity files = SignIn.await(() -> (Files_Detail_Activity) ((androidx.fragment.app.FragmentActivity) detail)
            .getSupportFragmentManager().findFragmentById(R.id.container_layout));
        // Awaited until the external fragment exists and reports a file, so it also waits out the
        // preview download.
        File pdf = SignIn.await(() -> files.externalFragment != null ? files.externalFragment.getPdfFile() : null);
        assertEquals(PDF, new String(Files.readAllBytes(pdf.toPath()), "UTF-8"));
        assertEquals(View.VISIBLE, files.externalFragment.getView().findViewById(R.id.pdfView).getVisibility());
        // Called for its wait alone: it blocks until the token request, addressed by target and
        // action query parameters, has been recorded.
        sent("/apex/DataServerRW?target=FileDataServer&action=getDropboxAccessToken");
        // sent returns the path, a space, then the body, so splitting at the first space keeps the
        // body; the file's path is form-encoded, each slash becoming %2F.
        assertEquals("drat=dropbox-token&path=%2FPlans%2Fbudget.pdf", sent("/upload/dropbox/get_preview.php").split(" ", 2)[1]);
    }
}
