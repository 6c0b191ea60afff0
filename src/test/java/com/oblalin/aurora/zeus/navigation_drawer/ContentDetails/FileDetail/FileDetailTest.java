package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail;

import static com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailTest.PDF;
import static com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailTest.sent;
import static com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.clickable;
import static com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.tab;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.shows;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ShadowPdfRenderer;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.Folder.FolderActivity;
import com.oblalin.aurora.zeus.teltavan.views.SiteGridFragmentTest;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import signin.SignIn;

/** A site's file on the second variant: its detail from the Files tab, its preview opened, made a favourite. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfRenderer.class)
public class FileDetailTest {
    @After
    public void stop() {
        SignIn.cleanup();
    }

    /** Signs in on the second variant, opens a site's Files tab listing {@code files} and taps the row showing {@code title}; returns the detail it opens. */
    public static Activity fileDetail(File replies, String files, String title) throws Exception {
        Activity dashboard = siteFiles(replies, files);
        clickable(rowShowing(dashboard, title)).performClick();
        return SignIn.start(started(dashboard, DetailActivity_All.class));
    }

    /** Signs in on the second variant and opens the Files tab of a site listing {@code files}; returns the site's screen. */
    static Activity siteFiles(File replies, String files) throws Exception {
        reply(replies, "GET/v1/content/sites/s1/dashboard.json", "{'status':'success','result':{'siteId':'s1','id':'s1','name':'Design Team',"
            + "'title':'Design Team','access':'Public','isMember':true,'landingPage':'dashboard','category':{'id':'c1','name':'Teams'}}}");
        reply(replies, "POST/v1/content/files/list.json", "{'status':'success','result':{'listOfItems':[" + files + "]}}");
        Activity request = SiteGridFragmentTest.openSite(replies);
        Activity dashboard = Robolectric.buildActivity(SiteDetailBase_Activity.class, SignIn.next(request)).setup().get();
        tab(dashboard, "Files");
        return dashboard;
    }

    /** The detail of the site's file report.pdf, whose download is {@code download}. */
    private static Activity reportDetail(File replies, String download) throws Exception {
        reply(replies, "GET/v1/content/files/f1.json", "{'status':'success','result':{'id':'f1','title':'report.pdf','provider':'intranet',"
            + "'type':'pdf','fileType':'PDF','downloadUrl':'{{server}}/files/f1/download','likedCount':2}}");
        reply(replies, "GET/files/f1/download.json", download);
        return fileDetail(replies, "{'id':'f1','title':'report.pdf','type':'pdf','provider':'intranet','context':'intranet'},"
            + "{'id':'d1','title':'Plans','type':'Folder','provider':'intranet','isDir':true}", "report.pdf");
    }

    /** The preview that the file tab's open button of {@code detail} starts. */
    private static FilePreview_Activity preview(Activity detail) throws Exception {
        SignIn.await(() -> detail.<View>findViewById(R.id.openButton)).performClick();
        Intent preview = started(detail, FilePreview_Activity.class);
        return (FilePreview_Activity) SignIn.start(preview);
    }

    @Test
    public void aSitesFileOpensItsDetailAndItsPdfPreview() throws Exception {
        File replies = SignIn.replies(2);
        Activity detail = reportDetail(replies, PDF);
        assertEquals("f1", detail.getIntent().getStringExtra("fileid"));
        View screen = detail.getWindow().getDecorView();
        assertTrue(sent("/v1/content/files/f1"), sent("/v1/content/files/f1").contains("provider=intranet"));
        SignIn.await(() -> shows(screen, "report.pdf") && shows(screen, "2") ? true : null);
        // the file tab's open button previews the download in the PDF viewer
        FilePreview_Activity viewer = preview(detail);
        SignIn.await(() -> viewer.pdfView.getVisibility() == View.VISIBLE ? true : null);
        assertEquals(PDF, new String(Files.readAllBytes(viewer.tempFile.toPath()), "UTF-8"));
        // the star of the detail makes it a favourite
        detail.findViewById(R.id.lLayoutfavriouite).performClick();
        String favourite = sent("/v1/content/files/favorite");
        assertEquals("/v1/content/files/favorite {\"id\":\"f1\",\"provider\":\"intranet\",\"action\":\"favorite\"}", favourite);
    }

    /** A download the PDF viewer cannot read: the preview shows its no-data layout, not an empty viewer. */
    @Test
    public void anUnreadablePdfShowsTheNoDataLayout() throws Exception {
        FilePreview_Activity viewer = preview(reportDetail(SignIn.replies(2), "not a pdf"));
        SignIn.await(() -> viewer.noDataLayout4.getVisibility() == View.VISIBLE ? true : null);
        assertEquals(View.GONE, viewer.pdfView.getVisibility());
    }

    @Test
    public void aFoldersNextPageLoadsOnScroll() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "POST/v1/content/files/attachments/search.json", "{'status':'success','result':{'nextPageToken':'p2','listOfItems':["
            + "{'id':'f2','title':'minutes.pdf','type':'pdf','provider':'intranet'},{'id':'f3','title':'budget.xlsx','type':'xlsx','provider':'intranet'}]}}");
        Activity dashboard = siteFiles(replies, "{'id':'d1','title':'Plans','type':'Folder','provider':'intranet','isDir':true}");
        clickable(rowShowing(dashboard, "Plans")).performClick();
        Activity screen = SignIn.start(started(dashboard, FolderActivity.class));
        RecyclerView rows = (RecyclerView) rowShowing(screen, "budget.xlsx").getParent();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 60);
        rows.smoothScrollBy(0, 200);
        String next = SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().startsWith("/v1/content/files/attachments/search"))
            .map(r -> r.getBody().clone().readUtf8()).filter(b -> b.contains("\"nextPageToken\":\"p2\"")).findFirst().orElse(null));
        assertTrue(next, next.contains("\"directory\":\"d1\""));
    }

    @Test
    public void aFoldersRowsShowAndASubfolderOpensAndClosesBack() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "POST/v1/content/files/attachments/search.json", "{'status':'success','result':{'listOfItems':["
            + "{'id':'d2','title':'Drafts','name':'Drafts','provider':'intranet','isDir':true},{'id':'f2','title':'minutes.pdf','type':'pdf','provider':'intranet'}]}}");
        Activity dashboard = siteFiles(replies, "{'id':'d1','title':'Plans','type':'Folder','provider':'intranet','isDir':true}");
        clickable(rowShowing(dashboard, "Plans")).performClick();
        Activity folder = SignIn.start(started(dashboard, FolderActivity.class));
        rowShowing(folder, "minutes.pdf");
        clickable(rowShowing(folder, "Drafts")).performClick();
        Activity drafts = SignIn.start(started(folder, FolderActivity.class));
        assertEquals("Drafts", ((android.widget.TextView) drafts.findViewById(R.id.textviewHeader)).getText().toString());
        String asked = SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().startsWith("/v1/content/files/attachments/search"))
            .map(r -> r.getBody().clone().readUtf8()).filter(b -> b.contains("\"directory\":\"d2\"")).findFirst().orElse(null));
        assertTrue(asked, asked.contains("\"provider\":\"intranet\""));
        rowShowing(drafts, "minutes.pdf");
        // the header's back closes the subfolder; its parent folder stays
        drafts.findViewById(R.id.backbutton_action).performClick();
        assertTrue(drafts.isFinishing());
        assertTrue(!folder.isFinishing() && shows(folder.getWindow().getDecorView(), "minutes.pdf"));
    }

    @Test
    public void anImageFileShowsOnItsTabAndOpensFullScreen() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "GET/v1/content/files/f5.json", "{'status':'success','result':{'id':'f5','title':'team.png','provider':'intranet',"
            + "'type':'png','isImage':true,'downloadUrl':'{{server}}/files/f5/download'}}");
        Activity detail = fileDetail(replies, "{'id':'f5','title':'team.png','type':'png','provider':'intranet','context':'intranet'}", "team.png");
        View image = SignIn.await(() -> {
            View v = detail.findViewById(R.id.imagePreview);
            return v != null && v.getVisibility() == View.VISIBLE ? v : null;
        });
        detail.findViewById(R.id.imagePreviewRelativeLayout).performClick();
        Intent full = started(detail, com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileImageFullScreenActivity.class);
        assertEquals(SignIn.server().url() + "/files/f5/download cover", full.getStringExtra("imageUrl") + " " + full.getStringExtra("type"));
    }

    @Test
    public void aVideoFilePlaysInTheVideoScreen() throws Exception {
        File replies = SignIn.replies(2);
        SignIn.field(replies, "GET/v1/account/appConfig.json", "\"addOns\":[\"video\"]");
        reply(replies, "GET/v1/content/files/f6.json", "{'status':'success','result':{'id':'f6','title':'launch.mp4','provider':'native_video',"
            + "'type':'mp4','providerFileId':'1_abc','videoStatus':2,'thumbnailImg':'{{server}}/files/f6/thumb'}}");
        Activity detail = fileDetail(replies, "{'id':'f6','title':'launch.mp4','type':'mp4','provider':'native_video','context':'native_video'}", "launch.mp4");
        SignIn.await(() -> detail.findViewById(R.id.imagePreviewRelativeLayout) != null && detail.findViewById(R.id.imagePreviewRelativeLayout).hasOnClickListeners() ? true : null);
        detail.findViewById(R.id.imagePreviewRelativeLayout).performClick();
        Intent play = started(detail, com.oblalin.aurora.zeus.videoplay.view.KalturaVideoActivity.class);
        assertEquals("1_abc", play.getStringExtra("ENTERY_ID"));
    }

    /** A site's SharePoint file: the org's server hands its download link and token, and the file from that link shows in the file tab. */
    @Test
    public void aSharePointFileIsFetchedWithItsTokenAndShown() throws Exception {
        File replies = SignIn.replies(2);
        SignIn.field(replies, "GET/v1/account/appConfig.json", "\"sharepointEnabled\":true");
        linkedFileShown(replies, "sharepoint");
    }

    /** Box and OneDrive each take their own download route and reply branch to the same link download (their accounts connected on the user's profile). */
    @Test
    public void aBoxFileIsFetchedWithItsTokenAndShown() throws Exception {
        linkedFileShown(connected(SignIn.replies(2), "hasConnectedBoxAccount"), "box");
    }

    @Test
    public void aOneDriveFileIsFetchedWithItsTokenAndShown() throws Exception {
        linkedFileShown(connected(SignIn.replies(2), "hasConnectedOneDriveAccount"), "onedrive");
    }

    /** A Box file of an account the user has not connected: the screen asks to connect Box, and nothing is asked for the file. */
    @Test
    public void aBoxFileOfAnAccountNotConnectedAsksToConnectItAndLoadsNothing() throws Exception {
        Activity detail = fileDetail(SignIn.replies(2), "{'id':'box1','title':'handbook.pdf','type':'pdf','provider':'box','context':'box'}", "handbook.pdf");
        SignIn.await(() -> detail.findViewById(R.id.rLayoutAccountDisconnected).isShown() ? true : null);
        assertTrue(SignIn.screen(detail), shows(detail.getWindow().getDecorView(), "Box"));
        assertTrue(SignIn.server().requests().stream().noneMatch(r -> r.getPath().startsWith("/v1/content/files/box")));
    }

    /** A Google Drive file: the org's server hands a Drive token, with which the file comes from Drive and shows in the file tab. */
    @Test
    public void aDriveFileIsFetchedFromDriveWithItsTokenAndShown() throws Exception {
        File replies = connected(SignIn.replies(2), "hasConnectedGoogleDriveAccount");
        reply(replies, "GET/v1/account/integrations/googledrive/files/download/url.json", "{'status':'success','result':{'access_token':'drive-token'}}");
        reply(replies, "GET/drive/v3/files/googledrive1.json", PDF);
        cloudFileShown(replies, "googledrive", "/drive/v3/files/googledrive1?alt=media", "Bearer drive-token");
    }

    /** The user's profile says {@code flag} (an account connected). */
    static File connected(File replies, String flag) throws Exception {
        String profile = "GET/v1/identity/accounts/users/profile.json";
        SignIn.reply(replies, profile, new String(Files.readAllBytes(new File(replies, profile).toPath()), "UTF-8").replaceFirst("\\{", "{\"" + flag + "\":true,"));
        return replies;
    }

    /** A {@code provider} file whose download route gives a link and a token: the file from that link shows, asked with that token. */
    static void linkedFileShown(File replies, String provider) throws Exception {
        reply(replies, "GET/v1/content/files/" + provider + "/" + provider + "1/download.json",
            "{'status':'success','result':{'data':{'url':'{{server}}/ext/" + provider + "1/content','accessToken':'" + provider + "-token'}}}");
        reply(replies, "GET/ext/" + provider + "1/content.json", PDF);
        cloudFileShown(replies, provider, "/ext/" + provider + "1/content", "Bearer " + provider + "-token");
        String route = sent("/v1/content/files/" + provider + "/" + provider + "1/download");
        assertTrue(route, route.contains("mimeType=pdf"));
    }

    /** Opens a site's {@code provider} PDF file: the file is asked at {@code download} with {@code bearer} and shows in the PDF viewer of the file tab. */
    static void cloudFileShown(File replies, String provider, String download, String bearer) throws Exception {
        String id = provider + "1";
        // the saver keeps the cache folder of the JVM's first test, as a device keeps its process's; here each test has its own
        app.download.BodyFileSaver.cacheDir.mkdirs();
        reply(replies, "GET/v1/content/files/" + id + ".json", "{'status':'success','result':{'id':'" + id + "','title':'handbook.pdf','provider':'" + provider + "',"
            + "'context':'" + provider + "','type':'pdf','fileType':'PDF'}}");
        Activity detail = fileDetail(replies, "{'id':'" + id + "','title':'handbook.pdf','type':'pdf','provider':'" + provider + "','context':'" + provider + "'},"
            + "{'id':'d1','title':'Plans','type':'Folder','provider':'intranet','isDir':true}", "handbook.pdf");
        okhttp3.mockwebserver.RecordedRequest file = SignIn.await(() -> SignIn.server().requests().stream()
            .filter(r -> r.getPath().startsWith(download)).findFirst().orElse(null));
        assertEquals(bearer, file.getHeader("Authorization"));
        Files_Detail_Activity files = SignIn.await(() -> (Files_Detail_Activity) ((androidx.fragment.app.FragmentActivity) detail)
            .getSupportFragmentManager().findFragmentById(R.id.container_layout));
        SignIn.await(() -> files.externalFileFragment != null && files.externalFileFragment.binding.pdfView.getVisibility() == View.VISIBLE ? true : null);
    }
}
