/*
 * Checks behaviour shared through NetworkActivity, using its static theme lookup and a set-up
 * SplashActivity. The theme mode follows the dark-mode preference while app type 1 or 2 is set,
 * and falls back to 1 with type 0. Network failures show one alert dialog at a time until that
 * dialog is dismissed. The app type is static, so @After puts it back to 1 for the tests that
 * follow in the same JVM.
 */
package com.oblalin.aurora.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;


import com.google.firebase.FirebaseApp;
import com.oblalin.aurora.application.App;
import com.oblalin.aurora.splash.SplashActivity;
import com.simpplr.cb.arcfield.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NetworkActivityTest {

    @Before
    public void startFirebaseAsItsInitProviderDoes() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @After
    public void firstVariant() {
        App.setAppType(1);
    }

    @Test
    public void theThemeChoiceComesFromTheRunningVariantsStore() {
        // The dark-mode value is stored once and then read back under each app type.
        app.core.state.AppPreferences.setDarkMode(2);
        App.setAppType(1);
        assertEquals(2, NetworkActivity.getThemeMode());
        // the second variant keeps the choice under the same preference
        App.setAppType(2);
        assertEquals(2, NetworkActivity.getThemeMode());
        // with no variant running (after a logout) the light theme is used
        App.setAppType(0);
        assertEquals(1, NetworkActivity.getThemeMode());
    }

    @Test
    public void aLostConnectionShowsOneDialogWithTheOfflineMessage() {
        SplashActivity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        screen.showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
        // ShadowAlertDialog keeps the most recently shown dialog. Comparing it before and after a
        // second failure therefore tells whether a new dialog was built.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        // The message shown must be the internet_fail string for an ERROR_INTERNETCONNECTION
        // failure.
        assertEquals(screen.getString(R.string.internet_fail), message.getText().toString());

        screen.showNetworkFailError(new Throwable("ERROR_TIMEOUT"));
        assertEquals("a second failure does not stack another dialog", dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aDialogClosedWithBackLetsTheNextFailureShowItsDialog() {
        SplashActivity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        screen.showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Back dismisses the dialog. Idling the main looper then runs the work that the dismissal
        // posted, before the next failure is reported.
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        screen.showNetworkFailError(new Throwable("ERROR_TIMEOUT"));
        AlertDialog next = ShadowAlertDialog.getLatestAlertDialog();
        // A different dialog instance that is showing proves the dismissed one no longer blocks
        // new dialogs.
        assertNotSame(dialog, next);
        assertTrue(next.isShowing());
    }
}
