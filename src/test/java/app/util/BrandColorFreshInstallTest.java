package app.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import app.core.session.SessionUtils;

import com.google.firebase.FirebaseApp;
import com.simpplr.cb.arcfield.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrandColorFreshInstallTest {
    @Before
    public void setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    /**
     * Before any branding is loaded (a fresh install) the brand colour the forms tint with is the
     * theme's primary colour: opaque, and at the brand alpha for highlights.
     */
    @Test
    public void freshInstallBrandColourIsTheThemePrimaryColour() {
        int themePrimary = RuntimeEnvironment.getApplication().getColor(R.color.colorPrimary) | 0xFF000000;
        assertEquals(themePrimary, SessionUtils.getBrandColor());
        assertEquals(Color.argb(0x66, Color.red(themePrimary), Color.green(themePrimary), Color.blue(themePrimary)),
                AppUtils.getBrandColor());
    }
}
