package com.oblalin.aurora.survey.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import signin.SignIn;

/** A pulse survey opened from the survey list, answered question by question and submitted. */
@RunWith(RobolectricTestRunner.class)
public class PulseSurveyJobTest {
    @After
    public void signOut() {
        SignIn.cleanup();
    }

    static final String SURVEY = "{\"id\":\"s1\",\"name\":\"Pulse\",\"isParticipationWindowOpen\":true,\"questions\":["
            + "{\"id\":\"q1\",\"type\":\"LIKERT\",\"text\":\"How are you?\",\"scale\":\"AGREEMENT\"},"
            + "{\"id\":\"q2\",\"type\":\"MULTIPLE_CHOICE\",\"text\":\"Pick\",\"shouldAllowMultiPick\":true,"
            + "\"options\":[{\"id\":\"o1\",\"text\":\"Tea\"},{\"id\":\"o2\",\"text\":\"Coffee\"}]}]}";

    @Test
    public void surveyIsAnsweredAndSentOnTheFirstVariant() throws Exception {
        answerAndSubmit(1, "v1/surveys/participation/s1");
    }

    @Test
    public void surveyIsAnsweredAndSentOnTheSecondVariant() throws Exception {
        answerAndSubmit(2, "sentiment-ai/v1/surveys/participation/s1");
    }

    private void answerAndSubmit(int variant, String path) throws Exception {
        PulseSurveyActivity survey = openSurvey(variant, path);
        SurveyQuestionFragment questions = questions(survey);
        assertTrue(shows(questions.binding.getRoot(), "Question 1 of 2"));
        // a question left unanswered keeps Next off
        assertFalse(questions.binding.mBtnNext.isEnabled());
        option(questions, 2).performClick();
        idle();
        assertTrue(questions.binding.mBtnNext.isEnabled());
        questions.binding.mBtnNext.performClick();
        idle();
        assertTrue(shows(questions.binding.getRoot(), "Question 2 of 2"));
        option(questions, 1).performClick();
        idle();
        questions.binding.mBtnNext.performClick();
        SignIn.await(() -> survey.getSupportFragmentManager().findFragmentByTag("SurveyCompleteFragment"));

        RecordedRequest sent = null;
        for (RecordedRequest r : SignIn.server().requests()) if (r.getMethod().equals("POST")) sent = r;
        assertEquals("/" + path, sent.getPath());
        assertEquals("{\"submissions\":[{\"freeTextResponse\":\"\",\"numericalResponse\":3,\"questionId\":\"q1\",\"type\":\"LIKERT\",\"optionIds\":[]},"
                + "{\"freeTextResponse\":\"\",\"questionId\":\"q2\",\"type\":\"MULTIPLE_CHOICE\",\"optionIds\":[\"o2\"]}]}", sent.getBody().readUtf8());
        // the thank-you screen follows
        assertTrue(survey.getSupportFragmentManager().findFragmentByTag("SurveyCompleteFragment") != null);
        assertEquals(survey.getString(R.string.survey_success_title),
                ((TextView) survey.findViewById(R.id.txtHeader)).getText().toString());
    }

    @Test
    public void aCommentTypedOnAQuestionLeftWithBackIsKeptAndSent() throws Exception {
        PulseSurveyActivity survey = openSurvey(1, "v1/surveys/participation/s1");
        SurveyQuestionFragment questions = questions(survey);
        option(questions, 2).performClick();
        idle();
        questions.binding.mBtnNext.performClick();
        idle();
        // a comment typed on the second question, then Back and Next again
        questions.binding.getViewAddComment().performClick();
        questions.binding.getEdtAddComment().setText("Oat milk, please");
        questions.binding.getBtnBack().performClick();
        idle();
        assertTrue(shows(questions.binding.getRoot(), "Question 1 of 2"));
        questions.binding.mBtnNext.performClick();
        idle();
        assertEquals("Oat milk, please", questions.binding.getEdtAddComment().getText().toString());
        option(questions, 1).performClick();
        idle();
        String body = sendAnswers(questions);
        assertTrue(body, body.contains("{\"freeTextResponse\":\"Oat milk, please\",\"questionId\":\"q2\""));
    }

    @Test
    public void aCustomScaleWithARepeatedLabelSendsThePickedPosition() throws Exception {
        PulseSurveyActivity survey = openSurvey(1, "v1/surveys/participation/s1", "{\"id\":\"s1\",\"name\":\"Pulse\","
                + "\"isParticipationWindowOpen\":true,\"questions\":[{\"id\":\"q1\",\"type\":\"LIKERT\",\"text\":\"Lunch?\","
                + "\"scale\":\"CUSTOM\",\"labels\":[\"Home\",\"Canteen\",\"Home\"]}]}");
        SurveyQuestionFragment questions = questions(survey);
        option(questions, 2).performClick();
        idle();
        String body = sendAnswers(questions);
        // the third label's position, not the first one's with the same text
        assertTrue(body, body.contains("\"numericalResponse\":2,\"questionId\":\"q1\""));
    }

    @Test
    public void theHomeBarOpensTheSurveyLeftNewOnceTheOtherIsFinished() throws Exception {
        File replies = SignIn.replies(1);
        Activity home = homeWithTwoNewSurveys(replies);
        View bar = ((com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity) home).surveyAlertView;
        // the server has seen the first survey; the second stays new
        write(new File(replies, "GET/v1/my-surveys.json"), TWO_NEW.replaceFirst("false", "true"));
        bar.findViewById(R.id.tvSurveyTitle).performClick();
        PulseSurveyActivity list = (PulseSurveyActivity) SignIn.start(SignIn.next(home, i -> "surveyAlerts".equals(i.getStringExtra("coming_form"))));
        answerTheFirstListed(list);
        TextView title = bar.findViewById(R.id.tvSurveyTitle);
        SignIn.await(() -> title.getText().toString().startsWith(home.getString(R.string.adhoc_survey_alert_single)) ? true : null);
        // the bar's one new survey is the second, not the finished first
        title.performClick();
        assertEquals("s2", SignIn.next(home, i -> i.hasExtra("contentId")).getStringExtra("contentId"));
    }

    /** Signs in on [variant] with the survey's replies at [path] and opens the survey. */
    private static PulseSurveyActivity openSurvey(int variant, String path) throws Exception {
        return openSurvey(variant, path, SURVEY);
    }

    /** Signs in on [variant] with [body] as the survey's reply at [path] and opens the survey. */
    private static PulseSurveyActivity openSurvey(int variant, String path, String body) throws Exception {
        File replies = SignIn.replies(variant);
        write(new File(replies, "GET/" + path + ".json"), body);
        write(new File(replies, "POST/" + path + ".json"), "{\"success\":true}");
        Activity home = SignIn.home(variant, replies);
        online();
        // the survey list's row opens the survey straight at its questions
        return (PulseSurveyActivity) SignIn.start(new Intent(home, PulseSurveyActivity.class).putExtra("contentId", "s1")
                        .putExtra("coming_form", "surveysListing"));
    }

    /** Signs in on the first variant, the listener suite on and two new surveys listed, and waits until the home shows them in its alert bar. */
    public static Activity homeWithTwoNewSurveys(File replies) throws Exception {
        SignIn.field(replies, "GET/apex/DataServerRW/mobileutilitydataserver/getBasicOrgInfo.json", "\"addOns\":[\"listener_suite\"]");
        write(new File(replies, "GET/v1/my-surveys.json"), TWO_NEW);
        write(new File(replies, "GET/v1/surveys/participation/s1.json"), SURVEY.replaceAll(",\\{\"id\":\"q2\".*\\]\\}\\]", "]"));
        write(new File(replies, "POST/v1/surveys/participation/s1.json"), "{\"success\":true}");
        Activity home = SignIn.home(1, replies);
        online();
        SignIn.await(() -> SignIn.screen(home).contains("You have 2 new surveys") ? true : null);
        return home;
    }

    static final String TWO_NEW = "{\"results\":[{\"id\":\"s1\",\"name\":\"Pulse\",\"hasDismissedNotification\":false},"
            + "{\"id\":\"s2\",\"name\":\"Office move\",\"hasDismissedNotification\":false}]}";

    /**
     * The alert bar of an open detail {@code screen} shows the two new surveys; it opens the survey list (the server has
     * seen both by now), whose first is answered: its thank-you tells the open screen, which redraws its bar from the
     * stored alerts (none new: the bar goes).
     */
    public static void finishASurveyFromTheBarOf(File replies, Activity screen, View bar) throws Exception {
        SignIn.await(() -> bar.getVisibility() == View.VISIBLE && shows(bar, "You have 2 new surveys") ? true : null);
        write(new File(replies, "GET/v1/my-surveys.json"), TWO_NEW.replace("false", "true"));
        bar.findViewById(R.id.tvSurveyTitle).performClick();
        PulseSurveyActivity list = (PulseSurveyActivity) SignIn.start(SignIn.next(screen));
        answerTheFirstListed(list);
        SignIn.await(() -> bar.getVisibility() == View.GONE ? true : null);
    }

    @Test
    public void aSurveyFinishedFromAPagesAlertBarRedrawsThePagesBar() throws Exception {
        File replies = SignIn.replies(1);
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.reply(replies, "GET/v1/content/detail",
                com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.PAGE);
        Activity page = com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.openPage(homeWithTwoNewSurveys(replies));
        finishASurveyFromTheBarOf(replies, page, ((com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment)
                ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().getFragments().get(0)).binding.getViewBottomBar().getSurveyAlertInDetails());
    }

    /** The survey's questions, once its reply has come and the first question's answers are listed. */
    private static SurveyQuestionFragment questions(PulseSurveyActivity survey) {
        return SignIn.await(() -> {
            SurveyQuestionFragment questions = (SurveyQuestionFragment) survey.getSupportFragmentManager().findFragmentByTag("SurveyQuestionFragment");
            RecyclerView.Adapter<?> answers = questions == null || questions.binding == null ? null : questions.binding.getRecyclerViewAnswerOptions().getAdapter();
            return answers != null && answers.getItemCount() > 0 ? questions : null;
        });
    }

    /** The answer row at [position], laid out so that every row of the list has its view. */
    private static View option(SurveyQuestionFragment questions, int position) {
        RecyclerView list = questions.binding.getRecyclerViewAnswerOptions();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.getChildAt(position);
    }

    public static boolean shows(View v, String s) {
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), s)) return true;
        }
        return false;
    }

    public static void write(File file, String body) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    /** The device reports an internet connection, which the survey screen checks before it loads. */
    public static void online() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    public static void idle() throws Exception {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Taps Next on the last question and returns the answers' body sent for survey s1. */
    private static String sendAnswers(SurveyQuestionFragment questions) throws Exception {
        questions.binding.mBtnNext.performClick();
        RecordedRequest sent = SignIn.await(() -> SignIn.server().requests().stream()
                .filter(r -> r.getMethod().equals("POST") && r.getPath().equals("/v1/surveys/participation/s1")).findFirst().orElse(null));
        return sent.getBody().readUtf8();
    }

    /** Starts the first survey of the open survey {@code list}, picks the third option and waits for its thank-you. */
    private static void answerTheFirstListed(PulseSurveyActivity list) throws Exception {
        RecyclerView rows = SignIn.await(() -> list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SurveyListingFragment).findFirst().map(f -> ((SurveyListingFragment) f).binding.recyclerView)
                .filter(r -> r.findViewHolderForAdapterPosition(0) != null).orElse(null));
        ((app.survey.adapter.SurveyViewHolder) rows.findViewHolderForAdapterPosition(0)).getBinding().mBtnStart.performClick();
        PulseSurveyActivity survey = (PulseSurveyActivity) SignIn.start(SignIn.next(list));
        SurveyQuestionFragment questions = questions(survey);
        option(questions, 2).performClick();
        idle();
        questions.binding.mBtnNext.performClick();
        SignIn.await(() -> survey.getSupportFragmentManager().findFragmentByTag("SurveyCompleteFragment"));
    }
}
