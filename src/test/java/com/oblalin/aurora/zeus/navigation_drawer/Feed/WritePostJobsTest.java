/*
 * Robolectric tests for variant 2 that write a post from the feed tab or from a site's feed and
 * check what is sent to /v1/feed/comments. writeFromTheFeed signs in, opens the feed tab and then
 * the writing screen, returning both screens in the order feed then write so a test can check the
 * feed after posting. The replies a test needs must be registered before that helper signs in. The
 * tests check that blank text keeps the post button off, that the typed text is sent, that picked
 * mentions and topics become mention nodes, and that a post from a site carries that site's id.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.sent;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.until;

import android.app.Activity;
import android.widget.TextView;

import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeJobsTest;
import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import signin.SignIn;

/** Variant 2, signed in through SignIn: a post written from the feed tab's write-post row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class WritePostJobsTest {
    /**
     * Clears the sign-in after each test so the next one signs in from scratch.
     */
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    /** The feed tab's home screen, and the writing screen its write-post row opens. */
    static Activity[] writeFromTheFeed(File replies) throws Exception {
        // Retrofit is set up as on the device before the home screen is built, so requests go
        // through the same client path as in the app.
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice();
        // One ordinary post, so the feed tab shows a known text to wait for before the write-post
        // row is tapped.
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':1,'listOfItems':["
                + "{'id':'f1','postType':'post','body':'Kickoff is on Monday','authoredBy':{'id':'p2','name':'Ada Lee'}}]}}");
        Activity home = SignIn.home(2, replies);
        home.findViewById(R.id.menu_feed).performClick();
        // The bottom bar's feed tab starts a new Home_BaseActivity; it is built from that intent
        // because Robolectric only records started activities.
        Activity feed = Robolectric.buildActivity(com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        await(feed, "Kickoff is on Monday");
        feed.findViewById(R.id.rl_write_post).performClick();
        Activity write = Robolectric.buildActivity(WritePostActivity.class, shadowOf(feed).getNextStartedActivity()).setup().get();
        // Index 0 is the feed screen and index 1 the writing screen; callers depend on this order.
        return new Activity[] {feed, write};
    }

    @Test
    public void writeAPostFromTheFeed() throws Exception {
        File replies = HomeJobsTest.replies();
        // The created post f9 comes back with the text "Hello team", which the feed shows once the
        // writing screen closes.
        reply(replies, "POST/v1/feed/comments", "{'status':'success','result':{'id':'f9','postType':'post','body':'Hello team','authoredBy':{'id':'p1','name':'Me Myself'}}}");
        Activity[] screens = writeFromTheFeed(replies);
        Activity write = screens[1];
        TextView post = write.findViewById(R.id.postButton);
        // Blank text: the code keeps the post button off.
        ((TextView) write.findViewById(R.id.inputText)).setText("   ");
        // Three spaces count as blank, so trimming must leave nothing for the button to stay
        // disabled.
        assertFalse(post.isEnabled());

        ((TextView) write.findViewById(R.id.inputText)).setText("Hello team");
        assertTrue(post.isEnabled());
        // Posting asks for confirmation first; the dialog's button -1 is
        // DialogInterface.BUTTON_POSITIVE, which sends the post.
        post.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        // The request goes out on another thread, so the test polls until one arrives instead of
        // reading at once.
        until(() -> !sent("/v1/feed/comments").isEmpty());
        String body = sent("/v1/feed/comments").get(0).getBody().readUtf8();
        // The text sits as escaped JSON inside the body, and the typed "Hello team" arrives as "
        // Hello team " with one space on each side.
        assertTrue(body, body.contains("\\\"text\\\":\\\" Hello team \\\""));
        // The writing screen closes only after the post is sent, so the test waits for it to
        // finish before looking at the feed.
        until(write::isFinishing);
        // The answered post goes in below the write-post row.
        await(screens[0], "Hello team", "Kickoff is on Monday");
    }

    @Test
    public void aMentionAndATopicPickedFromTheSuggestionsArePosted() throws Exception {
        File replies = HomeJobsTest.replies();
        reply(replies, "POST/v1/feed/comments", "{'status':'success','result':{'id':'f9','postType':'post','body':'Hi','authoredBy':{'id':'p1','name':'Me Myself'}}}");
        // The person and topic suggestion replies are registered before sign-in, so typing @ or #
        // later can list them.
        com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostJobsTest.suggestions(replies);
        Activity write = writeFromTheFeed(replies)[1];
        // Typing "@Ad" brings up person suggestions and "Ada Lee" is chosen; the "#Wel" line does
        // the same for the topic "Welcome".
        com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostJobsTest.pick(write, "Hi @Ad", "Ada Lee");
        com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostJobsTest.pick(write, "see #Wel", "Welcome");
        write.findViewById(R.id.postButton).performClick();
        until(() -> !sent("/v1/feed/comments").isEmpty());
        // The body's document holds the picked person and topic as mention nodes.
        String body = sent("/v1/feed/comments").get(0).getBody().readUtf8().replace("\\\"", "'");
        // With escaped quotes turned into single quotes, the body must hold a user node for Ada
        // Lee (id u-2) and a topic node for Welcome (id t-1).
        assertTrue(body, body.contains("'attrs':{'id':'u-2','label':'Ada Lee','type':'user'}")
                && body.contains("'attrs':{'id':'t-1','label':'Welcome','type':'topic'}"));
    }

    @Test
    public void aPostWrittenInASiteFeedGoesToTheSite() throws Exception {
        File replies = HomeJobsTest.replies();
        // The site s1 is public and opens on its dashboard, which has a Feed tab.
        reply(replies, "GET/v1/content/sites/s1/dashboard", "{'status':'success','result':{'siteId':'s1','id':'s1','name':'Design Team','title':'Design Team',"
                + "'access':'Public','landingPage':'dashboard','category':{'id':'c1','name':'Teams'}}}");
        // The site feed is empty, so the only row is the write-post row showing "Share your
        // thoughts".
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':0,'listOfItems':[]}}");
        reply(replies, "POST/v1/feed/comments", "{'status':'success','result':{'id':'f9','postType':'post','body':'Design review on Friday','authoredBy':{'id':'p1','name':'Me Myself'}}}");
        Activity request = com.oblalin.aurora.zeus.teltavan.views.SiteGridFragmentTest.openSite(replies);
        // Opening the site starts the dashboard activity, which is built from that started intent.
        Activity dashboard = Robolectric.buildActivity(com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity.class, SignIn.next(request)).setup().get();
        com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.tab(dashboard, "Feed");
        await(dashboard, "Share your thoughts");
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(dashboard, "Share your thoughts").findViewById(R.id.rl_write_post).performClick();
        // started finds the intent aimed at WritePostActivity among those the dashboard started.
        Activity write = Robolectric.buildActivity(WritePostActivity.class, com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started(dashboard, WritePostActivity.class)).setup().get();
        // The writing screen names the site it posts in.
        String in = ((TextView) write.findViewById(R.id.siteName)).getText().toString();
        assertTrue(in, in.contains("Design Team"));
        ((TextView) write.findViewById(R.id.inputText)).setText("Design review on Friday");
        write.findViewById(R.id.postButton).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        until(() -> !sent("/v1/feed/comments").isEmpty());
        // Escaped quotes are turned back into plain quotes so site_id can be matched as ordinary
        // JSON.
        String body = sent("/v1/feed/comments").get(0).getBody().readUtf8().replace("\\\"", "\"");
        assertTrue(body, body.contains("\"site_id\":\"s1\""));
        // The site's feed was asked for that site's posts.
        String asked = sent("/v1/feed").stream().filter(r -> !r.getPath().startsWith("/v1/feed/comments")).findFirst().get().getBody().clone().readUtf8();
        assertTrue(asked, asked.contains("s1"));
        // The created post appears in the site feed after it is sent.
        await(dashboard, "Design review on Friday");
    }
}
