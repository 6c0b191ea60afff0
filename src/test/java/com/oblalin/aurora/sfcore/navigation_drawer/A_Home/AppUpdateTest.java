package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.io.File;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.network2.AppUpdateBus;
import com.oblalin.aurora.splash.SplashActivity;
import signin.SignIn;

/**
 * The update manager's reply on the first variant: a later start of the signed-in app sends the
 * update check; its reply's code and latest build are stored and announced to the open home screen.
 * Only an optional reply is tested: a forced code is only kept or dropped at the home's resume.
 * (This variant's listener and resume branch hold no prompt of their own: no dialog is checked.)
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    private static final String CHECK = "POST/mobile/update-manager.json";

    @Before
    public void startFirebaseAsItsInitProviderDoes() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // the update check stores through this holder of the preferences: this test's application's
        io.AnalyticsTracker.sharedInstance = null;
    }

    @After
    public void stopTheStandIn() {
        SignIn.cleanup();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("simpplr_prefs", 0);
    }

    @Test
    public void anOptionalUpdateIsStoredAndAnnouncedToTheOpenHome() throws Exception {
        File replies = SignIn.replies(1);
        SignIn.home(1, replies);
        SignIn.reply(replies, CHECK, "{\"status\":\"success\",\"result\":"
                + "{\"updateType\":1,\"latestBuildVersion\":47020,\"latestAppVersion\":\"4.8\"}}");
        // a later start: the splash sends the check and goes on to the home
        Intent next = SignIn.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(Home_BaseActivity.class.getName(), next.getComponent().getClassName());
        RecordedRequest check = SignIn.await(() -> {
            for (RecordedRequest r : SignIn.server().requests()) if (r.getPath().endsWith("/update-manager")) return r;
            return null;
        });
        assertTrue(check.getBody().readUtf8().contains("\"build_number\":\"47010\""));
        SignIn.await(() -> prefs().getInt("latestBuildVersion", 0) == 47020 ? true : null);
        assertEquals(1, prefs().getInt("appUpdateCode", 0));
        // a new update type starts its own run of prompts
        assertEquals(5, prefs().getInt("appUpdateDialogTimes", 0));
        // the home listens where the check announces it
        assertTrue(AppUpdateBus.getInstance().getSubject().hasObservers());
    }
}
