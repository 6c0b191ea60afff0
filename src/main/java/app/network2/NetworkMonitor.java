/*
 * Wraps one Object target whose meaning depends on the constructor used: a Context for the
 * connectivity check, a PublishSubject for emitting events, or an AppPreferences. Each method
 * casts target to the type it needs. The shared instance from getInstance always holds a
 * PublishSubject. construct also serves as a Gson ObjectConstructor that returns a new TreeMap.
 */
package app.network2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.core.session.CoreUtils;
import app.net.AppPreferences;

import com.bugfender.sdk.a2_2;
import com.google.android.gms.internal.firebase_perf.z_2;
import com.google.gson.internal.ObjectConstructor;

import io.reactivex.subjects.PublishSubject;

import java.util.TreeMap;

public final class NetworkMonitor implements a2_2,
        ObjectConstructor {
    
    public static NetworkMonitor instance;

    /**
     * Creates the shared instance lazily, checking again under the class lock so that concurrent
     * first callers build only one.
     */
    public static NetworkMonitor getInstance() {
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * Set once by whichever constructor ran. Nothing records which kind it holds.
     */
    public final Object target;

    public NetworkMonitor(Context context) {
        if (context == null) {
            throw new NullPointerException("Context must be not null");
        }
        target = context;
    }

    /**
     * Returns true only when the system reports an active network that is connected. A null
     * manager, a null network info, or any exception, including a failed Context cast, yields
     * false.
     */
    @Override
    public final boolean a() {
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) ((Context) target).getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                return activeNetworkInfo != null && activeNetworkInfo.isConnected();
            }
        } catch (Exception e) {
            // Any failure counts as no connection.
        }
        return false;
    }

    /**
     * Passes the object to the subject's current subscribers. Any exception is printed and logged,
     * not rethrown.
     */
    public final void emit(z_2 object) {
        try {
            ((PublishSubject) target).onNext(object);
        } catch (Exception e) {
            e.printStackTrace();
            CoreUtils.logException(e);
        }
    }

    public NetworkMonitor() {
        target = PublishSubject.create();
    }

    public NetworkMonitor(AppPreferences appPreferences) {
        target = appPreferences;
    }

    /**
     * Each call returns a new, empty TreeMap.
     */
    @Override
    public final Object construct() {
        return new TreeMap();
    }
}
