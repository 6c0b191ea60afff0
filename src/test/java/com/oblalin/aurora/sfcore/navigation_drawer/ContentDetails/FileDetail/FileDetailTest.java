/*
 * Opens a site's file from its Files tab and checks the detail screen end to end. sent waits for
 * the first recorded request with a given path prefix and returns its path and body, and the other
 * file-detail tests reuse it as well as PDF. One test downloads a PDF's latest version into the
 * file tab, shows it in the PDF view, checks the details tab and favourites the file; another
 * feeds an unreadable detail reply and expects the no-data layout without the top progress bar.
 * fileTab builds the route for an image file, whose rendition is shown in place of the PDF viewer
 * and opens full screen on tap.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail;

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

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.github.barteksc.pdfviewer.PDFView;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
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

/** A site's file opened from its Files tab on the first variant: its detail, its PDF preview, its details tab, made a favourite. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfRenderer.class)
public class FileDetailTest {
    /**
     * A short text starting with a PDF header; tests compare saved files against it byte for byte.
     */
    public static final String PDF = "%PDF-1.4 report";

    @After
    public void stop() {
        SignIn.cleanup();
    }

    /** The path and body of the first request the stand-in got whose path starts with {@code path}. */
    public static String sent(String path) {
        // await repeats the scan until a match appears; each scan walks requests in the order
        // recorded, so the earliest match wins.
        return SignIn.await(() -> {
            for (RecordedRequest r : SignIn.server().requests()) {
                // The body buffer is cloned before reading so that reading does not drain it, and
                // repeated sent calls for the same request still see the whole body.
                if (r.getPath().startsWith(path)) return r.getPath() + " " + r.getBody().clone().readUtf8();
            }
            return null;
        });
    }

    @Test
    public void aSitesFileOpensItsDetailWithItsPdfPreviewAndBecomesAFavourite() throws Exception {
        retrofitAsOnTheDevice();
        File replies = SignIn.replies(1);
        // latestPublishedVersionId v3 decides which VersionData is downloaded, while
        // versionNumber, fileType and owner feed the details tab checked later.
        reply(replies, "GET/v1/content/files/f1.json", "{'status':'success','result':{'id':'f1','title':'report.pdf',"
            + "'context':'intranet','provider':'intranet','fileType':'PDF','fileExtension':'pdf','latestPublishedVersionId':'v3',"
            + "'versionNumber':'3','size':2048,'likedCount':2,'owner':{'name':'Ada Lane'}}}");
        // The bytes served for version v3 are what the file tab must save.
        reply(replies, "GET/services/data/v42.0/sobjects/ContentVersion/v3/VersionData.json", PDF);
        Activity dashboard = siteFiles(replies);
        clickable(fileRow(dashboard, 1)).performClick();
        Intent intent = started(dashboard, DetailActivity_All.class);
        // The row tap passes the file id to the detail under the extra fileid.
        assertEquals("f1", intent.getStringExtra("fileid"));
        Activity detail = SignIn.start(intent);
        View screen = detail.getWindow().getDecorView();
        // sent is called twice, once for the message and once for the check; the cloned body keeps
        // both readings whole.
        assertTrue(sent("/v1/content/files/f1"), sent("/v1/content/files/f1").contains("provider=intranet"));
        // The 2 is taken to be likedCount; waiting for it and the title means the detail reply has
        // been shown.
        SignIn.await(() -> shows(screen, "report.pdf") && shows(screen, "2") ? true : null);
        // the file tab downloads the PDF's latest version and hands it to the PDF viewer
        PDFView pdf = SignIn.await(() -> {
            PDFView v = screen.findViewById(R.id.pdfView);
            return v != null && v.getVisibility() == View.VISIBLE ? v : null;
        });
        // No await needed here: the PDF view is already visible, so the fragment is attached.
        Files_Detail_Activity files = (Files_Detail_Activity) ((androidx.fragment.app.FragmentActivity) detail)
            .getSupportFragmentManager().findFragmentById(R.id.container_layout);
        assertEquals(PDF, new String(Files.readAllBytes(files.fileTabFragment.downloadedFile.toPath()), "UTF-8"));
        // the details tab: type, version and owner
        tab(detail, "Details");
        SignIn.await(() -> shows(screen, "PDF") && shows(screen, "3") && shows(screen, "Ada Lane") ? true : null);
        // the star makes it a favourite
        files.favoriteLayoutHolder.performClick();
        // The favourite request's body is JSON carrying the file id and the action favorite.
        String favourite = sent("/v1/content/files/favorite");
        assertTrue(favourite, favourite.contains("\"id\":\"f1\"") && favourite.contains("\"action\":\"favorite\""));
    }

    @Test
    public void aDetailReplyThatCannotBeReadShowsItsErrorWithoutTheTopProgressBar() throws Exception {
        retrofitAsOnTheDevice();
        File replies = SignIn.replies(1);
        // An empty body is the reply that cannot be read.
        reply(replies, "GET/v1/content/files/f1.json", "");
        Activity dashboard = siteFiles(replies);
        clickable(fileRow(dashboard, 1)).performClick();
        Activity detail = SignIn.start(started(dashboard, DetailActivity_All.class));
        Files_Detail_Activity files = SignIn.await(() -> {
            Files_Detail_Activity f = (Files_Detail_Activity) ((androidx.fragment.app.FragmentActivity) detail)
                .getSupportFragmentManager().findFragmentById(R.id.container_layout);
            // Awaited until the no-data layout is visible, the sign that the failed reply has been
            // handled.
            return f != null && f.noDataLayout != null && f.noDataLayout.getVisibility() == View.VISIBLE ? f : null;
        });
        // The top progress bar must be hidden once the error shows, not left spinning.
        assertEquals(View.GONE, files.progressTop.getVisibility());
    }

    /** The file tab of a detail screen opened from the site's file row {@code file} (a list item), once its detail reply is in. */
    static FileDetailFileTabFragment fileTab(File replies, String file) throws Exception {
        // Retrofit is set up before the site files screen is built, the same order the other tests
        // keep.
        retrofitAsOnTheDevice();
        Activity dashboard = siteFiles(replies, file);
        // Picasso's own content provider, which a device starts with the app (the file tab loads its thumbnail)
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        clickable(fileRow(dashboard, 1)).performClick();
        Activity detail = SignIn.start(started(dashboard, DetailActivity_All.class));
        return SignIn.await(() -> {
            Files_Detail_Activity files = (Files_Detail_Activity) ((androidx.fragment.app.FragmentActivity) detail)
                .getSupportFragmentManager().findFragmentById(R.id.container_layout);
            // Waits until both the file tab fragment and its view exist, so callers can read its
            // views right away.
            return files.fileTabFragment != null && files.fileTabFragment.getView() != null ? files.fileTabFragment : null;
        });
    }

    @Test
    public void aSitesImageShowsItsPreviewAndOpensFullScreen() throws Exception {
        File replies = SignIn.replies(1);
        // The thumbnail URL carries a {{server}} placeholder; the final check expects it as the
        // server's URL followed by /thumbs/i1.jpg.
        reply(replies, "GET/v1/content/files/i1.json", "{'status':'success','result':{'id':'i1','title':'team.jpg','context':'intranet',"
            + "'provider':'intranet','fileType':'JPG','fileExtension':'jpg','isImage':true,'imgFile':{'imgTHUMB720BY480URL':'{{server}}/thumbs/i1.jpg'}}}");
        // A short text body served as the rendition.
        reply(replies, "GET/services/data/v42.0/connect/files/i1/rendition.json", "JFIF");
        FileDetailFileTabFragment tab = fileTab(replies, "{'id':'i1','title':'team.jpg','type':'jpg','provider':'intranet','context':'intranet'}");
        // its 720x480 rendition is asked for and shown in place of the PDF viewer
        assertTrue(sent("/services/data/v42.0/connect/files/i1/rendition"), sent("/services/data/v42.0/connect/files/i1/rendition").contains("type=THUMB720BY480"));
        // The image view turning visible means the rendition was handled.
        SignIn.await(() -> tab.fileImageView.getVisibility() == View.VISIBLE ? true : null);
        // The PDF viewer stays gone for an image file.
        assertEquals(View.GONE, tab.pdfView.getVisibility());
        // a tap on the thumbnail opens it full screen
        tab.imagePreviewLayout.performClick();
        Intent full = started(tab.getActivity(), com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileImageFullScreenActivity.class);
        // Both extras are joined with a space so one comparison checks the image URL and the type
        // cover together.
        assertEquals(SignIn.server().url() + "/thumbs/i1.jpg cover", full.getStringExtra("imageUrl") + " " + full.getStringExtra("type"));
    }
}
