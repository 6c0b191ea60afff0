package app.data2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {

    private static boolean fileSearchSeesSharePoint() {
        // The global file search lists SharePoint results only with this flag.
        return AppPrefs.getSharedPrefs().getBoolean("connectedsharePointAccount", false);
    }

    @Test
    public void sharePointConnectionFromTheAppSettingsReachesTheFileSearch() {
        // The start-up settings sync stores it this way.
        SettingsStore.setSharepointEnabled(true);
        assertTrue(fileSearchSeesSharePoint());

        SettingsStore.setSharepointEnabled(false);
        assertFalse(fileSearchSeesSharePoint());
    }
}
