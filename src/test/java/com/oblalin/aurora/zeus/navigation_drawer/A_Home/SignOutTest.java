package com.oblalin.aurora.zeus.navigation_drawer.A_Home;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.answerLogout;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.started;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.tapDrawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.oblalin.aurora.splash.SplashActivity;
import com.simpplr.cb.arcfield.R;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** Signing out of the second variant from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    @After
    public void stopTheServer() {
        SignIn.cleanup();
    }

    private static boolean revoked() {
        for (RecordedRequest request : SignIn.server().requests()) {
            if (request.getPath().startsWith("/v1/identity/oauth/revoke")) return true;
        }
        return false;
    }

    @Test
    public void logoutRevokesTheTokenClearsTheSessionAndTheNextStartOpensTheLogin() throws Exception {
        Activity home = SignIn.home(2, SignIn.replies(2));
        String logout = home.getString(R.string.navigation_logout);

        // Answering "no" keeps the user signed in and revokes nothing.
        tapDrawerItem(home, logout);
        answerLogout(false);
        assertFalse(home.isFinishing());
        assertFalse(revoked());

        tapDrawerItem(home, logout);
        answerLogout(true);
        Intent restart = started(SplashActivity.class);
        SignIn.await(() -> revoked() ? true : null); // the revoke goes out on a worker, beside the restart
        assertTrue(home.isFinishing());
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("", app.net.AppPreferences.getAccessToken());

        // No variant is chosen until the next sign-in: the next start opens the screen a fresh install opens, the tutorial.
        assertEquals(0, base.AppContext.instance.appType);
        SignIn.start(restart);
        assertNotNull(started(com.oblalin.aurora.OnboradingActivity.class));
    }

    /** The logout's guard against a repeat read the first variant's bundle code: a second logout in one run cleared nothing. */
    @Test
    public void aSecondSignInAndOutInOneRunAlsoSignsOut() throws Exception {
        for (int round = 0; round < 2; round++) {
            Activity home = SignIn.home(2, SignIn.replies(2));
            tapDrawerItem(home, home.getString(R.string.navigation_logout));
            answerLogout(true);
            started(SplashActivity.class);
            // the session is cleared by a main-thread post; waited for, as the revoke is above (it failed under load)
            SignIn.await(() -> "".equals(app.net.AppPreferences.getAccessToken()) ? true : null);
            assertEquals("", app.net.AppPreferences.getPeopleIdValue());
        }
    }
}
