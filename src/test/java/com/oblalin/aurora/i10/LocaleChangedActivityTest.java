/*
 * Tests the screen shown after the saved language changes, run under Robolectric. body() saves a
 * locale through AppUtils, builds LocaleChangedActivity through setup() and reads the body text,
 * so each case sees only the locale saved just before that screen is created.
 */
package com.oblalin.aurora.i10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.simpplr.cb.arcfield.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utils.AppUtils;

/**
 * The "language changed" screen. Its restart button ends the process (Runtime.exit), so these tests
 * stop short of it.
 */
@RunWith(RobolectricTestRunner.class)
public class LocaleChangedActivityTest {

    @Before
    public void startFirebaseAsItsInitProviderDoes() {
        // Robolectric runs no content providers, so Firebase is started here before any screen
        // that may need it is built.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    private static String body(String savedLocale) {
        // The locale must be saved before the activity is built, because setup() runs creation,
        // which reads it.
        AppUtils.saveLocale(RuntimeEnvironment.getApplication(), savedLocale);
        Activity screen = Robolectric.buildActivity(LocaleChangedActivity.class).setup().get();
        return ((TextView) screen.findViewById(R.id.tv_locale_changed_body)).getText().toString();
    }

    @Test
    public void theScreenNamesTheSavedLanguageAndAnUnknownOneAsEnglish() {
        // A plain activity is used only to resolve the expected strings from the same resources.
        Activity app = Robolectric.buildActivity(Activity.class).get();
        assertEquals(app.getString(R.string.language_changed_subtitle, app.getString(R.string.language_french)), body("fr_FR"));
        // "xx_YY" matches no known language, so the expected name falls back to US English.
        assertEquals(app.getString(R.string.language_changed_subtitle, app.getString(R.string.language_english_us)), body("xx_YY"));
    }

    @Test
    public void skipClosesTheScreenWithoutARestart() {
        AppUtils.saveLocale(RuntimeEnvironment.getApplication(), "de_DE");
        Activity screen = Robolectric.buildActivity(LocaleChangedActivity.class).setup().get();
        // This clears whatever setup started, so the null check below sees only what skip starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        screen.findViewById(R.id.tv_skip).performClick();

        assertTrue(screen.isFinishing());
        // A null next activity shows that skip started nothing, which means no restart.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
