/*
 * Runs SplashActivity under Robolectric and follows where it leads. On a first start it opens the
 * tutorial, and once the tutorial's Get started is tapped it opens the login screen. After a
 * logout for an update it opens the tutorial with a forced-update dialog. On the second variant it
 * opens that variant's own login screen. nextAfterSplash builds the splash, lets its delayed start
 * run, and returns the intent it started.
 */
package com.oblalin.aurora.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.oblalin.aurora.OnboradingActivity;
import com.oblalin.aurora.application.App;
import com.oblalin.aurora.sfcore.loginflow.LoginActivity;
import com.simpplr.cb.arcfield.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void startFirebaseAsItsInitProviderDoes() {
        // Robolectric starts no content providers, so Firebase's init provider does not run.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    /** The splash's next screen; when {@code getStarted}, "Get started" is tapped on the tutorial it opened. */
    private static Intent nextAfterSplash(Intent start, boolean getStarted) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        // The splash starts its next screen after a delay; a second of main-looper time lets that
        // run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The splash must have finished, not merely started the next screen.
        assertTrue(splash.isFinishing());
        if (getStarted) {
            assertEquals(OnboradingActivity.class.getName(), next.getComponent().getClassName());
            OnboradingActivity tutorial = Robolectric.buildActivity(OnboradingActivity.class, next).setup().get();
            // The tap on Get started is what lets a later splash run in the same test go past the
            // tutorial.
            tutorial.findViewById(R.id.btnGetStarted).performClick();
            ShadowLooper.idleMainLooper();
        }
        return next;
    }

    @Test
    public void aFirstStartShowsTheTutorialAndOnceItIsDoneTheLoginScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // The first run shows the tutorial and gets through it; a second splash in the same test
        // then goes straight to the login screen.
        nextAfterSplash(null, true);
        assertEquals(LoginActivity.class.getName(), nextAfterSplash(null, false).getComponent().getClassName());
    }

    @Test
    public void aRestartAfterLogoutForAnUpdateShowsTheForcedUpdateOnTheTutorial() {
        // A restart after logout for an update sets both extras, and the logout extra must be
        // passed on to the tutorial.
        Intent restart = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("logout", "logout").putExtra("appUpdate", true);
        Intent next = nextAfterSplash(restart, false);
        assertEquals(OnboradingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("logout", next.getStringExtra("logout"));
        OnboradingActivity tutorial = Robolectric.buildActivity(OnboradingActivity.class, next).setup().get();
        // The tutorial shows the forced-update dialog as it is created.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(tutorial.getString(R.string.app_update_force_update_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // its one button opens the app's store page
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The store page opens through a market uri for the app's own package.
        assertEquals("market://details?id=" + tutorial.getPackageName(),
                shadowOf(tutorial).getNextStartedActivity().getData().toString());
    }

    @Test
    public void theSecondVariantSendsToItsOwnLoginScreen() {
        // The app type is set back to 1 in finally, even when an assertion fails, so later tests
        // start on the first variant.
        App.setAppType(2);
        try {
            nextAfterSplash(null, true);
            assertEquals(com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity.class.getName(),
                    nextAfterSplash(null, false).getComponent().getClassName());
        } finally {
            App.setAppType(1);
        }
    }
}
