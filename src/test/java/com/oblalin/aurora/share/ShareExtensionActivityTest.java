package com.oblalin.aurora.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.oblalin.aurora.verifyEmail.VerifyEmailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareExtensionActivityTest {

    @Before
    public void startFirebaseAsItsInitProviderDoes() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @Test
    public void sharingBeforeLoginAsksToLogInAndKeepsTheSharedContentForTheWritePost() {
        Application app = RuntimeEnvironment.getApplication();
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello");
        ShareExtensionActivity screen = Robolectric.buildActivity(ShareExtensionActivity.class, share).setup().get();

        assertTrue(screen.isFinishing());
        assertEquals("Please log in", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the pending share opens the email verification", next);
        assertEquals(VerifyEmailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("WritePost", next.getStringExtra("coming_form"));
        Intent kept = next.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("hello", kept.getStringExtra(Intent.EXTRA_TEXT));
    }
}
