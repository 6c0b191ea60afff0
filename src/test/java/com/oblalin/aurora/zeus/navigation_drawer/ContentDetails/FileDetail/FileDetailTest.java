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
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ShadowPdfRenderer;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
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
        reply(replies, "GET/v1/content/sites/s1/dashboard.json", "{'status':'success','result':{'siteId':'s1','id':'s1','name':'Design Team',"
            + "'title':'Design Team','access':'Public','isMember':true,'landingPage':'dashboard','category':{'id':'c1','name':'Teams'}}}");
        reply(replies, "POST/v1/content/files/list.json", "{'status':'success','result':{'listOfItems':[" + files + "]}}");
        Activity request = SiteGridFragmentTest.openSite(replies);
        Activity dashboard = Robolectric.buildActivity(SiteDetailBase_Activity.class, SignIn.next(request)).setup().get();
        tab(dashboard, "Files");
        clickable(rowShowing(dashboard, title)).performClick();
        return SignIn.start(started(dashboard, DetailActivity_All.class));
    }

    @Test
    public void aSitesFileOpensItsDetailAndItsPdfPreview() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "GET/v1/content/files/f1.json", "{'status':'success','result':{'id':'f1','title':'report.pdf','provider':'intranet',"
            + "'type':'pdf','fileType':'PDF','downloadUrl':'{{server}}/files/f1/download','likedCount':2}}");
        reply(replies, "GET/files/f1/download.json", PDF);
        Activity detail = fileDetail(replies, "{'id':'f1','title':'report.pdf','type':'pdf','provider':'intranet','context':'intranet'},"
            + "{'id':'d1','title':'Plans','type':'Folder','provider':'intranet','isDir':true}", "report.pdf");
        assertEquals("f1", detail.getIntent().getStringExtra("fileid"));
        View screen = detail.getWindow().getDecorView();
        assertTrue(sent("/v1/content/files/f1"), sent("/v1/content/files/f1").contains("provider=intranet"));
        SignIn.await(() -> shows(screen, "report.pdf") && shows(screen, "2") ? true : null);
        // the file tab's open button previews the download in the PDF viewer
        SignIn.await(() -> detail.<View>findViewById(R.id.openButton)).performClick();
        Intent preview = started(detail, FilePreview_Activity.class);
        FilePreview_Activity viewer = (FilePreview_Activity) SignIn.start(preview);
        SignIn.await(() -> viewer.pdfView.getVisibility() == View.VISIBLE ? true : null);
        assertEquals(PDF, new String(Files.readAllBytes(viewer.tempFile.toPath()), "UTF-8"));
        // the star of the detail makes it a favourite
        detail.findViewById(R.id.lLayoutfavriouite).performClick();
        String favourite = sent("/v1/content/files/favorite");
        assertEquals("/v1/content/files/favorite {\"id\":\"f1\",\"provider\":\"intranet\",\"action\":\"favorite\"}", favourite);
    }
}
