/*
 * Signing in on the second variant while the org's settings report maintenance, or segments still
 * being set up, makes the login start MaintainanceSegmentsActivity instead of home. Each test
 * first rewrites the reply files, then drives the login screen: first its ACTION_VIEW step, then
 * the redirect delivered back as a new intent. The maintenance test then moves the paused main
 * clock past the screen's periodic checks. It changes the app config reply between two checks, so
 * only the second check finds maintenance off and starts home with its dashboard extra.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Appinitialzation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.simpplr.cb.arcfield.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import signin.SignIn;

/** Maintenance mode of the second variant: the org's settings at the sign-in say so, and home comes when it ends. */
@RunWith(RobolectricTestRunner.class)
public class MaintainanceSegmentsActivityTest {

    @After
    public void stopTheStandIn() {
        SignIn.cleanup();
    }

    /** The org's settings: the sign-in's (account/appConfig) and the app config the screen asks for. */
    private static void config(File replies, boolean maintenance) throws Exception {
        // Only the maintenance case patches the sign-in's account config. The app config reply is
        // always rewritten, so each later check by the screen reads the current value; for
        // example, maintenance false writes "isMaintenanceModeOn":false.
        if (maintenance) SignIn.field(replies, "GET/v1/account/appConfig.json", "\"isMaintenanceModeOn\":true");
        SignIn.reply(replies, "GET/v1/app/config.json", "{\"status\":200,\"result\":{\"isMaintenanceModeOn\":" + maintenance + "}}");
    }

    /** Signs in on the second variant's replies up to the screen its login routes to (not home). */
    private static Intent signIn(File replies) throws Exception {
        ActivityController<? extends Activity> login = SignIn.loginScreen(2, replies, "user@company.example");
        // The login's first step starts an ACTION_VIEW intent. It must be taken before the
        // redirect is delivered through newIntent on the same login screen.
        SignIn.next(login.get(), i -> Intent.ACTION_VIEW.equals(i.getAction()));
        login.newIntent(SignIn.redirect(2));
        // The intent wanted is the one naming MaintainanceSegmentsActivity, so a login that went
        // straight to home would not match here.
        return SignIn.next(login.get(), i -> i.getComponent() != null
                && MaintainanceSegmentsActivity.class.getName().equals(i.getComponent().getClassName()));
    }

    @Test
    public void aSignInDuringMaintenanceShowsItAndHomeComesWhenItEnds() throws Exception {
        File replies = SignIn.replies(2);
        config(replies, true);
        Intent shown = signIn(replies);
        assertTrue(shown.getBooleanExtra("comingforMaintainance", false));
        Activity screen = SignIn.settle(SignIn.start(shown));
        assertEquals(screen.getString(R.string.error_segments_undermaintenance, screen.getString(R.string.app_name)),
                ((TextView) screen.findViewById(R.id.noresultstextviewText)).getText().toString());

        // still under maintenance at the screen's next look (30 s): it stays
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        // Settling lets the check's reply land. The config still says maintenance, so no activity
        // is started, which the next line asserts.
        SignIn.settle(screen);
        assertEquals(null, org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity());
        // The reply is switched before the next 30 s tick, so the following check (61 s in total)
        // reads false.
        config(replies, false);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        // Home's start intent is found by the component's class name.
        Intent home = SignIn.next(screen, i -> i.getComponent() != null && Home_BaseActivity.class.getName().equals(i.getComponent().getClassName()));
        assertTrue(home.getBooleanExtra("startDashboard", false));
    }

    @Test
    public void anAppManagerSigningInWhileTheSegmentsAreSetUpIsToldSo() throws Exception {
        File replies = SignIn.replies(2);
        SignIn.field(replies, "GET/v1/account/appConfig.json", "\"segmentationInProgress\":true");
        SignIn.reply(replies, "GET/v1/app/config.json", "{\"status\":200,\"result\":{\"segmentationInProgress\":true}}");
        java.nio.file.Path profile = new File(replies, "GET/v1/identity/accounts/users/profile.json").toPath();
        // Turns the profile into an app manager's by replacing the literal "isAppManager":false
        // text. This relies on the profile reply containing exactly that text.
        java.nio.file.Files.write(profile, new String(java.nio.file.Files.readAllBytes(profile)).replace("\"isAppManager\":false", "\"isAppManager\":true").getBytes());
        Intent shown = signIn(replies);
        assertTrue(shown.getBooleanExtra("issegmentationInProgress", false));
        // The text is checked straight after start, with no settle step, as the message is
        // expected already set once the screen starts.
        Activity screen = SignIn.start(shown);
        assertEquals(screen.getString(R.string.error_segments_inprogress_manager, screen.getString(R.string.app_name)),
                ((TextView) screen.findViewById(R.id.noresultstextviewText)).getText().toString());
    }
}
