/*
 * Checks the page detail screen of variant 2 through the sfcore ContentDetailTest helpers:
 * openPage, body, view, reply and the PAGE reply. Some tests edit the stored replies before
 * signing in, to add a video or attached files. They then check either the shown text and page
 * body, or the bodies of requests the server recorded. Requests are found by scanning
 * SignIn.server().requests() or through ContentActionsTest.sent, each by its path.
 */
package com.oblalin.aurora.zeus.navigation_drawer.A_Home;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.PAGE;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.reply;
import static com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.clickable;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** A page opened from a content row, signed in on the second variant: its detail shows, it becomes a favourite and is liked; its own video plays once ready. */
@RunWith(RobolectricTestRunner.class)
public class ContentDetailTest {
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void aPageShowsItsDetailAndBecomesAFavourite() throws Exception {
        // This openPage overload takes the variant number and signs in itself; the later tests
        // pass an already signed-in home instead.
        Activity detail = com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.openPage(2);
        String shown = SignIn.screen(detail);
        // The screen text begins with the activity's class name, which is how the startsWith check
        // tells that the detail screen is the one shown.
        assertTrue(shown, shown.startsWith(DetailActivity_All.class.getName()) && shown.contains("Quarterly plan") && shown.contains("Planning and Budget"));
        // Read through await because the page body is filled in after the screen is up.
        String body = SignIn.await(() -> com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.body(detail));
        assertTrue(body, body.contains("Plans for <b>Q3</b>"));

        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.view(detail, com.simpplr.cb.arcfield.R.id.lLayoutfavriouite).performClick();
        // Yields the first favourite request's body as UTF-8, or null while none has been
        // recorded, so await keeps asking until the click's request arrives.
        String sent = SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().equals("/v1/content/favorite"))
                .map(r -> r.getBody().readUtf8()).findFirst().orElse(null));
        assertTrue(sent, sent.contains("\"id\":\"c1\"") && sent.contains("\"action\":\"favorite\"") && sent.contains("\"type\":\"page\""));

        // A like goes out with the page's site (SyncServerOperations.likeContent).
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.view(detail, com.simpplr.cb.arcfield.R.id.linearLayoutLike).performClick();
        // The path must carry siteId=s1, the site of page c1, as a query parameter.
        String liked = SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().equals("/v1/content/like?siteId=s1"))
                .map(r -> r.getBody().readUtf8()).findFirst().orElse(null));
        assertTrue(liked, liked.contains("\"id\":\"c1\"") && liked.contains("\"action\":\"like\""));
    }

    /**
     * A page's own video, still processing when the page opens: the video host's key is fetched, the host is asked the
     * video's status with it, the ready status is reported back, and the page then shows the video's player in its place.
     */
    @Test
    public void aPagesVideoStillProcessingShowsItsPlayerOnceTheHostSaysItIsReady() throws Exception {
        File replies = SignIn.replies(2);
        // Turns on the video add-on, which the page's inline video depends on here.
        SignIn.field(replies, "GET/v1/account/appConfig.json", "\"addOns\":[\"video\"]");
        // Adds a video tag for entry 1_intro after the body's last paragraph, with an Intro
        // paragraph after it, and lists the same entry as an inline video with status 1, the still
        // processing state.
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.reply(replies, "GET/v1/content/detail", com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.PAGE
                .replace("</p>'", "</p><video data-entry-id=1_intro></video><p>Intro</p>'")
                .replace("'listOfInlineImages':[]", "'listOfInlineImages':[],'listOfInlineVideos':[{'id':'1_intro','status':1}]"));
        // The key reply supplies partner 2500, a player address template and the access token
        // ks-intro. All three are expected in the status request, and the partner appears again in
        // the player address.
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.reply(replies, "GET/v1/content/videos/upload-key", "{'status':'success','result':{'partnerId':2500,"
                + "'playerUrl':'{{server}}/player?p=2500','accessToken':{'ks':'ks-intro','expiry':0}}}");
        // The host answers with status 2, the ready state that must be reported back.
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.reply(replies, "POST/v1/content/videos/status", "{'id':'1_intro','status':2}");
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.reply(replies, "POST/v1/content/videos/status/update", "{'status':'success'}");
        Activity detail = com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.openPage(SignIn.home(2, replies));

        // Returns the body the app sent to the status path; it must name the entry, the partner
        // and the token.
        String asked = com.oblalin.aurora.zeus.content_detail.page.ContentActionsTest.sent("/v1/content/videos/status");
        assertTrue(asked, asked.contains("1_intro") && asked.contains("2500") && asked.contains("ks-intro"));
        // Decoded first, because the report goes out URL-encoded and the JSON fragment would not
        // match otherwise.
        String reported = java.net.URLDecoder.decode(com.oblalin.aurora.zeus.content_detail.page.ContentActionsTest.sent("/v1/content/videos/status/update"), "UTF-8");
        assertTrue(reported, reported.contains("{\"entryId\":\"1_intro\",\"status\":2}"));
        // Waits until the body holds an iframe, meaning the player has replaced the video tag;
        // null keeps await polling.
        String body = SignIn.await(() -> {
            String b = com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.body(detail);
            return b != null && b.contains("<iframe") ? b : null;
        });
        // The player address appears with &amp; separators as HTML-escaped in the body, and the
        // Intro paragraph inserted after the video tag is no longer there.
        assertTrue(body, body.contains("/player?p=2500&amp;entry_id=1_intro&amp;flashvars") && !body.contains("Intro</p>"));
    }

    /** A page's attached files: three listed under "Attached files (4)", its show all lists the four, one tapped opens its detail. */
    @Test
    public void aPagesAttachedFilesAreListedAndShowAllOpensOne() throws Exception {
        File replies = SignIn.replies(2);
        // Puts a list of four attached files where the inline images list was; the third is
        // notes.docx and the fourth is photo.png.
        reply(replies, "GET/v1/content/detail", PAGE.replace("'listOfInlineImages':[]",
            com.oblalin.aurora.sfcore.contentdetail.event.EventAttachedFilesTest.files("agenda.pdf", "budget.xlsx", "notes.docx", "photo.png")));
        Activity detail = com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.openPage(SignIn.home(2, replies));
        // Waits for notes.docx, the third file, so the shortened list is complete before the
        // check.
        String shown = SignIn.await(() -> SignIn.screen(detail).contains("notes.docx") ? SignIn.screen(detail) : null);
        // The header counts all four files, but the short list stops at three, so photo.png is
        // absent until show all is tapped.
        assertTrue(shown, shown.contains("Attached files (4)") && shown.contains("agenda.pdf") && !shown.contains("photo.png"));
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.view(detail, com.simpplr.cb.arcfield.R.id.showallTextView).performClick();
        String all = SignIn.await(() -> SignIn.screen(detail).contains("photo.png") ? SignIn.screen(detail) : null);
        assertTrue(all, all.contains("Attached files (4)"));
        // Taps the clickable view of the row showing the fourth file.
        clickable(rowShowing(detail, "photo.png")).performClick();
        Intent file = started(detail, DetailActivity_All.class);
        // Joined into one string so that a single assertion covers content type, file id, context
        // and site, for example FileDetail, f4, intranet, s1.
        assertEquals("FileDetail f4 intranet s1", file.getStringExtra("contentType") + " " + file.getStringExtra("fileid") + " "
            + file.getStringExtra("context") + " " + file.getStringExtra("siteId"));
    }

    /** A page's attached file whose reply names no context (its source) is listed with its title. */
    @Test
    public void aPagesAttachedFileWithoutItsContextIsListed() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "GET/v1/content/detail", PAGE.replace("'listOfInlineImages':[]",
            com.oblalin.aurora.sfcore.contentdetail.event.EventAttachedFilesTest.files("agenda.pdf").replace("'context':'intranet',", "")));
        Activity detail = com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.openPage(SignIn.home(2, replies));
        String shown = SignIn.await(() -> SignIn.screen(detail).contains("agenda.pdf") ? SignIn.screen(detail) : null);
        assertTrue(shown, shown.contains("agenda.pdf"));
    }
}
