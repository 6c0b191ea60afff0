package com.oblalin.aurora.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.google.firebase.FirebaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkHandlerActivityTest {

    @Before
    public void startFirebaseAsItsInitProviderDoes() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aLinkOpenedBeforeLoginGoesToLoginAndWaitsForTheHomeScreen() {
        Uri link = Uri.parse("https://links.deeplink-host.example/page/42");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DeepLinkHandlerActivity.class)
                .setData(link).putExtra("internal_link", true);
        DeepLinkHandlerActivity handler = Robolectric.buildActivity(DeepLinkHandlerActivity.class, open).setup().get();

        Intent next = shadowOf(handler).getNextStartedActivity();
        assertNotNull(next);
        assertTrue(next.getComponent().getClassName().endsWith("LoginActivity"));
        assertTrue(handler.isFinishing());
        // the home screen picks the kept link (and how to open it) up after login
        assertEquals(link, links.StringUtils.INSTANCE.getPendingDeepLinkUri());
        assertEquals(Boolean.TRUE, links.StringUtils.INSTANCE.getDeferDeepLink());
    }
}
