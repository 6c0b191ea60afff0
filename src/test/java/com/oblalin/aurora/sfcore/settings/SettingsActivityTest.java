package com.oblalin.aurora.sfcore.settings;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.started;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.tapDrawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.reflect.Field;
import java.util.Collection;

import com.simpplr.cb.arcfield.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import signin.SignIn;

/** The first variant's settings: the theme chosen is kept and shown again. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @After
    public void stopTheServer() throws Exception {
        forgetEarlierScreens();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        SignIn.cleanup();
    }

    /**
     * AppCompat keeps its list of live screens, which a theme change redraws, in a static field that
     * outlives a Robolectric test; the screens earlier tests left open are dropped from it, so that a
     * theme change redraws none of them (nor this test's: the choice is read again on reopening).
     */
    public static void forgetEarlierScreens() throws Exception {
        Field screens = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        screens.setAccessible(true);
        ((Collection<?>) screens.get(null)).clear();
    }

    /** Opens the settings from the drawer, as a user does. */
    static Activity openSettings(Activity home, Class<? extends Activity> settings) {
        return SignIn.start(settingsIntent(home, settings));
    }

    /** The screen the drawer's settings item starts. */
    private static Intent settingsIntent(Activity home, Class<? extends Activity> settings) {
        tapDrawerItem(home, home.getString(R.string.settings));
        return started(settings);
    }

    @Test
    public void theChosenThemeIsSavedAndShownAgain() throws Exception {
        Activity home = SignIn.home(1, SignIn.replies(1));
        // The drawer's last line names the version.
        org.junit.Assert.assertNotNull(com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.drawerRow(home, "Version 4.70.10 (47010)"));
        Activity settings = openSettings(home, SettingsActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.checkDefault).getVisibility());

        forgetEarlierScreens();
        settings.findViewById(R.id.darkTextView).performClick();
        assertEquals(2, app.core.state.AppPreferences.getDarkMode());
        settings.findViewById(R.id.backbutton_action).performClick();
        assertTrue(settings.isFinishing());

        settings = openSettings(home, SettingsActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.checkDark).getVisibility());
        assertEquals(View.INVISIBLE, settings.findViewById(R.id.checkDefault).getVisibility());
    }

    @Test
    public void aRotatedSettingsScreenShowsItsSettingsOnce() throws Exception {
        Activity home = SignIn.home(1, SignIn.replies(1));
        ActivityController<SettingsActivity> settings =
                Robolectric.buildActivity(SettingsActivity.class, settingsIntent(home, SettingsActivity.class)).setup();
        // a rotation makes the screen again from its saved state, which brings its settings back
        settings.recreate();
        assertEquals(1, settings.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SettingsFragment).count());
    }
}
