/*
 * Drives SplashFlowCollector against a Robolectric splash activity. Org-info replies come in
 * secondary mode, wrapped in SuccessState or ErrorState, and an app-settings reply comes in status
 * mode, wrapped in SuccessResult. After each emit, the tests read what the collector stored:
 * AppPreferences, AppConfigStore, and the "simpplr_prefs" and "NextPageTokenPopular" preference
 * files. Where the flow moves on, they also read the next activity the splash started. The replies
 * are JSON parsed with Gson into the BaseResponse type each mode expects. The sfcore BaseResponse
 * is used here, and the zeus one is used for app settings.
 */
package splash.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import app.api.model4.OrgInfoDetail;
import app.config.AppConfigStore;
import app.core.base.ErrorState;
import app.core.base.SuccessState;
import app.core.state.AppPreferences;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblalin.aurora.sfcore.model.base.BaseResponse;
import com.oblalin.aurora.splash.SplashActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The splash's handling of the org-info reply (secondary mode) on the way into the app. */
@RunWith(RobolectricTestRunner.class)
public class SplashFlowCollectorTest {
    /**
     * This continuation ignores any resume, so only the work that emit does before returning is
     * checked.
     */
    private static final Continuation<Object> NO_WAIT = new Continuation<Object>() {
        @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        @Override public void resumeWith(Object result) { }
    };

    private SplashActivity splash;

    @Before
    public void setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // Singletons over the previous test's application would write into its stores.
        io.AnalyticsTracker.instance = null;
        io.AnalyticsTracker.sharedInstance = null;
        // Built but not yet resumed: its own delayed redirect is not run here.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        splash = controller.get();
    }

    /** The settings file the file-source and feature flags are read from. */
    private static SharedPreferences settings() {
        // Mode 0 is Context.MODE_PRIVATE. Because Robolectric serves the same named file to the
        // collector and to the test, this reads back exactly what the collector wrote.
        return RuntimeEnvironment.getApplication().getSharedPreferences("simpplr_prefs", 0);
    }

    private static Object orgInfoReply(String json) {
        // The TypeToken keeps the OrgInfoDetail type argument so that Gson parses "result" into
        // it. The null second argument of SuccessState is passed as is.
        BaseResponse<OrgInfoDetail> reply = new Gson().fromJson(json,
                new TypeToken<BaseResponse<OrgInfoDetail>>() { }.getType());
        return new SuccessState(reply, null);
    }

    @Test
    public void anOrgUnderMaintenanceIsStoredAndSendsTheUserToTheStatusScreen() {
        // A valid address is seeded first so that the later check can tell a kept value apart from
        // one replaced by the reply's "not a url".
        AppConfigStore.INSTANCE.setMicroServiceUrl("https://ms.before.example/");
        // A single reply sets four things that land in different places: maintenance mode, the
        // microservice address, the mobile_tiles add-on and the connected Box account.
        new SplashFlowCollector(splash, SplashFlowCollector.MODE_SECONDARY_FLOW).emit(orgInfoReply(
                "{\"status\":\"success\",\"result\":{\"isMaintenanceModeOn\":true,\"isFeedEnabled\":true,"
                        + "\"microserviceUrl\":\"not a url\",\"addOns\":[\"mobile_tiles\"],"
                        + "\"hasConnectedBoxAccount\":true}}"), NO_WAIT);

        assertTrue(AppPreferences.isMaintenanceModeEnabled());
        // An invalid microservice address keeps the one stored before.
        assertEquals("https://ms.before.example/", AppConfigStore.INSTANCE.getMicroServiceUrl());
        // The mobile_tiles add-on is expected as isMobileTileEnabled in the separate
        // "NextPageTokenPopular" file, not in the main settings file.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("NextPageTokenPopular", 0)
                .getBoolean("isMobileTileEnabled", false));
        // The connected file stores land in the settings the search screen reads.
        assertTrue(settings().getBoolean("connectedBoxAccount", false));

        // getNextStartedActivity returns the intent that the splash fired. Under maintenance, it
        // must carry comingforMaintainance=true and comingfrom="splash", spelled exactly as the
        // receiving screen reads them.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("comingforMaintainance", false));
        assertEquals("splash", next.getStringExtra("comingfrom"));
    }

    @Test
    public void theAppSettingsReplyStoresTheFileSourcesWhereTheSearchScreenReadsThem() {
        // The status-mode reply names only Box and CRM and an empty recipients list. Every other
        // file source is therefore absent from the JSON.
        com.oblalin.aurora.zeus.model.base.BaseResponse<app.branding.AppSettings> reply = new Gson().fromJson(
                "{\"status\":\"success\",\"result\":{\"branding\":{},\"hasConnectedBoxAccount\":true,"
                        + "\"isCRMEnabled\":true,\"feedbackRecipients\":[]}}",
                new TypeToken<com.oblalin.aurora.zeus.model.base.BaseResponse<app.branding.AppSettings>>() { }.getType());
        new SplashFlowCollector(splash, SplashFlowCollector.MODE_STATUS_FLOW)
                .emit(new app.base2.SuccessResult<>(reply, null), NO_WAIT);

        SharedPreferences settings = settings();
        assertTrue(settings.getBoolean("connectedBoxAccount", false));
        // Dropbox is read with a default of true, so false proves the collector wrote the value as
        // false instead of leaving the key missing. The same reasoning applies to feedbackEnable
        // below.
        assertFalse(settings.getBoolean("connectedDropBoxAccount", true));
        // No feedback recipients: feedback stays off.
        assertFalse(settings.getBoolean("feedbackEnable", true));
    }

    @Test
    public void aFailedOrgInfoRequestStillLeavesTheSplashForLogin() {
        // A failed request carries the message "timeout" and no reply body. The splash still has
        // to move on rather than wait.
        new SplashFlowCollector(splash, SplashFlowCollector.MODE_SECONDARY_FLOW)
                .emit(new ErrorState(null, "timeout", null, 0), NO_WAIT);

        // With nothing stored in this fresh Robolectric app, the splash goes to OnboradingActivity
        // and finishes itself. The maintenance flag stays false because no reply set it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // a fresh install: the tutorial before the login
        assertEquals(com.oblalin.aurora.OnboradingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(AppPreferences.isMaintenanceModeEnabled());
    }
}
