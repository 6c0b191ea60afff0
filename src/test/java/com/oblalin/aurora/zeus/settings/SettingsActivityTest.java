/*
 * Checks in variant 2 that the theme picked on the settings screen is stored in the preferences
 * and marked again when settings is reopened. Each visit reaches settings through the signed-in
 * home screen's drawer. Teardown puts back the process-wide night-mode default and the sign-in
 * state, so the next test does not inherit them.
 */
package com.oblalin.aurora.zeus.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.simpplr.cb.arcfield.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** The second variant's settings: the theme chosen is kept and shown again. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @After
    public void stopTheServer() throws Exception {
        com.oblalin.aurora.sfcore.settings.SettingsActivityTest.forgetEarlierScreens();
        // Night mode is a static setting in AppCompatDelegate, so it is reset to following the
        // system; without this, later tests would start in the theme chosen here.
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        SignIn.cleanup();
    }

    /**
     * Taps the drawer's Settings row, then starts the settings intent that tap recorded, because
     * Robolectric records started activities without launching them.
     */
    private static Activity openSettings(Activity home) {
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.tapDrawerItem(home, home.getString(R.string.settings));
        return SignIn.start(com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.started(SettingsActivity.class));
    }

    @Test
    public void theChosenThemeIsSavedAndShownAgain() throws Exception {
        Activity home = SignIn.home(2, SignIn.replies(2));
        // The drawer's last line names the version.
        org.junit.Assert.assertNotNull(com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.drawerRow(home, "Version 4.70.10 (47010)"));
        Activity settings = openSettings(home);

        com.oblalin.aurora.sfcore.settings.SettingsActivityTest.forgetEarlierScreens();
        settings.findViewById(R.id.lightTextView).performClick();
        // Tapping the light row stores 1 as the dark-mode preference at once, before the screen is
        // left.
        assertEquals(1, app.net.AppPreferences.getDarkMode());
        settings.findViewById(R.id.backbutton_action).performClick();
        assertTrue(settings.isFinishing());

        // A new settings screen must rebuild its checkmarks from the saved value, so light's check
        // is visible and dark's is invisible.
        settings = openSettings(home);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.checkLight).getVisibility());
        assertEquals(View.INVISIBLE, settings.findViewById(R.id.checkDark).getVisibility());
    }
}
