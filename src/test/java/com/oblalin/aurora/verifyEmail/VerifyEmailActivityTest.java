/*
 * Follows the Get Started tap from onboarding into the email step and checks that, with no screen
 * of its own, the step finishes at once and starts the login screen with a prepared login bundle.
 * A second test inflates the email layout's data binding by itself and checks the message view's
 * bound text. Firebase is initialised before each test.
 */
package com.oblalin.aurora.verifyEmail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.FirebaseApp;
import com.oblalin.aurora.OnboradingActivity;
import com.oblalin.aurora.sfcore.loginflow.LoginActivity;
import com.simpplr.cb.arcfield.R;

import app.databinding.VerifyEmailBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VerifyEmailActivityTest {

    /**
     * Robolectric does not run Firebase's init provider, so FirebaseApp is initialised by hand
     * before each activity is built.
     */
    @Before
    public void startFirebaseAsItsInitProviderDoes() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    /**
     * In this build the email step shows no screen of its own: it hands straight over to the login
     * screen, which verifies the domain itself (after its demo-period check).
     */
    @Test
    public void getStartedOnAFreshInstallPassesThroughTheEmailStepToTheLoginScreen() {
        OnboradingActivity onboarding =
                Robolectric.buildActivity(OnboradingActivity.class).setup().get();
        onboarding.findViewById(R.id.btnGetStarted).performClick();
        // Draining the main looper lets the click's posted work run, so the started intent is
        // recorded before it is read.
        ShadowLooper.idleMainLooper();
        Intent verify = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(VerifyEmailActivity.class.getName(), verify.getComponent().getClassName());

        VerifyEmailActivity verifyEmail =
                Robolectric.buildActivity(VerifyEmailActivity.class, verify).setup().get();
        ShadowLooper.idleMainLooper();

        // A finishing activity together with an already started login intent shows that the email
        // step hands over without staying on screen.
        assertTrue(verifyEmail.isFinishing());
        Intent login = shadowOf(verifyEmail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Bundle loginBundle = login.getBundleExtra("login_bundle");
        assertEquals("abc@company.example", loginBundle.getString("param5"));
        assertEquals("", loginBundle.getString("redirect_url"));
        assertFalse(loginBundle.getBoolean("param7"));
        assertNull(loginBundle.getParcelable("param8"));
        assertFalse(loginBundle.getBoolean("forceDemoLogin"));
    }

    /** The email layout's binding binds its message view (no response, so no text) on its first pass. */
    @Test
    public void theEmailLayoutsBindingBindsItsMessageView() {
        // The view is inflated with no parent and is not attached, so only the binding is
        // exercised.
        VerifyEmailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.activity_verify_email, null, false);
        // This forces the first binding pass to run now; without it the text would not be bound
        // yet when it is read.
        binding.executePendingBindings();
        assertEquals("", binding.regularText.getText().toString());
    }
}
