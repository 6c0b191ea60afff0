package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.sent;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.texts;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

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

/** Variant 1, signed in through SignIn: writing a post from the feed tab with an @mention and a #topic picked from the suggestions. */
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

    /** Taps the suggestion row showing name. */
    static void pick(Activity write, String name) throws Exception {
        RecyclerView list = write.findViewById(R.id.rv_mentions);
        until(() -> { list.measure(0, 0); list.layout(0, 0, 400, 1000); return texts(list).contains(name); });
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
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
    public void aPostCarriesAMentionAndATopicPickedFromTheSuggestions() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':0,'listOfItems':[]}}");
        reply(replies, "POST/v1/identity/people", "{'status':'success','result':{'listOfItems':["
                + "{'id':'p2','sfUserId':'0055g00000USER2','name':'Ada Lee','url':'people/p2'},{'id':'p4','sfUserId':'0055g00000USER4','name':'Adam Roe'}]}}");
        reply(replies, "POST/v1/content/sites/list", "{'status':'success','result':{'listOfItems':[]}}");
        reply(replies, "POST/v1/content/topics", "{'status':'success','result':{'listOfItems':["
                + "{'id':'t1','name':'Design','url':'topic/t1'},{'id':'t2','name':'Deploys','url':'topic/t2'}]}}");
        reply(replies, "POST/v1/feed/comments", "{'status':'success','result':{'id':'f9','postType':'post','body':'Hi @Ada Lee','authoredBy':{'id':'p1','name':'Me Myself'}}}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_feed).performClick();
        await(home, "Share your thoughts");
        home.findViewById(R.id.rl_write_post).performClick();
        Activity write = Robolectric.buildActivity(WritePostActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        EditText input = write.findViewById(R.id.inputText);
        // Nothing written, nothing to post.
        assertFalse(write.findViewById(R.id.postButton).isEnabled());

        // "@" and a letter ask the people and site lookups for the term; the pick puts the name in the text.
        type(input, "Hi @Ad");
        asked("/v1/identity/people", "\"term\":\"Ad\"");
        pick(write, "Ada Lee");
        assertTrue(input.getText().toString(), input.getText().toString().startsWith("Hi @Ada Lee "));

        // "#" and a letter ask the topic lookup; the pick puts the topic in the text.
        type(input, "on #De");
        asked("/v1/content/topics", "\"term\":\"De\"");
        pick(write, "Design");
        assertTrue(input.getText().toString(), input.getText().toString().startsWith("Hi @Ada Lee on #Design"));

        // With a mention picked the post goes out at once (no "post anyway" question).
        write.findViewById(R.id.postButton).performClick();
        String post = asked("/v1/feed/comments", "textBody");
        assertTrue(post, post.contains("Hi @Ada Lee on #Design") && post.contains("0055g00000USER2"));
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
        type(input, "e");
        SignIn.settle(write);
        assertFalse(sent("/v1/identity/people").stream().map(WritePostMentionJobsTest::body).anyMatch(b -> b.contains("Zoe")));
    }
}
