package app.core.prefs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

    private static boolean eventDetailSees() {
        // The event detail screens (EventDetailCallback, EventDetailObserver) read it here.
        return AppPrefs.getPreferences().getBoolean("automatedTranslationEnabled", false);
    }

    private static boolean pageDetailSees() {
        // The page detail observer reads it from the settings file ("simpplr_prefs", the settings
        // store's file), which AppPrefs holds as its shared settings.
        return AppPrefs.getSharedPrefs().getBoolean("automatedTranslationEnabled", false);
    }

    @Test
    public void translationSettingFromLoginOrSyncReachesEveryDetailScreen() {
        // Login settings and the config sync store the org's setting this way.
        AppPrefs.setAutomatedTranslationEnabled(true);
        assertTrue(eventDetailSees());
        assertTrue(pageDetailSees());

        // The config refresh turns it off through its own setter.
        AppPrefs.setAutoTranslationEnabled(false);
        assertFalse(eventDetailSees());
        assertFalse(pageDetailSees());
    }
}
