package com.oblalin.aurora.sfcore.launchpad.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** The launchpad (first variant), opened from the drawer: its apps from the reply, an app tapped, saved and opened. */
@RunWith(RobolectricTestRunner.class)
public class LaunchpadJobTest {
    public static final String APPS = "{\"status\":\"success\",\"result\":{\"listOfApps\":[{\"name\":\"Payroll\",\"url\":\"pay.example\","
            + "\"img\":\"{{server}}/a.png\"},{\"name\":\"Travel\",\"url\":\"travel.example\",\"img\":\"{{server}}/b.png\"}],"
            + "\"listOfLinks\":[{\"name\":\"Handbook\",\"url\":\"hb.example\"}]}}";

    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    /** Clicks the nearest clickable view holding the text {@code text} of {@code activity}. */
    public static void click(Activity activity, String text) {
        View view = SignIn.await(() -> com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.find(activity.getWindow().getDecorView(), text));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** Signs in on {@code variant} with the launchpad on and opens its drawer item: the new home screen. */
    public static Activity openLaunchpad(int variant) throws Exception {
        File replies = SignIn.replies(variant);
        SignIn.field(replies, variant == 1 ? "GET/apex/DataServerRW/mobileutilitydataserver/getBasicOrgInfo.json"
                : "GET/v1/account/appConfig.json", "\"launchpadEnabled\":true");
        SignIn.reply(replies, "POST/v1/account/launchpad/apps/list.json", APPS);
        Activity home = SignIn.home(variant, replies);
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.tapDrawerItem(home, "Apps");
        Activity launchpad = SignIn.start(SignIn.next(home));
        SignIn.await(() -> SignIn.screen(launchpad).contains("Travel") ? true : null);
        return launchpad;
    }

    /**
     * After {@code app} was tapped on {@code launchpad}: its https address went to the launchpad page's link
     * script, whose answer (given here: no JavaScript runs) for an outside address opens it in the browser.
     */
    public static void opensInTheBrowser(Activity launchpad, Class<?> fragment, String app) throws Exception {
        android.webkit.WebView page = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) launchpad).getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                java.lang.reflect.Field field = fragment.getDeclaredField("webView");
                field.setAccessible(true);
                page = (android.webkit.WebView) field.get(f);
            }
        }
        String script = org.robolectric.Shadows.shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("('https://" + app + "'"));
        org.robolectric.Shadows.shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("{\"LinkType\":\"External\",\"LinkUrl\":\"https://" + app + "\"}");
        android.content.Intent opened = SignIn.next(launchpad, i -> android.content.Intent.ACTION_VIEW.equals(i.getAction()));
        org.junit.Assert.assertEquals("https://" + app, opened.getDataString());
    }

    @Test
    public void theAppsShowAndATappedAppIsSavedAndOpened() throws Exception {
        Activity launchpad = openLaunchpad(1);
        assertTrue(SignIn.screen(launchpad), SignIn.screen(launchpad).contains("Payroll"));
        click(launchpad, "Travel");
        String saved = SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().contains("launchpad/save"))
                .map(r -> r.getBody().clone().readUtf8()).findFirst().orElse(null));
        assertTrue(saved, saved.contains("\"name\":\"Travel\"") && saved.contains("\"type\":\"app\"") && saved.contains("\"current_position\":2"));
        opensInTheBrowser(launchpad, LaunchpadFragment.class, "travel.example");
    }

    @Test
    public void anOrgWithoutTheLaunchpadHasNoAppsEntry() throws Exception {
        Activity home = SignIn.home(1, SignIn.replies(1));
        org.junit.Assert.assertNull(com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.drawerRow(home, "Apps"));
    }
}
