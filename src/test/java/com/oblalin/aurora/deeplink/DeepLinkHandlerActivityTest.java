package com.oblalin.aurora.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.google.firebase.FirebaseApp;
import com.oblalin.aurora.sfcore.loginflow.LoginActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import links.StringUtils;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkHandlerActivityTest {

    @Before
    public void startFirebaseAsItsInitProviderDoes() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        StringUtils.pendingDeepLinkUri = null;
    }

    @Test
    public void aLinkOnAFreshInstallOpensLoginAndIsKeptForAfterLogin() {
        Uri link = Uri.parse("https://links.deeplink-host.example/site/123/page/456");
        Intent view = new Intent(Intent.ACTION_VIEW, link);
        DeepLinkHandlerActivity handler =
                Robolectric.buildActivity(DeepLinkHandlerActivity.class, view).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Intent next = shadowOf(handler).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // kept where the home screen looks for it once the user has logged in
        assertEquals(link, StringUtils.pendingDeepLinkUri);
        assertTrue(handler.isFinishing());
    }
}
