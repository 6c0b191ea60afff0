package com.oblalin.aurora.i10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

@RunWith(RobolectricTestRunner.class)
public class LocaleChangedActivityTest {

    @Before
    public void startFirebaseAsItsInitProviderDoes() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theConfirmationNamesTheSavedLanguageAndSkipJustCloses() {
        AppUtils.Companion.saveLocale(RuntimeEnvironment.getApplication(), "fr_CA");
        LocaleChangedActivity screen = Robolectric.buildActivity(LocaleChangedActivity.class).setup().get();

        TextView body = screen.findViewById(R.id.tv_locale_changed_body);
        assertEquals(screen.getString(R.string.language_changed_subtitle, screen.getString(R.string.language_french_canadian)),
                body.getText().toString());

        screen.findViewById(R.id.tv_skip).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anUnknownSavedLanguageIsShownAsUsEnglish() {
        AppUtils.Companion.saveLocale(RuntimeEnvironment.getApplication(), "xx_YY");
        LocaleChangedActivity screen = Robolectric.buildActivity(LocaleChangedActivity.class).setup().get();
        TextView body = screen.findViewById(R.id.tv_locale_changed_body);
        assertEquals(screen.getString(R.string.language_changed_subtitle, screen.getString(R.string.language_english_us)),
                body.getText().toString());
    }
}
