/*
 * Sends an app-settings reply through SplashFlowCollector in status mode, the way the splash
 * screen receives it at start-up. It then reads the flags back where other screens read them: the
 * sentiment add-on through AppPrefs.isSaEnabled, and the new-editor switch through the type of
 * mention node that TipTapJsonConverter builds. Each reply is a Gson-parsed success envelope
 * wrapped in a SuccessResult. The collector is given a continuation that never resumes anything,
 * so the assertions only see what emit wrote before it returned.
 */
package splash.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core.prefs.AppPrefs;
import app.editor.TipTapJsonConverter;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblalin.aurora.commons.model.feed.AuthoredBy;
import com.oblalin.aurora.splash.SplashActivity;

import java.util.HashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app settings reply at start-up: the sentiment add-on and the new-editor switch reach their readers. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsAddOnFlagsTest {
    /**
     * This is a do-nothing continuation for calling the suspend emit from Java. If emit suspended,
     * its later work would be lost and the stores would still hold their old values when they are
     * checked.
     */
    private static final Continuation<Object> NO_WAIT = new Continuation<Object>() {
        @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        @Override public void resumeWith(Object result) { }
    };

    private SplashActivity splash;

    /**
     * Firebase is set up, and the analytics singletons are cleared, before the activity is built,
     * so that the activity's creation rebuilds the singletons over this test's application.
     */
    @Before
    public void setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        io.AnalyticsTracker.instance = null;
        io.AnalyticsTracker.sharedInstance = null;
        splash = Robolectric.buildActivity(SplashActivity.class).create().get();
    }

    private void appSettingsReply(String result) {
        // The given result is spliced into a success envelope. For example, {"addOns":[]} becomes
        // {"status":"success","result":{"addOns":[]}}. The anonymous TypeToken keeps the generic
        // AppSettings type, which Gson needs in order to parse "result".
        com.oblalin.aurora.zeus.model.base.BaseResponse<app.branding.AppSettings> reply = new Gson().fromJson(
                "{\"status\":\"success\",\"result\":" + result + "}",
                new TypeToken<com.oblalin.aurora.zeus.model.base.BaseResponse<app.branding.AppSettings>>() { }.getType());
        // MODE_STATUS_FLOW makes the collector treat the value as the app-settings reply. The
        // second SuccessResult argument is left null.
        new SplashFlowCollector(splash, SplashFlowCollector.MODE_STATUS_FLOW)
                .emit(new app.base2.SuccessResult<>(reply, null), NO_WAIT);
    }

    /** The mention node the post composer sends for a mentioned person. */
    private static String mentionType() throws Exception {
        // Builds a mentioned person of type "people" and keys it by the same "@Ann" text that the
        // node is built from.
        AuthoredBy person = new Gson().fromJson("{\"userId\":\"u1\",\"name\":\"Ann\",\"type\":\"people\"}", AuthoredBy.class);
        HashMap<String, AuthoredBy> mentions = new HashMap<>();
        mentions.put("@Ann", person);
        // Only the node's "type" field is read. The tests expect it to follow isNewTiptap:
        // "UserAndSiteMention" when the switch is true and "mention" when it is false.
        return TipTapJsonConverter.Companion.createMentionNode("@Ann", mentions).getString("type");
    }

    @Test
    public void sentimentAddOnAndNewEditorAreSeenByTheScreensAndTheComposer() throws Exception {
        appSettingsReply("{\"branding\":{},\"addOns\":[\"sentiment_ai\"],\"isNewTiptap\":true}");

        // The content screens' sentiment check (AppPrefs keeps the user file it opened first, so it is
        // read here through the same store the reply wrote into).
        assertTrue(AppPrefs.isSaEnabled());
        assertEquals("UserAndSiteMention", mentionType());
    }

    @Test
    public void withoutTheAddOnAndTheSwitchTheScreensSeeThemOff() throws Exception {
        // The switches are turned on first, so the next reply has to clear stored values rather
        // than simply leave the defaults in place.
        appSettingsReply("{\"branding\":{},\"addOns\":[\"sentiment_ai\"],\"isNewTiptap\":true}");
        appSettingsReply("{\"branding\":{},\"addOns\":[],\"isNewTiptap\":false}");

        assertFalse(AppPrefs.isSaEnabled());
        assertEquals("mention", mentionType());
    }
}
