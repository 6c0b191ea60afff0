/*
 * Opens a Google Drive file from a site's Files list with and without a connected Drive account.
 * driveFile builds the site files screen, optionally syncs org info that marks Drive as connected,
 * taps the file row and starts the detail activity from the intent the tap launched. Connected,
 * the test checks that a Drive token is asked of the org's server, that the file is fetched from
 * the Drive API with that token as a bearer, saved in the cache as g1.pdf and shown in the PDF
 * view, and that the Details tab's open-with control starts a VIEW intent through the Chrome
 * navigate scheme. Not connected, the disconnected layout shows and no detail request for g1 is
 * recorded.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.screens;

import static com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailTest.PDF;
import static com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailTest.sent;
import static com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.clickable;
import static com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.fileRow;
import static com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.siteFiles;
import static com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.tab;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.shows;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.Files_Detail_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ShadowPdfRenderer;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import java.nio.file.Files;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import signin.SignIn;

/** A site's Google Drive file on the first variant: previewed from Drive with the org's Drive token, and opened in Drive. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfRenderer.class)
public class ExternalFileFragmentTest {
    /**
     * The list item handed to siteFiles; its id g1 ties it to the detail reply, the Drive path and
     * the cached file name.
     */
    static final String DRIVE_FILE = "{'id':'g1','title':'Roadmap','type':'PDF','provider':'googledrive','context':'googledrive'}";

    @After
    public void stop() {
        SignIn.cleanup();
    }

    /**
     * With connected false no org info is fetched at all, the setup the second test depends on.
     */
    static Activity driveFile(File replies, boolean connected) throws Exception {
        retrofitAsOnTheDevice();
        Activity dashboard = siteFiles(replies, DRIVE_FILE);
        if (connected) {
            // the org info the app syncs says the user's Drive account is connected
            reply(replies, "GET/v1/app/org-info.json", "{'status':'success','result':{'notificationCount':0,'hasConnectedGoogleDriveAccount':true}}");
            app.sync2.SyncManager.getInstance().fetchOrganisationInfo(dashboard);
            // The key here is connectedgoogleDriveAccount, with a lower-case g; false maps to null
            // so await keeps waiting.
            SignIn.await(() -> dashboard.getSharedPreferences("simpplr_prefs", 0).getBoolean("connectedgoogleDriveAccount", false) ? true : null);
        }
        clickable(fileRow(dashboard, 1)).performClick();
        // started takes the DetailActivity_All intent launched by the tap, and SignIn.start turns
        // it into a running activity.
        return SignIn.start(started(dashboard, DetailActivity_All.class));
    }

    @Test
    public void aDriveFileIsPreviewedFromDriveAndOpensInDrive() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "GET/v1/content/files/g1.json", "{'status':'success','result':{'id':'g1','title':'Roadmap','context':'googledrive',"
            + "'provider':'googledrive','fileType':'PDF','type':'PDF','viewInExternalSystem':'https://drive.google.com/file/d/g1/view'}}");
        reply(replies, "POST/apex/DataServerRW/FileDataServer/getGoogleDriveAccessToken.json", "{'status':'success','result':'drive-token'}");
        // The body is the raw PDF text, not JSON, served for the Drive file request checked
        // further down.
        reply(replies, "GET/drive/v3/files/g1.json", PDF);
        Activity detail = driveFile(replies, true);
        View screen = detail.getWindow().getDecorView();
        // The title showing means the detail reply has been handled.
        SignIn.await(() -> shows(screen, "Roadmap") ? true : null);
        // the file comes from Drive, asked with the Drive token the org's server gave
        sent("/apex/DataServerRW?target=FileDataServer&action=getGoogleDriveAccessToken");
        // Matched by prefix on the alt=media path, so any query parameters after it do not matter.
        RecordedRequest drive = SignIn.await(() -> SignIn.server().requests().stream()
            .filter(r -> r.getPath().startsWith("/drive/v3/files/g1?alt=media")).findFirst().orElse(null));
        assertEquals("Bearer drive-token", drive.getHeader("Authorization"));
        Files_Detail_Activity files = (Files_Detail_Activity) ((androidx.fragment.app.FragmentActivity) detail)
            .getSupportFragmentManager().findFragmentById(R.id.container_layout);
        SignIn.await(() -> files.externalFragment.getView().findViewById(R.id.pdfView).getVisibility() == View.VISIBLE ? true : null);
        // The download lands in the activity's cache directory under the file id plus .pdf, here
        // g1.pdf.
        assertEquals(PDF, new String(Files.readAllBytes(new File(detail.getCacheDir(), "g1.pdf").toPath()), "UTF-8"));
        // the details tab opens it in Drive, through the browser
        tab(detail, "Details");
        // The Details tab's open-with view may be missing or hidden at first, so it is awaited
        // until shown before it is tapped.
        View open = SignIn.await(() -> {
            View v = files.detailTabFragment.getView().findViewById(R.id.textViewOpenWith);
            return v != null && v.isShown() ? v : null;
        });
        open.performClick();
        // The detail activity's shadow hands back the intent its click started.
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The Drive URL from viewInExternalSystem is placed behind the googlechrome navigate
        // scheme, not opened as plain https.
        assertEquals("googlechrome://navigate?url=https://drive.google.com/file/d/g1/view", view.getDataString());
    }

    @Test
    public void aDriveFileOfAnAccountNotConnectedAsksToConnectItAndLoadsNothing() throws Exception {
        // No replies are added beyond what SignIn.replies sets up.
        Activity detail = driveFile(SignIn.replies(1), false);
        View screen = detail.getWindow().getDecorView();
        SignIn.await(() -> screen.findViewById(R.id.rLayoutAccountDisconnected).isShown() ? true : null);
        // SignIn.screen serves as both the failure message and the text searched for the service
        // name.
        assertTrue(SignIn.screen(detail), SignIn.screen(detail).contains("Google Drive"));
        // Checked as soon as the disconnected layout appears, so it covers only requests recorded
        // up to that moment.
        assertTrue(SignIn.server().requests().stream().noneMatch(r -> r.getPath().startsWith("/v1/content/files/g1")));
    }
}
