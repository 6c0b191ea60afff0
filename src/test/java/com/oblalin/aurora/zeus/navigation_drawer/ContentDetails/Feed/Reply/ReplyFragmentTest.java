/*
 * On the second variant, signed in through SignIn, these tests exercise a post's reply thread in
 * FeedBaseActivity and its ReplyFragment. They cover reaching the thread from the feed tab or by
 * an intent carrying contentType and feedId, sending replies that succeed or are refused, showing
 * a reply with no author, deleting one's own reply, attaching a device file, and shutting down the
 * image loader on destroy. Reply files are rewritten mid-test so a later request gets a different
 * answer than an earlier one. What the app sent is read back through sent(), and await/until poll
 * until text shows or a condition holds.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.sent;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.until;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeJobsTest;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragment;
import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import signin.SignIn;

/** Variant 2, signed in through SignIn: a post's reply thread opened from the feed tab, a reply sent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ReplyFragmentTest {
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void commentOpensTheReplyThreadAndSendsAReply() throws Exception {
        File replies = HomeJobsTest.replies();
        // The %s slot lets the same post be written first bare, then with its recentComments
        // appended.
        String post = "{'status':'success','result':{'total':1,'listOfItems':[{'id':'f1','postType':'post','body':'Kickoff is on Monday','authoredBy':{'id':'p2','userId':'p2','name':'Ada Lee'}%s}]}}";
        reply(replies, "POST/v1/feed", String.format(post, ""));
        reply(replies, "POST/v1/feed/comments/replies", "{'status':'success','result':{'id':'r1','body':'Thanks Ada','likeCount':0,'isLiked':false,'authoredBy':{'name':'Me Myself'}}}");
        // feedTab opens the feed tab on the signed-in home and returns its fragment.
        FeedFragment feed = com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedListJobsTest.feedTab(SignIn.home(2, replies));
        await(feed.requireActivity(), "Kickoff is on Monday");
        // The thread asks the same list for the post, which comes with its replies by then.
        reply(replies, "POST/v1/feed", String.format(post, ",'recentComments':{'total':1,'listOfRecentComments':[{'id':'r0','body':'See you there','likeCount':0,'isLiked':false,'authoredBy':{'id':'p3','userId':'p3','name':'Bo Chan'}}]}"));
        // The feed reply was rewritten before this click, so the thread's own request gets the
        // version carrying Bo Chan's reply.
        feed.requireView().findViewById(R.id.linearLayoutComment).performClick();
        // getNextStartedActivity takes the started intent, and the thread activity is built from
        // it by hand.
        Intent next = shadowOf(feed.requireActivity()).getNextStartedActivity();
        assertEquals(FeedBaseActivity.class.getName(), next.getComponent().getClassName());
        Activity thread = Robolectric.buildActivity(FeedBaseActivity.class, next).setup().get();
        // The thread asks the feed list for the post by its id, and shows it with its replies.
        await(thread, "Ada Lee", "Kickoff is on Monday", "Bo Chan", "See you there");
        // Both the feed tab and the thread post to /v1/feed. Keeping only exact paths and reducing
        // to the last one picks the thread's request, which must name post f1.
        String asked = sent("/v1/feed").stream().filter(r -> r.getPath().equals("/v1/feed")).reduce((a, b) -> b).get().getBody().readUtf8();
        assertTrue(asked, asked.contains("\"postId\":\"f1\""));

        ((TextView) thread.findViewById(R.id.postCommentEditText)).setText("Thanks Ada");
        thread.findViewById(R.id.postButtonTextView).performClick();
        // The send runs asynchronously, so the test polls until the reply request is recorded
        // before reading it.
        until(() -> !sent("/v1/feed/comments/replies").isEmpty());
        // The body is URL-decoded before searching for the text and the post id f1.
        String body = java.net.URLDecoder.decode(sent("/v1/feed/comments/replies").get(0).getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("Thanks Ada") && body.contains("f1"));
        // The reply shows at once and takes the server's id once answered.
        ReplyFragment fragment = (ReplyFragment) ((FeedBaseActivity) thread).getReplyFragment();
        // The sent reply is shown at once and later takes the id r1 from the answer, so this waits
        // for r1 to appear.
        until(() -> fragment.getReplies().stream().anyMatch(r -> "r1".equals(r.getId())));
        await(thread, "Thanks Ada");

        // A refused reply stays in the list under the failed banner.
        reply(replies, "POST/v1/feed/comments/replies", "{'status':'error','message':'refused'}");
        ((TextView) thread.findViewById(R.id.postCommentEditText)).setText("Second try");
        // The reply endpoint was rewritten to an error, so this second send is refused.
        thread.findViewById(R.id.postButtonTextView).performClick();
        // A refused reply stays in the list marked with postType "postfailed" rather than being
        // removed.
        until(() -> fragment.getReplies().stream().anyMatch(r -> "postfailed".equals(r.getPostType())));
        // The recycler binds holders only for laid-out rows, so it scrolls until position 2, the
        // third row, has a holder.
        until(() -> { fragment.repliesRecyclerView.scrollToPosition(2); return fragment.repliesRecyclerView.findViewHolderForAdapterPosition(2) != null; });
        assertEquals(android.view.View.VISIBLE, fragment.repliesRecyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layoutCommentFailed).getVisibility());
        // Two requests in total: the accepted one and the refused one, with no retry made.
        assertEquals(2, sent("/v1/feed/comments/replies").size());
    }

    /** Writes the feed's post f1 with two replies: {@code first}, then Bo Chan's "Count me in". */
    private static void withReplies(File replies, String first) throws Exception {
        // The first reply is supplied by the caller, and the second is always r2 by Bo Chan.
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':1,'listOfItems':[{'id':'f1','postType':'post','body':'Kickoff is on Monday','authoredBy':{'id':'p2','userId':'p2','name':'Ada Lee'},"
                + "'recentComments':{'total':2,'listOfRecentComments':[" + first + ","
                + "{'id':'r2','body':'Count me in','likeCount':0,'isLiked':false,'authoredBy':{'id':'p3','userId':'p3','name':'Bo Chan'}}]}}]}}");
    }

    /** Signs in on the second variant and opens post f1's reply thread. */
    private static Activity openThread(File replies) throws Exception {
        SignIn.home(2, replies);
        // Opens the thread directly with contentType and feedId extras, skipping the feed tab.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FeedBaseActivity.class).putExtra("contentType", "FeedItem").putExtra("feedId", "f1");
        return Robolectric.buildActivity(FeedBaseActivity.class, open).setup().get();
    }

    @Test
    public void aReplyWithoutItsAuthorIsShown() throws Exception {
        File replies = HomeJobsTest.replies();
        // This reply has no authoredBy object; its text must still show beside Bo Chan's reply.
        withReplies(replies, "{'id':'r0','body':'From a former colleague','likeCount':0,'isLiked':false}");
        await(openThread(replies), "From a former colleague", "Count me in", "Bo Chan");
    }

    @Test
    public void deleteOwnReply() throws Exception {
        File replies = HomeJobsTest.replies();
        // The first reply is authored as people-2, which this test treats as the user's own reply.
        withReplies(replies, "{'id':'r0','body':'My own answer','likeCount':0,'isLiked':false,'authoredBy':{'id':'people-2','userId':'people-2','name':'Grace Hopper'}}");
        reply(replies, "POST/v1/feed/interaction", "{'status':'success'}");
        Activity thread = openThread(replies);
        await(thread, "My own answer", "Count me in");
        ReplyFragment fragment = (ReplyFragment) ((FeedBaseActivity) thread).getReplyFragment();
        // Row 0 is r0; its more button opens the options dialog.
        fragment.repliesRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.morebutton).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.deleteButton).performClick();
        // android.R.id.button1 is the dialog's positive button, which confirms the delete.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        until(() -> sent("/v1/feed/interaction").size() == 1);
        // The delete is sent as form data naming comment r0 with the action deletecomment;
        // communityId is null here.
        assertEquals("data={\"commentId\":\"r0\",\"communityId\":null,\"action\":\"deletecomment\"}",
                java.net.URLDecoder.decode(sent("/v1/feed/interaction").get(0).getBody().readUtf8(), "UTF-8"));
        // Only r2 ("Count me in") remains after the delete.
        until(() -> fragment.getReplies().size() == 1);
        await(thread, "Count me in");
    }

    /**
     * A file from the device attached to a reply (as the file picker hands it back) shows in the reply's
     * attachment bar, which opens the attached-files screen listing it; its Done keeps the file attached.
     */
    @Test
    public void aFileAttachedToAReplyIsListedOnTheAttachedFilesScreen() throws Exception {
        File replies = HomeJobsTest.replies();
        // The post is written without replies; only the attachment flow matters here.
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':1,'listOfItems':[{'id':'f1','postType':'post','body':'Kickoff is on Monday','authoredBy':{'id':'p2','userId':'p2','name':'Ada Lee'}}]}}");
        SignIn.home(2, replies);
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FeedBaseActivity.class).putExtra("contentType", "FeedItem").putExtra("feedId", "f1");
        Activity thread = Robolectric.buildActivity(FeedBaseActivity.class, open).setup().get();
        await(thread, "Kickoff is on Monday");
        ReplyFragment fragment = (ReplyFragment) ((FeedBaseActivity) thread).getReplyFragment();
        // the attachment menu's "Attach file" opens the file categories; the device's file comes back from there
        fragment.plusIcon.performClick();
        // "Attach file" in the attachment dialog starts a picker, whose result is then faked.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.attachfileid).performClick();
        Intent picker = shadowOf(thread).getNextStartedActivity();
        File pdf = new File(thread.getCacheDir(), "agenda.pdf");
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4 agenda".getBytes("UTF-8"));
        // The picker's answer is a file Uri pointing to the PDF just written in the cache folder.
        shadowOf(thread).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(pdf)));
        until(() -> fragment.getFileAttachmentList().size() == 1);
        // The attachment bar's label ends with the count in brackets, "(1)" for one file.
        assertTrue(fragment.attachedFileTextView.getText().toString(), fragment.attachedFileTextView.getText().toString().endsWith("(1)"));

        // Tapping the bar starts the attached-files screen, which is started by hand from the
        // intent.
        fragment.filesLinearLayout.performClick();
        Intent list = shadowOf(thread).getNextStartedActivity();
        Activity attached = SignIn.start(list);
        await(attached, "agenda");
        // The Done button finishes the screen with its result.
        attached.findViewById(R.id.textViewAboutSave).performClick();
        assertTrue(attached.isFinishing());
        // The result is handed back to the thread with receiveResult, as Robolectric does not
        // route it between these activities.
        shadowOf(thread).receiveResult(list, shadowOf(attached).getResultCode(), shadowOf(attached).getResultIntent());
        // After Done, the count is still one and the bar stays visible.
        assertTrue(fragment.attachedFileTextView.getText().toString(), fragment.attachedFileTextView.getText().toString().endsWith("(1)"));
        assertEquals(android.view.View.VISIBLE, fragment.filesLinearLayout.getVisibility());
    }

    /** A reply thread opened and left shuts down the image loader its reply screen built: the loader takes no more requests. */
    @Test
    public void aLeftThreadShutsDownItsImageLoader() throws Exception {
        File replies = HomeJobsTest.replies();
        withReplies(replies, "{'id':'r0','body':'See you there','likeCount':0,'isLiked':false}");
        SignIn.home(2, replies);
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FeedBaseActivity.class).putExtra("contentType", "FeedItem").putExtra("feedId", "f1");
        // The controller is kept so that the activity can be destroyed afterwards.
        org.robolectric.android.controller.ActivityController<FeedBaseActivity> thread = Robolectric.buildActivity(FeedBaseActivity.class, open).setup();
        await(thread.get(), "See you there");
        ReplyFragment fragment = (ReplyFragment) thread.get().getReplyFragment();
        thread.destroy();
        // Once the fragment's Picasso is shut down, any load call throws IllegalStateException,
        // which is what this asserts.
        org.junit.Assert.assertThrows(IllegalStateException.class, () -> fragment.getPicasso().load("https://images.example/a.png"));
    }
}
