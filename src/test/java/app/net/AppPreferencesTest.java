/*
 * Checks the stored preferences in app.net.AppPreferences: the feed placeholder, the employee
 * advocacy switch and the base URL.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config2.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void theFeedPlaceholderIsKeptEscapedForTheCacheAndReadBackAsTyped() {
        AppPreferences.setFeedPlaceholder("What's new?");
        // The cached copy in AppConfig has the single quote doubled, and the getter returns the
        // text as typed.
        assertEquals("What''s new?", AppConfig.feedPlaceholder);
        assertEquals("What's new?", AppPreferences.getFeedPlaceholder());
        // a blank placeholder leaves the stored one
        AppPreferences.setFeedPlaceholder("");
        // A blank value is ignored, so the earlier placeholder stays.
        assertEquals("What's new?", AppPreferences.getFeedPlaceholder());
    }

    @Test
    public void employeeAdvocacyIsOnWhenAnyOfItsThreeSwitchesIs() {
        // False at first, before any switch is set.
        assertFalse(AppPreferences.isEmployeeAdvocacyEnabled());
        // Any one of the three switches set to true is enough to turn the feature on.
        AppPreferences.setEmployeeAdvocacyEnabled(false, false, true);
        assertTrue(AppPreferences.isEmployeeAdvocacyEnabled());
        AppPreferences.setEmployeeAdvocacyEnabled(false, false, false);
        assertFalse(AppPreferences.isEmployeeAdvocacyEnabled());
    }

    @Test
    public void aBaseUrlIsOnlyReplacedByAnotherRealOne() {
        AppPreferences.setBaseUrl("https://tenant.example/");
        AppPreferences.setBaseUrl("");
        AppPreferences.setBaseUrl(null);
        // Neither the empty string nor null replaces a stored URL.
        assertEquals("https://tenant.example/", AppPreferences.getBaseUrl());
        // No bundle code was ever set, so the getter returns an empty string.
        assertEquals("", AppPreferences.getBundleCode());
    }
}
