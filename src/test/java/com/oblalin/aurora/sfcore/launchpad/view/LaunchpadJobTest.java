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

/** The launchpad (first variant), opened from the drawer: its apps from the reply, an app tapped. */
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

    @Test
    public void theAppsShowAndATappedAppIsSaved() throws Exception {
        Activity launchpad = openLaunchpad(1);
        assertTrue(SignIn.screen(launchpad), SignIn.screen(launchpad).contains("Payroll"));
        click(launchpad, "Travel");
        String saved = SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().contains("launchpad/save"))
                .map(r -> r.getBody().clone().readUtf8()).findFirst().orElse(null));
        assertTrue(saved, saved.contains("\"name\":\"Travel\"") && saved.contains("\"type\":\"app\"") && saved.contains("\"current_position\":2"));
    }

    @Test
    public void anOrgWithoutTheLaunchpadHasNoAppsEntry() throws Exception {
        Activity home = SignIn.home(1, SignIn.replies(1));
        org.junit.Assert.assertNull(com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.drawerRow(home, "Apps"));
    }
}
