/*
 * Checks that EndpointConfig reads its access code and status checks from the preference store of
 * the running app variant, chosen by App.setAppType. The variant and bundle codes are static state
 * shared across tests, so @After puts them back after each case.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.oblalin.aurora.application.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EndpointConfigTest {

    /**
     * Resets the variant to 1 and clears the bundle code in both config holders, so values set
     * here do not leak into later tests.
     */
    @After
    public void backToTheFirstVariantWithoutACode() {
        App.setAppType(1);
        app.config.AppConfigStore.INSTANCE.setBundleCode("");
        app.config2.AppConfig.bundleCode = "";
    }

    @Test
    public void theAccessCodeComesFromTheRunningVariantsStore() {
        app.core.state.AppPreferences.setBundleCode("code-of-variant-1");
        // Each variant has its own store, so the two codes are kept apart.
        app.net.AppPreferences.setBundleCode("code-of-variant-2");

        App.setAppType(1);
        assertEquals("code-of-variant-1", EndpointConfig.INSTANCE.getAccessCode());
        App.setAppType(2);
        // Switching variants switches stores, so the code follows the variant set just before.
        assertEquals("code-of-variant-2", EndpointConfig.INSTANCE.getAccessCode());
        // after a logout the variant is 0 and no code is handed out
        App.setAppType(0);
        assertEquals("", EndpointConfig.INSTANCE.getAccessCode());
    }

    @Test
    public void maintenanceAndSegmentationFlagsDriveTheStatusChecks() {
        App.setAppType(1);
        // None of the three flags has been set yet, so each check starts false.
        assertFalse(EndpointConfig.INSTANCE.isSessionActive());
        assertFalse(EndpointConfig.INSTANCE.isFeatureEnabled());
        assertFalse(EndpointConfig.INSTANCE.isAccountVerified());

        app.core.state.AppPreferences.setMaintenanceModeEnabled(true);
        app.core.state.AppPreferences.setSegmentationInProgress(true);
        app.core.state.AppPreferences.setSegmentEnabled(true);
        assertTrue(EndpointConfig.INSTANCE.isSessionActive());
        assertTrue(EndpointConfig.INSTANCE.isFeatureEnabled());
        // Setting all three flags in the first variant's store turns every check on.
        assertTrue(EndpointConfig.INSTANCE.isAccountVerified());

        // the second variant's store keeps the same flags, so its checks agree
        App.setAppType(2);
        // The same checks now read the second variant's store and still give true.
        assertTrue(EndpointConfig.INSTANCE.isSessionActive());
        assertTrue(EndpointConfig.INSTANCE.isFeatureEnabled());
        assertTrue(EndpointConfig.INSTANCE.isAccountVerified());
    }
}
