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

    /** The screen of {@code activity} once it shows every one of {@code texts}. */
    static String shows(Activity activity, String... texts) {
        return SignIn.await(() -> {
            String screen = SignIn.screen(activity);
            return java.util.Arrays.stream(texts).allMatch(screen::contains) ? screen : null;
        });
    }

    @Test
    public void theFirstVariantSignsInToItsHome() throws Exception {
        Activity home = SignIn.home(1, SignIn.replies(1), System.getProperty("email", "user@company.example"));
        assertEquals(com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity.class, home.getClass());
        // the home shows what the replies hold (stubs/replies/variant1: the carousel)
        System.out.println(shows(home, "Welcome week", "Benefits guide"));
        // the home asks for its content as the user the token reply signed in
        RecordedRequest content = SignIn.await(() -> SignIn.server().requests().stream()
                .filter(r -> r.getPath().equals("/v1/content/list")).findFirst().orElse(null));
        assertEquals("Bearer acme-access", content.getHeader("Authorization"));
    }

    @Test
    public void theSecondVariantSignsInToItsHome() throws Exception {
        Activity home = SignIn.home(2, SignIn.replies(2), System.getProperty("email", "user@company.example"));
        assertEquals(com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity.class, home.getClass());
        // the home shows what the replies hold (stubs/replies/variant2: the carousel and the latest content)
        System.out.println(shows(home, "Welcome week", "Quarterly update", "Town hall notes"));
        // the sign-in is kept for the next start: the config row holds the token reply's access token
        assertEquals("nw-access", SignIn.await(() -> app.database.queries2.CacheRepository.getDatabase().getDbQueries().getAppconfigData()).getAccessToken());
    }

    @Test
    public void theFirstVariantsSignInPageIsAskedForTheTouchDisplay() throws Exception {
        ActivityController<? extends Activity> login = SignIn.loginScreen(1, SignIn.replies(1), "user@company.example");
        android.net.Uri page = SignIn.next(login.get(), i -> Intent.ACTION_VIEW.equals(i.getAction())).getData();
        assertEquals(page.toString(), "touch", page.getQueryParameter("display"));
    }

    /**
     * The first variant's org turns its additional security on while the user is in the app: the
     * home's next poll (10 s) finds the org's settings changed and fetches them; then the user leaves
     * the app and comes back to the home.
     */
    public static void securityTurnedOnAndUserComesBack(File replies, Activity home) throws Exception {
        SignIn.reply(replies, "POST/apex/DataServerRW/MobileUtilityDataServer/getOrgChangeInfo.json", "{\"status\":\"success\",\"result\":{\"hasAppConfigUpdated\":true}}");
        SignIn.reply(replies, "GET/v1/app/config/changes.json", "{\"status\":\"success\",\"result\":{\"result\":{\"mobileAppAdditionalSecurityEnabled\":true,"
                + "\"primaryColor\":\"#0055aa\",\"headerBackgroundColor\":\"#0055aa\",\"headerPreset\":\"\",\"alertTextColor\":\"#ffffff\",\"alertBackgroundColor\":\"#000000\","
                + "\"segmentColumnName\":\"\",\"segmentAttributeValue\":\"\",\"feedMode\":\"\",\"feedPlaceholder\":\"\"}}}");
        org.robolectric.shadows.ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        SignIn.await(() -> home.getSharedPreferences("NextPageTokenPopular", 0).getBoolean("mobileAppAdditionalSecurityEnabled", false) ? true : null);
        SignIn.settle(home); // the answers' work (the drawer rebuilt off the main thread) done before the user leaves
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnPause(home);
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnResume(home);
    }

    @Test
    public void theOrgsAdditionalSecurityAsksForTheDeviceCredentialWhenTheUserComesBack() throws Exception {
        File replies = SignIn.replies(1);
        androidx.appcompat.app.AppCompatActivity home = (androidx.appcompat.app.AppCompatActivity) SignIn.home(1, replies);
        // the device has a secure lock screen
        ShadowDeviceKeyguard keyguard = org.robolectric.shadow.api.Shadow.extract(home.getSystemService(android.app.KeyguardManager.class));
        keyguard.setIsKeyguardSecure(true);
        keyguard.setIsDeviceSecure(true);
        securityTurnedOnAndUserComesBack(replies, home);
        // the passcode dialog covers the home, and the device's own credential screen opens over it
        Intent prompt = SignIn.next(home, i -> android.app.KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL.equals(i.getAction()));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        // the user confirms: the dialog goes and the home opens again, past the gate
        org.robolectric.Shadows.shadowOf(home).receiveResult(prompt, Activity.RESULT_OK, null);
        Intent again = SignIn.next(home, i -> i.getBooleanExtra("comingFromPassCode", false));
        assertEquals(home.getClass().getName(), again.getComponent().getClassName());
        SignIn.await(() -> home.getSupportFragmentManager().findFragmentByTag("dialog") == null ? true : null);
    }

    @Test
    public void theSecondVariantsAdditionalSecurityAsksForTheDeviceCredentialWhenTheUserComesBack() throws Exception {
        File replies = SignIn.replies(2);
        SignIn.field(replies, "GET/v1/account/appConfig.json", "\"mobileAppAdditionalSecurityEnabled\":true");
        SignIn.home(2, replies);
        // a later start (the just-signed-in mark unset) on a device with a secure lock screen: nothing asked yet
        util.AppUtils.hasError = false;
        ShadowDeviceKeyguard keyguard = org.robolectric.shadow.api.Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(android.app.KeyguardManager.class));
        keyguard.setIsKeyguardSecure(true);
        keyguard.setIsDeviceSecure(true);
        androidx.fragment.app.FragmentActivity home = (androidx.fragment.app.FragmentActivity) SignIn.laterStart(com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity.class);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("dialog") == null);
        // the user leaves the app (the process goes to the background) and comes back 20 s later, past the lock's 15 s
        androidx.lifecycle.LifecycleRegistry process = (androidx.lifecycle.LifecycleRegistry) androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle();
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnPause(home);
        process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
        home.getSharedPreferences("NextPageTokenPopular", 0).edit().putLong("currenttime", System.currentTimeMillis() - 20000).commit();
        process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnResume(home);
        // the passcode dialog covers the home and the device's credential screen opens; confirming closes the dialog
        Intent prompt = SignIn.next(home, i -> android.app.KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL.equals(i.getAction()));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        org.robolectric.Shadows.shadowOf(home).receiveResult(prompt, Activity.RESULT_OK, null);
        SignIn.await(() -> home.getSupportFragmentManager().findFragmentByTag("dialog") == null ? true : null);
    }

    @Test
    public void theSecondVariantsAdditionalSecurityAlsoAsksWhenTheUserComesBackAfterMoreThanAMinute() throws Exception {
        File replies = SignIn.replies(2);
        SignIn.field(replies, "GET/v1/account/appConfig.json", "\"mobileAppAdditionalSecurityEnabled\":true");
        SignIn.home(2, replies);
        util.AppUtils.hasError = false;
        ShadowDeviceKeyguard keyguard = org.robolectric.shadow.api.Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(android.app.KeyguardManager.class));
        keyguard.setIsKeyguardSecure(true);
        keyguard.setIsDeviceSecure(true);
        androidx.fragment.app.FragmentActivity home = (androidx.fragment.app.FragmentActivity) SignIn.laterStart(com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity.class);
        // the user comes back 70 s later: past the lock's 15 s, though 70 s is 10 s past a whole minute
        androidx.lifecycle.LifecycleRegistry process = (androidx.lifecycle.LifecycleRegistry) androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle();
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnPause(home);
        process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
        home.getSharedPreferences("NextPageTokenPopular", 0).edit().putLong("currenttime", System.currentTimeMillis() - 70000).commit();
        process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnResume(home);
        SignIn.next(home, i -> android.app.KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL.equals(i.getAction()));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("dialog") != null);
    }

    @Test
    public void theOrgsAdditionalSecuritySendsALaterStartWithoutADeviceLockToThePasscodeDisabledScreen() throws Exception {
        File replies = SignIn.replies(2);
        // in the settings reply alone: the sign-in stores the flag from each reply that holds it, in the order they come
        SignIn.field(replies, "GET/v1/account/appConfig.json", "\"mobileAppAdditionalSecurityEnabled\":true");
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
    public void aFailedEmailVerificationOnTheSecondVariantLeavesTheLoginOnce() throws Exception {
        File replies = SignIn.replies(2);
        // the verification service refuses the email (no reply: 404)
        assertTrue(new File(replies, "POST/mobile/verify-domain.json").delete());
        ActivityController<? extends Activity> login = SignIn.loginScreen(2, replies, "user@company.example");
        Intent start = SignIn.next(login.get(), i -> Intent.ACTION_MAIN.equals(i.getAction()));
        assertTrue(login.get().isFinishing());
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        // the launcher is started once (the logout's restart of the splash screen is no launch)
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        for (Intent i = org.robolectric.Shadows.shadowOf(login.get()).getNextStartedActivity(); i != null;
                i = org.robolectric.Shadows.shadowOf(login.get()).getNextStartedActivity()) {
            assertNotEquals(Intent.ACTION_MAIN, i.getAction());
        }
    }

    @Test
    public void aSecondStartOfASignedInAppGoesStraightToHome() throws Exception {
        SignIn.home(1, SignIn.replies(1));
        Intent next = SignIn.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity.class.getName(), next.getComponent().getClassName());
    }
}
