package com.oblalin.aurora.sfcore.contentdetail.event;

import static com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.clickable;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.questions.questionDetail.QuestionDetailActivity;
import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** An event opened from a content row on the first variant: its detail, and an RSVP yes sent and counted. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
public class EventDetailFragmentTest {
    static final String EVENT = "{'status':'success','result':{'id':'e1','contentId':'e1','type':'event','status':'published',"
            + "'isPublished':true,'title':'Team offsite','body':'<p>Bring boots</p>','listOfInlineImages':[],'authoredBy':{'id':'p1','name':'Ann Lee'},"
            + "'startsAt':'2037-12-20T09:00:00.000+0000','endsAt':'2037-12-20T17:00:00.000+0000','location':'Lake House','site':{'id':'s1','siteId':'s1','name':'Design'},"
            + "'hasRsvp':true,'rsvp':{'attendingCount':3,'capacityCount':10,'hasMaybeOption':true}}}";

    /** Signs in on the first variant with the event replies and opens the event from its row in the home's latest list. */
    static Activity openEvent(String event, String attending) throws Exception {
        return openEvent(SignIn.replies(1), event, attending);
    }

    static Activity openEvent(File replies, String event, String attending) throws Exception {
        return openEvent(SignIn.home(1, eventReplies(replies, event, attending)));
    }

    /** {@code replies} with the event's, and its row in the home's latest list. */
    static File eventReplies(File replies, String event, String attending) throws Exception {
        // the image loader's provider, which a device starts with the app (Robolectric runs no providers)
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        ContentDetailTest.reply(replies, "POST/apex/DataServerRW/SiteAddEventDataServer/get", event);
        ContentDetailTest.reply(replies, "POST/v1/content/events/e1/attending", "{'status':'success','result':{'listOfItems':[" + attending + "]}}");
        ContentDetailTest.reply(replies, "POST/apex/DataServerRW/EventDataServer/rsvp", "{'status':'success','result':{}}");
        ContentDetailTest.reply(replies, "POST/v1/content/list", "{'status':'success','result':{'nextPageTokenLatest':0,'latest':["
                + "{'id':'e1','contentId':'e1','title':'Team offsite','type':'Event','startsAt':'2037-12-20T09:00:00.000+0000'},"
                + "{'id':'c2','contentId':'c2','title':'Town hall notes','type':'Page'}]}}");
        return replies;
    }

    /** Taps the event's row in the signed-in home's latest list and waits for the event's detail. */
    static Activity openEvent(Activity home) throws Exception {
        // the home's latest list: the event's row, tapped
        clickable(rowShowing(home, "Team offsite")).performClick();
        Intent open = SignIn.next(home);
        assertEquals(DetailActivity_All.class.getName(), open.getComponent().getClassName());
        assertEquals("EventDetail e1", open.getStringExtra("contentType") + " " + open.getStringExtra("contentId"));
        Activity detail = SignIn.start(open);
        SignIn.await(() -> SignIn.screen(detail).contains("Lake House") ? true : null);
        return detail;
    }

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

    /** The event's replies with the listener suite on and no sentiment token kept: the token, the feedback configuration, five ratings. */
    static File feedbackReplies() throws Exception {
        File replies = eventReplies(SignIn.replies(1), EVENT, "");
        SignIn.field(replies, "GET/apex/DataServerRW/mobileutilitydataserver/getBasicOrgInfo.json", "\"addOns\":[\"listener_suite\"]");
        ContentDetailTest.reply(replies, "POST/apex/DataServerRO/UtilityDataServer/getListenerSuiteJwt", "{'status':'success','result':{'token':'jwt1'}}");
        ContentDetailTest.reply(replies, "GET/v1/sentiment/e1/configuration", "{'enabled':true,'customQuestion':'How was the offsite?'}");
        ContentDetailTest.reply(replies, "GET/v1/sentiment/e1", "{'enabled':true,'totalRatings':5}");
        return replies;
    }

    /** Opens the event, waits for its feedback block's question, picks "Very negative", types a text and sends it; gives the body sent. */
    static String sendFeedback(File replies, Activity[] detail, android.app.Dialog[] sheet) throws Exception {
        detail[0] = openEvent(SignIn.home(1, replies));
        SignIn.await(() -> SignIn.screen(detail[0]).contains("How was the offsite?") ? true : null);
        com.oblalin.aurora.zeus.content_detail.page.ContentActionsTest.tap(detail[0], "Very negative");
        sheet[0] = SignIn.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog());
        ((android.widget.EditText) sheet[0].findViewById(R.id.sendFeedbackEditText)).setText("Great day");
        sheet[0].findViewById(R.id.sendFeedbackButton).performClick();
        return SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().equals("/v1/sentiment/e1")
                && "POST".equals(r.getMethod())).map(r -> r.getBody().clone().readUtf8()).findFirst().orElse(null));
    }

    /**
     * The listener suite on: the event asks for the sentiment token, then its feedback configuration and earlier rating;
     * the block shows the configured question over the options, a picked option opens the feedback sheet, its rating
     * (the option's position) and text go out, and the thanks sheet and "You chose" follow.
     */
    @Test
    public void theEventsFeedbackIsSentAndThanked() throws Exception {
        File replies = feedbackReplies();
        ContentDetailTest.reply(replies, "POST/v1/sentiment/e1", "{'enabled':true,'rating':1,'ratedAt':'2026-12-15T10:00:00.000Z','totalRatings':6,"
                + "'ratings':{'veryPositive':1,'positive':3,'neutral':1,'negative':1,'veryNegative':0}}");
        Activity[] detail = {null};
        String sent = sendFeedback(replies, detail, new android.app.Dialog[1]);
        assertTrue(sent, sent.contains("\"feedback\":\"Great day\"") && sent.contains("\"rating\":0"));
        String shown = SignIn.await(() -> SignIn.screen(detail[0]).contains("You chose Very negative on") ? SignIn.screen(detail[0]) : null);
        android.widget.TextView title = SignIn.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.text_tittle));
        assertEquals(shown, "Thanks for your feedback", title.getText().toString());
    }

    /** A feedback the server does not take (no reply: 404) is not thanked: the sheet stays open and no result sheet shows. */
    @Test
    public void aFeedbackTheServerRefusesIsNotThanked() throws Exception {
        Activity[] detail = {null};
        android.app.Dialog[] sheet = {null};
        sendFeedback(feedbackReplies(), detail, sheet);
        SignIn.settle(detail[0]);
        assertTrue(sheet[0].isShowing());
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.text_tittle) != null));
    }

    @Test
    public void aSurveyFinishedFromTheEventsAlertBarRedrawsItsBar() throws Exception {
        File replies = eventReplies(SignIn.replies(1), EVENT, "");
        Activity detail = openEvent(com.oblalin.aurora.survey.ui.PulseSurveyJobTest.homeWithTwoNewSurveys(replies));
        com.oblalin.aurora.survey.ui.PulseSurveyJobTest.finishASurveyFromTheBarOf(replies, detail, ((EventDetailFragment)
                ((androidx.fragment.app.FragmentActivity) detail).getSupportFragmentManager().getFragments().get(0)).binding.navigation.surveyAlertInDetails);
    }

    @Test
    public void anEventShowsItsDetailAndSendsAnRsvp() throws Exception {
        Activity detail = openEvent(EVENT, "");
        String shown = SignIn.screen(detail);
        assertTrue(shown, shown.contains("Team offsite") && shown.contains("Attending (3)"));

        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.view(detail, R.id.rsvpYesTextView).performClick();
        String sent = SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().contains("action=rsvp"))
                .map(r -> r.getBody().readUtf8()).findFirst().orElse(null));
        assertTrue(sent, sent.contains("choice%22%3A%22yes") && sent.contains("e1"));
        SignIn.await(() -> SignIn.screen(detail).contains("Attending (4)") ? true : null);

        // A second yes changes nothing and sends nothing.
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.view(detail, R.id.rsvpYesTextView).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(SignIn.screen(detail).contains("Attending (4)"));
        assertTrue(SignIn.server().requests().stream().filter(r -> r.getPath().contains("action=rsvp")).count() == 1);
    }

    /** The choices sent so far, in order. */
    static java.util.List<String> choices() {
        return SignIn.server().requests().stream().filter(r -> r.getPath().contains("action=rsvp"))
                .map(r -> r.getBody().clone().readUtf8().replaceAll(".*choice%22%3A%22([a-z]+).*", "$1")).collect(java.util.stream.Collectors.toList());
    }

    /** A yes changed to no lowers the attending count; a no changed to maybe keeps it (neither attends); each choice is sent. */
    @Test
    public void aYesChangedToNoThenMaybeRedrawsTheCountAndSendsEachChoice() throws Exception {
        Activity detail = openEvent(EVENT.replace("'hasMaybeOption':true", "'hasMaybeOption':true,'respondedWith':'yes'"), "");
        assertTrue(SignIn.screen(detail).contains("Attending (3)"));
        ContentDetailTest.view(detail, R.id.rsvpNoTextView).performClick();
        SignIn.await(() -> choices().size() == 1 ? true : null);
        assertTrue(SignIn.screen(detail), SignIn.screen(detail).contains("Attending (2)"));
        ContentDetailTest.view(detail, R.id.rsvpMaybeTextView).performClick();
        assertEquals("[no, maybe]", SignIn.await(() -> choices().size() == 2 ? choices() : null).toString());
        SignIn.settle(detail);
        assertTrue(SignIn.screen(detail), SignIn.screen(detail).contains("Attending (2)"));
    }

    /** A no from one who had not answered keeps the attending count (only a yes was counted); the choice is sent. */
    @Test
    public void aNoFromOneWhoHadNotAnsweredKeepsTheCount() throws Exception {
        Activity detail = openEvent(EVENT, "");
        assertTrue(SignIn.screen(detail).contains("Attending (3)"));
        ContentDetailTest.view(detail, R.id.rsvpNoTextView).performClick();
        assertEquals("[no]", SignIn.await(() -> choices().size() == 1 ? choices() : null).toString());
        SignIn.settle(detail);
        assertTrue(SignIn.screen(detail), SignIn.screen(detail).contains("Attending (3)"));
    }

    /** A full event, to one who said no: it shows that it is full, and a yes is refused (nothing sent, the count kept). */
    @Test
    public void aFullEventRefusesAYesFromOneWhoSaidNo() throws Exception {
        Activity detail = openEvent(EVENT.replace("'attendingCount':3", "'attendingCount':10")
                .replace("'hasMaybeOption':true", "'hasMaybeOption':true,'respondedWith':'no'"), "");
        String shown = SignIn.screen(detail);
        assertTrue(shown, shown.contains("This event is full") && shown.contains("Attending (10)"));
        ContentDetailTest.view(detail, R.id.rsvpYesTextView).performClick();
        SignIn.settle(detail);
        assertTrue(SignIn.screen(detail).contains("Attending (10)"));
        assertEquals("[]", choices().toString());
    }

    /** The event's attending row lists its attendees. */
    @Test
    public void theAttendingRowListsTheAttendees() throws Exception {
        Activity detail = openEvent(EVENT, "{'id':'p2','peopleId':'p2','name':'Bo Chen'},{'id':'p3','peopleId':'p3','name':'Cy Diaz'}");
        ContentDetailTest.view(detail, R.id.listAttendingFrameLayout).performClick();
        String shown = SignIn.await(() -> SignIn.screen(detail).contains("Cy Diaz") ? SignIn.screen(detail) : null);
        assertTrue(shown, shown.contains("Bo Chen"));
    }

    /** An event in London seen by a user in New York (the zone the org's settings give at sign-in): its times show in the user's zone. */
    @Test
    public void anEventsTimesShowInTheUsersZone() throws Exception {
        File replies = SignIn.replies(1);
        ContentDetailTest.reply(replies, "GET/v1/app/config/changes", "{'status':'success','result':{'result':{'userTimezoneIso':'America/New_York','userTimeZoneName':'EST',"
                + "'primaryColor':'#0055aa','headerBackgroundColor':'#0055aa','headerPreset':'','alertTextColor':'#ffffff','alertBackgroundColor':'#000000',"
                + "'segmentColumnName':'','segmentAttributeValue':'','feedMode':'','feedPlaceholder':''}}}");
        Activity detail = openEvent(replies, EVENT.replace("'location'", "'timezoneIso':'Europe/London','timezoneName':'GMT','timezoneOffset':0,'location'"), "");
        String shown = SignIn.screen(detail);
        assertTrue(shown, shown.contains("Sun, Dec 20, 4:00 AM") && shown.contains("12:00 PM"));
    }

    /** An event with its own zone, opened while the user's zone is unknown (the sign-in's config gives none): its title and start time show. */
    @Test
    public void anEventWithAZoneShowsWhenTheUsersZoneIsUnknown() throws Exception {
        Activity detail = openEvent(EVENT.replace("'location'", "'timezoneIso':'Europe/London','timezoneName':'GMT','timezoneOffset':0,'location'"), "");
        String shown = SignIn.screen(detail);
        assertTrue(shown, shown.contains("Team offsite") && shown.contains("Dec 20, 9:00"));
    }

    /**
     * Questions on for the org and for content: the event's comments row opens its comments and questions tabs, titled
     * with the event's counts; the questions tab asks for the event's questions and lists them.
     */
    @Test
    public void theEventsCommentsRowOpensItsCommentsAndQuestionsTabs() throws Exception {
        File replies = SignIn.replies(1);
        Activity tabs = openTabs(replies);
        String shown = SignIn.await(() -> SignIn.screen(tabs).contains("Is parking free?") ? SignIn.screen(tabs) : null);
        assertTrue(shown, shown.contains("All (5)") && shown.contains("Comments (3)") && shown.contains("Questions (2)"));
        String asked = SignIn.server().requests().stream().filter(r -> r.getPath().startsWith("/qna/v1/question/content-feed/listing"))
                .map(r -> r.getBody().readUtf8()).findFirst().orElse(null);
        assertTrue(asked, asked.contains("\"contentId\":\"e1\""));
        assertTrue(shown, shown.contains("Can partners come?") && shown.contains("See you there"));
        // One's own question deleted on its screen, opened from the Questions tab: the tabs' titles follow.
        ContentDetailTest.reply(replies, "GET/qna/v1/question/q1/view", "{'status':'success','result':{'questionId':'q1','id':'q1','siteId':'s1',"
                + "'title':'Is parking free?','canDelete':true,'askedBy':{'name':'Ann Lee'}}}");
        ContentDetailTest.reply(replies, "POST/qna/v1/answer/search/listing", "{'status':'success','result':{'listOfItems':[]}}");
        ContentDetailTest.reply(replies, "DELETE/qna/v1/question/q1/delete", "{'status':'success','result':'deleted'}");
        com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.tab(tabs, "Questions (2)");
        rowShowing(tabs, "Is parking free?").findViewById(R.id.infoLayout).performClick();
        Intent question = com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started(tabs, QuestionDetailActivity.class);
        QuestionDetailActivity screen = (QuestionDetailActivity) SignIn.start(question);
        SignIn.await(() -> SignIn.screen(screen).contains("Is parking free?") ? true : null);
        com.oblalin.aurora.sfcore.questions.questionDetail.QuestionDetailActivityTest.deleteTheQuestion(screen);
        SignIn.await(() -> screen.isFinishing() ? true : null);
        org.robolectric.Shadows.shadowOf(tabs).receiveResult(question, org.robolectric.Shadows.shadowOf(screen).getResultCode(),
                org.robolectric.Shadows.shadowOf(screen).getResultIntent());
        String after = SignIn.await(() -> SignIn.screen(tabs).contains("Is parking free?") ? null : SignIn.screen(tabs));
        assertTrue(after, SignIn.await(() -> SignIn.screen(tabs).contains("All (4)") && SignIn.screen(tabs).contains("Questions (1)") ? true : null)
                && after.contains("Can partners come?"));
    }

    @Test
    public void aQuestionAskedFromTheTabsIsPostedWithTheContentAndListed() throws Exception {
        File replies = SignIn.replies(1);
        Activity tabs = openTabs(replies);
        com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.tab(tabs, "Questions (2)");
        // the Questions tab's own list: its "ask" row
        androidx.fragment.app.Fragment list = ((androidx.fragment.app.FragmentActivity) tabs).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.oblalin.aurora.sfcore.questions.questionList.QuestionListFragment).findFirst().get();
        SignIn.await(() -> rowShowing(list.requireView(), "Ask a question")).performClick();
        Intent ask = com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started(tabs,
                com.oblalin.aurora.sfcore.questions.createQuestion.CreateQuestionActivity.class);
        Activity write = SignIn.start(ask);
        ContentDetailTest.reply(replies, "POST/qna/v1/question/new", "{'status':'success','result':{'questionId':'q3','siteId':'s1','title':'Is lunch served?'}}");
        ContentDetailTest.reply(replies, "GET/qna/v1/question/q3/view", "{'status':'success','result':{'questionId':'q3','id':'q3','siteId':'s1','title':'Is lunch served?','askedBy':{'name':'Ann Lee'}}}");
        ContentDetailTest.reply(replies, "POST/qna/v1/answer/search/listing", "{'status':'success','result':{'listOfItems':[]}}");
        ContentDetailTest.reply(replies, "POST/qna/v1/question/content-feed/listing", "{'status':'success','result':{'totalRecords':3,'listOfItems':["
                + "{'questionId':'q3','id':'q3','siteId':'s1','title':'Is lunch served?','askedBy':{'name':'Ann Lee'}},"
                + "{'questionId':'q1','id':'q1','siteId':'s1','title':'Is parking free?','askedBy':{'name':'Ann Lee'}},"
                + "{'questionId':'q2','id':'q2','siteId':'s1','title':'Can partners come?','askedBy':{'name':'Cy Diaz'}}]}}");
        ((android.widget.EditText) SignIn.await(() -> write.findViewById(R.id.inputTextQuestion))).setText("Is lunch served?");
        write.findViewById(R.id.postButton).performClick();
        String body = SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().contains("question/new"))
                .map(r -> r.getBody().readUtf8()).findFirst().orElse(null));
        assertTrue(body, body.contains("\"title\":\"Is lunch served?\"") && body.contains("\"contentId\":\"e1\""));
        // The new question's screen opens; left with Back, the ask screen hands its result to the tabs.
        Intent opened = SignIn.next(write);
        QuestionDetailActivity screen = (QuestionDetailActivity) SignIn.start(opened);
        SignIn.await(() -> SignIn.screen(screen).contains("Is lunch served?") ? true : null);
        screen.onBackPressed();
        org.robolectric.Shadows.shadowOf(write).receiveResult(opened, org.robolectric.Shadows.shadowOf(screen).getResultCode(),
                org.robolectric.Shadows.shadowOf(screen).getResultIntent());
        assertTrue(write.isFinishing());
        org.robolectric.Shadows.shadowOf(tabs).receiveResult(ask, org.robolectric.Shadows.shadowOf(write).getResultCode(),
                org.robolectric.Shadows.shadowOf(write).getResultIntent());
        String after = SignIn.await(() -> SignIn.screen(tabs).contains("Is lunch served?") && SignIn.screen(tabs).contains("Questions (3)") ? SignIn.screen(tabs) : null);
        assertTrue(after, after.contains("Is parking free?"));
    }

    @Test
    public void aCommentDeletedInTheTabsLowersTheCommentsAndAllTitles() throws Exception {
        File replies = SignIn.replies(1);
        Activity tabs = openTabs(replies);
        ContentDetailTest.reply(replies, "POST/v1/feed/interaction", "{'status':'success'}");
        com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.tab(tabs, "Comments (3)");
        androidx.fragment.app.Fragment comments = ((androidx.fragment.app.FragmentActivity) tabs).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment
                        && !((com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment) f).isAllTab).findFirst().get();
        // One's own comment: its options, delete, confirmed.
        SignIn.await(() -> rowShowing(comments.requireView(), "Snacks are on me")).findViewById(R.id.morebutton).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.deleteButton).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        String sent = SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().startsWith("/v1/feed/interaction"))
                .map(r -> r.getBody().readUtf8()).findFirst().orElse(null));
        assertTrue(sent, sent.contains("deletefeed") && sent.contains("f2"));
        String after = SignIn.await(() -> SignIn.screen(tabs).contains("Comments (2)") && SignIn.screen(tabs).contains("All (4)")
                && !SignIn.screen(tabs).contains("Snacks are on me") ? SignIn.screen(tabs) : null);
        assertTrue(after, after.contains("See you there") && after.contains("Questions (2)"));
    }

    @Test
    public void aCommentPostedFromTheTabsGoesOnTheEventAndRaisesTheCommentsAndAllTitles() throws Exception {
        File replies = SignIn.replies(1);
        Activity tabs = openTabs(replies);
        ContentDetailTest.reply(replies, "POST/v1/feed/comments", "{'status':'success','result':{'id':'f9','postType':'post','body':'Count me in',"
                + "'authoredBy':{'id':'people-1','userId':'0055g00000USER1','name':'Ada Lovelace'}}}");
        com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.tab(tabs, "Comments (3)");
        androidx.fragment.app.Fragment comments = ((androidx.fragment.app.FragmentActivity) tabs).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment
                        && !((com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment) f).isAllTab).findFirst().get();
        // The Comments tab's write row opens the writing screen; the comment goes out on the event.
        SignIn.await(() -> (android.view.View) comments.requireView().findViewById(R.id.rl_write_post)).performClick();
        Activity write = SignIn.start(SignIn.next(tabs));
        ((android.widget.TextView) write.findViewById(R.id.inputText)).setText("Count me in");
        write.findViewById(R.id.postButton).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        String comment = com.oblalin.aurora.zeus.content_detail.page.ContentActionsTest.sent("/v1/feed/comments");
        assertTrue(comment, comment.contains("Count me in") && comment.contains("\"contentId\":\"e1\"") && comment.contains("\"siteId\":\"g1\""));
        SignIn.await(() -> write.isFinishing() ? true : null);
        SignIn.await(() -> SignIn.screen(tabs).contains("Count me in") ? true : null);
        String after = SignIn.screen(SignIn.settle(tabs));
        assertTrue(after, after.contains("All (6)") && after.contains("Comments (4)") && after.contains("Questions (2)"));
    }

    /**
     * Questions on for the org and for content, the event's own feed off: its comments row opens the event's questions
     * alone, titled "Questions", with no tabs and no comments.
     */
    @Test
    public void anEventWithItsFeedOffOpensItsQuestionsAlone() throws Exception {
        Activity questions = openTabs(SignIn.replies(1), false);
        String shown = SignIn.await(() -> SignIn.screen(questions).contains("Can partners come?") ? SignIn.screen(questions) : null);
        assertTrue(shown, shown.contains("\n  Questions\n") && shown.contains("Is parking free?") && !shown.contains("All (")
                && !shown.contains("Questions (") && !shown.contains("See you there"));
    }

    static Activity openTabs(File replies) throws Exception {
        return openTabs(replies, true);
    }

    /** Questions on for the org and for content: signs in, opens the event (3 comments, 2 questions; its feed on or off) and its comments row's tabs. */
    static Activity openTabs(File replies, boolean feed) throws Exception {
        eventReplies(replies, EVENT.replace("'hasRsvp'", "'isQuestionAnswerEnabled':true,'questionCount':2,'postCount':3,'isFeedEnabled':" + feed + ",'hasRsvp'")
                .replace("'siteId':'s1'", "'siteId':'s1','chatterGroupId':'g1'"), "");
        SignIn.field(replies, "GET/apex/DataServerRW/mobileutilitydataserver/getBasicOrgInfo.json", "\"isQuestionAnswerEnabled\":true,\"isQuestionEnabledForContent\":true");
        ContentDetailTest.reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':3,'postCount':3,'questionCount':2,'listOfItems':["
                + "{'id':'f1','postType':'post','body':'See you there','authoredBy':{'id':'p2','name':'Bo Chen'}},"
                + "{'id':'f2','postType':'post','body':'Snacks are on me','authoredBy':{'id':'people-1','userId':'0055g00000USER1','name':'Ada Lovelace'}}]}}");
        ContentDetailTest.reply(replies, "POST/qna/v1/question/content-feed/listing", "{'status':'success','result':{'totalRecords':2,'listOfItems':["
                + "{'questionId':'q1','id':'q1','siteId':'s1','title':'Is parking free?','askedBy':{'name':'Ann Lee'}},"
                + "{'questionId':'q2','id':'q2','siteId':'s1','title':'Can partners come?','askedBy':{'name':'Cy Diaz'}}]}}");
        Activity detail = openEvent(SignIn.home(1, replies));
        ContentDetailTest.view(detail, R.id.linearLayoutComment).performClick();
        Intent open = SignIn.next(detail);
        assertEquals(com.oblalin.aurora.sfcore.navigation_drawer.content_tabs.ContentTabActivity.class.getName(), open.getComponent().getClassName());
        return SignIn.start(open);
    }
}
