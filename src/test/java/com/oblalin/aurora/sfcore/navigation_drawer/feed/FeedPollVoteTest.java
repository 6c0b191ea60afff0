/*
 * Drives the first variant's feed tab through a poll vote against canned server replies. It stubs
 * a feed holding one unvoted poll and an empty vote reply, then opens the feed and picks the
 * second answer. It checks that exactly one vote request carries the post's and the answer's ids,
 * and that the poll then shows percentages.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.sent;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.view.ViewGroup;

import com.simpplr.cb.arcfield.R;

import java.io.File;
import java.net.URLDecoder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import signin.SignIn;

/** A poll in the feed tab voted on: the vote goes out and the poll is redrawn as its results. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FeedPollVoteTest {
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    /**
     * Depth-first, pre-order search that checks the view itself before its children. Returns the
     * first RadioGroup met, or null if the tree holds none.
     */
    public static RadioGroup radios(android.view.View view) {
        if (view instanceof RadioGroup) return (RadioGroup) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RadioGroup found = radios(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aVoteIsSentAndTheResultsAreShown() throws Exception {
        File replies = SignIn.replies(1);
        // The poll starts unvoted, with Pizza at 1 vote and Salad at 0 of 1 in total. These counts
        // are what the redraw below builds on.
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':1,'listOfItems':["
                + "{'id':'f1','postType':'poll','body':'Lunch?','authoredBy':{'id':'p2','name':'Ada Lee'},"
                + "'poll':{'hasVoted':false,'totalVotes':1,'listOfAnswers':[{'id':'o1','title':'Pizza','voteCount':1},{'id':'o2','title':'Salad','voteCount':0}]}}]}}");
        reply(replies, "POST/v1/feed/poll/vote", "{'status':'success','result':{}}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_feed).performClick();
        await(home, "Lunch?", "Pizza", "Salad");
        // The search starts at the window's decor view, so this takes the first RadioGroup
        // anywhere on screen as the poll's answers.
        RadioGroup answers = radios(home.getWindow().getDecorView());
        // the vote button does nothing until an answer is picked
        home.findViewById(R.id.tvtVoteButtom).performClick();
        ((RadioButton) answers.getChildAt(1)).setChecked(true);
        // Child 1 is the second answer, Salad, whose id is o2.
        home.findViewById(R.id.tvtVoteButtom).performClick();
        until(() -> sent("/v1/feed/poll/vote").size() == 1);
        // The request body is URL-decoded before the quoted ids are looked for in it.
        String vote = URLDecoder.decode(sent("/v1/feed/poll/vote").get(0).getBody().readUtf8(), "UTF-8");
        assertTrue(vote, vote.contains("\"f1\"") && vote.contains("\"o2\""));
        // redrawn as results: 2 votes, half each
        String shown = await(home, "50%");
        // The redraw must not send the vote a second time.
        assertEquals(1, sent("/v1/feed/poll/vote").size());
        assertTrue(shown, shown.contains("Salad"));
    }
}
