/*
 * Posts app-wide events on the restart and onboarding buses and checks how the application reacts.
 * A logout restart starts the splash screen in a cleared task and resets the static app type to 0.
 * An onboarding event that carries a model shows no toast, while Boolean.FALSE shows the
 * no-connection toast.
 */
package com.oblalin.aurora.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.core.ads.OnBoardingEventBus;
import app.core.ads.OnBoardingEventModel;
import app.core.ads.RestartApplicationModel;
import app.core.ads.RestartEventBus;

import com.oblalin.aurora.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void aRestartAfterLogoutReopensTheSplashScreenInAFreshTask() {
        App app = (App) RuntimeEnvironment.getApplication();
        App.setAppType(1);
        // The started activity is read right after the post with no looper idle, so the restart
        // must start it synchronously.
        RestartEventBus.Companion.getInstance().post(new RestartApplicationModel("logout", false, null));

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The type was set to 1 before the post, so a 0 here shows that the logout restart cleared
        // it.
        assertEquals("after a logout no variant is active", 0, App.getAppType());
    }

    @Test
    public void anOnboardingRestartIsNotTakenForALostConnection() {
        App.setAppType(1);
        OnBoardingEventBus.Companion.getInstance().getSubject().onNext(new OnBoardingEventModel("", "", null));
        // Runs any toast work the event posted to the main looper before the toasts are counted.
        ShadowLooper.idleMainLooper();
        assertEquals(0, ShadowToast.shownToastCount());
        // an explicit no-connection event does tell the user
        OnBoardingEventBus.Companion.getInstance().getSubject().onNext(Boolean.FALSE);
        ShadowLooper.idleMainLooper();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }
}
