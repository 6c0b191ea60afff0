/*
 * Robolectric tests for NetworkLiveData, which registers a ConnectivityManager network callback
 * when it gains an observer and unregisters it when the last one leaves. The tests capture that
 * callback by comparing the shadow manager's registered callbacks before and after observeForever.
 * They then drive it directly with fake networks whose capabilities are set in the shadow manager.
 * Arrivals and losses are applied on the main thread, so each step is followed by settle, which
 * idles the main looper before the value is read.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.lifecycle.Observer;

import com.google.firebase.FirebaseApp;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The login screen's connection watcher: online while at least one network with internet is up. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLiveDataTest {
    private Context context;
    private ConnectivityManager manager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(context);
        manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Builds a fake network and records its capabilities in the shadow manager, so anything asking
     * the manager about this network sees the internet capability only when internet is true.
     */
    private Network network(int id, boolean internet) {
        Network network = ShadowNetwork.newInstance(id);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (internet) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(network, caps);
        return network;
    }

    /** Observes live and returns the one network callback that its first observer registered. */
    private ConnectivityManager.NetworkCallback watch(NetworkLiveData live, Observer<Boolean> observer) {
        // Copies taken before and after observing; their difference is what observeForever
        // registered, and exactly one new callback is required so the test drives the right one.
        Set<ConnectivityManager.NetworkCallback> before = new HashSet<>(shadowOf(manager).getNetworkCallbacks());
        live.observeForever(observer);
        Set<ConnectivityManager.NetworkCallback> added = new HashSet<>(shadowOf(manager).getNetworkCallbacks());
        added.removeAll(before);
        assertEquals(1, added.size());
        return added.iterator().next();
    }

    /**
     * Sleeps and idles the main looper twenty times, about 400 ms in all, so work posted from
     * another thread has time to arrive and run.
     */
    private static void settle() throws InterruptedException {
        // onAvailable and onLost post to the main thread.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(0, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void onlineWhileAnyInternetNetworkIsUpAndWatchingStopsWithTheLastObserver() throws Exception {
        NetworkLiveData live = new NetworkLiveData(context, 0);
        Observer<Boolean> observer = value -> { };
        ConnectivityManager.NetworkCallback callback = watch(live, observer);

        // A network without internet does not count.
        callback.onAvailable(network(1, false));
        // The value stays null, so a network without internet produces no update at all, not even
        // an offline one.
        settle();
        assertNull(live.getValue());

        Network wifi = network(2, true);
        Network cell = network(3, true);
        callback.onAvailable(wifi);
        callback.onAvailable(cell);
        settle();
        assertTrue(live.getValue());

        // Cell is still up, so losing wifi keeps the value true; only losing the last internet
        // network turns it false.
        callback.onLost(wifi);
        settle();
        assertTrue(live.getValue());
        callback.onLost(cell);
        settle();
        assertFalse(live.getValue());

        live.removeObserver(observer);
        // Removing the only observer must take the callback off the manager's registered list.
        assertFalse(shadowOf(manager).getNetworkCallbacks().contains(callback));
    }

    @Test
    public void aNetworkLostRightAfterItCameStaysOffline() throws Exception {
        NetworkLiveData live = new NetworkLiveData(context, 0);
        Observer<Boolean> observer = value -> { };
        ConnectivityManager.NetworkCallback callback = watch(live, observer);

        // Lost before its arrival reached the main thread: it must not count.
        Network wifi = network(2, true);
        // Both calls happen before settle runs the main thread, so the arrival and the loss are
        // processed back to back; the value must end false, not true from the earlier arrival.
        callback.onAvailable(wifi);
        callback.onLost(wifi);
        settle();
        assertFalse(live.getValue());
        live.removeObserver(observer);
    }
}
