package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostMentionJobsTest.asked;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import signin.SignIn;

/** Variant 1, signed in through SignIn: with the org's moderation on, a post's text is checked before it goes out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class WritePostAttachJobsTest {
    /**
     * Retrofit's callbacks on the main thread, as on a device: a config reply's events rebuild the home's
     * drawer, which on the network thread raced the home's own rebuilds (the sign-in now asks for the config).
     */
    @Before
    public void retrofitOnTheMainThread() throws Exception {
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice();
    }

    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void withModerationOnThePostIsCheckedFirst() throws Exception {
        File replies = SignIn.replies(1);
        // The org's moderation add-on and setting (the settings changes reply) turn the check on.
        reply(replies, "GET/v1/app/config/changes", "{'status':'success','result':{'result':{'addOns':['content_moderation'],'isContentModerationEnabled':true,'isFeedOn':true}}}");
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':0,'listOfItems':[]}}");
        reply(replies, "POST/apex/DataServerRW/AIDataServer/checkCommentToxicity", "{'status':'success','result':{'isToxic':false,'version':'v2'}}");
        reply(replies, "POST/v1/feed/comments", "{'status':'success','result':{'id':'f9','postType':'post','body':'Hello team','authoredBy':{'id':'p1','name':'Me Myself'}}}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_feed).performClick();
        await(home, "Share your thoughts");
        home.findViewById(R.id.rl_write_post).performClick();
        Activity write = Robolectric.buildActivity(WritePostActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((TextView) write.findViewById(R.id.inputText)).setText("Hello team");
        write.findViewById(R.id.postButton).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        // The text is checked, then posted with the check's result.
        asked("/apex/DataServerRW?target=AIDataServer&action=checkCommentToxicity", "Hello team");
        String body = asked("/v1/feed/comments", "textBody");
        assertTrue(body, body.contains("Hello team") && body.contains("\"version\":\"v2\""));
    }
}
