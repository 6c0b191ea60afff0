package com.oblalin.aurora.sfcore.Application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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

/** An org that asks for a device lock, on a device without one: the passcode-disabled screen. */
@RunWith(RobolectricTestRunner.class)
public class PassCodeDisabledActivityTest {

    @After
    public void stopTheStandIn() {
        SignIn.cleanup();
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
    public void anOrgAskingForADeviceLockOnADeviceWithoutOneShowsThePasscodeDisabledScreen() throws Exception {
        File replies = SignIn.replies(1);
        SignIn.home(1, replies);
        File orgInfo = new File(replies, "GET/apex/DataServerRW/mobileutilitydataserver/getBasicOrgInfo.json");
        String reply = new String(Files.readAllBytes(orgInfo.toPath()), StandardCharsets.UTF_8);
        Files.write(orgInfo.toPath(), reply.replace("\"result\":{", "\"result\":{\"mobileAppAdditionalSecurityEnabled\":true,").getBytes(StandardCharsets.UTF_8));

        Intent home = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(Home_BaseActivity.class.getName(), home.getComponent().getClassName());
        Intent locked = next(Robolectric.buildActivity(Home_BaseActivity.class, home).setup().get());
        assertEquals(PassCodeDisabledActivity.class.getName(), locked.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(PassCodeDisabledActivity.class, locked).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.passcodewarning).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.passlogobackground).getVisibility());
    }
}
