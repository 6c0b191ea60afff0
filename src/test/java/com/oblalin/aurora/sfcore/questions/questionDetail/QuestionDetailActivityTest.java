/*
 * Drives the question detail screen under Robolectric against stored server replies. Each test
 * writes replies keyed by method and path, signs in, and starts the screen with the extras a
 * site's question row sends. It then waits for the answers to show, taps through them, and checks
 * the mock server's recorded requests and what the screen shows or returns. deleteTheQuestion and
 * questionRow are also called from QuestionListFragmentTest, so changing how they find the
 * question row or its dialogs affects both classes.
 */
package com.oblalin.aurora.sfcore.questions.questionDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest;
import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import signin.SignIn;

/** A question's answers on the first variant (the second has no questions): another's voted for, one's own deleted from its options. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class QuestionDetailActivityTest {
    @After
    public void tearDown() {
        // JUnit runs this after every test, passed or failed, so whatever SignIn.home set up does
        // not leak into the next test.
        SignIn.cleanup();
    }

    @Test
    public void anAnswerIsVotedForAndOnesOwnDeleted() throws Exception {
        // Robolectric does not start Picasso's content provider the way a device would, so it is
        // set up by hand before any screen loads images.
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // Each reply below is stored under its method and path, and the mock server answers the
        // screen's requests from these files.
        File replies = SignIn.replies(1);
        ContentDetailTest.reply(replies, "GET/qna/v1/question/q1/view", "{'status':'success','result':{'questionId':'q1','title':'Where is the style guide?','body':'Colours and fonts','askedBy':{'name':'Ann Lee'}}}");
        ContentDetailTest.reply(replies, "POST/qna/v1/answer/search/listing", "{'status':'success','result':{'listOfItems':["
                + "{'id':'a1','questionId':'q1','body':'In the wiki','canDelete':true,'answeredBy':{'name':'Me Myself'}},"
                + "{'id':'a2','questionId':'q1','body':'Ask the design team','answeredBy':{'name':'Cy Diaz'}}]}}");
        // The delete and upvote replies must be stored before the taps further down, or those
        // requests would get no stored answer.
        ContentDetailTest.reply(replies, "DELETE/qna/v1/answer/a1/delete", "{'status':'success','result':'deleted'}");
        ContentDetailTest.reply(replies, "POST/qna/v1/answer/a2/upvote", "{'status':'success','result':'upvoted'}");
        Activity home = SignIn.home(1, replies);
        // what a site's question row sends (QuestionListFragment)
        home.startActivity(new Intent(home, QuestionDetailActivity.class).putExtra("questionId", "q1").putExtra("siteId", "s1")
                .putExtra("coming_form", "siteQuestionList"));
        // SignIn.next takes the intent that home just started, and SignIn.start launches it as the
        // screen under test.
        QuestionDetailActivity screen = (QuestionDetailActivity) SignIn.start(SignIn.next(home));
        // The lambda returns true only once the second answer's text is on screen and null before
        // that, so the rows below exist when they are looked up.
        SignIn.await(() -> SignIn.screen(screen).contains("Ask the design team") ? true : null);
        // The answers follow the listing's order from adapter position 2: a1, marked canDelete, is
        // at 2 and a2 is at 3. Row 0 holds the question, as questionRow's search shows.
        app.databinding2.QuestionAnswerBinding mine = answer(screen, 2), theirs = answer(screen, 3);
        // Only one's own answer (canDelete) offers its options; another's keeps the place empty.
        assertEquals(View.INVISIBLE, theirs.coverImage.getVisibility());

        // Another's answer is voted for.
        theirs.getVoteIcon().performClick();
        // This matches on the path alone; the vote count is checked only after the request has
        // been seen.
        assertTrue(SignIn.await(() -> SignIn.server().requests().stream().anyMatch(r -> r.getPath().equals("/qna/v1/answer/a2/upvote")) ? true : null));
        // Neither answer reply has a vote count, so one upvote must show "1".
        assertEquals("1", theirs.voteCount.getText().toString());

        // One's own: its options, delete, confirmed; the request goes out and the row leaves the list.
        mine.coverImage.performClick();
        // The options dialog's delete button opens a confirmation AlertDialog, so getLatestDialog
        // on the next line is the confirmation and the two clicks must come in this order.
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteButton).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(SignIn.await(() -> SignIn.server().requests().stream().anyMatch(r -> r.getMethod().equals("DELETE")
                && r.getPath().equals("/qna/v1/answer/a1/delete")) ? true : null));
        // The lambda returns null while "In the wiki" still shows and the screen text once it is
        // gone, and that text serves as the failure message below.
        String shown = SignIn.await(() -> SignIn.screen(screen).contains("In the wiki") ? null : SignIn.screen(screen));
        assertTrue(shown, shown.contains("Ask the design team"));
    }

    @Test
    public void onesOwnQuestionIsDeletedAndTheScreenCloses() throws Exception {
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        File replies = SignIn.replies(1);
        ContentDetailTest.reply(replies, "GET/qna/v1/question/q1/view", "{'status':'success','result':{'questionId':'q1','id':'q1','title':'Where is the style guide?',"
                + "'body':'Colours and fonts','canDelete':true,'askedBy':{'name':'Me Myself'}}}");
        ContentDetailTest.reply(replies, "POST/qna/v1/answer/search/listing", "{'status':'success','result':{'listOfItems':["
                + "{'id':'a2','questionId':'q1','body':'Ask the design team','answeredBy':{'name':'Cy Diaz'}}]}}");
        ContentDetailTest.reply(replies, "DELETE/qna/v1/question/q1/delete", "{'status':'success','result':'deleted'}");
        Activity home = SignIn.home(1, replies);
        home.startActivity(new Intent(home, QuestionDetailActivity.class).putExtra("questionId", "q1").putExtra("siteId", "s1")
                .putExtra("coming_form", "siteQuestionList"));
        QuestionDetailActivity screen = (QuestionDetailActivity) SignIn.start(SignIn.next(home));
        SignIn.await(() -> SignIn.screen(screen).contains("Ask the design team") ? true : null);
        // one's own question offers its options: delete, confirmed
        deleteTheQuestion(screen);
        assertTrue(SignIn.await(() -> SignIn.server().requests().stream().anyMatch(r -> r.getMethod().equals("DELETE")
                && r.getPath().equals("/qna/v1/question/q1/delete")) ? true : null));
        // the screen closes, telling the lists the question is gone
        assertTrue(screen.isFinishing());
        // The test expects result code 300 and the isFromDeleteQuestion extra;
        // QuestionListFragmentTest passes this same result back to the site's list.
        assertEquals(300, org.robolectric.Shadows.shadowOf(screen).getResultCode());
        assertTrue(org.robolectric.Shadows.shadowOf(screen).getResultIntent().getBooleanExtra("isFromDeleteQuestion", false));
    }

    /** Taps the question's options, delete, and confirms. */
    public static void deleteTheQuestion(QuestionDetailActivity screen) {
        // The lookup sits inside the lambda so row 0 is found afresh each time. questionRow
        // returns null until a shown binding with a visible options image exists.
        app.databinding2.QuestionDetailBinding4 question = SignIn.await(() -> questionRow(screen.binding.getQuestionPageRecyclerView().findViewHolderForAdapterPosition(0).itemView));
        question.questionImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteButton).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The question's own part of the first row (its binding), found under {@code view}. */
    static app.databinding2.QuestionDetailBinding4 questionRow(View view) {
        // A match needs all three: the view's dataBinding tag is this binding, the view is shown,
        // and its options image is visible. A hidden or icon-less copy is passed over.
        if (view.getTag(R.id.dataBinding) instanceof app.databinding2.QuestionDetailBinding4 && view.isShown()
                && ((app.databinding2.QuestionDetailBinding4) view.getTag(R.id.dataBinding)).questionImage.getVisibility() == View.VISIBLE) {
            return (app.databinding2.QuestionDetailBinding4) view.getTag(R.id.dataBinding);
        }
        // A leaf view that failed the test above ends this branch of the search.
        if (!(view instanceof android.view.ViewGroup)) return null;
        // The search is depth-first, and the first match in child order wins.
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            app.databinding2.QuestionDetailBinding4 found = questionRow(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The answer row at {@code position} of the question's list (its binding). */
    static app.databinding2.QuestionAnswerBinding answer(QuestionDetailActivity screen, int position) {
        // This expects the row at the position to be laid out already. If it is not,
        // findViewHolderForAdapterPosition gives null and the call fails.
        View row = screen.binding.getQuestionPageRecyclerView().findViewHolderForAdapterPosition(position).itemView;
        return (app.databinding2.QuestionAnswerBinding) row.getTag(R.id.dataBinding);
    }

    /** A question opened and left leaves no image loader running but its text helper's. */
    @Test
    public void aLeftQuestionLeavesOnlyItsTextsImageLoaderRunning() throws Exception {
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // No question replies are stored here; the test only counts threads, not what the screen
        // shows.
        Activity home = SignIn.home(1, SignIn.replies(1));
        Intent open = new Intent(home, QuestionDetailActivity.class).putExtra("questionId", "q1").putExtra("siteId", "s1").putExtra("coming_form", "siteQuestionList");
        // A text helper built on its own sets the baseline thread count. A full setup and destroy
        // of the screen must leave exactly as many, so any extra loader the screen leaves makes
        // the counts differ.
        assertEquals(com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedListJobsTest.imageLoaderThreadsLeftBy(() -> new app.util.ExpandableTextHelper(null, 4, "")),
            com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedListJobsTest.imageLoaderThreadsLeftBy(
                () -> org.robolectric.Robolectric.buildActivity(QuestionDetailActivity.class, open).setup().destroy()));
    }
}
