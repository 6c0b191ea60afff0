package com.oblalin.aurora.zeus.content_detail.event;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import signin.SignIn;

/** The second variant's event the user already rated (a class of its own: EventJobsTest holds two sign-ins). */
@RunWith(EventDetailFragmentTest.AppClassesRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class EarlierRatingTest {
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    /** The check reply's earlier rating and its date show. */
    @Test
    public void theEarlierRatingShows() throws Exception {
        File replies = SignIn.replies(2);
        ContentDetailTest.reply(replies, "GET/sentiment-ai/v1/sentiment/e1/configuration", "{'enabled':true}");
        ContentDetailTest.reply(replies, "GET/sentiment-ai/v1/sentiment/e1", "{'enabled':true,'rating':4,'ratedAt':'2026-12-14T10:00:00.000Z','totalRatings':6}");
        Activity detail = EventJobsTest.openEvent(replies, true);
        String shown = SignIn.await(() -> SignIn.screen(detail).contains("You chose Positive on") ? SignIn.screen(detail) : null);
        assertTrue(shown, shown.contains("You chose Positive on Dec 14, 2026"));
    }
}
