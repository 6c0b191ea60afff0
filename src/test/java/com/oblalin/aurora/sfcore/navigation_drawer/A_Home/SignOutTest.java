package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.splash.SplashActivity;
import com.simpplr.cb.arcfield.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import signin.SignIn;

/** Signing out of the first variant from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    @After
    public void stopTheServer() {
        SignIn.cleanup();
    }

    /** Taps the drawer row that shows {@code label} (scrolled into view first), as a user does. */
    public static void tapDrawerItem(Activity home, String label) {
        View row = drawerRow(home, label);
        assertNotNull("the drawer shows no " + label, row);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The drawer's row showing {@code label} once the drawer is scrolled to its end, or null. */
    public static View drawerRow(Activity home, String label) {
        RecyclerView drawer = home.findViewById(R.id.list_view_drawer);
        assertNotNull(SignIn.screen(home), drawer);
        drawer.scrollToPosition(drawer.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return find(drawer, label);
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits for the program to start a screen of {@code type} and returns its intent. */
    public static Intent started(Class<? extends Activity> type) {
        for (Intent i : SignIn.PASSED_OVER) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                SignIn.PASSED_OVER.remove(i);
                return i;
            }
        }
        return SignIn.await(() -> {
            for (Intent i = shadowOf(app()).getNextStartedActivity(); i != null; i = shadowOf(app()).getNextStartedActivity()) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) return i;
            }
            return null;
        });
    }

    private static android.app.Application app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    /** Answers the logout confirmation with its positive (yes) or negative (no) button. */
    public static void answerLogout(boolean yes) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void logoutClearsTheSessionAndTheNextStartOpensTheLogin() throws Exception {
        Activity home = SignIn.home(1, SignIn.replies(1));
        String logout = home.getString(R.string.navigation_logout);

        // Answering "no" keeps the user signed in.
        tapDrawerItem(home, logout);
        answerLogout(false);
        assertFalse(home.isFinishing());
        assertTrue(app.config.AppConfigStore.INSTANCE.getAccessToken().length() > 0);

        String token = app.config.AppConfigStore.INSTANCE.getAccessToken();
        tapDrawerItem(home, logout);
        answerLogout(true);
        Intent restart = started(SplashActivity.class);
        // The token was revoked at the sign-in service.
        assertNotNull(SignIn.await(() -> SignIn.server().requests().stream()
                .filter(r -> r.getPath().equals("/services/oauth2/revoke?token=" + token)).findFirst().orElse(null)));
        assertTrue(home.isFinishing());
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("", app.config.AppConfigStore.INSTANCE.getAccessToken());
        assertEquals(0, base.AppContext.instance.appType);

        // the tutorial is shown again after a logout, as on a fresh install
        Activity splash = SignIn.start(restart);
        assertNotNull(started(com.oblalin.aurora.OnboradingActivity.class));
    }
}
