package com.oblalin.aurora.deeplink;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import links.StringUtils;
import signin.SignIn;

/** A link kept before sign-in on the second variant (in a JVM of its own: the first variant's tests leave static state). */
@RunWith(RobolectricTestRunner.class)
public class KeptLinkSecondVariantTest {

    @After
    public void stopTheStandIn() {
        SignIn.cleanup();
    }

    @Test
    public void aLinkKeptBeforeSignInOnTheSecondVariantOpensAfterIt() throws Exception {
        Uri link = Uri.parse("https://links.deeplink-host.example/profile/p-2");
        File replies = SignIn.replies(2);
        DeepLinkHandlerActivityTest.reply(replies, "POST/v1/deeplink", DeepLinkHandlerActivityTest.resolved("ProfileDetail", "\"PeopleID\":\"p-2\""));
        SignIn.startServer(replies);
        com.oblalin.aurora.application.App.setAppType(2); // the variant the start reads, as SignIn sets it
        Robolectric.buildActivity(DeepLinkHandlerActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // the second variant's home hands the kept link to the link screen, which resolves it
        Intent again = SignIn.next(SignIn.home(2, replies), i -> i.getComponent() != null && i.getComponent().getClassName().equals(DeepLinkHandlerActivity.class.getName()));
        assertEquals(link, again.getData());
        Intent home = SignIn.next(Robolectric.buildActivity(DeepLinkHandlerActivity.class, again).setup().get());
        Intent profile = SignIn.next(Robolectric.buildActivity(com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity.class, home).setup().get());
        assertEquals("p-2", profile.getStringExtra("peopleId"));
    }
}
