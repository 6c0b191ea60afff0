/*
 * Drives the help and feedback form. fillIn opens it from the drawer, picks the first topic and
 * types the text; sentFeedback reads back the body of the first recorded request to
 * /v1/app/feedback. withField edits a written sign-in reply before sign-in, which is how the test
 * turns feedback on for the org. The test checks that an empty text keeps the send button off,
 * then sends a real text and expects its topic and message in the body and the form finishing with
 * RESULT_OK.
 */
package com.oblalin.aurora.sfcore.help;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.started;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.tapDrawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import com.simpplr.cb.arcfield.R;

import java.io.File;
import java.io.IOException;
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

/** Sending feedback from the first variant's help and feedback screen. */
@RunWith(RobolectricTestRunner.class)
public class HelpFeedbackActivityTest {

    @After
    public void stopTheServer() {
        SignIn.cleanup();
    }

    /** Opens the feedback form from the drawer, picks the first topic and types {@code text}. */
    public static Activity fillIn(Activity home, Class<? extends Activity> form, String text) {
        // The drawer item is found by its label from the string resources.
        tapDrawerItem(home, home.getString(R.string.navigation_product_feedback));
        Activity feedback = SignIn.start(started(form));
        ((Spinner) feedback.findViewById(R.id.helpOption)).setSelection(0);
        ((EditText) feedback.findViewById(R.id.edDescription)).setText(text);
        // Runs the main looper's tasks due within one second before the form is returned and its
        // button state read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return feedback;
    }

    /** The feedback the stand-in got, or null. */
    public static String sentFeedback() {
        for (RecordedRequest request : SignIn.server().requests()) {
            // Reads a clone of the body, so the recorded buffer stays unread for a later call; the
            // first matching request wins.
            if (request.getPath().startsWith("/v1/app/feedback")) return request.getBody().clone().readUtf8();
        }
        return null;
    }

    /** Adds {@code field} to the result (or the object) of the sign-in's reply at {@code path}, e.g. the org turns feedback on. */
    public static File withField(File replies, String path, String field) throws IOException {
        File reply = new File(replies, path);
        String json = new String(Files.readAllBytes(reply.toPath()), StandardCharsets.UTF_8);
        // A regex anchor: right after the opening brace of "result" when the reply has one, else
        // after the leading brace of the whole reply.
        String at = json.contains("\"result\":{") ? "\"result\":\\{" : "^\\{";
        // The literal text is the pattern with its backslash and caret removed. Example:
        // {"status":"success","result":{"a":1}} with field "isFeedbackEnabled":true becomes
        // {"status":"success","result":{"isFeedbackEnabled":true,"a":1}}.
        Files.write(reply.toPath(), json.replaceFirst(at, at.replace("\\", "").replace("^", "") + field + ",").getBytes(StandardCharsets.UTF_8));
        return replies;
    }

    @Test
    public void feedbackIsSentWithItsTopicAndText() throws Exception {
        Activity home = SignIn.home(1, withField(SignIn.replies(1),
                "GET/apex/DataServerRW/mobileutilitydataserver/getBasicOrgInfo.json", "\"isFeedbackEnabled\":true"));

        // An empty text leaves the send button off.
        Activity feedback = fillIn(home, HelpFeedbackActivity.class, "");
        assertFalse(feedback.findViewById(R.id.submit).isEnabled());
        // Leaves the empty form before a second one is opened from the drawer.
        feedback.findViewById(R.id.backbutton_action).performClick();

        feedback = fillIn(home, HelpFeedbackActivity.class, "The feed is slow");
        assertTrue(feedback.findViewById(R.id.submit).isEnabled());
        feedback.findViewById(R.id.submit).performClick();
        // sentFeedback yields null until the request is recorded.
        String sent = SignIn.await(HelpFeedbackActivityTest::sentFeedback);
        // Topic index 0 is sent as "problem".
        assertTrue(sent, sent.contains("\"helpTopics\":\"problem\"") && sent.contains("\"feedbackMsg\":\"The feed is slow\""));
        assertTrue(feedback.isFinishing());
        // The form finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).getResultCode());
    }
}
