package com.oblalin.aurora.zeus.newsletter.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.notification.fragment.NotificationFragmentTest;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** A newsletter opened on the second variant from its row in the notifications tab: its snapshot shows. */
@RunWith(RobolectricTestRunner.class)
public class NewsLetterJobTest {
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void aNewsletterShowsItsSnapshot() throws Exception {
        Activity detail = open("\"profileImageURL\":\"\",\"contentThumbnailImageURL\":\"\",\"contentText\":\"Hello all\"");
        // asked for the signed-in user's snapshot; its kind and title head the screen
        String shown = SignIn.await(() -> SignIn.screen(detail).contains("Winter news") ? SignIn.screen(detail) : null);
        assertTrue(shown, shown.contains("Newsletter"));
        // and its text is the page the web view shows
        android.webkit.WebView page = detail.findViewById(com.simpplr.cb.arcfield.R.id.webView);
        assertTrue(org.robolectric.Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Hello all"));
    }

    /** A newsletter without images whose text has markup: the web view gets the markup, not its bare text. */
    @Test
    public void aNewslettersMarkupReachesTheWebView() throws Exception {
        Activity detail = open("\"contentText\":\"Hello <b>all</b> &amp; welcome\"");
        android.webkit.WebView page = detail.findViewById(com.simpplr.cb.arcfield.R.id.webView);
        String data = SignIn.await(() -> org.robolectric.Shadows.shadowOf(page).getLastLoadDataWithBaseURL() == null ? null
                : org.robolectric.Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data);
        assertTrue(data, data.contains("Hello <b>all</b> &amp; welcome"));
    }

    /** Signs in on the second variant with newsletter n1 (its snapshot's {@code fields} besides the title) and opens it from its row in the notifications tab. */
    private static Activity open(String fields) throws Exception {
        File replies = SignIn.replies(2);
        SignIn.reply(replies, "GET/newsletter/00D5g000002NWIND/newsletters/n1/snapshotsByRecipient/people-2.json",
                "{\"newsletterId\":\"n1\",\"subject\":\"Winter news\",\"contentSubType\":\"2\",\"contentTitle\":\"Winter news\","
                + fields + "}");
        SignIn.reply(replies, "POST/v1/notifications.json", "{\"status\":\"success\",\"result\":{\"counts\":{\"activity\":0,\"actionable\":0},"
                + "\"listOfItems\":[{\"id\":\"n-7\",\"type\":\"newsletter\",\"text\":\"Winter news is out\",\"isRead\":true,\"newsletterId\":\"n1\"}]}}");
        Activity home = SignIn.home(2, replies);
        // its row in the notifications tab opens it
        Intent opened = NotificationFragmentTest.open(home, NotificationFragmentTest.notificationRows(home, 1), "Winter news is out");
        assertEquals(DetailActivity_All.class.getName(), opened.getComponent().getClassName());
        return SignIn.start(opened);
    }

    @Test
    public void aNewsletterLinksSessionIsReportedWhenTheNextLinkComes() throws Exception {
        File replies = SignIn.replies(2);
        SignIn.reply(replies, "POST/newsletter/session.json", "{\"status\":\"success\",\"result\":\"ok\"}");
        com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity home =
                (com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity) SignIn.home(2, replies);
        // a newsletter's link resolved: its session starts (kept on the device)
        home.handleResponseData("{\"NewsLetterID\":\"n1\",\"BlockID\":\"b1\"}");
        // kept in the app's database off the main thread: the next link comes once it is there
        java.util.concurrent.ExecutorService db = java.util.concurrent.Executors.newSingleThreadExecutor();
        SignIn.await(() -> {
            try {
                java.util.List<?> rows = db.submit(() -> com.oblalin.aurora.commons.database.common.AppCommonDatabase
                        .getInstance(home, null).getNewsLetterDao().getNewsletterDataRows()).get();
                return rows == null || rows.isEmpty() ? null : rows;
            } catch (Exception e) {
                return null;
            }
        });
        assertTrue(SignIn.server().requests().stream().noneMatch(r -> r.getPath().contains("newsletter/session")));
        // the next newsletter link reports the earlier session
        home.handleResponseData("{\"NewsLetterID\":\"n2\",\"BlockID\":\"b2\"}");
        String sent = SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().contains("newsletter/session"))
                .map(r -> r.getBody().clone().readUtf8()).findFirst().orElse(null));
        assertTrue(sent, sent.contains("\"newsletterId\":\"n1\"") && sent.contains("\"blockId\":\"b1\"") && !sent.contains("n2"));
    }
}
