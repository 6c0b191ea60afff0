/*
 * Signs in to the first variant's home screen under Robolectric, gives the org-change poll a
 * canned reply, and checks that a maintenance screen is started with the matching flag and
 * description. Each test makes its own reply directory, registers the poll reply only after home
 * is up, then advances the main looper so the poll runs and its reply is handled. The first test
 * also advances the looper on the maintenance screen and expects it to start home again at the
 * dashboard.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Appinitialzation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.simpplr.cb.arcfield.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import signin.SignIn;

/** Maintenance mode of the first variant: the home's poll of the org's changes says so, and home comes back when it ends. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceModeActivityTest {

    @After
    public void stopTheStandIn() {
        // Runs after every test so that what SignIn set up for one test does not carry into the
        // next.
        SignIn.cleanup();
    }

    @Test
    public void maintenanceFoundByTheHomesPollShowsItAndHomeReturnsWhenItEnds() throws Exception {
        File replies = SignIn.replies(1);
        Activity home = SignIn.home(1, replies);
        // Registered after home has started, so only polls made from here on see maintenance
        // switched on; the key is the HTTP method joined to the path with a .json suffix, as in
        // every reply here.
        SignIn.reply(replies, "POST/apex/DataServerRW/MobileUtilityDataServer/getOrgChangeInfo.json",
                "{\"status\":\"success\",\"result\":{\"isMaintenanceModeOn\":true}}");
        // Ten seconds of looper time give the home's poll the chance to fire and be answered
        // before any intent is looked for.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        // SignIn.next returns the first intent the home started that targets
        // MaintenanceModeActivity.
        Intent shown = SignIn.next(home, i -> i.getComponent() != null && MaintenanceModeActivity.class.getName().equals(i.getComponent().getClassName()));
        assertTrue(shown.getBooleanExtra("comingforMaintainance", false));
        Activity screen = SignIn.start(shown);
        assertEquals(screen.getString(R.string.error_segments_undermaintenance, screen.getString(R.string.app_name)),
                ((TextView) screen.findViewById(R.id.tvDescNoResult)).getText().toString());

        // the screen looks at the org info again after a while: the maintenance is over (the reply says none)
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        // This time the intent must come from the maintenance screen itself, after the 31 seconds
        // of looper time above.
        Intent back = SignIn.next(screen, i -> i.getComponent() != null && Home_BaseActivity.class.getName().equals(i.getComponent().getClassName()));
        // startDashboard true marks that home is reopened at its dashboard rather than at some
        // other entry point.
        assertTrue(back.getBooleanExtra("startDashboard", false));
    }

    @Test
    public void segmentsBeingSetUpFoundByTheHomesPollShowTheScreenToAUserWhoIsNoManager() throws Exception {
        File replies = SignIn.replies(1);
        Activity home = SignIn.home(1, replies);
        SignIn.reply(replies, "POST/apex/DataServerRW/MobileUtilityDataServer/getOrgChangeInfo.json",
                "{\"status\":\"success\",\"result\":{\"segmentationInProgress\":true}}");
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        Intent shown = SignIn.next(home, i -> i.getComponent() != null && MaintenanceModeActivity.class.getName().equals(i.getComponent().getClassName()));
        // Segments being set up travel under their own extra, not under comingforMaintainance.
        assertTrue(shown.getBooleanExtra("issegmentationInProgress", false));
        // only an app manager is told the segments are being set up; others see the maintenance text
        Activity screen = SignIn.start(shown);
        // Same string and format argument as in the first test, so for this user both flags end in
        // the same description.
        assertEquals(screen.getString(R.string.error_segments_undermaintenance, screen.getString(R.string.app_name)),
                ((TextView) screen.findViewById(R.id.tvDescNoResult)).getText().toString());
    }
}
