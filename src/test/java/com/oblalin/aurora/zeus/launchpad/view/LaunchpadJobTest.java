/*
 * Runs the shared launchpad helpers of the sfcore test class against variant 2. It opens the
 * launchpad, expects an app and the Links section on screen, taps the Travel entry and checks that
 * LaunchpadFragment hands its address to the browser.
 */
package com.oblalin.aurora.zeus.launchpad.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** The launchpad of the second variant, opened from the drawer: its apps and links, an app opened. */
@RunWith(RobolectricTestRunner.class)
public class LaunchpadJobTest {

    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void theAppsAndLinksShowAndATappedAppOpens() throws Exception {
        // The argument 2 picks this variant for the shared opener.
        Activity launchpad = com.oblalin.aurora.sfcore.launchpad.view.LaunchpadJobTest.openLaunchpad(2);
        String screen = SignIn.screen(launchpad);
        assertTrue(screen, screen.contains("Payroll") && screen.contains("Links"));
        com.oblalin.aurora.sfcore.launchpad.view.LaunchpadJobTest.click(launchpad, "Travel");
        // Passes when the opened address contains the host travel.example.
        com.oblalin.aurora.sfcore.launchpad.view.LaunchpadJobTest.opensInTheBrowser(launchpad, LaunchpadFragment.class, "travel.example");
    }
}
