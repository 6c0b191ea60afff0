package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.sent;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.until;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;


import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import signin.SignIn;

/** Variant 1, signed in through SignIn: the mention suggestions' rule while writing a post from the feed tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class WritePostMentionJobsTest {
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    /** Types text at the cursor, one character at a time, as a keyboard does. */
    static void type(EditText field, String text) {
        field.requestFocus();
        field.setSelection(field.length());
        for (char c : text.toCharArray()) field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
    }

    /** Waits for a request to path whose (form-decoded) body holds part. */
    static String asked(String path, String part) throws Exception {
        String[] body = {null};
        until(() -> sent(path).stream().map(WritePostMentionJobsTest::body).filter(b -> b.contains(part)).peek(b -> body[0] = b).count() > 0);
        return body[0];
    }

    static String body(okhttp3.mockwebserver.RecordedRequest request) {
        try {
            return java.net.URLDecoder.decode(request.getBody().clone().readUtf8(), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aTermThatFoundNobodyIsNotAskedAgainWhenItGrows() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':0,'listOfItems':[]}}");
        reply(replies, "POST/v1/identity/people", "{'status':'success','result':{'listOfItems':[]}}");
        reply(replies, "POST/v1/content/sites/list", "{'status':'success','result':{'listOfItems':[]}}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_feed).performClick();
        await(home, "Share your thoughts");
        home.findViewById(R.id.rl_write_post).performClick();
        Activity write = Robolectric.buildActivity(WritePostActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        EditText input = write.findViewById(R.id.inputText);
        type(input, "Hi @Zo");
        asked("/v1/identity/people", "\"term\":\"Zo\"");
        // Nobody found: the suggestions close, and a longer term with the same start is not looked up.
        View suggestions = write.findViewById(R.id.ll_mentions_layout);
        until(() -> suggestions.getVisibility() == View.GONE);
        SignIn.settle(write); // the search's answer taken (the "@"'s empty recent mentions close the list too)
        type(input, "e");
        SignIn.settle(write);
        assertFalse(sent("/v1/identity/people").stream().map(WritePostMentionJobsTest::body).anyMatch(b -> b.contains("Zoe")));
    }
}
