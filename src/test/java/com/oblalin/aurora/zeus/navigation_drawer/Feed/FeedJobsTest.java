/*
 * Tests feed-tab interactions against canned answers. They cover liking and unliking a post,
 * voting in a poll, opening a campaign post's share screen, and the share screen's image loader
 * threads. Most tests sign in with SignIn.home and open the feed tab by building the activity that
 * the bottom bar's feed item started. They wait for the posts to show, act on them, and check the
 * recorded requests and the screen.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.sent;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.until;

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

/** Variant 2, signed in through SignIn: a post's like and a poll's vote on the feed tab. */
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
        // A like count of 2 makes the expected counts 3 after a like and 2 after an unlike.
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':1,'listOfItems':["
                + "{'id':'f1','postType':'post','body':'Kickoff is on Monday','authoredBy':{'id':'p2','name':'Ada Lee'},'likeCount':2}]}}");
        reply(replies, "POST/v1/feed/interaction", "{'status':'success'}");
        Activity home = SignIn.home(2, replies);
        home.findViewById(R.id.menu_feed).performClick();
        // The bottom bar starts a new Home_BaseActivity; Robolectric only records it, so it is
        // built here.
        Activity feed = Robolectric.buildActivity(com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        await(feed, "Kickoff is on Monday");
        TextView count = feed.findViewById(R.id.likeCount);
        View like = feed.findViewById(R.id.lLayoutLike);

        like.performClick();
        // The count rises from 2 to 3 on the tap itself, before any answer arrives.
        assertEquals("3", count.getText().toString());
        until(() -> sent("/v1/feed/interaction").size() == 1);
        String body = sent("/v1/feed/interaction").get(0).getBody().readUtf8();
        // The like goes out as action like, on id f1 of type feedpost.
        assertTrue(body, body.contains("\"action\":\"like\"") && body.contains("\"id\":\"f1\"") && body.contains("\"type\":\"feedpost\""));
        // Once answered (the post no longer busy), a second tap unlikes.
        com.oblalin.aurora.zeus.model.feed.FeedPost post = ((androidx.fragment.app.FragmentActivity) feed).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FeedFragment).findFirst()
                .map(f -> ((FeedFragment) f).feedItems.stream().filter(p -> "f1".equals(p.getId())).findFirst().get()).get();
        // Waits on the post model's busy flag rather than the request count, because the call can
        // still be running after its request is recorded.
        until(() -> !post.isLikeUnlikeApiCallExecuting());
        like.performClick();
        until(() -> sent("/v1/feed/interaction").size() == 2);
        // The second tap brings the count back to 2.
        assertEquals("2", count.getText().toString());
        assertTrue(sent("/v1/feed/interaction").get(1).getBody().readUtf8().contains("\"action\":\"unlike\""));

        // A refused like (no answer: 404) is taken back.
        new File(replies, "POST/v1/feed/interaction.json").delete();
        // With the answer file deleted, the next call gets no answer.
        until(() -> !post.isLikeUnlikeApiCallExecuting());
        like.performClick();
        // The count still rises to 3 at once; the last line waits for it to fall back to 2 when
        // the call fails.
        assertEquals("3", count.getText().toString());
        until(() -> sent("/v1/feed/interaction").size() == 3);
        until(() -> "2".equals(count.getText().toString()));
    }

    @Test
    public void aPollVoteIsSentAndTheResultsAreShown() throws Exception {
        File replies = HomeJobsTest.replies();
        // One existing vote for Pizza; a vote for Salad makes 2 in total, 1 each, which shows as
        // 50%.
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':1,'listOfItems':["
                + "{'id':'f1','postType':'poll','body':'Lunch?','authoredBy':{'id':'p2','name':'Ada Lee'},"
                + "'poll':{'hasVoted':false,'totalVotes':1,'listOfAnswers':[{'id':'o1','title':'Pizza','voteCount':1},{'id':'o2','title':'Salad','voteCount':0}]}}]}}");
        reply(replies, "POST/v1/feed/poll/vote", "{'status':'success','result':{}}");
        Activity home = SignIn.home(2, replies);
        home.findViewById(R.id.menu_feed).performClick();
        Activity feed = Robolectric.buildActivity(com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        await(feed, "Lunch?", "Pizza", "Salad");
        // Finds the poll's RadioGroup anywhere in the window.
        android.widget.RadioGroup answers = com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedPollVoteTest.radios(feed.getWindow().getDecorView());
        // the vote button does nothing until an answer is picked
        feed.findViewById(R.id.tvtVoteButtom).performClick();
        ((android.widget.RadioButton) answers.getChildAt(1)).setChecked(true);
        feed.findViewById(R.id.tvtVoteButtom).performClick();
        // A single request proves the earlier tap, with nothing checked, sent nothing.
        until(() -> sent("/v1/feed/poll/vote").size() == 1);
        String vote = java.net.URLDecoder.decode(sent("/v1/feed/poll/vote").get(0).getBody().readUtf8(), "UTF-8");
        // The decoded body names both the poll f1 and the picked answer o2.
        assertTrue(vote, vote.contains("\"f1\"") && vote.contains("\"o2\""));
        // redrawn as results: 2 votes, half each
        String shown = await(feed, "50%");
        // Redrawing as results does not send the vote a second time.
        assertEquals(1, sent("/v1/feed/poll/vote").size());
        assertTrue(shown, shown.contains("Salad"));
    }

    @Test
    public void shareACampaignPost() throws Exception {
        File replies = HomeJobsTest.replies();
        // A campaign network on for the org turns the share button on.
        SignIn.field(replies, "GET/v1/account/appConfig.json", "\"socialCampaignsSettings\":{\"facebookIntegrationEnabled\":false,\"linkedinIntegrationEnabled\":true,\"twitterIntegrationEnabled\":false}");
        // The campaign's networks enable ln, which with the config above is expected to show the
        // share button.
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':1,'listOfItems':[{'id':'f3','postType':'post','body':'Spread the word','authoredBy':{'id':'p3','name':'Bo Chan'},"
                + "'metadata':{'campaignInfo':{'campaignId':'k7','status':'active','message':'Our new office','campaignUrl':'https://news.example/office','createdAt':'2026-12-01T10:00:00',"
                + "'networks':{'ln':{'isEnabled':true}}}}}]}}");
        FeedFragment feed = FeedListJobsTest.feedTab(SignIn.home(2, replies));
        await(feed.requireActivity(), "Spread the word");
        // The post is at adapter position 1.
        View share = feed.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.shareCampaignButton);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        // The share screen opens with the post's campaign.
        android.content.Intent next = SignIn.next(feed.requireActivity(), i -> i.getComponent() != null && i.getComponent().getClassName().equals(com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity.class.getName()));
        // The share screen receives the campaign as JSON in the sharedData1 extra.
        assertTrue(next.getStringExtra("sharedData1"), next.getStringExtra("sharedData1").contains("\"campaignId\":\"k7\""));
        await(Robolectric.buildActivity(com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity.class, next).setup().get(), "Our new office");
    }

    /** A campaign's share screen, opened and left, leaves no image loader threads running. */
    @Test
    public void aLeftShareScreenLeavesNoImageLoaderThreadsRunning() throws Exception {
        // Signs in first, with the default answers only.
        SignIn.home(2, HomeJobsTest.replies());
        // The campaign JSON is put into the extra by hand, as the feed would pass it.
        android.content.Intent share = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity.class)
                .putExtra("sharedData1", "{\"campaignId\":\"k7\",\"status\":\"active\",\"message\":\"Our new office\",\"campaignUrl\":\"https://news.example/office\",\"createdAt\":\"2026-12-01T10:00:00\"}");
        // Both setup and destroy run inside the measured block, so only threads still alive after
        // the screen is gone count.
        assertEquals(java.util.List.of(), FeedListJobsTest.imageLoaderThreadsLeftBy(
                () -> Robolectric.buildActivity(com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity.class, share).setup().destroy()));
    }
}
