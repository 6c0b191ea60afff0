package app.core.state;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    private static boolean drawerSeesGarlanixSearch() {
        // The navigation drawer and the splash's search-page fetch read this flag.
        return RuntimeEnvironment.getApplication().getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("isVoveoSearchEnabled", false);
    }

    @Test
    public void searchProviderFromOrgSettingsReachesTheScreensThatReadIt() {
        // The org info at start and the config sync store the provider check this way.
        AppPreferences.setGarlanixSearchEnabled(true);
        assertTrue(drawerSeesGarlanixSearch());

        AppPreferences.setGarlanixSearchEnabled(false);
        assertFalse(drawerSeesGarlanixSearch());
    }
}
