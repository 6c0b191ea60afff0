package com.oblalin.aurora.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.oblalin.aurora.application.App;
import com.oblalin.aurora.sfcore.loginflow.LoginActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void startFirebaseAsItsInitProviderDoes() {
        // Robolectric starts no content providers, so Firebase's init provider does not run.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstStartWithoutALoginOpensTheLoginScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aRestartAfterLogoutOpensLoginMarkedAsLogoutAndCarriesTheUpdateFlag() {
        Intent restart = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("logout", "logout").putExtra("appUpdate", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("logout", next.getStringExtra("logout"));
        assertTrue(next.getBooleanExtra("appUpdate", false));
    }

    @Test
    public void theSecondVariantSendsToItsOwnLoginScreen() {
        App.setAppType(2);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            App.setAppType(1);
        }
    }
}
