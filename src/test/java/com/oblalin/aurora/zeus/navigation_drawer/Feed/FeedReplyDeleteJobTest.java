package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import static org.junit.Assert.assertTrue;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.sent;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.until;

import android.app.Activity;
import android.content.Intent;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeJobsTest;
import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import signin.SignIn;

/** Variant 2, signed in through SignIn: one's own reply deleted in a post's reply thread (a class of its own: at most two sign-ins a class). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FeedReplyDeleteJobTest {
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    /**
     * The feed tab with Ada Lee's post, then its reply thread, which asks for the post again and gets it with its
     * replies. (The feed row's preview of a reply is drawn by kotlin.streams.jdk8.a_2, a class Robolectric loads
     * outside its sandbox, where Android's classes do not run; so the tab's post has none.)
     */
    static Activity thread(File replies, String comments) throws Exception {
        String post = "{'status':'success','result':{'total':1,'listOfItems':[{'id':'f1','postType':'post','body':'Kickoff is on Monday',"
                + "'authoredBy':{'id':'p2','userId':'p2','name':'Ada Lee'},'recentComments':{'total':%d,'listOfRecentComments':[%s]}}]}}";
        reply(replies, "POST/v1/feed", String.format(post, 0, ""));
        FeedFragment feed = FeedListJobsTest.feedTab(SignIn.home(2, replies));
        await(feed.requireActivity(), "Kickoff is on Monday");
        reply(replies, "POST/v1/feed", String.format(post, 2, comments));
        feed.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.linearLayoutComment).performClick();
        Intent thread = SignIn.next(feed.requireActivity(), i -> i.getComponent() != null && i.getComponent().getClassName().equals(com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity.class.getName()));
        return org.robolectric.Robolectric.buildActivity(com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity.class, thread).setup().get();
    }

    @Test
    public void deleteOwnReply() throws Exception {
        File replies = HomeJobsTest.replies();
        reply(replies, "POST/v1/feed/interaction", "{'status':'success'}");
        Activity replyScreen = thread(replies, "{'id':'r0','body':'My own answer','authoredBy':{'id':'people-2','userId':'people-2','name':'Grace Hopper'},'likeCount':0},"
                + "{'id':'r2','body':'Count me in','authoredBy':{'id':'p3','userId':'p3','name':'Bo Chan'},'likeCount':0}");
        // One's own reply offers delete, which asks first; the reply goes from the thread.
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(replyScreen, "My own answer").findViewById(R.id.morebutton).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.deleteButton).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        until(() -> sent("/v1/feed/interaction").size() == 1);
        String body = java.net.URLDecoder.decode(sent("/v1/feed/interaction").get(0).getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("{\"commentId\":\"r0\",\"communityId\":null,\"action\":\"deletecomment\"}"));
        until(() -> !com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.texts(replyScreen.getWindow().getDecorView()).contains("My own answer"));
        await(replyScreen, "Count me in");
    }
}
