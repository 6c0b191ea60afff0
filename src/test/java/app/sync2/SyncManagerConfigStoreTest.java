/*
 * Robolectric tests of SyncManager.applyAppConfig. An AppConfig is parsed by Gson from JSON and
 * applied to the singleton, and the test then reads the resulting flags from SettingsStore's
 * preferences, from AppPrefs' shared preferences and from TrackingSettings. The second test checks
 * that a later config with the switches set to false turns them off again.
 */
package app.sync2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import app.api3.AppConfig;
import app.core.prefs.AppPrefs;
import app.data2.SettingsStore;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The org config the sync applies: its switches and connected accounts reach the screens that read them. */
@RunWith(RobolectricTestRunner.class)
public class SyncManagerConfigStoreTest {

    @Before
    public void setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    /**
     * Gson leaves any field missing from the JSON at its default value, so each test names only
     * the switches it cares about.
     */
    private static void applyConfig(String json) {
        SyncManager.getInstance().applyAppConfig(new Gson().fromJson(json, AppConfig.class));
    }

    @Test
    public void theConfigsSwitchesAndConnectedAccountsAreReadByTheScreens() {
        applyConfig("{\"isFeedbackEnabled\":true,\"nativeVideoEnabled\":true,\"launchpadEnabled\":true,"
                + "\"hasConnectedBoxAccount\":true,\"hasConnectedDropboxAccount\":true,"
                + "\"hasConnectedSharePointAccount\":true,\"isSharePointFullSearchEnabled\":true}");

        // The search screen's file tabs and the drawer's feedback and launchpad items.
        SharedPreferences screens = (SharedPreferences) SettingsStore.getPrefsInstance().prefs;
        // The prefs field is cast to SharedPreferences. The keys must match the spelling the code
        // stores them under, including "launcpadEnable".
        assertTrue(screens.getBoolean("connectedBoxAccount", false));
        assertTrue(screens.getBoolean("connectedDropBoxAccount", false));
        assertTrue(screens.getBoolean("feedbackEnable", false));
        assertTrue(screens.getBoolean("launcpadEnable", false));
        // The SharePoint account flag is read from AppPrefs' shared preferences, not from
        // SettingsStore.
        assertTrue(AppPrefs.getSharedPrefs().getBoolean("connectedsharePointAccount", false));
        // Video attachments: the tracked uploads of the composer.
        assertTrue(SettingsStore.getPrefsInstance().isNativeVideoEnabled());
        // Tracking is expected to be on while nativeVideoEnabled is true, and the second test
        // checks that it goes off when that switch is false.
        assertTrue(tracking.TrackingSettings.getInstance().isTrackingEnabled());
    }

    @Test
    public void switchesTurnedOffByALaterConfigAreOffOnTheScreens() {
        applyConfig("{\"nativeVideoEnabled\":true,\"hasConnectedBoxAccount\":true}");
        // The second config sets the same keys to false, on top of the first config.
        applyConfig("{\"nativeVideoEnabled\":false,\"hasConnectedBoxAccount\":false}");

        // The default of true makes this assertion pass only if false was actually stored, not if
        // the key is missing.
        assertFalse(((SharedPreferences) SettingsStore.getPrefsInstance().prefs).getBoolean("connectedBoxAccount", true));
        assertFalse(tracking.TrackingSettings.getInstance().isTrackingEnabled());
    }
}
