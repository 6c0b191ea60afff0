package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import signin.SignIn;

/** A recognition post in the feed tab (first variant): its award, asked for by the post's id, and its message show beside an ordinary post. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FeedRecognitionPostTest {
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void aRecognitionPostShowsItsAwardAndMessage() throws Exception {
        File replies = SignIn.replies(1);
        // the org (its brand colour) has the recognition add-on: the feed keeps its recognition posts
        SignIn.field(replies, "GET/apex/DataServerRW/mobileutilitydataserver/getBasicOrgInfo.json", "\"primaryColor\":\"#1565C0\",\"addOns\":[\"recognition\"]");
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':2,'listOfItems':["
                + "{'id':'f1','postType':'recognition','body':'Thanks for the launch','authoredBy':{'id':'p2','name':'Ada Lee'},"
                + "'recipients':[{'name':'Bo Chan','peopleId':'p3'},{'name':'Cy Ray','peopleId':'p4'}]},"
                + "{'id':'f2','postType':'post','body':'Lunch menu is up','authoredBy':{'id':'p3','name':'Bo Chan'}}]}}");
        // the post's award, asked for by its id
        reply(replies, "GET/recognition/feedpost/f1", "{'award':{'id':'a1','awardName':'Team player','description':'Goes the extra mile'}}");
        Activity home = SignIn.home(1, replies);
        // Picasso's own content provider, which a device starts with the app (the award draws its giver's image)
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        home.findViewById(R.id.menu_feed).performClick();
        String shown = await(home, "Team player", "Goes the extra mile", "Thanks for the launch", "Lunch menu is up");
        assertTrue(shown, shown.contains("Ada Lee"));
        assertTrue(SignIn.server().requests().stream().anyMatch(r -> r.getPath().equals("/recognition/feedpost/f1")));
    }
}
