package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.sent;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.until;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.texts;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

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

/** Variant 2, signed in through SignIn: a post's like on the feed tab, and the feed's next page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FeedJobsTest {
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void likeAndUnlikeAPostAndARefusedLikeIsUndone() throws Exception {
        File replies = HomeJobsTest.replies();
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':1,'listOfItems':["
                + "{'id':'f1','postType':'post','body':'Kickoff is on Monday','authoredBy':{'id':'p2','name':'Ada Lee'},'likeCount':2}]}}");
        reply(replies, "POST/v1/feed/interaction", "{'status':'success'}");
        Activity home = SignIn.home(2, replies);
        home.findViewById(R.id.menu_feed).performClick();
        Activity feed = Robolectric.buildActivity(com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        await(feed, "Kickoff is on Monday");
        TextView count = feed.findViewById(R.id.likeCount);
        View like = feed.findViewById(R.id.lLayoutLike);

        like.performClick();
        assertEquals("3", count.getText().toString());
        until(() -> sent("/v1/feed/interaction").size() == 1);
        String body = sent("/v1/feed/interaction").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("\"action\":\"like\"") && body.contains("\"id\":\"f1\"") && body.contains("\"type\":\"feedpost\""));
        // Once answered (the post no longer busy), a second tap unlikes.
        com.oblalin.aurora.zeus.model.feed.FeedPost post = ((androidx.fragment.app.FragmentActivity) feed).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FeedFragment).findFirst()
                .map(f -> ((FeedFragment) f).feedItems.stream().filter(p -> "f1".equals(p.getId())).findFirst().get()).get();
        until(() -> !post.isLikeUnlikeApiCallExecuting());
        like.performClick();
        until(() -> sent("/v1/feed/interaction").size() == 2);
        assertEquals("2", count.getText().toString());
        assertTrue(sent("/v1/feed/interaction").get(1).getBody().readUtf8().contains("\"action\":\"unlike\""));

        // A refused like (no answer: 404) is taken back.
        new File(replies, "POST/v1/feed/interaction.json").delete();
        until(() -> !post.isLikeUnlikeApiCallExecuting());
        like.performClick();
        assertEquals("3", count.getText().toString());
        until(() -> sent("/v1/feed/interaction").size() == 3);
        until(() -> "2".equals(count.getText().toString()));
    }

    /** The feed tab (a new home screen the bottom bar starts) and its feed list. */
    public static FeedFragment feedTab(Activity home) {
        home.findViewById(R.id.menu_feed).performClick();
        Activity tab = Robolectric.buildActivity(com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        return (FeedFragment) ((androidx.fragment.app.FragmentActivity) tab).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FeedFragment).findFirst().get();
    }

    @Test
    public void feedNextPageLoadsOnScroll() throws Exception {
        File replies = HomeJobsTest.replies();
        StringBuilder posts = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            posts.append(i > 1 ? "," : "").append("{'id':'f" + i + "','postType':'post','body':'Post " + i + "','authoredBy':{'id':'p2','name':'Ada Lee'}}");
        }
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':6,'nextPageToken':16,'listOfItems':[" + posts + "]}}");
        // The feed is asked for in the sort and filter of the user's profile.
        java.nio.file.Path profile = new File(replies, "GET/v1/identity/accounts/users/profile.json").toPath();
        java.nio.file.Files.write(profile, new String(java.nio.file.Files.readAllBytes(profile)).replace("\"activity\"", "\"createdDate\"").replace("\"all\"", "\"following\"").getBytes());
        FeedFragment feed = feedTab(SignIn.home(2, replies));
        await(feed.requireActivity(), "Post 1");
        String first = sent("/v1/feed").stream().filter(r -> r.getPath().equals("/v1/feed")).findFirst().get().getBody().readUtf8();
        assertTrue(first, first.contains("\"sort\":\"createdDate\"") && first.contains("\"filter\":\"following\""));
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':6,'listOfItems':[{'id':'f6','postType':'post','body':'Older news','authoredBy':{'id':'p3','name':'Bo Chan'}}]}}");
        // A fling down the list asks for the next page at the offset the first page gave.
        feed.recyclerView.fling(0, 5000);
        until(() -> sent("/v1/feed").stream().filter(r -> r.getPath().equals("/v1/feed")).count() == 2);
        String body = sent("/v1/feed").stream().filter(r -> r.getPath().equals("/v1/feed")).skip(1).findFirst().get().getBody().readUtf8();
        assertTrue(body, body.contains("\"nextPageToken\":16"));
        until(() -> { feed.recyclerView.scrollToPosition(feed.feedItems.size() - 1); return texts(feed.recyclerView).contains("Older news"); });
        assertTrue(feed.feedItems.stream().noneMatch(p -> "loadmore".equals(p.getPostType())));
    }
}
