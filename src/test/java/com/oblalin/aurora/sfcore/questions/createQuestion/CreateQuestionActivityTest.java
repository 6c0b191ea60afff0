/*
 * Covers asking a question on the first variant. askInDesign starts CreateQuestionActivity with
 * the extras a site's question list sends; the tests then post a title, add an answer on the
 * opened question screen, insert a mention over a selection, and close the screen with back. The
 * last test reaches the same screen from the feed's write box instead: a site picker pages through
 * the user's sites with a next page token, and the question screen takes the site that was picked.
 * Replies are written with ContentDetailTest.reply before sign-in, or between steps when a later
 * request needs another answer. Each test sets up Picasso's provider first.
 */
package com.oblalin.aurora.sfcore.questions.createQuestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest;
import com.oblalin.aurora.sfcore.questions.createQuestion.fragment.QuesSelectSiteFragment;
import com.oblalin.aurora.sfcore.questions.questionDetail.QuestionDetailActivity;
import com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest;
import com.simpplr.cb.arcfield.R;

import java.io.File;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import signin.SignIn;

/** Asking a question in a site on the first variant: an empty title sends nothing; a title is posted and the question opens; asked from the feed, the site is picked from the user's sites, page by page. */
@RunWith(RobolectricTestRunner.class)
public class CreateQuestionActivityTest {
    @After
    public void tearDown() {
        // Runs after each test, including failed ones.
        SignIn.cleanup();
    }

    @Test
    public void aQuestionAskedInASiteIsPostedAndOpens() throws Exception {
        // the image loader's provider, which a device starts with the app (Robolectric runs no providers)
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        File replies = SignIn.replies(1);
        // The post's reply names question q1 in site s1; q1 is the id the opened screen is
        // expected to load.
        ContentDetailTest.reply(replies, "POST/qna/v1/question/new", "{'status':'success','result':{'questionId':'q1','siteId':'s1','title':'Where is the style guide?'}}");
        ContentDetailTest.reply(replies, "GET/qna/v1/question/q1/view", "{'status':'success','result':{'questionId':'q1','title':'Where is the style guide?','body':'Colours and fonts','askedBy':{'name':'Ann Lee'}}}");
        // Two answers; together with the question, the detail adapter is expected to reach four
        // items.
        ContentDetailTest.reply(replies, "POST/qna/v1/answer/search/listing", "{'status':'success','result':{'listOfItems':[{'id':'a1','questionId':'q1','body':'In the wiki','answeredBy':{'name':'Bo Chen'}},{'id':'a2','questionId':'q1','body':'Ask the design team','answeredBy':{'name':'Cy Diaz'}}]}}");
        Activity home = SignIn.home(1, replies);
        Activity ask = askInDesign(home);

        // The first post goes out with an empty title; idling a second gives any request time to
        // be sent before the check that none reached question/new.
        ask.findViewById(R.id.postButton).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(SignIn.server().requests().stream().noneMatch(r -> r.getPath().contains("question/new")));

        ((EditText) ask.findViewById(R.id.inputTextQuestion)).setText("Where is the style guide?");
        ask.findViewById(R.id.postButton).performClick();
        // Polls the recorded requests until the question post arrives.
        RecordedRequest posted = SignIn.await(() -> SignIn.server().requests().stream()
                .filter(r -> r.getPath().contains("question/new")).findFirst().orElse(null));
        String body = posted.getBody().readUtf8();
        // The siteId comes from the extras askInDesign put in the intent, not from anything typed.
        assertTrue(body, body.contains("\"title\":\"Where is the style guide?\"") && body.contains("\"siteId\":\"s1\""));
        // SignIn.next returns the intent the successful post started.
        Intent opened = SignIn.next(ask);
        assertEquals(QuestionDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("q1", opened.getStringExtra("questionId"));

        // The question screen opens on it and shows the question (the answers' rows are below the test screen's fold).
        QuestionDetailActivity screen = (QuestionDetailActivity) SignIn.start(opened);
        // Waits for exactly four items; their toString output is then searched for each body,
        // because the answer rows lie below the fold.
        String rows = SignIn.await(() -> screen.questionDetailAdapter.getItemCount() == 4 ? screen.questionDetailAdapter.getItems().toString() : null);
        assertTrue(rows, rows.contains("body=Colours and fonts") && rows.contains("body=In the wiki") && rows.contains("body=Ask the design team"));
        // Polls until the question's body is on screen, then returns the whole screen text so the
        // title and asker can be checked.
        String shown = SignIn.await(() -> SignIn.screen(screen).contains("Colours and fonts") ? SignIn.screen(screen) : null);
        assertTrue(shown, shown.contains("Where is the style guide?") && shown.contains("Ann Lee"));

        // An answer typed in the answer box is posted, the box is cleared and the answer joins the rows, once.
        ContentDetailTest.reply(replies, "POST/qna/v1/answer/new", "{'status':'success','result':{'id':'a3','questionId':'q1','body':'Page four of the wiki','answeredBy':{'name':'Ann Lee'}}}");
        // The answer reply is written before the tap so the post gets it.
        screen.postEditText.setText("Page four of the wiki");
        screen.binding.getPostParentLayout().getPostButton().performClick();
        String answer = SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().contains("answer/new"))
                .map(r -> r.getBody().readUtf8()).findFirst().orElse(null));
        assertTrue(answer, answer.contains("Page four of the wiki") && answer.contains("q1"));
        // The answer box must be empty after the post succeeds.
        SignIn.await(() -> screen.postEditText.getText().length() == 0 ? true : null);
        // Five items: the earlier four plus the new answer.
        rows = SignIn.await(() -> screen.questionDetailAdapter.getItemCount() == 5 ? screen.questionDetailAdapter.getItems().toString() : null);
        // With limit -1, split keeps trailing empty pieces, so pieces minus one counts
        // occurrences: one occurrence gives 2 pieces, so 1, and a duplicated row would give 2.
        assertEquals(rows, 1, rows.split("body=Page four of the wiki", -1).length - 1);
    }

    @Test
    public void aMentionTappedOverADescriptionSelectedBackToItsStartTakesTheSelectionsPlace() throws Exception {
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Activity home = SignIn.home(1, SignIn.replies(1));
        Activity ask = askInDesign(home);

        // The description typed, its first word selected by dragging back to the start, then the mention icon.
        EditText description = ask.findViewById(R.id.inputTextDescription);
        description.requestFocus();
        description.setText("Colours and fonts");
        // The anchor is 7, just after "Colours", and the selection ends at 0, as a drag back to
        // the start leaves it; the selected word is "Colours".
        description.setSelection(7, 0);
        ask.findViewById(R.id.tv_mention_icon).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // The mention icon replaces the selected "Colours" with "@", leaving "@ and fonts".
        assertEquals("@ and fonts", description.getText().toString());
    }

    @Test
    public void backOnTheQuestionScreenClosesIt() throws Exception {
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Activity ask = askInDesign(SignIn.home(1, SignIn.replies(1)));
        // Back on a fresh question screen finishes it straight away.
        ask.onBackPressed();
        assertTrue(ask.isFinishing());
    }

    /** The question screen as a site's question list opens it for "ask" in the site Design (QuestionListFragment.launchCreateQuestion). */
    private static Activity askInDesign(Activity home) throws Exception {
        // The bundle holds the site name, id and origin under "data", and the origin is also put
        // at the intent's top level.
        Bundle data = new Bundle();
        data.putString("sitename", "Design");
        data.putString("siteId", "s1");
        data.putString("coming_form", "siteQuestionList");
        home.startActivity(new Intent(home, CreateQuestionActivity.class).putExtra("data", data).putExtra("coming_form", "siteQuestionList"));
        // SignIn.next takes the intent startActivity recorded, and SignIn.start brings that
        // activity up.
        return SignIn.start(SignIn.next(home));
    }

    /**
     * Runs on a screen 400dp wide and 2000dp tall.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
    public void aSitePickedInThePickerIsTheSiteTheQuestionIsAskedIn() throws Exception {
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        File replies = SignIn.replies(1);
        // Both pages of the site search answer this path; the second page's reply is written to it
        // at the step that needs it.
        String search = "POST/apex/DataServerRO/SiteDataServer/search";
        // An empty feed reply, so the feed tab loads with no posts.
        ContentDetailTest.reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':0,'listOfItems':[]}}");
        // The first page has two sites and the token p2.
        ContentDetailTest.reply(replies, search, "{'status':'success','result':{'nextPageToken':'p2','listOfItems':["
                + "{'siteId':'s1','chatterGroupId':'g1','name':'Design','memberCount':4,'category':{'name':'Teams'}},{'siteId':'s2','chatterGroupId':'g2','name':'Finance','memberCount':9,'category':{'name':'Teams'}}]}}");
        // The post's reply names s3, the site picked later.
        ContentDetailTest.reply(replies, "POST/qna/v1/question/new", "{'status':'success','result':{'questionId':'q1','siteId':'s3','title':'Who signs contracts?'}}");
        Activity home = SignIn.home(1, replies);
        // The feed's "Share your thoughts", then its ask-a-question option (no site yet): the site picker.
        home.findViewById(R.id.menu_feed).performClick();
        HomeJobsTest.await(home, "Share your thoughts");
        home.findViewById(R.id.rl_write_post).performClick();
        Activity write = SignIn.start(SignIn.next(home));
        write.findViewById(R.id.qna_parent_layout).performClick();
        // The write screen starts the ask screen for a result, so its intent is taken from the
        // for-result record.
        Activity ask = SignIn.start(shadowOf(write).getNextStartedActivityForResult().intent);
        SiteGridFragmentTest.rowShowing(ask, "Finance");
        // The picker fragment is found by its tag; its Next button starts disabled because no site
        // is picked yet.
        android.view.View next = ((QuesSelectSiteFragment) ((androidx.fragment.app.FragmentActivity) ask).getSupportFragmentManager()
                .findFragmentByTag("TeltaVan")).getBinding().getBtnNext();
        assertFalse(next.isEnabled());
        // The first page gave a next page token: its last row shown, the next page is asked for with it.
        SignIn.await(() -> HomeJobsTest.sent("/apex/DataServerRO").stream().anyMatch(r -> r.getBody().clone().readUtf8().contains("%22nextPageToken%22%3A%22p2%22")) ? true : null);
        // The second page has no token and one site, Legal.
        ContentDetailTest.reply(replies, search, "{'status':'success','result':{'listOfItems':[{'siteId':'s3','chatterGroupId':'g3','name':'Legal','memberCount':2,'category':{'name':'Offices'}}]}}");
        SiteGridFragmentTest.rowShowing(ask, "Legal");
        // The last page gave no token: nothing more is asked for.
        SignIn.settle(ask);
        SiteGridFragmentTest.rowShowing(ask, "Legal").performClick();
        // Picking a site enables Next.
        assertTrue(next.isEnabled());
        next.performClick();

        // The question screen carries the picked site: the question is posted in it.
        EditText title = SignIn.await(() -> ask.findViewById(R.id.inputTextQuestion));
        title.setText("Who signs contracts?");
        ask.findViewById(R.id.postButton).performClick();
        String body = SignIn.await(() -> SignIn.server().requests().stream()
                .filter(r -> r.getPath().contains("question/new")).map(r -> r.getBody().readUtf8()).findFirst().orElse(null));
        // s3 is Legal's id, carried from the picker into the post.
        assertTrue(body, body.contains("\"title\":\"Who signs contracts?\"") && body.contains("\"siteId\":\"s3\""));
    }
}
