package com.oblalin.aurora.sfcore.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** An org that asks for a device lock, on a device without one: the passcode-disabled screen. */
@RunWith(RobolectricTestRunner.class)
public class PassCodeDisabledActivityTest {

    @After
    public void stopTheStandIn() {
        SignIn.cleanup();
    }

    @Test
    public void anOrgAskingForADeviceLockOnADeviceWithoutOneShowsThePasscodeDisabledScreen() throws Exception {
        File replies = SignIn.replies(1);
        Activity home = SignIn.home(1, replies);
        signin.SignInTest.securityTurnedOnAndUserComesBack(replies, home);
        Activity screen = SignIn.start(SignIn.next(home, i -> i.getComponent() != null
                && PassCodeDisabledActivity.class.getName().equals(i.getComponent().getClassName())));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.passcodewarning).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.passlogobackground).getVisibility());
        // the screen leaves no way in: back closes the home behind it too
        screen.onBackPressed();
        assertTrue(home.isFinishing() && screen.isFinishing());
    }
}
