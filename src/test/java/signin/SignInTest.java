package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.oblalin.aurora.sfcore.loginflow.LoginActivity;
import com.oblalin.aurora.splash.SplashActivity;

import java.io.File;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Signing in from the launcher on each variant, and the branches of the sign-in. Run one sign-in
 * with your own email to see the screen it ends on (README, "Starting the program").
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @After
    public void stopTheServer() {
        SignIn.cleanup();
    }

    @Test
    public void theFirstVariantSignsInToItsHome() throws Exception {
        Activity home = SignIn.home(1, SignIn.replies(1), System.getProperty("email", "user@company.example"));
        System.out.println(SignIn.screen(home));
        assertEquals(com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity.class, home.getClass());
        // the home asks for its content as the user the token reply signed in
        RecordedRequest content = SignIn.await(() -> SignIn.server().requests().stream()
                .filter(r -> r.getPath().equals("/v1/content/list")).findFirst().orElse(null));
        assertEquals("Bearer acme-access", content.getHeader("Authorization"));
    }

    @Test
    public void theSecondVariantSignsInToItsHome() throws Exception {
        Activity home = SignIn.home(2, SignIn.replies(2), System.getProperty("email", "user@company.example"));
        System.out.println(SignIn.screen(home));
        assertEquals(com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity.class, home.getClass());
    }

    @Test
    public void theOrgsAdditionalSecuritySendsALaterStartWithoutADeviceLockToThePasscodeDisabledScreen() throws Exception {
        File replies = SignIn.replies(2);
        SignIn.reply(replies, "GET/v1/app/config.json", "{\"status\":200,\"result\":{\"mobileAppAdditionalSecurityEnabled\":true,\"addOns\":[],"
                + "\"branding\":{\"values\":{\"general\":{\"primaryColor\":\"#0055aa\"},\"header\":{\"backgroundColor\":\"#0055aa\"}}}}}");
        SignIn.home(2, replies);
        // the sign-in itself is not held up
        for (Intent i; (i = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(com.oblalin.aurora.zeus.application.PassCodeDisabledActivity.class.getName(), String.valueOf(i.getComponent()));
        }
        // a later start (a new process: the just-signed-in mark is unset), on a device without a lock screen
        util.AppUtils.hasError = false;
        Activity home = SignIn.laterStart(com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity.class);
        Activity gate = SignIn.start(SignIn.next(home, i -> i.getComponent() != null
                && com.oblalin.aurora.zeus.application.PassCodeDisabledActivity.class.getName().equals(i.getComponent().getClassName())));
        // the screen leaves no way in: back closes the home behind it too
        gate.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void anEmptyEmailIsRefusedAndTheLoginShowsItsErrorWithoutOpeningTheSignInPage() throws Exception {
        File replies = SignIn.replies(1);
        // the verification service refuses the empty email (no reply: 404)
        assertTrue(new File(replies, "POST/mobile/verify-domain.json").delete());
        LoginActivity login = (LoginActivity) SignIn.loginScreen(1, replies, null).get();
        SignIn.await(() -> Boolean.TRUE.equals(login.binding.getIsErrorCame()) ? true : null);
        List<RecordedRequest> sent = SignIn.server().requests();
        assertEquals(1, sent.size());
        assertEquals("", new com.google.gson.JsonParser().parse(sent.get(0).getBody().readUtf8()).getAsJsonObject().get("email").getAsString());
        assertEquals(null, org.robolectric.Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aRefusedTokenReplyReturnsToTheLoginScreen() throws Exception {
        File replies = SignIn.replies(1);
        assertTrue(new File(replies, "POST/services/oauth2/token.json").delete());
        ActivityController<? extends Activity> login = SignIn.loginScreen(1, replies, "user@company.example");
        SignIn.next(login.get());
        login.newIntent(SignIn.redirect(1));
        Intent start = SignIn.next(login.get());
        assertTrue(login.get().isFinishing());
        assertEquals(login.get().getString(com.simpplr.cb.arcfield.R.string.error_something_went_wrong_try_later),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // the code asks twice before it gives up
        assertEquals(2, SignIn.server().requests().stream().filter(r -> r.getPath().startsWith("/services/oauth2/token")).count());
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), SignIn.next(SignIn.start(start)).getComponent().getClassName());
    }

    @Test
    public void aSecondStartOfASignedInAppGoesStraightToHome() throws Exception {
        SignIn.home(1, SignIn.replies(1));
        Intent next = SignIn.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity.class.getName(), next.getComponent().getClassName());
    }
}
