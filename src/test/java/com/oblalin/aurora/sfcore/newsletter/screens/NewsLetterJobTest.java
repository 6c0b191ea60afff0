package com.oblalin.aurora.sfcore.newsletter.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.notification.fragment.NotificationFragmentTest;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** A newsletter opened on the first variant from its row in the notifications tab: its snapshot shows. */
@RunWith(RobolectricTestRunner.class)
public class NewsLetterJobTest {
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void aNewsletterShowsItsSnapshot() throws Exception {
        File replies = SignIn.replies(1);
        SignIn.reply(replies, "POST/apex/DataServerRO/NewsletterV2DataServer/getSnapshot.json",
                "{\"status\":\"success\",\"result\":{\"subject\":\"Winter news\",\"snapshotHtml\":\"<p>Hello all</p>\"}}");
        SignIn.reply(replies, "POST/v1/notifications.json", "{\"status\":\"success\",\"result\":{\"newCounts\":{\"activity\":0,\"actionable\":0},"
                + "\"listOfItems\":[{\"id\":\"n-7\",\"type\":\"newsletter\",\"text\":\"Winter news is out\",\"isRead\":true,\"newsletterId\":\"n1\"}]}}");
        Activity home = SignIn.home(1, replies);
        // its row in the notifications tab opens it
        NotificationFragmentTest.notificationRows(home, 1).getChildAt(0).findViewById(com.simpplr.cb.arcfield.R.id.notificationContainer).performClick();
        Intent opened = SignIn.next(home);
        assertEquals(DetailActivity_All.class.getName(), opened.getComponent().getClassName());
        Activity detail = SignIn.start(opened);
        android.webkit.WebView page = detail.findViewById(com.simpplr.cb.arcfield.R.id.newletter_webview);
        SignIn.await(() -> org.robolectric.Shadows.shadowOf(page).getLastLoadDataWithBaseURL() != null ? true : null);
        assertTrue(org.robolectric.Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Hello all"));
    }

    @Test
    public void aNewsletterLinksSessionIsReportedWhenTheNextLinkComes() throws Exception {
        File replies = SignIn.replies(1);
        SignIn.reply(replies, "POST/apex/DataServerRO/NewsletterV2DataServer/sessionHeartbeat.json", "{\"status\":\"success\",\"result\":\"ok\"}");
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity home =
                (com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity) SignIn.home(1, replies);
        // a newsletter's link resolved: its session starts (kept on the device)
        home.handleDeeplinkJson("{\"NewsLetterID\":\"n1\",\"BlockID\":\"b1\"}");
        // kept in the app's database off the main thread: the next link comes once it is there
        awaitKeptSession(home);
        assertTrue(SignIn.server().requests().stream().noneMatch(r -> r.getPath().contains("sessionHeartbeat")));
        // the next newsletter link reports the earlier session
        home.handleDeeplinkJson("{\"NewsLetterID\":\"n2\",\"BlockID\":\"b2\"}");
        String sent = java.net.URLDecoder.decode(SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().contains("sessionHeartbeat"))
                .map(r -> r.getBody().clone().readUtf8()).findFirst().orElse(null)), "UTF-8");
        // the form's data field holds the session as JSON: the earlier newsletter and block, not the one just opened
        com.google.gson.JsonObject data = com.google.gson.JsonParser.parseString(sent.substring(sent.indexOf("data=") + 5)).getAsJsonObject();
        assertEquals("n1", data.get("newsletterId").getAsString());
        assertEquals("b1", data.get("blockId").getAsString());
    }

    @Test
    public void theLoginScreenGoneTheHomeTakesTheAppsReturnAndTheLoginScreenIsReleased() throws Exception {
        File replies = SignIn.replies(1);
        SignIn.reply(replies, "POST/apex/DataServerRO/NewsletterV2DataServer/sessionHeartbeat.json", "{\"status\":\"success\",\"result\":\"ok\"}");
        // the sign-in as SignIn.home does it, keeping the login screen to end it as a device does once the home is up
        org.robolectric.android.controller.ActivityController<? extends Activity> login = SignIn.loginScreen(1, replies, "user@company.example");
        SignIn.next(login.get(), i -> Intent.ACTION_VIEW.equals(i.getAction()));
        login.newIntent(SignIn.redirect(1));
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity home = (com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity)
                SignIn.settle(SignIn.start(SignIn.next(login.get(), i -> i.getComponent() != null && i.getComponent().getClassName().endsWith("sfcore.navigation_drawer.A_Home.Home_BaseActivity"))));
        java.lang.ref.WeakReference<Activity> loginScreen = new java.lang.ref.WeakReference<>(login.get());
        login.pause().stop().destroy();
        login = null;
        // a newsletter's link kept on the device, then the user leaves the app and comes back
        home.handleDeeplinkJson("{\"NewsLetterID\":\"n1\",\"BlockID\":\"b1\"}");
        awaitKeptSession(home);
        assertTrue(SignIn.server().requests().stream().noneMatch(r -> r.getPath().contains("sessionHeartbeat")));
        android.app.Instrumentation instrumentation = org.robolectric.shadows.ShadowInstrumentation.getInstrumentation();
        instrumentation.callActivityOnPause(home);
        instrumentation.callActivityOnStop(home);
        instrumentation.callActivityOnStart(home);
        instrumentation.callActivityOnResume(home);
        // the app's return, as its return handler posts it
        app.core.ads.ToggleState back = new app.core.ads.ToggleState();
        back.isShown = true;
        app.core.ads.ProfileEventBus.getInstance().post(back);
        // the return reports the kept session
        String sent = java.net.URLDecoder.decode(SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().contains("sessionHeartbeat"))
                .map(r -> r.getBody().clone().readUtf8()).filter(b -> b.contains("n1")).findFirst().orElse(null)), "UTF-8");
        assertTrue(sent.contains("b1"));
        // and the ended login screen is not kept
        for (int i = 0; i < 10 && loginScreen.get() != null; i++) {
            System.gc();
            Thread.sleep(100);
        }
        org.junit.Assert.assertNull(loginScreen.get());
    }

    /** Waits until the app's database holds the newsletter session (it is written off the main thread). */
    private static void awaitKeptSession(Activity home) throws Exception {
        java.util.concurrent.ExecutorService db = java.util.concurrent.Executors.newSingleThreadExecutor();
        SignIn.await(() -> {
            try {
                java.util.List<?> rows = db.submit(() -> com.oblalin.aurora.commons.database.core.AppDatabase
                        .getInstance(home).dbQueriesDao().getNewsletterDataRows()).get();
                return rows == null || rows.isEmpty() ? null : rows;
            } catch (Exception e) {
                return null;
            }
        });
    }
}
