package com.oblalin.aurora.application;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest;
import com.oblalin.aurora.splash.SplashActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** A signed-in session the org's server no longer accepts, and whose token cannot be renewed, ends in a new start. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiredTest {

    @After
    public void stopTheStandIn() {
        SignIn.cleanup();
    }

    private static void expires(int variant) throws Exception {
        File replies = SignIn.replies(variant);
        Activity home = SignIn.home(variant, replies);
        // the server refuses the session from now on, and its renewal: the notifications the user opens are refused
        SignIn.reply(replies, "POST/v1/notifications.401.json", "{}");
        for (File token : new File[] {new File(replies, "POST/services/oauth2/token.json"), new File(replies, "POST/v1/identity/oauth/token.json")}) token.delete();
        home.findViewById(com.simpplr.cb.arcfield.R.id.menu_notification).performClick();
        // the second variant's tab is a home of its own
        if (variant == 2) SignIn.start(SignIn.await(() -> org.robolectric.Shadows.shadowOf(home).getNextStartedActivity()));
        Intent restart = SignOutTest.started(SplashActivity.class);
        assertEquals("logout", restart.getStringExtra("logout"));
        assertEquals("", variant == 1 ? app.config.AppConfigStore.INSTANCE.getAccessToken() : app.config2.AppConfig.INSTANCE.getAccessToken());
    }

    @Test
    public void onTheFirstVariant() throws Exception {
        expires(1);
    }

    @Test
    public void onTheSecondVariant() throws Exception {
        expires(2);
    }

    @Test
    public void aRefusedRequestIsSentAgainWithTheRenewedTokenAndTheSessionGoesOn() throws Exception {
        File replies = SignIn.replies(1);
        Activity home = SignIn.home(1, replies);
        SignIn.reply(replies, "POST/v1/notifications.401.json", "{}");
        SignIn.reply(replies, "POST/v1/identity/oauth/token.json", "{\"access_token\":\"renewed\",\"token_type\":\"Bearer\"}");
        home.findViewById(com.simpplr.cb.arcfield.R.id.menu_notification).performClick();
        // the token is renewed, and the refused request goes out again with it
        SignIn.await(() -> SignIn.server().requests().stream().anyMatch(r -> r.getPath().equals("/v1/notifications")
                && "Bearer renewed".equals(r.getHeader("Authorization"))) ? true : null);
        assertEquals("renewed", app.config.AppConfigStore.INSTANCE.getAccessToken());
        assertEquals(false, home.isFinishing());
    }
}
