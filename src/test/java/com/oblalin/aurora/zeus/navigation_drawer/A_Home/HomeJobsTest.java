package com.oblalin.aurora.zeus.navigation_drawer.A_Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import signin.SignIn;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.pull;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.sent;

/** Variant 2, signed in through SignIn: the home sections (carousel, latest content, pull to refresh) and the feed tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class HomeJobsTest {
    static final String GROUPED = "{'status':'success','result':{'carouselData':{'layout':'Standard','listOfItems':["
            + "{'itemType':'content','item':{'id':'c9','title':'Welcome week','type':'Page','status':'published','publishAt':'2026-12-01T10:00:00'}}]},"
            + "'latestContentList':{'listOfItems':[{'id':'c1','title':'%s','type':'Page'},{'id':'c2','title':'Town hall notes','type':'BlogPost'}]}}}";

    /** The variant's settings reply with the feed and the home carousel on. */
    public static File replies() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "GET/v1/account/appConfig", "{'status':'success','result':{'appName':'Northwind','feedEnabled':true,'isHomeCarouselEnabled':true,'branding':{'values':{'general':{'primaryColor':'#0055aa'}}}}}");
        return replies;
    }

    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void homeShowsSectionsAndRefreshes() throws Exception {
        File replies = replies();
        reply(replies, "POST/v1/content/dashboard/user/items/grouped", String.format(GROUPED, "Quarterly update"));
        Activity home = SignIn.home(2, replies);
        await(home, "Welcome week", "Quarterly update", "Town hall notes");
        assertTrue(sent("/v1/content/dashboard/user/items/grouped").get(0).getBody().readUtf8().contains("latest_content"));

        reply(replies, "POST/v1/content/dashboard/user/items/grouped", String.format(GROUPED, "Fresh news"));
        pull(home.findViewById(R.id.activity_main_swipe_refresh_layout));
        await(home, "Fresh news");
        assertEquals(2, sent("/v1/content/dashboard/user/items/grouped").size());
    }

    @Test
    public void feedTabShowsPostsWithAuthors() throws Exception {
        File replies = replies();
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':1,'listOfItems':["
                + "{'id':'f1','postType':'post','body':'Kickoff is on Monday','authoredBy':{'id':'p2','name':'Ada Lee'}}]}}");
        Activity home = SignIn.home(2, replies);
        home.findViewById(R.id.menu_feed).performClick();
        // The zeus bottom bar opens the tab in a new home screen.
        Intent tab = shadowOf(home).getNextStartedActivity();
        Activity feed = Robolectric.buildActivity(Home_BaseActivity.class, tab).setup().get();
        String shown = await(feed, "Kickoff is on Monday");
        assertTrue(shown, shown.contains("Ada Lee"));
        String body = sent("/v1/feed").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("\"nextPageToken\":0"));
    }
}
