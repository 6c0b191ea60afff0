/*
 * Robolectric tests of a page's awareness check under sign-in variant 2. Each test writes canned
 * server replies, keyed by method and path, into a replies file. It then signs in, opens the page
 * titled Quarterly update from the home's latest content, and reads the recorded requests and the
 * page fragment's awareness view model. addOn has to be written into the same file before the home
 * signs in, since the app configuration reply it adds is what turns the check on.
 */
package com.oblalin.aurora.zeus.content_detail.awareness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest;
import com.oblalin.aurora.zeus.content_detail.util.BaseContentFragment;
import com.oblalin.aurora.zeus.content_detail.page.ContentActionsTest;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import signin.SignIn;

/** The awareness check of a page (second variant): its participation and questions loaded. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class AwarenessCheckJobTest {
    /**
     * JUnit runs this after each test, even a failed one.
     */
    @After
    public void signOut() {
        SignIn.cleanup();
    }

    @Test
    public void theChecksQuestionsLoadWithThePage() throws Exception {
        File replies = SignIn.replies(2);
        addOn(replies);
        // The check's configuration has one question with two options, and only o1 is marked
        // correct; the assertions below expect that to mean one answer is needed.
        ContentDetailTest.reply(replies, "GET/sentiment-ai/v1/awareness/c1/configuration", "{'id':'k1','enabled':true,'createdAt':'2026-12-01T10:00:00.000Z','questions':["
                + "{'id':'q1','text':'Which quarter?','questionOrder':1,'options':[{'id':'o1','text':'Q3','correct':true,'optionOrder':1},{'id':'o2','text':'Q1','correct':false,'optionOrder':2}]}]}");
        ContentDetailTest.reply(replies, "GET/sentiment-ai/v1/awareness/c1/participation", "{'participated':false}");
        ContentDetailTest.reply(replies, "GET/v1/content/detail", ContentDetailTest.PAGE);
        // The home's latest content list; the tap below finds the row by its title, so the title
        // here and the one tapped must match.
        ContentDetailTest.reply(replies, "POST/v1/content/dashboard/user/items/grouped", "{'status':'success','result':{'latestContentList':{'listOfItems':"
                + "[{'id':'c1','contentId':'c1','title':'Quarterly update','type':'Page'},{'id':'c2','contentId':'c2','title':'Town hall notes','type':'Page'}]}}}");
        Activity home = SignIn.home(2, replies);
        ContentActionsTest.tap(home, "Quarterly update");
        // SignIn.next(home) yields what the tap launched, and start brings up that detail
        // activity.
        Activity detail = SignIn.start(SignIn.next(home));
        // both replies are asked for: whether the user took the check, and its questions (read into the
        // check's options; the participation reply alone no longer opens an empty sheet)
        SignIn.await(() -> SignIn.server().requests().stream().anyMatch(r -> r.getPath().equals("/sentiment-ai/v1/awareness/c1/configuration")) ? true : null);
        // Settling after the configuration request is seen lets its reply reach the view model
        // before the question list is read.
        SignIn.settle(detail);
        app.awareness2.AwarenessViewModel check = null;
        // Keeps the last BaseContentFragment in the activity's fragment list; its view model holds
        // the parsed questions.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) detail).getSupportFragmentManager().getFragments())
            if (f instanceof BaseContentFragment) check = ((BaseContentFragment) f).getAwarenessViewModel();
        assertEquals(1, check.getQuestionList().size());
        assertEquals("Which quarter?", check.getQuestionList().get(0).getText());
        // one option is right: one answer to give
        assertEquals(1, check.getQuestionList().get(0).getNoOfAnswerNeedToGiven());
        assertTrue(SignIn.server().requests().stream().anyMatch(r -> r.getPath().equals("/sentiment-ai/v1/awareness/c1/participation")));
    }

    @Test
    public void theCheckIsAnsweredAndItsResultShows() throws Exception {
        File replies = SignIn.replies(2);
        addOn(replies);
        ContentDetailTest.reply(replies, "GET/sentiment-ai/v1/awareness/c1/configuration", "{'id':'k1','enabled':true,'createdAt':'2026-12-01T10:00:00.000Z','questions':["
                + "{'id':'q1','text':'Which quarter?','questionOrder':1,'options':[{'id':'o1','text':'Q3','correct':true,'optionOrder':1},{'id':'o2','text':'Q1','correct':false,'optionOrder':2}]}]}");
        ContentDetailTest.reply(replies, "GET/sentiment-ai/v1/awareness/c1/participation", "{'participated':false}");
        // The answer reply; the POST awaited below is answered from this entry.
        ContentDetailTest.reply(replies, "POST/sentiment-ai/v1/awareness/c1/participation", "{'participated':true,'createdAt':'2026-12-02T10:00:00.000Z'}");
        // openPageFromHome signs in on variant 2 and opens the page from the home, which the first
        // test does step by step.
        Activity detail = SignIn.settle(ContentActionsTest.openPageFromHome(2, replies));
        BaseContentFragment page = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) detail).getSupportFragmentManager().getFragments())
            if (f instanceof BaseContentFragment) page = (BaseContentFragment) f;
        // page is reassigned in the loop, so it is copied into a local that never changes, which
        // the lambdas below can capture.
        BaseContentFragment fragment = page;
        // the sheet opens on the check's first question
        SignIn.await(() -> fragment.getBottomSheetBehavior().getState() == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED ? true : null);
        // Picks option Q3, whose id o1 is what the body check below looks for.
        ContentActionsTest.tap(detail, "Q3");
        // Clicking the heading view sends the chosen answers; the POST awaited next is the result.
        fragment.awarenessSheetBinding().headingView.performClick();
        // Polls until a POST to the participation path is recorded and returns its body as text;
        // null keeps await waiting.
        String sent = SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getMethod().equals("POST")
                && r.getPath().equals("/sentiment-ai/v1/awareness/c1/participation")).map(r -> r.getBody().readUtf8()).findFirst().orElse(null));
        assertTrue(sent, sent.contains("q1") && sent.contains("o1"));
        // the answers taken, the sheet moves to its thank-you state
        SignIn.await(() -> Integer.valueOf(2).equals(fragment.getAwarenessViewModel().getConnectionState().getValue()) ? true : null);
    }

    /** The org has the listener suite's add-on: the app configuration the sign-in asks for turns the check on. */
    static void addOn(File replies) throws Exception {
        // Besides the add-on list, the reply carries branding colours.
        ContentDetailTest.reply(replies, "GET/v1/app/config", "{'status':200,'result':{'addOns':['sentiment_ai'],"
                + "'branding':{'values':{'general':{'primaryColor':'#0055aa'},'header':{'backgroundColor':'#ffffff','preset':'light'}}}}}");
    }
}
