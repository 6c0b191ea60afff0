package com.oblalin.aurora.sfcore.navigation_drawer.onboarding;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.drawerRow;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.tapDrawerItem;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.simpplr.cb.arcfield.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import signin.SignIn;

/** "My onboarding" (first variant): the org's onboarding content for a new hire, from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingContentFragmentTest {

    /**
     * Retrofit's callbacks on the main thread, as on a device: a config reply's events rebuild the home's
     * drawer, which on the network thread raced the home's own rebuilds (the sign-in now asks for the config).
     */
    @Before
    public void retrofitOnTheMainThread() throws Exception {
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice();
    }

    @After
    public void stopTheStandIn() {
        SignIn.cleanup();
    }

    private static String item(String id, String title) {
        return "{\"type\":\"content\",\"data\":{\"id\":\"" + id + "\",\"contentId\":\"" + id + "\",\"title\":\"" + title + "\",\"type\":\"Page\"}}";
    }

    /** The org's settings with onboarding content for a user hired three days ago, and that content. */
    private static void newHire(File replies) throws Exception {
        SignIn.reply(replies, "GET/v1/app/config/changes.json", "{\"status\":\"success\",\"result\":{\"result\":{\"addOns\":[\"contentonboarding\"],\"hireDate\":\""
                + java.time.LocalDate.now().minusDays(3) + "\",\"isOnboardingContentExist\":true,\"isOnboardingEnabled\":true,"
                + "\"primaryColor\":\"#0055aa\",\"headerBackgroundColor\":\"#0055aa\",\"headerPreset\":\"\",\"alertTextColor\":\"#ffffff\",\"alertBackgroundColor\":\"#000000\","
                + "\"segmentColumnName\":\"\",\"segmentAttributeValue\":\"\",\"feedMode\":\"\",\"feedPlaceholder\":\"\"}}}");
        SignIn.reply(replies, "POST/apex/DataServerRO/AllContentDataServer/getMyOnboardingContents.json", "{\"status\":\"success\",\"result\":{\"listOfItems\":["
                + item("c1", "Welcome to Acme") + "," + item("c2", "Your first week") + "]}}");
    }

    @Test
    public void aSitesOnboardingNotificationOpensTheOnboardingContent() throws Exception {
        File replies = SignIn.replies(1);
        newHire(replies);
        SignIn.reply(replies, "POST/v1/notifications.json", "{\"status\":\"success\",\"result\":{\"newCounts\":{\"activity\":0,\"actionable\":0},\"listOfItems\":["
                + "{\"id\":\"n-9\",\"category\":\"New_Site_Onboarding_Content\",\"text\":\"Design has onboarding for you\",\"isRead\":true}]}}");
        Activity home = SignIn.home(1, replies);
        com.oblalin.aurora.sfcore.notification.fragment.NotificationFragmentTest.notificationRows(home, 1)
                .getChildAt(0).findViewById(R.id.notificationContainer).performClick();
        Activity list = SignIn.start(SignIn.next(home));
        SignIn.await(() -> SignIn.screen(list).contains("Welcome to Acme") && SignIn.screen(list).contains("Your first week") ? true : null);
    }

    @Test
    public void myOnboardingListsTheOrgsOnboardingContentForANewHire() throws Exception {
        File replies = SignIn.replies(1);
        Activity home = SignIn.home(1, replies);
        String myOnboarding = home.getString(R.string.navigation_onboarding);
        // none for this user yet: the drawer has no such item
        assertNull(drawerRow(home, myOnboarding));

        // the org's settings change (the home's poll finds it): onboarding content, the user hired three days ago
        SignIn.reply(replies, "POST/apex/DataServerRW/MobileUtilityDataServer/getOrgChangeInfo.json", "{\"status\":\"success\",\"result\":{\"hasAppConfigUpdated\":true}}");
        newHire(replies);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        SignIn.await(() -> home.getSharedPreferences("NextPageTokenPopular", 0).getBoolean("isOnboardingEnabled", false) ? true : null);
        // the user comes back to the home: its drawer is rebuilt
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnPause(home);
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnResume(home);

        // the drawer item opens in a new home screen
        tapDrawerItem(home, myOnboarding);
        Activity list = SignIn.start(SignIn.next(home, i -> i.hasExtra("Openitempos")));
        SignIn.await(() -> SignIn.screen(list).contains("Welcome to Acme") && SignIn.screen(list).contains("Your first week") ? true : null);
        RecordedRequest asked = SignIn.await(() -> SignIn.server().requests().stream()
                .filter(r -> r.getPath().contains("getMyOnboardingContents")).findFirst().orElse(null));
        assertTrue(asked.getBody().clone().readUtf8(), asked.getBody().clone().readUtf8().contains("sortBy"));

        // an item opens its page
        com.oblalin.aurora.zeus.content_detail.page.ContentActionsTest.tap(list, "Your first week");
        android.content.Intent page = SignIn.next(list, i -> "PageDetail".equals(i.getStringExtra("contentType")));
        org.junit.Assert.assertEquals("c2", page.getStringExtra("contentId"));
    }
}
