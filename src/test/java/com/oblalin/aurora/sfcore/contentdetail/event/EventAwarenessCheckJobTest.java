package com.oblalin.aurora.sfcore.contentdetail.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.oblalin.aurora.sfcore.contentdetail.util.BaseContentFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest;
import com.oblalin.aurora.zeus.content_detail.page.ContentActionsTest;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** The awareness check of an event (first variant, where the event screen hosts it): answered, its answers sent. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
public class EventAwarenessCheckJobTest {
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void theCheckIsAnsweredAndItsAnswersSent() throws Exception {
        File replies = SignIn.replies(1);
        ContentDetailTest.reply(replies, "POST/v1/awareness/e1/participation", "{'participated':true,'success':true,'createdAt':'2026-12-02T10:00:00.000Z'}");
        BaseContentFragment fragment = openCheck(replies, "{'id':'o1','text':'Q3','correct':true,'optionOrder':1},{'id':'o2','text':'Q1','correct':false,'optionOrder':2}");
        Activity detail = fragment.requireActivity();
        assertEquals("Which quarter?", fragment.getAwarenessCheckViewModel().getCurrentQuestion().getText());
        // and the sheet shows its text
        SignIn.await(() -> SignIn.screen(detail).contains("Which quarter?") ? true : null);
        ContentActionsTest.tap(detail, "Q3");
        // the first press checks the answer, the next one sends the answers
        fragment.getAwarenessBinding().submitButton.performClick();
        SignIn.await(() -> fragment.getAwarenessCheckViewModel().getCurrentQuestion().getQuestionCheckedDone() ? true : null);
        com.oblalin.aurora.survey.ui.PulseSurveyJobTest.online();
        fragment.getAwarenessBinding().submitButton.performClick();
        String sent = sent(fragment);
        assertTrue(sent, sent.contains("q1") && sent.contains("o1"));
        // the answers taken, the sheet moves to its thank-you state
        SignIn.await(() -> Integer.valueOf(2).equals(fragment.getAwarenessCheckViewModel().loadingState.getValue()) ? true : null);
    }

    /** A wrong answer checked is told wrong: the sheet shows the code's incorrect-answer text. */
    @Test
    public void aWrongAnswerIsToldWrong() throws Exception {
        BaseContentFragment fragment = openCheck(SignIn.replies(1), "{'id':'o2','text':'Q1','correct':false,'optionOrder':1},{'id':'o1','text':'Q3','correct':true,'optionOrder':2}");
        Activity detail = fragment.requireActivity();
        ContentActionsTest.tap(detail, "Q1");
        fragment.getAwarenessBinding().submitButton.performClick();
        String wrong = detail.getString(com.simpplr.cb.arcfield.R.string.awareness_check_incorrect_answer_message);
        SignIn.await(() -> SignIn.screen(detail).contains(wrong) ? true : null);
    }

    /**
     * Opens the event with the listener suite's check on, its one question "Which quarter?" having the
     * given options (JSON objects), and waits for the check's sheet to open.
     */
    private static BaseContentFragment openCheck(File replies, String options) throws Exception {
        // the org has the listener suite's add-on, which turns the check on
        SignIn.field(replies, "GET/apex/DataServerRW/mobileutilitydataserver/getBasicOrgInfo.json", "\"addOns\":[\"listener_suite\"]");
        // the listener suite's token, which its requests carry
        ContentDetailTest.reply(replies, "POST/apex/DataServerRO/UtilityDataServer/getListenerSuiteJwt", "{'status':'success','result':{'token':'ls-token','expiry':0}}");
        ContentDetailTest.reply(replies, "GET/v1/awareness/e1/configuration", "{'id':'k1','enabled':true,'createdAt':'2026-12-01T10:00:00.000Z','questions':["
                + "{'id':'q1','text':'Which quarter?','questionOrder':1,'options':[" + options + "]}]}");
        ContentDetailTest.reply(replies, "GET/v1/awareness/e1/participation", "{'participated':false}");
        Activity detail = EventDetailFragmentTest.openEvent(replies, EventDetailFragmentTest.EVENT, "");
        BaseContentFragment event = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) detail).getSupportFragmentManager().getFragments())
            if (f instanceof BaseContentFragment) event = (BaseContentFragment) f;
        BaseContentFragment fragment = event;
        SignIn.await(() -> SignIn.server().requests().stream().anyMatch(r -> r.getPath().equals("/v1/awareness/e1/configuration")) ? true : null);
        // the sheet opens on the check's question
        SignIn.await(() -> fragment.getBottomSheetBehavior() != null && fragment.getBottomSheetBehavior().getState()
                == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED ? true : null);
        return fragment;
    }

    /** The answers the check sent (the participation posted). */
    private static String sent(BaseContentFragment fragment) {
        try {
            return SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getMethod().equals("POST")
                && r.getPath().equals("/v1/awareness/e1/participation")).map(r -> r.getBody().readUtf8()).findFirst().orElse(null));
        } catch (AssertionError e) {
            app.awareness.AwarenessCheckViewModel check = fragment.getAwarenessCheckViewModel();
            throw new AssertionError("state " + check.loadingState.getValue() + " question " + check.getCurrentSelectedQuestion().getValue()
                    + " error " + check.errorEvent.getValue(), e);
        }
    }
}
