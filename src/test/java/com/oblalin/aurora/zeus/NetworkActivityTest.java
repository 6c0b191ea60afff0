/*
 * Checks the signed-in home's offline banner on the second variant. The banner starts hidden,
 * shows the offline text after the shared network helper turns the connection off, and shows the
 * connected text once it is turned back on. Sign-in is cleaned up after the test.
 */
package com.oblalin.aurora.zeus;

import static com.oblalin.aurora.sfcore.NetworkActivityTest.network;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.simpplr.cb.arcfield.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** The signed-in home going offline and reconnecting, on the second variant. */
@RunWith(RobolectricTestRunner.class)
public class NetworkActivityTest {

    @After
    public void stopTheStandIn() {
        SignIn.cleanup();
    }

    @Test
    public void theHomeShowsOfflineWhenTheNetworkGoesAndConnectedWhenItComesBack() throws Exception {
        // The home is signed in on variant 2 using that variant's default replies folder.
        Activity home = SignIn.home(2, SignIn.replies(2));
        TextView banner = home.findViewById(R.id.textViewOfflineText);
        assertEquals(View.GONE, banner.getVisibility());
        // Each call to the imported sfcore helper is followed straight away by checks on the
        // banner's visibility and text.
        network(home, false);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(home.getString(R.string.common_offline), banner.getText().toString());
        network(home, true);
        assertEquals(home.getString(R.string.common_connected), banner.getText().toString());
    }
}
