/*
 * Drives a site's Questions tab under Robolectric: siteReplies stores replies for an org and a
 * site with questions switched on, and openQuestions signs in, opens the first featured site and
 * switches to its Questions tab. The tests then check the listing request, open a question, and
 * feed the detail or create screen's result back to the dashboard by hand with receiveResult,
 * which is how the list learns of a deletion, a Back, or a new question. Deletion reuses
 * QuestionDetailActivityTest.deleteTheQuestion.
 */
package com.oblalin.aurora.sfcore.questions.questionList;

import static com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.tab;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.firstRow;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing;
import static com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.clickable;

import android.app.Activity;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.questions.questionDetail.QuestionDetailActivity;
import com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.Replies;
import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import signin.SignIn;

/** A site's questions on the first variant (the org and the site with questions on): its Questions tab asks for that site's questions, lists them and opens one; one deleted on its screen leaves the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class QuestionListFragmentTest {
    @After
    public void tearDown() {
        // JUnit runs this after every test, even a failed one, so signed-in state does not carry
        // over.
        SignIn.cleanup();
    }

    @Test
    public void aSitesQuestionsTabListsItsQuestionsAndOpensOne() throws Exception {
        Activity dashboard = openQuestions(siteReplies());
        // The path is matched with startsWith, so a suffix such as the stored reply's ".json"
        // still matches. The body of the first matching request is read as UTF-8, and the lambda
        // returns null until such a request exists.
        String asked = SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().startsWith("/qna/v1/question/search/listing"))
                .map(r -> r.getBody().readUtf8()).findFirst().orElse(null));
        // The request body is the failure message. The site id and the section value must both be
        // in the listing request.
        assertTrue(asked, asked.contains("\"siteId\":\"s1\"") && asked.contains("\"section\":\"sl\""));
        // The second title must show as well, so both listed questions are on screen before one is
        // tapped.
        rowShowing(dashboard, "Who orders the paper?");
        clickable(rowShowing(dashboard, "Where is the style guide?")).performClick();
        // started returns the intent the dashboard fired; only its questionId extra is checked,
        // and the screen itself is not launched.
        assertEquals("q1", started(dashboard, QuestionDetailActivity.class).getStringExtra("questionId"));
    }

    /** The replies of a site with questions on, in an org with questions on, and the site's two questions. */
    static File siteReplies() throws Exception {
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        File replies = SignIn.replies(1);
        // The org flag isQuestionAnswerEnabled is true here; the site detail below turns the same
        // flag on for the site.
        reply(replies, "GET/apex/DataServerRW/mobileutilitydataserver/getBasicOrgInfo.json",
                "{'status':'success','result':{'sfUserId':'0055g00000USER1','peopleId':'people-1','userName':'Ada Lovelace','primaryColor':'0055aa','isQuestionAnswerEnabled':true}}");
        reply(replies, "POST/v1/content/sites/search/call.json", Replies.SITES);
        reply(replies, "POST/v1/content/sites/categories.json", Replies.CATEGORIES);
        // The replace adds the flag only where DETAIL contains exactly 'access':'Public'. If that
        // text changes, the site loses the flag without any error.
        reply(replies, "GET/v1/content/sites/detail.json", Replies.DETAIL.replace("'access':'Public'", "'access':'Public','isQuestionAnswerEnabled':true"));
        // The listing gives q1 first and q2 second. The tests look rows up by title, not by
        // position.
        reply(replies, "POST/qna/v1/question/search/listing.json", "{'status':'success','result':{'totalRecords':2,'listOfItems':["
                + "{'questionId':'q1','id':'q1','siteId':'s1','title':'Where is the style guide?','askedBy':{'name':'Ann Lee'}},"
                + "{'questionId':'q2','id':'q2','siteId':'s1','title':'Who orders the paper?','askedBy':{'name':'Bo Chen'}}]}}");
        return replies;
    }

    /** Signs in, opens the first featured site from the Sites tab and its Questions tab. */
    static Activity openQuestions(File replies) throws Exception {
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_sites).performClick();
        // This opens the first row of the featured list, so the site tapped is whichever site
        // Replies.SITES puts first there.
        firstRow(home, R.id.featuredRecyclerView).findViewById(R.id.main_layout).performClick();
        Activity dashboard = SignIn.start(started(home, SiteDetailBase_Activity.class));
        tab(dashboard, "Questions");
        return dashboard;
    }

    /** One's own question deleted on its screen: the screen's result takes it out of the site's list. */
    @Test
    public void aQuestionDeletedOnItsScreenLeavesTheSitesList() throws Exception {
        // The extra replies are added after siteReplies and before openQuestions, so they are
        // stored before any of the screen's requests.
        File replies = siteReplies();
        // canDelete on the question is what gives it the options that deleteTheQuestion taps.
        reply(replies, "GET/qna/v1/question/q1/view.json", "{'status':'success','result':{'questionId':'q1','id':'q1','title':'Where is the style guide?',"
                + "'body':'Colours and fonts','canDelete':true,'askedBy':{'name':'Me Myself'}}}");
        reply(replies, "POST/qna/v1/answer/search/listing.json", "{'status':'success','result':{'listOfItems':["
                + "{'id':'a2','questionId':'q1','body':'Ask the design team','answeredBy':{'name':'Cy Diaz'}}]}}");
        reply(replies, "DELETE/qna/v1/question/q1/delete.json", "{'status':'success','result':'deleted'}");
        Activity dashboard = openQuestions(replies);
        clickable(rowShowing(dashboard, "Where is the style guide?")).performClick();
        // This intent is kept because receiveResult below needs the same intent that started the
        // screen.
        android.content.Intent opened = started(dashboard, QuestionDetailActivity.class);
        QuestionDetailActivity screen = (QuestionDetailActivity) SignIn.start(opened);
        SignIn.await(() -> SignIn.screen(screen).contains("Ask the design team") ? true : null);
        com.oblalin.aurora.sfcore.questions.questionDetail.QuestionDetailActivityTest.deleteTheQuestion(screen);
        // The screen finishes only once the delete has been answered, so its result is read after
        // that.
        SignIn.await(() -> screen.isFinishing() ? true : null);
        // The detail screen's result code and intent are handed back to the dashboard by hand, and
        // the list acts on them.
        org.robolectric.Shadows.shadowOf(dashboard).receiveResult(opened, org.robolectric.Shadows.shadowOf(screen).getResultCode(),
                org.robolectric.Shadows.shadowOf(screen).getResultIntent());
        // The lambda returns null while the deleted title still shows and the screen text once it
        // is gone. That text then serves as the message for the check that the other question
        // stays.
        String shown = SignIn.await(() -> SignIn.screen(dashboard).contains("Where is the style guide?") ? null : SignIn.screen(dashboard));
        assertTrue(shown, shown.contains("Who orders the paper?"));
    }

    /** A question opened from a site's list and left with Back: the list still shows it, once. */
    @Test
    public void aQuestionOpenedAndLeftWithBackStaysInTheSitesList() throws Exception {
        File replies = siteReplies();
        // No canDelete here and an empty answer list, so the screen offers nothing to change and
        // Back is the only action.
        reply(replies, "GET/qna/v1/question/q1/view.json", "{'status':'success','result':{'questionId':'q1','id':'q1','title':'Where is the style guide?','askedBy':{'name':'Ann Lee'}}}");
        reply(replies, "POST/qna/v1/answer/search/listing.json", "{'status':'success','result':{'listOfItems':[]}}");
        Activity dashboard = openQuestions(replies);
        clickable(rowShowing(dashboard, "Where is the style guide?")).performClick();
        android.content.Intent opened = started(dashboard, QuestionDetailActivity.class);
        QuestionDetailActivity screen = (QuestionDetailActivity) SignIn.start(opened);
        SignIn.await(() -> SignIn.screen(screen).contains("Ann Lee") ? true : null);
        // Back must still produce a result, which is fed to the dashboard like the deletion's.
        screen.onBackPressed();
        org.robolectric.Shadows.shadowOf(dashboard).receiveResult(opened, org.robolectric.Shadows.shadowOf(screen).getResultCode(),
                org.robolectric.Shadows.shadowOf(screen).getResultIntent());
        // Waits for the other row so the list has redrawn after the result before the text is
        // read.
        rowShowing(dashboard, "Who orders the paper?");
        String shown = SignIn.screen(dashboard);
        // Splitting with limit -1 keeps trailing empty parts, so the part count minus one is the
        // number of times the title appears. For example "a Where is the style guide? b" splits
        // into 2 parts, giving 1. A duplicated row would give 2.
        assertEquals(shown, 1, shown.split("Where is the style guide\\?", -1).length - 1);
    }

    /**
     * A question asked from a site's list: a site's list shows its create button in the empty state its failed load leaves
     * (`ResourceResultCollector`: an error on a site's list sets `emptyVisible`); back from the new question's screen,
     * the list reloads and shows it.
     */
    @Test
    public void aQuestionAskedFromTheSitesListReloadsIt() throws Exception {
        File replies = siteReplies();
        // The key is kept so the same listing reply can be stored again later in this test.
        String listing = "POST/qna/v1/question/search/listing.json";
        // The assert checks that siteReplies really wrote this file. With it removed, the list's
        // first load has no listing reply.
        assertTrue(new File(replies, listing).delete());
        reply(replies, "POST/qna/v1/question/new.json", "{'status':'success','result':{'questionId':'q3','siteId':'s1','title':'Who signs contracts?'}}");
        reply(replies, "GET/qna/v1/question/q3/view.json", "{'status':'success','result':{'questionId':'q3','id':'q3','title':'Who signs contracts?','askedBy':{'name':'Me Myself'}}}");
        reply(replies, "POST/qna/v1/answer/search/listing.json", "{'status':'success','result':{'listOfItems':[]}}");
        Activity dashboard = openQuestions(replies);
        // This searches the activity's fragments and each one's direct children for a resumed
        // QuestionListFragment. The lambda returns null until one is found.
        QuestionListFragment list = SignIn.await(() -> ((androidx.fragment.app.FragmentActivity) dashboard).getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> java.util.stream.Stream.concat(java.util.stream.Stream.of(f), f.getChildFragmentManager().getFragments().stream()))
                .filter(f -> f instanceof QuestionListFragment && f.isResumed()).map(f -> (QuestionListFragment) f).findFirst().orElse(null));
        // Waits until a listing request has been sent, so the empty state follows that load and
        // not the initial one.
        SignIn.await(() -> HomeJobsTest.sent("/qna/v1/question/search/listing").isEmpty() ? null : true);
        android.view.View ask = list.getBinding().getCreateQuestionLayout().getCreateQuestionButton();
        // The create button is tapped only once it is shown.
        SignIn.await(() -> ask.isShown() ? true : null);
        ask.performClick();
        android.content.Intent create = started(dashboard, com.oblalin.aurora.sfcore.questions.createQuestion.CreateQuestionActivity.class);
        Activity write = SignIn.start(create);
        ((android.widget.EditText) write.findViewById(R.id.inputTextQuestion)).setText("Who signs contracts?");
        write.findViewById(R.id.postButton).performClick();
        // Posting the question starts the new question's detail screen from the create screen;
        // that intent is taken here.
        android.content.Intent opened = SignIn.next(write);
        QuestionDetailActivity screen = (QuestionDetailActivity) SignIn.start(opened);
        SignIn.await(() -> SignIn.screen(screen).contains("Me Myself") ? true : null);
        screen.onBackPressed();
        // The detail screen's result goes to the create screen, its starter, which then finishes.
        org.robolectric.Shadows.shadowOf(write).receiveResult(opened, org.robolectric.Shadows.shadowOf(screen).getResultCode(),
                org.robolectric.Shadows.shadowOf(screen).getResultIntent());
        SignIn.await(() -> write.isFinishing() ? true : null);
        // The listing reply is restored only now, after the question exists, so only the reload
        // triggered by the create screen's result below gets q3.
        reply(replies, listing, "{'status':'success','result':{'totalRecords':1,'listOfItems':["
                + "{'questionId':'q3','id':'q3','siteId':'s1','title':'Who signs contracts?','askedBy':{'name':'Me Myself'}}]}}");
        // The create screen's result goes to the dashboard with the intent that started it, and
        // that makes the list reload.
        org.robolectric.Shadows.shadowOf(dashboard).receiveResult(create, org.robolectric.Shadows.shadowOf(write).getResultCode(),
                org.robolectric.Shadows.shadowOf(write).getResultIntent());
        // The new title appears only if the reload fetched the listing again.
        rowShowing(dashboard, "Who signs contracts?");
    }
}
