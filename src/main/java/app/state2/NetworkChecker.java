package app.state2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import base.AppContext;

/**
 * Watches the device's connectivity: once initialised and registered for its request, every
 * change re-checks the active network on the main thread and publishes connect/disconnect.
 */
public class NetworkChecker extends ConnectivityManager.NetworkCallback {

    /** The app-wide checker. */
    public static final NetworkChecker DEFAULT = new NetworkChecker();

    public ConnectivityManager connectivityManager;
    public NetworkRequest networkRequest;
    /** Set once initialised; changes are published only from then on. */
    public ConnectivityManager.NetworkCallback networkCallback;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Gets the connectivity service and builds the request for internet-capable networks. */
    public void initialize() {
        connectivityManager = (ConnectivityManager) AppContext.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        networkRequest = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        networkCallback = this;
    }

    @Override
    public void onAvailable(Network network) {
        publishState();
    }

    @Override
    public void onLost(Network network) {
        publishState();
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        publishState();
    }

    private void publishState() {
        mainHandler.post(new androidx.activity.a_2(this, 13));
    }

    /** True when the active network has internet or runs over Wi-Fi, cellular or Ethernet. */
    public static boolean isConnected(ConnectivityManager manager) {
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null
                && (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }
}
