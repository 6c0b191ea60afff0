package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import static org.junit.Assert.assertEquals;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.sent;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.texts;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.until;

import android.app.Dialog;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeJobsTest;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeTilesJobsTest;
import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import signin.SignIn;

/** Variant 2, signed in through SignIn: one's own post deleted from the feed tab (its own class: one sign-in a JVM). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FeedDeleteJobsTest {
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void deleteOwnPost() throws Exception {
        File replies = HomeJobsTest.replies();
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':2,'listOfItems':["
                + "{'id':'f1','postType':'post','body':'My own note','authoredBy':{'id':'people-2','userId':'people-2','name':'Grace Hopper'}},"
                + "{'id':'f2','postType':'post','body':'Lunch menu is up','authoredBy':{'id':'p3','userId':'p3','name':'Bo Chan'}}]}}");
        reply(replies, "POST/v1/feed/interaction", "{'status':'success'}");
        FeedFragment feed = FeedJobsTest.feedTab(SignIn.home(2, replies));
        await(feed.requireActivity(), "My own note", "Lunch menu is up");
        feed.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.morebutton).performClick();
        // The author's own post offers delete, which asks first.
        Dialog sheet = ShadowDialog.getLatestDialog();
        HomeTilesJobsTest.find(sheet.getWindow().getDecorView(), feed.getString(R.string.action_delete)).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        until(() -> sent("/v1/feed/interaction").size() == 1);
        assertEquals("data={\"feedElementId\":\"f1\",\"communityId\":null,\"action\":\"deletefeed\"}",
                java.net.URLDecoder.decode(sent("/v1/feed/interaction").get(0).getBody().readUtf8(), "UTF-8"));
        until(() -> !texts(feed.recyclerView).contains("My own note"));
        await(feed.requireActivity(), "Lunch menu is up");
    }
}
