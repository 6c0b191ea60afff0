package com.oblalin.aurora.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.oblalin.aurora.sfcore.loginflow.LoginActivity;
import com.oblalin.aurora.verifyEmail.VerifyEmailActivity;
import com.simpplr.cb.arcfield.R;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import signin.SignIn;

@RunWith(RobolectricTestRunner.class)
public class ShareExtensionActivityTest {

    @Before
    public void startFirebaseAsItsInitProviderDoes() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @Test
    public void sharingTextOnAFreshInstallAsksToLogInAndCarriesTheTextToTheLoginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Look at this");
        ShareExtensionActivity share =
                Robolectric.buildActivity(ShareExtensionActivity.class, send).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(share.isFinishing());
        assertEquals(app.getString(R.string.please_login), ShadowToast.getTextOfLatestToast());
        Intent verify = shadowOf(app).getNextStartedActivity();
        assertEquals(VerifyEmailActivity.class.getName(), verify.getComponent().getClassName());

        VerifyEmailActivity verifyEmail =
                Robolectric.buildActivity(VerifyEmailActivity.class, verify).setup().get();
        Intent login = shadowOf(verifyEmail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Bundle loginBundle = login.getBundleExtra("login_bundle");
        assertTrue(loginBundle.getBoolean("param7"));
        Intent shared = loginBundle.getParcelable("param8");
        assertEquals("Look at this", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @After
    public void stopTheStandIn() {
        SignIn.cleanup();
    }

    @Test
    public void sharingTextWhileSignedInOpensTheWritingScreenWithTheTextAndPostsIt() throws Exception {
        java.io.File replies = SignIn.replies(1);
        // the org lets posts carry files, which a share into the app needs
        SignIn.field(replies, "GET/apex/DataServerRW/mobileutilitydataserver/getBasicOrgInfo.json", "\"allowFileUpload\":\"file\"");
        SignIn.reply(replies, "POST/v1/feed/comments.json", "{\"status\":\"success\",\"result\":{\"id\":\"f-9\"}}");
        SignIn.home(1, replies);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look at this");
        ShareExtensionActivity share = Robolectric.buildActivity(ShareExtensionActivity.class, send).setup().get();

        Intent home = SignIn.next(share);
        assertTrue(share.isFinishing());
        assertEquals(Home_BaseActivity.class.getName(), home.getComponent().getClassName());
        Intent write = SignIn.next(Robolectric.buildActivity(Home_BaseActivity.class, home).setup().get());
        assertEquals(WritePostActivity.class.getName(), write.getComponent().getClassName());
        Activity writer = Robolectric.buildActivity(WritePostActivity.class, write).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Look at this", ((TextView) writer.findViewById(R.id.inputText)).getText().toString());

        // the post goes out with the shared text, once the screen's "post anyway" question is confirmed
        writer.findViewById(R.id.postButton).performClick();
        ShadowLooper.idleMainLooper();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        String sent = SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().equals("/v1/feed/comments"))
                .map(r -> r.getBody().clone().readUtf8()).findFirst().orElse(null));
        assertTrue(sent, sent.contains("\"textBody\":\"Look at this\"") && sent.contains("\"isShare\":true"));
        assertTrue(writer.isFinishing());
    }
}
