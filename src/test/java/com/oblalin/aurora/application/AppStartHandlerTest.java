/*
 * Drives the app's start-up reactions in Robolectric. A splash screen is set up and its main
 * looper idled, then either a manual logout or a change of the saved organization language
 * happens. Each test then checks the last activity the application was asked to start. Both tests
 * depend on lastStarted emptying the application's queue of started intents before the action, so
 * that what it returns afterwards comes from that action alone. Firebase is initialised before
 * each test, as its init provider would do on a device.
 */
package com.oblalin.aurora.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.util.ErrorReporter;
import com.google.firebase.FirebaseApp;
import com.oblalin.aurora.i10.LocaleChangedActivity;
import com.oblalin.aurora.splash.SplashActivity;

import java.util.concurrent.TimeUnit;

import utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartHandlerTest {

    @Before
    public void startFirebaseAsItsInitProviderDoes() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    /** Drains the activities started so far and returns the last one. */
    private static Intent lastStarted(Application app) {
        // Each getNextStartedActivity call removes one intent from the queue, so the loop both
        // empties the queue and keeps the newest intent. It returns null when nothing was started.
        Intent last = null;
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null;
                next = shadowOf(app).getNextStartedActivity()) {
            last = next;
        }
        return last;
    }

    @Test
    public void logoutFromTheMenuRestartsTheAppAtTheSplashScreen() {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Throws away the intents that the splash screen's own start-up queued, so the next
        // lastStarted sees only what the logout starts.
        lastStarted(app);

        // What the drawer's Logout confirmation does (a manual logout).
        new ErrorReporter().logout(splash, true);
        // Runs up to one second of main-looper work, so anything the logout posted there has run
        // before the queue is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Intent restart = lastStarted(app);
        assertNotNull(restart);
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // Masking with the two flags ignores any other flags on the intent. Both CLEAR_TASK and
        // NEW_TASK must be set, so the splash screen becomes the root of a fresh task.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Test
    public void aChangedOrganizationLanguageOpensTheLocaleChangedScreen() {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The organization's language as the splash / login flow saves it, first and then changed.
        AppUtils.saveLocale(splash, "en_US");
        // Empties the queue after the first save, so only the change from en_US to fr_FR is
        // counted.
        lastStarted(app);

        // The queue is read straight after this call with no looper idle, so the locale-changed
        // screen must be started by the time saveLocale returns.
        AppUtils.saveLocale(splash, "fr_FR");

        Intent next = lastStarted(app);
        assertNotNull(next);
        assertEquals(LocaleChangedActivity.class.getName(), next.getComponent().getClassName());
    }
}
