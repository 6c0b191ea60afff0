package com.oblalin.aurora.sfcore.navigation_drawer.Appinitialzation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.splash.SplashActivity;
import com.simpplr.cb.arcfield.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import signin.SignIn;

/** Maintenance mode of the first variant: the org info says so at the start, and home comes back when it ends. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceModeActivityTest {

    @After
    public void stopTheStandIn() {
        SignIn.cleanup();
    }

    /** The sign-in's org info reply, now saying whether the org is under maintenance. */
    private static void orgInfo(File replies, boolean maintenance) throws Exception {
        File file = new File(replies, "GET/apex/DataServerRW/mobileutilitydataserver/getBasicOrgInfo.json");
        String reply = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replaceAll("\"isMaintenanceModeOn\":\\w+,", "");
        Files.write(file.toPath(), reply.replace("\"result\":{", "\"result\":{\"isMaintenanceModeOn\":" + maintenance + ",").getBytes(StandardCharsets.UTF_8));
    }

    private static Intent next(Activity activity) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        throw new AssertionError("nothing started; requests: " + SignIn.server().requests());
    }

    @Test
    public void aStartDuringMaintenanceShowsItAndHomeReturnsWhenItEnds() throws Exception {
        File replies = SignIn.replies(1);
        SignIn.home(1, replies);
        orgInfo(replies, true);

        Intent shown = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(MaintenanceModeActivity.class.getName(), shown.getComponent().getClassName());
        assertTrue(shown.getBooleanExtra("comingforMaintainance", false));
        MaintenanceModeActivity screen = Robolectric.buildActivity(MaintenanceModeActivity.class, shown).setup().get();
        assertEquals(screen.getString(R.string.error_segments_undermaintenance, screen.getString(R.string.app_name)),
                ((TextView) screen.findViewById(R.id.tvDescNoResult)).getText().toString());

        orgInfo(replies, false);
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        Intent home = next(screen);
        assertEquals(Home_BaseActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("startDashboard", false));
    }
}
