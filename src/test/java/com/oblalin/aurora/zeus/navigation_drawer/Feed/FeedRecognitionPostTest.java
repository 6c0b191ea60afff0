/*
 * Robolectric tests for variant 2 that check a recognition post in the feed tab and in a post
 * thread opened from a notification. Each test registers canned server replies in a fresh replies
 * file, signs in with SignIn.home, drives taps and then builds the next screen from the intent the
 * previous one started. The feed reply pairs a recognition item carrying award metadata with an
 * ordinary post, so both kinds must render together. SignIn.cleanup runs after each test so the
 * next sign-in starts fresh.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import signin.SignIn;

/** A recognition post in the feed tab (second variant): its award, message and author show beside an ordinary post. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FeedRecognitionPostTest {
    /**
     * Runs after every test, pass or fail, so a leftover sign-in cannot leak into the next test.
     */
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    /**
     * The award name, award description and both bodies must all appear, and the recognition's
     * author must be named.
     */
    @Test
    public void aRecognitionPostShowsItsAwardAndMessage() throws Exception {
        File replies = com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeJobsTest.replies();
        // Two items with total 2: f1 is a recognition whose metadata holds the award a1 and two
        // recipients, and f2 is a plain post, so one list mixes both kinds.
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':2,'listOfItems':["
                + "{'id':'f1','postType':'recognition','body':'Thanks for the launch','authoredBy':{'id':'p2','name':'Ada Lee'},"
                + "'metadata':{'award':{'id':'a1','awardName':'Team player','description':'Goes the extra mile'},"
                + "'recipients':[{'name':'Bo Chan','id':'p3'},{'name':'Cy Ray','id':'p4'}]}},"
                + "{'id':'f2','postType':'post','body':'Lunch menu is up','authoredBy':{'id':'p3','name':'Bo Chan'}}]}}");
        // The reply is set before the home screen is built, so the feed request finds its answer.
        Activity home = SignIn.home(2, replies);
        home.findViewById(R.id.menu_feed).performClick();
        // The bottom bar opens the tab in a new home screen.
        Intent tab = shadowOf(home).getNextStartedActivity();
        // Robolectric does not launch started activities itself, so the captured intent is built
        // into a Home_BaseActivity and taken through setup (create, start, resume).
        Activity feed = Robolectric.buildActivity(Home_BaseActivity.class, tab).setup().get();
        // The returned text serves as the failure message on the next line, so a missing author
        // name shows everything that was drawn.
        String shown = await(feed, "Team player", "Goes the extra mile", "Thanks for the launch", "Lunch menu is up");
        assertTrue(shown, shown.contains("Ada Lee"));
    }

    @Test
    public void aRecognitionNotificationOpensItsPost() throws Exception {
        File replies = com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeJobsTest.replies();
        // The one notification's details.postId is f1, the id of the recognition in the feed reply
        // below, which is how the notification leads to that post.
        reply(replies, "POST/v1/notifications", "{'status':'success','result':{'counts':{'activity':0,'actionable':0},'listOfItems':["
                + "{'id':'n-8','category':'Recognition_Awardee','text':'Ada Lee recognized you','isRead':true,'details':{'postId':'f1'}}]}}");
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':1,'listOfItems':["
                + "{'id':'f1','postType':'recognition','body':'Thanks for the launch','authoredBy':{'id':'p2','name':'Ada Lee'},"
                + "'metadata':{'award':{'id':'a1','awardName':'Team player','description':'Goes the extra mile'},'recipients':[{'name':'Grace Hopper','id':'people-2'}]}}]}}");
        Activity home = SignIn.home(2, replies);
        // The notification list is expected to hold one row, and the row with this text is tapped;
        // the intent it starts is returned.
        Intent open = com.oblalin.aurora.zeus.notification.fragment.NotificationFragmentTest.open(home,
                com.oblalin.aurora.zeus.notification.fragment.NotificationFragmentTest.notificationRows(home, 1), "Ada Lee recognized you");
        // the post's thread opens on the recognition
        Activity thread = Robolectric.buildActivity(com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity.class, open).setup().get();
        // The thread must show the award name, the post body and the author.
        await(thread, "Team player", "Thanks for the launch", "Ada Lee");
    }
}
