/*
 * Writes posts on the first variant: each test writes replies, signs in, opens the feed (or a
 * site's Feed tab), taps the write-post row, builds WritePostActivity from the intent that tap
 * started, and reads the /v1/feed/comments request from the server's record. The suggestions and
 * pick helpers serve people and topic suggestions and choose one by its text. Other tests cover a
 * post that gets no reply, a file attached through the category listing and the attached files
 * screen (their results handed back by hand), and a post written in a site's feed, which carries
 * the site's id. Where the text has no mention, the post button raises a dialog whose positive
 * button must be tapped.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.sent;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.until;

import android.app.Activity;
import android.widget.EditText;

import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AttachedFiles.AttachedFiles_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.FilesCategoryListing;
import com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest;
import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import signin.SignIn;

/** Variant 1, signed in through SignIn: a post with a mention and a topic picked from the suggestions; a refused post. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class WritePostJobsTest {
    /**
     * After every test, passed or failed.
     */
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    /** The people, site and topic suggestions the writing screen asks for. */
    public static void suggestions(File replies) throws Exception {
        // Both people match "Ad" and both topics match "Wel", so pick has to choose among two rows
        // by their text; Ada Lee's id is u-2.
        reply(replies, "POST/v1/identity/people", "{'status':'success','result':{'listOfItems':[{'name':'Ada Lee','sfUserId':'u-2'},{'name':'Adam Poe','sfUserId':'u-3'}]}}");
        reply(replies, "POST/v1/content/sites/list", "{'status':'success','result':{'listOfItems':[]}}");
        reply(replies, "POST/v1/content/topics", "{'status':'success','result':{'listOfItems':[{'id':'t-1','name':'Welcome'},{'id':'t-2','name':'Wellness'}]}}");
    }

    /** Types text into the field a character at a time, then taps the suggestion showing pick. */
    public static void pick(Activity write, String text, String pick) throws Exception {
        EditText input = write.findViewById(R.id.inputText);
        // Appends one character at a time at the end of the field, so the field's listeners see
        // every step, e.g. "H", "Hi", "Hi " and so on.
        for (char c : text.toCharArray()) input.getText().append(c);
        SiteGridFragmentTest.rowShowing(write, pick).performClick();
    }

    @Test
    public void aMentionAndATopicPickedFromTheSuggestionsArePosted() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':0,'listOfItems':[]}}");
        reply(replies, "POST/v1/feed/comments", "{'status':'success','result':{'id':'f9','postType':'post','body':'Hi Ada, see Welcome','authoredBy':{'id':'p1','name':'Me Myself'}}}");
        suggestions(replies);
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_feed).performClick();
        await(home, "Share your thoughts");
        home.findViewById(R.id.rl_write_post).performClick();
        Activity write = Robolectric.buildActivity(WritePostActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The assertion below needs "Hi @Ada Lee see #Welcome": "see #Wel" is typed with no
        // leading space, so picking a suggestion must leave a space after the name.
        pick(write, "Hi @Ad", "Ada Lee");
        pick(write, "see #Wel", "Welcome");
        String text = ((EditText) write.findViewById(R.id.inputText)).getText().toString();
        assertTrue(text, text.startsWith("Hi @Ada Lee see #Welcome"));
        // With a mention in it, the post goes at once (no "post anyway" question).
        write.findViewById(R.id.postButton).performClick();
        // Waits until at least one post request is recorded, then reads the first.
        until(() -> !sent("/v1/feed/comments").isEmpty());
        String body = sent("/v1/feed/comments").get(0).getBody().readUtf8();
        // The body carries the text, the mentioned person's id u-2, and the topic Welcome typed as
        // topics.
        assertTrue(body, body.contains("\"textBody\":\"Hi @Ada Lee see #Welcome") && body.contains("\"userId\":\"u-2\"")
                && body.contains("\"name\":\"Welcome\"") && body.contains("\"type\":\"topics\""));
        // The feed then shows the body from the post's reply.
        await(home, "Hi Ada, see Welcome");
    }

    @Test
    public void aRefusedPostIsShownAsNotPublished() throws Exception {
        // Set before sign-in, so every callback of this test is delivered on the main thread.
        SiteGridFragmentTest.retrofitAsOnTheDevice();
        File replies = SignIn.replies(1);
        // Only the feed gets a reply; nothing is served for the post itself.
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':0,'listOfItems':[]}}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_feed).performClick();
        await(home, "Share your thoughts");
        home.findViewById(R.id.rl_write_post).performClick();
        Activity write = Robolectric.buildActivity(WritePostActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) write.findViewById(R.id.inputText)).setText("Hello team");
        // Without a mention the post button raises a dialog; its button -1,
        // DialogInterface.BUTTON_POSITIVE, sends the post.
        write.findViewById(R.id.postButton).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        // No reply for the post (the stand-in answers 404): the feed's placeholder turns into the failure note.
        await(home, "Hello team", "Your post could not be published");
    }

    @Test
    public void aFilePickedInTheAttachmentScreensIsPosted() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':0,'listOfItems':[]}}");
        // The intranet file search returns two files, file-1 and file-2; only the first is picked.
        reply(replies, "POST/v1/content/files/attachments/search", "{'status':'success','result':{'listOfItems':["
                + "{'id':'file-1','title':'report.pdf','type':'pdf','provider':'intranet','size':2048},{'id':'file-2','title':'plan.docx','type':'docx','provider':'intranet','size':1024}]}}");
        reply(replies, "POST/v1/feed/comments", "{'status':'success','result':{'id':'f9','postType':'post','body':'See the report','authoredBy':{'id':'p1','name':'Me Myself'}}}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_feed).performClick();
        await(home, "Share your thoughts");
        home.findViewById(R.id.rl_write_post).performClick();
        Activity write = Robolectric.buildActivity(WritePostActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The attachment options, "attach file": the file categories, the intranet's files; one picked.
        write.findViewById(R.id.plusIcon).performClick();
        // The plus icon opens the attachment options dialog, where "attach file" is chosen.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.attachfileid).performClick();
        // The write screen starts the listing for a result; Robolectric does not run it, so the
        // listing is built from that intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(write).getNextStartedActivityForResult();
        Activity listing = Robolectric.buildActivity(FilesCategoryListing.class, pick.intent).setup().get();
        listing.findViewById(R.id.intranetfiles).performClick();
        // Tapping the row's parentLayout picks the file, and the listing then finishes.
        SiteGridFragmentTest.rowShowing(listing, "report.pdf").findViewById(R.id.parentLayout).performClick();
        assertTrue(listing.isFinishing());
        // The listing's result code and intent are fed back to the write screen as its result for
        // the same request.
        shadowOf(write).receiveResult(pick.intent, shadowOf(listing).getResultCode(), shadowOf(listing).getResultIntent());
        // The attached-files label ends with the count, "(1)" for one file.
        assertTrue(((android.widget.TextView) write.findViewById(R.id.attachedFileTextView)).getText().toString().endsWith("(1)"));
        // The attached files screen lists it; saved, it hands the list back.
        write.findViewById(R.id.attachedfilesLinearLayout).performClick();
        // The attached files screen is likewise started for a result, built by hand, and its saved
        // result is handed back.
        org.robolectric.shadows.ShadowActivity.IntentForResult attached = shadowOf(write).getNextStartedActivityForResult();
        Activity files = Robolectric.buildActivity(AttachedFiles_Activity.class, attached.intent).setup().get();
        await(files, "report.pdf");
        files.findViewById(R.id.textViewAboutSave).performClick();
        shadowOf(write).receiveResult(attached.intent, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());

        ((EditText) write.findViewById(R.id.inputText)).setText("See the report");
        // The text is set after the attachments come back; the post then goes through the dialog's
        // positive button.
        write.findViewById(R.id.postButton).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        until(() -> !sent("/v1/feed/comments").isEmpty());
        String body = sent("/v1/feed/comments").get(0).getBody().readUtf8();
        // The post carries the picked file's id, file-1.
        assertTrue(body, body.contains("\"fileId\":\"file-1\""));
        // The file search asked the intranet provider.
        assertTrue(sent("/v1/content/files/attachments/search").get(0).getBody().readUtf8().contains("\"provider\":\"intranet\""));
    }

    @Test
    public void aPostWrittenInASiteFeedGoesToTheSite() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/content/sites/search/call", SiteGridFragmentTest.Replies.SITES);
        reply(replies, "POST/v1/content/sites/categories", SiteGridFragmentTest.Replies.CATEGORIES);
        reply(replies, "GET/v1/content/sites/detail", SiteGridFragmentTest.Replies.DETAIL);
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':0,'listOfItems':[]}}");
        reply(replies, "POST/v1/feed/comments", "{'status':'success','result':{'id':'f9','postType':'post','body':'Design review on Friday','authoredBy':{'id':'p1','name':'Me Myself'}}}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_sites).performClick();
        // Opens the first featured site's dashboard, as FolderActivityTest.siteFiles does, but
        // selects its Feed tab instead of Files.
        SiteGridFragmentTest.firstRow(home, R.id.featuredRecyclerView).findViewById(R.id.main_layout).performClick();
        Activity dashboard = SignIn.start(SiteGridFragmentTest.started(home, com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity.class));
        com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.tab(dashboard, "Feed");
        await(dashboard, "Share your thoughts");
        // The site feed's write row is found in the dashboard's list by its prompt text.
        SiteGridFragmentTest.rowShowing(dashboard, "Share your thoughts").findViewById(R.id.rl_write_post).performClick();
        // The write screen is built from the intent the dashboard started.
        Activity write = Robolectric.buildActivity(WritePostActivity.class, SiteGridFragmentTest.started(dashboard, WritePostActivity.class)).setup().get();
        ((EditText) write.findViewById(R.id.inputText)).setText("Design review on Friday");
        write.findViewById(R.id.postButton).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        until(() -> !sent("/v1/feed/comments").isEmpty());
        String body = sent("/v1/feed/comments").get(0).getBody().readUtf8();
        // The post is sent with the site's id, g1, and the dashboard's feed then shows it.
        assertTrue(body, body.contains("\"siteId\":\"g1\""));
        await(dashboard, "Design review on Friday");
    }
}
