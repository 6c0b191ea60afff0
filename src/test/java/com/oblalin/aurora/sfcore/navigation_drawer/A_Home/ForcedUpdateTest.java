package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import signin.SignIn;

/**
 * A forced update from the update manager on the first variant, kept or dropped at the home's resume
 * by the latest build it names (this build is 47010). A class of its own: the home reads the update
 * code through a holder of the preferences that keeps the first test's application for the process.
 */
@RunWith(RobolectricTestRunner.class)
public class ForcedUpdateTest {
    private static final String CHECK = "POST/mobile/update-manager.json";

    @Before
    public void startFirebaseAsItsInitProviderDoes() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopTheStandIn() {
        SignIn.cleanup();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("simpplr_prefs", 0);
    }

    private static String forced(int latestBuild) {
        return "{\"status\":\"success\",\"result\":{\"updateType\":4,\"latestBuildVersion\":" + latestBuild + "}}";
    }

    /** The user comes back to the home: its resume acts on the stored code. */
    private static int codeAfterComingBackTo(Activity home) {
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(home);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(home);
        return prefs().getInt("appUpdateCode", -1);
    }

    @Test
    public void aForcedUpdateIsDroppedOnceThisBuildIsTheLatestAndKeptWhileANewerIsDue() throws Exception {
        File replies = SignIn.replies(1);
        SignIn.home(1, replies);
        // a later start whose check names this very build as the latest
        SignIn.reply(replies, CHECK, forced(47010));
        Activity home = SignIn.laterStart(Home_BaseActivity.class);
        SignIn.await(() -> prefs().getInt("latestBuildVersion", 0) == 47010 ? true : null);
        assertEquals(0, codeAfterComingBackTo(home));
        // a newer build is due: the forced code stays
        SignIn.reply(replies, CHECK, forced(47020));
        home = SignIn.laterStart(Home_BaseActivity.class);
        SignIn.await(() -> prefs().getInt("latestBuildVersion", 0) == 47020 ? true : null);
        assertEquals(4, prefs().getInt("appUpdateCode", -1));
        assertEquals(4, codeAfterComingBackTo(home));
    }
}
