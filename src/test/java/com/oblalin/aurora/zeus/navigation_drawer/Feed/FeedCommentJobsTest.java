/*
 * Tests commenting in a feed post's reply thread. thread() signs in with one canned post, opens
 * the feed tab, taps the post's comment area and builds the reply screen from the intent that tap
 * started. Each test then types a comment, taps send, and decodes the URL-encoded request recorded
 * for the replies endpoint to check what went out.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.sent;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.until;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeJobsTest;
import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import signin.SignIn;

/** Variant 2, signed in through SignIn: a comment on a post of the feed tab, in its reply thread (a class of its own: at most two sign-ins a class). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FeedCommentJobsTest {
    /**
     * Runs after every test, so each test signs in afresh.
     */
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    /** Signs in on replies (with one post, Ada Lee's "Kickoff is on Monday"), opens the post's reply thread from the feed tab. */
    static Activity thread(File replies) throws Exception {
        // Registered before SignIn.home, so the feed tab loads this single post with no comments.
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':1,'listOfItems':["
                + "{'id':'f1','postType':'post','body':'Kickoff is on Monday','authoredBy':{'id':'p2','userId':'p2','name':'Ada Lee'},'recentComments':{'total':0,'listOfRecentComments':[]}}]}}");
        FeedFragment feed = FeedListJobsTest.feedTab(SignIn.home(2, replies));
        await(feed.requireActivity(), "Kickoff is on Monday");
        // The post sits at adapter position 1, not 0.
        feed.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.linearLayoutComment).performClick();
        // Picks the started intent aimed at FeedBaseActivity and skips any others started along
        // the way.
        Intent thread = SignIn.next(feed.requireActivity(), i -> i.getComponent() != null && i.getComponent().getClassName().equals(FeedBaseActivity.class.getName()));
        // The thread is opened for post f1, the id the comment must later carry.
        assertEquals("f1", thread.getStringExtra("feedId"));
        Activity replyScreen = Robolectric.buildActivity(FeedBaseActivity.class, thread).setup().get();
        await(replyScreen, "Kickoff is on Monday");
        return replyScreen;
    }

    @Test
    public void commentOnAPostInItsReplyThread() throws Exception {
        File replies = HomeJobsTest.replies();
        reply(replies, "POST/v1/feed/comments/replies", "{'status':'success','result':{'id':'c2','body':'Count me in','authoredBy':{'id':'people-2','name':'Grace Hopper'}}}");
        Activity replyScreen = thread(replies);
        // An empty comment is not sent.
        replyScreen.findViewById(R.id.postButtonTextView).performClick();
        EditText comment = replyScreen.findViewById(R.id.postCommentEditText);
        comment.setText("Count me in");
        replyScreen.findViewById(R.id.postButtonTextView).performClick();
        // Exactly one request: the tap on an empty field sent nothing, otherwise the count would
        // reach 2.
        until(() -> sent("/v1/feed/comments/replies").size() == 1);
        // The body is form-encoded, so it is decoded before the text is searched.
        String body = java.net.URLDecoder.decode(sent("/v1/feed/comments/replies").get(0).getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("Count me in") && body.contains("f1"));
        // The returned comment is shown in the thread.
        await(replyScreen, "Count me in");
    }

    @Test
    public void aReplyWithAMentionPickedFromTheSuggestions() throws Exception {
        File replies = HomeJobsTest.replies();
        // The people search returns two matches for the partial name typed below.
        reply(replies, "POST/v1/identity/people", "{'status':'success','result':{'listOfItems':[{'name':'Ada Lee','peopleId':'p-2'},{'name':'Adam Poe','peopleId':'p-3'}]}}");
        // An empty site list is registered as well, alongside the people answer.
        reply(replies, "POST/v1/content/sites/list", "{'status':'success','result':{'listOfItems':[]}}");
        reply(replies, "POST/v1/feed/comments/replies", "{'status':'success','result':{'id':'c2','body':'Thanks Ada Lee','authoredBy':{'id':'people-2','name':'Grace Hopper'}}}");
        Activity replyScreen = thread(replies);
        EditText comment = replyScreen.findViewById(R.id.postCommentEditText);
        // The text is appended one character at a time, as typing would do, rather than set in one
        // go.
        for (char c : "Thanks @Ad".toCharArray()) comment.getText().append(c);
        // The picker lists the people found; the picked one goes into the text as its mention.
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(replyScreen, "Ada Lee").performClick();
        assertTrue(comment.getText().toString(), comment.getText().toString().startsWith("Thanks @Ada Lee"));
        replyScreen.findViewById(R.id.postButtonTextView).performClick();
        until(() -> sent("/v1/feed/comments/replies").size() == 1);
        String body = java.net.URLDecoder.decode(sent("/v1/feed/comments/replies").get(0).getBody().readUtf8(), "UTF-8");
        // The mention goes out with the picked person's peopleId p-2 as its userId.
        assertTrue(body, body.contains("Thanks @Ada Lee") && body.contains("\"userId\":\"p-2\""));
    }
}
