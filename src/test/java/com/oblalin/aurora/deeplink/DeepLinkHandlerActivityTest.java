/*
 * Follows a deep link from a VIEW intent, through DeepLinkHandlerActivity, to the screen it
 * finally opens. It runs against the local server that SignIn starts with reply files for each
 * variant. Signed out, the link opens login and is kept in StringUtils.pendingDeepLinkUri. Signed
 * in, the handler posts the link to the link service, starts the variant's home with the link as
 * data, and that home opens the resolved screen. @Before clears the static kept link so no earlier
 * test's link carries over, and @After runs SignIn.cleanup.
 */
package com.oblalin.aurora.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.FirebaseApp;
import com.oblalin.aurora.sfcore.loginflow.LoginActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import links.StringUtils;
import signin.SignIn;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkHandlerActivityTest {
    /** Where the link service answers (the same path for the link screen and the home screen). */
    private static final String RESOLVE = "POST/deeplinking/mobile-deeplink.php";

    @Before
    public void startFirebaseAsItsInitProviderDoes() throws Exception {
        // Reuses SiteGridFragmentTest's Retrofit setup, run before Firebase is initialised.
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        StringUtils.pendingDeepLinkUri = null;
    }

    @After
    public void stopTheStandIn() {
        SignIn.cleanup();
    }

    @Test
    public void aLinkOnAFreshInstallOpensLoginAndIsKeptForAfterLogin() throws Exception {
        // the stand-in runs, so that the cleanup signs out what this start keeps for the next test
        SignIn.startServer(SignIn.replies(1));
        Uri link = Uri.parse("https://links.deeplink-host.example/site/123/page/456");
        Intent view = new Intent(Intent.ACTION_VIEW, link);
        DeepLinkHandlerActivity handler =
                Robolectric.buildActivity(DeepLinkHandlerActivity.class, view).setup().get();
        // Runs a second of main-looper work, so the handler has already decided to open login when
        // the started intent is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Intent next = shadowOf(handler).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // kept where the home screen looks for it once the user has logged in
        assertEquals(link, StringUtils.pendingDeepLinkUri);
        assertTrue(handler.isFinishing());
    }

    static void reply(File replies, String name, String json) throws Exception {
        // The name is an HTTP method followed by a path, such as
        // POST/deeplinking/mobile-deeplink.php, with .json appended. mkdirs creates the folders
        // that the name's slashes imply.
        File file = new File(replies, name + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The link service's answer: an internal link to the landing view with the given fields. */
    static String resolved(String landingView, String fields) {
        // The two arguments are pasted into the JSON text as they are. fields must therefore
        // already be valid JSON members, such as "SiteID":"s-1".
        return "{\"status\":\"success\",\"result\":{\"LinkType\":\"Internal\",\"LandingView\":\"" + landingView + "\"," + fields + "}}";
    }

    static String lastBody() {
        // The supplier returns null until a matching request exists, and SignIn.await keeps
        // retrying until then. The scan runs from the newest request back, so the last
        // link-service call wins.
        return SignIn.await(() -> {
            java.util.List<RecordedRequest> requests = SignIn.server().requests();
            for (int i = requests.size() - 1; i >= 0; i--) {
                // The pattern matches both the first variant's /deeplinking/ path and the second
                // variant's /v1/deeplink. The body buffer is cloned so that reading it leaves the
                // recorded request's body unread.
                if (requests.get(i).getPath().matches("/deeplinking/.*|/v1/deeplink")) return requests.get(i).getBody().clone().readUtf8();
            }
            return null;
        });
    }

    @Test
    public void signedInAContentSiteProfileFeedAndNewsletterLinkEachOpenTheirScreen() throws Exception {
        // Each row holds the landing view, the fields of the service's answer, the extra the final
        // screen receives, and that extra's expected value. The value is also the last segment of
        // the link.
        eachOpensItsScreen(1, Home_BaseActivity.class, new String[][] {
                {"ContentDetail", "\"ContentID\":\"c-1\",\"ContentType\":\"Page\",\"SiteID\":\"s-1\"", "contentId", "c-1"},
                {"SiteDetail", "\"SiteID\":\"s-1\"", "siteId", "s-1"},
                {"ProfileDetail", "\"PeopleID\":\"p-2\"", "peopleId", "p-2"},
                {"FeedDetail", "\"FeedID\":\"f-1\"", "feedId", "f-1"},
                {"Newsletter", "\"NewsLetterID\":\"n1\"", "NewsLetterID", "n1"},
        });
    }

    @Test
    public void signedInOnTheSecondVariantAContentSiteProfileFeedAndNewsletterLinkEachOpenTheirScreen() throws Exception {
        // On this variant SiteDetail becomes SiteDashboard and the feed id key is lower case. A
        // People view with an empty PeopleID expects comingfrom set to SplashActivity.
        eachOpensItsScreen(2, com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity.class, new String[][] {
                {"ContentDetail", "\"ContentID\":\"c-1\",\"ContentType\":\"Page\",\"SiteID\":\"s-1\"", "contentId", "c-1"},
                {"SiteDashboard", "\"SiteID\":\"s-1\"", "siteId", "s-1"},
                {"ProfileDetail", "\"PeopleID\":\"p-2\"", "peopleId", "p-2"},
                {"FeedDetail", "\"feedId\":\"f-1\"", "feedId", "f-1"},
                {"People", "\"PeopleID\":\"\"", "comingfrom", "SplashActivity"},
                {"Newsletter", "\"NewsLetterID\":\"n1\"", "newsletterId", "n1"},
        });
    }

    /** Signs in on the variant; each link (landing view, its fields, the extra and value its screen gets) goes through the link screen and home. */
    private static void eachOpensItsScreen(int variant, Class<? extends Activity> homeScreen, String[][] links) throws Exception {
        File replies = SignIn.replies(variant);
        SignIn.home(variant, replies);
        for (String[] each : links) {
            // Each call removes one intent, so the empty body is enough to drain the queue before
            // the next link.
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                // screens the last link's home opened besides the one checked
            }
            // For the ContentDetail row, the link path ends in /ContentDetail/c-1.
            Uri link = Uri.parse("https://links.deeplink-host.example/" + each[0] + "/" + each[3]);
            Intent screen = opened(variant, homeScreen, replies, link, resolved(each[0], each[1]));
            // The landing view is the assertion message, so a failing row names itself.
            assertEquals(each[0], each[3], screen.getStringExtra(each[2]));
            // a screen of the variant's own
            String variantScreens = homeScreen.getName().substring(0, homeScreen.getName().indexOf(".navigation_drawer"));
            assertTrue(screen.getComponent().getClassName(), screen.getComponent().getClassName().startsWith(variantScreens));
        }
    }

    /** The screen that {@code link}, resolved as {@code answer}, opens through the link screen and the variant's home. */
    private static Intent opened(int variant, Class<? extends Activity> homeScreen, File replies, Uri link, String answer) throws Exception {
        // the second variant's link screen asks its micro-service
        reply(replies, variant == 1 ? RESOLVE : "POST/v1/deeplink", answer);
        Activity handler = Robolectric.buildActivity(DeepLinkHandlerActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup().get();

        // SignIn.next gives the intent the handler started. That intent must be the variant's
        // home, carrying the link as its data.
        Intent home = SignIn.next(handler);
        // lastBody is called twice here; the first result is used only as the failure message.
        assertTrue(lastBody(), lastBody().contains(link.toString()));
        assertEquals(homeScreen.getName(), home.getComponent().getClassName());
        assertEquals(link, home.getData());
        // Setting up the home with that intent makes it open the resolved screen, whose intent is
        // returned.
        return SignIn.next(Robolectric.buildActivity(homeScreen, home).setup().get());
    }

    @Test
    public void aSiteLinkToItsAboutOpensTheSiteOnItsAboutTab() throws Exception {
        File replies = SignIn.replies(1);
        // These replies are written before SignIn.home, so the home and the site screen find them
        // when they load.
        reply(replies, "GET/v1/app/config/changes", "{\"status\":\"success\",\"result\":{\"result\":{\"isFeedOn\":false}}}");
        reply(replies, "GET/v1/content/sites/detail",
                com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.Replies.DETAIL.replace('\'', '"'));
        SignIn.home(1, replies);
        Uri link = Uri.parse("https://links.deeplink-host.example/SiteDetail/s1/about");
        Intent site = opened(1, Home_BaseActivity.class, replies, link, resolved("SiteDetail", "\"SiteID\":\"s1\",\"SubNavigation\":\"about\""));

        // the site's tabs are dashboard, about and so on (the feed is off); the link lands on about
        Activity dashboard = Robolectric.buildActivity(com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity.class, site).setup().get();
        // Waits until the pager exists and its adapter has more than one page, since the tabs fill
        // in after setup.
        androidx.viewpager.widget.ViewPager pager = SignIn.await(() -> {
            androidx.viewpager.widget.ViewPager p = dashboard.findViewById(com.simpplr.cb.arcfield.R.id.viewpager);
            return p != null && p.getAdapter() != null && p.getAdapter().getCount() > 1 ? p : null;
        });
        // The current page's title must be the about string, showing that the SubNavigation value
        // about picked the tab.
        assertEquals(dashboard.getString(com.simpplr.cb.arcfield.R.string.sitedetail_about),
                String.valueOf(pager.getAdapter().getPageTitle(pager.getCurrentItem())));
    }

    @Test
    public void aLinkKeptBeforeSignInOpensAfterIt() throws Exception {
        Uri link = Uri.parse("https://links.deeplink-host.example/profile/p-2");
        File replies = SignIn.replies(1);
        // The answer is written before the handler runs, but it is only requested after sign-in.
        reply(replies, RESOLVE, resolved("ProfileDetail", "\"PeopleID\":\"p-2\""));
        SignIn.startServer(replies);
        Robolectric.buildActivity(DeepLinkHandlerActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // the login screen it opened; the sign-in starts from the launcher
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        // SignIn.home signs in and sets up the home, which uses the kept link. SignIn.next returns
        // the screen the link resolves to.
        Intent profile = SignIn.next(SignIn.home(1, replies));
        assertTrue(lastBody(), lastBody().contains(link.toString()));
        assertEquals("OtherProfile", profile.getStringExtra("contentType"));
        assertEquals("p-2", profile.getStringExtra("peopleId"));
        assertEquals(com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All.class.getName(), profile.getComponent().getClassName());
    }
}
