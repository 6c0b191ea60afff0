package com.oblalin.aurora.sfcore.questions.createQuestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest;
import com.oblalin.aurora.sfcore.questions.questionDetail.QuestionDetailActivity;
import com.simpplr.cb.arcfield.R;

import java.io.File;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import signin.SignIn;

/** Asking a question in a site on the first variant: an empty title sends nothing; a title is posted and the question opens. */
@RunWith(RobolectricTestRunner.class)
public class CreateQuestionActivityTest {
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void aQuestionAskedInASiteIsPostedAndOpens() throws Exception {
        File replies = SignIn.replies(1);
        ContentDetailTest.reply(replies, "POST/qna/v1/question/new", "{'status':'success','result':{'questionId':'q1','siteId':'s1','title':'Where is the style guide?'}}");
        Activity home = SignIn.home(1, replies);
        // what a site's question list sends for "ask" (QuestionListFragment.launchCreateQuestion)
        Bundle data = new Bundle();
        data.putString("sitename", "Design");
        data.putString("siteId", "s1");
        data.putString("coming_form", "siteQuestionList");
        home.startActivity(new Intent(home, CreateQuestionActivity.class).putExtra("data", data).putExtra("coming_form", "siteQuestionList"));
        Activity ask = SignIn.start(SignIn.next(home));

        ask.findViewById(R.id.postButton).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(SignIn.server().requests().stream().noneMatch(r -> r.getPath().contains("question/new")));

        ((EditText) ask.findViewById(R.id.inputTextQuestion)).setText("Where is the style guide?");
        ask.findViewById(R.id.postButton).performClick();
        RecordedRequest posted = SignIn.await(() -> SignIn.server().requests().stream()
                .filter(r -> r.getPath().contains("question/new")).findFirst().orElse(null));
        String body = posted.getBody().readUtf8();
        assertTrue(body, body.contains("\"title\":\"Where is the style guide?\"") && body.contains("\"siteId\":\"s1\""));
        Intent opened = SignIn.next(ask);
        assertEquals(QuestionDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("q1", opened.getStringExtra("questionId"));

        // The question screen opens on it and asks for it.
        SignIn.start(opened);
        SignIn.await(() -> SignIn.server().requests().stream().anyMatch(r -> r.getPath().startsWith("/qna/v1/question/q1/view")) ? true : null);
    }
}
