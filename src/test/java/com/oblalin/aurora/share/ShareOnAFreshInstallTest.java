/*
 * Shares text while no one is signed in. It checks that the share screen finishes with a
 * please-login toast and starts email verification. It then checks that verification opens the
 * login screen with the share carried along. No server is started, since nothing signs in.
 */
package com.oblalin.aurora.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.oblalin.aurora.sfcore.loginflow.LoginActivity;
import com.oblalin.aurora.verifyEmail.VerifyEmailActivity;
import com.simpplr.cb.arcfield.R;



import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


/**
 * A share on a fresh install, in a class of its own: the other share tests sign in on the second
 * variant, whose sign-in may still set the app type on the next test's application.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareOnAFreshInstallTest {

    @Before
    public void startFirebaseAsItsInitProviderDoes() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @Test
    public void sharingTextOnAFreshInstallAsksToLogInAndCarriesTheTextToTheLoginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Look at this");
        ShareExtensionActivity share =
                Robolectric.buildActivity(ShareExtensionActivity.class, send).setup().get();
        // Idling lets the toast and the start of the next screen run.
        ShadowLooper.idleMainLooper();

        // The share screen must finish, not stay open behind the login.
        assertTrue(share.isFinishing());
        assertEquals(app.getString(R.string.please_login), ShadowToast.getTextOfLatestToast());
        // The next started intent is read from the application's record of started activities.
        Intent verify = shadowOf(app).getNextStartedActivity();
        assertEquals(VerifyEmailActivity.class.getName(), verify.getComponent().getClassName());

        VerifyEmailActivity verifyEmail =
                Robolectric.buildActivity(VerifyEmailActivity.class, verify).setup().get();
        // Building verification must start the first variant's login screen.
        Intent login = shadowOf(verifyEmail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The share reaches login inside login_bundle: param7 must be true, and param8 must hold
        // the original send intent, parcelled, with its text intact.
        Bundle loginBundle = login.getBundleExtra("login_bundle");
        assertTrue(loginBundle.getBoolean("param7"));
        Intent shared = loginBundle.getParcelable("param8");
        assertEquals("Look at this", shared.getStringExtra(Intent.EXTRA_TEXT));
    }
}
