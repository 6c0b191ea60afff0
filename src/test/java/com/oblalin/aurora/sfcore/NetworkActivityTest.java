/*
 * Drives the signed-in home of the first variant through a network loss and return, and through
 * network error dialogs. network() fakes the system's report: it sets the active network's
 * capabilities on the shadow ConnectivityManager, calls each registered NetworkCallback, then runs
 * the main looper so the UI updates they post take effect. The tests then read the offline banner,
 * or the latest AlertDialog from ShadowAlertDialog, and SignIn.cleanup runs after each one.
 */
package com.oblalin.aurora.sfcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;

import com.oblalin.aurora.commons.activity.CommonNetworkActivity;
import com.simpplr.cb.arcfield.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import signin.SignIn;

/** The signed-in home going offline and reconnecting, on the first variant. */
@RunWith(RobolectricTestRunner.class)
public class NetworkActivityTest {

    @After
    public void stopTheStandIn() {
        SignIn.cleanup();
    }

    /** The device's network goes (online false) or comes back, as the system tells the app (the second variant's test too). */
    public static void network(Activity activity, boolean online) {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        Network network = connectivity.getActiveNetwork();
        // Fresh capabilities have no INTERNET and stand for offline; adding INTERNET below stands
        // for online.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Capabilities are set before the callbacks fire, so a callback that queries them sees the
        // new state.
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            if (online) callback.onAvailable(network);
            else callback.onLost(network);
        }
        // This advances the main looper by 100 ms so that work posted by the callbacks runs before
        // the caller asserts.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void theHomeShowsOfflineWhenTheNetworkGoesAndConnectedWhenItComesBack() throws Exception {
        Activity home = SignIn.home(1, SignIn.replies(1));
        TextView banner = home.findViewById(R.id.textViewOfflineText);
        assertEquals(View.GONE, banner.getVisibility());
        network(home, false);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(home.getString(R.string.common_offline), banner.getText().toString());
        network(home, true);
        assertEquals(home.getString(R.string.common_connected), banner.getText().toString());
        // The looper clock is advanced instead of sleeping; after 2 seconds the "connected" banner
        // is expected to be hidden again.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void anErrorDialogClosedWithBackLetsTheNextErrorShowItsDialog() throws Exception {
        CommonNetworkActivity home = (CommonNetworkActivity) SignIn.home(1, SignIn.replies(1));
        home.showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog is closed with back rather than a button, and the looper is then idled so its
        // dismissal handling runs.
        dialog.onBackPressed();
        ShadowLooper.idleMainLooper();

        home.showNetworkFailError(new Throwable("ERROR_TIMEOUT"));
        AlertDialog next = ShadowAlertDialog.getLatestAlertDialog();
        // The second error must get a new dialog that is showing, not the closed one reused.
        assertNotSame(dialog, next);
        assertTrue(next.isShowing());
    }
}
