/*
 * Checks the feedback screen on the second variant. It signs in with a config that names one
 * feedback recipient and opens the screen once with empty text, where the send button must be
 * disabled. It then backs out, reopens the screen with text and taps send. Finally it reads the
 * feedback request the server received and expects the screen to finish with RESULT_OK.
 */
package com.oblalin.aurora.zeus.help;

import static com.oblalin.aurora.sfcore.help.HelpFeedbackActivityTest.fillIn;
import static com.oblalin.aurora.sfcore.help.HelpFeedbackActivityTest.sentFeedback;
import static com.oblalin.aurora.sfcore.help.HelpFeedbackActivityTest.withField;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.simpplr.cb.arcfield.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** Sending feedback from the second variant's help and feedback screen. */
@RunWith(RobolectricTestRunner.class)
public class HelpFeedbackActivityTest {

    @After
    public void stopTheServer() {
        // Runs after every test in the class, whether the test passed or failed.
        SignIn.cleanup();
    }

    @Test
    public void feedbackIsSentWithItsTopicAndText() throws Exception {
        // The appConfig reply of the variant's reply file gets a feedbackRecipients list with one
        // address before home is signed in.
        Activity home = SignIn.home(2, withField(SignIn.replies(2),
                "GET/v1/account/appConfig.json", "\"feedbackRecipients\":[\"help@northwind.example\"]"));

        // An empty text leaves the send button off.
        Activity feedback = fillIn(home, HelpFeedbackActivity.class, "");
        assertFalse(feedback.findViewById(R.id.submit).isEnabled());
        // Backing out leaves home on top, so the next fillIn opens a fresh screen.
        feedback.findViewById(R.id.backbutton_action).performClick();

        feedback = fillIn(home, HelpFeedbackActivity.class, "The feed is slow");
        assertTrue(feedback.findViewById(R.id.submit).isEnabled());
        feedback.findViewById(R.id.submit).performClick();
        // Passed as a lambda so SignIn.await can read the sent feedback again after the click's
        // request has gone out.
        String sent = SignIn.await(() -> sentFeedback());
        // The whole body is the assertion message, so a failure prints what was actually sent.
        assertTrue(sent, sent.contains("\"helpTopics\":\"problem\"") && sent.contains("\"feedbackMsg\":\"The feed is slow\""));
        assertTrue(feedback.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).getResultCode());
    }
}
