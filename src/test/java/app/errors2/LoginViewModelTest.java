/*
 * Checks what LoginViewModel stores when the organisation info reply arrives at login. The view
 * model is obtained through RepositoryViewModelFactory on a real FragmentActivity. The save helper
 * parses a reply body with Gson, as the view model reads the server text, and runs the suspend
 * saveOrgInfo to completion. Assertions then read the feature flags from the shared preferences
 * file and the search base URL from AppConfigStore.
 */
package app.errors2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.album.viewmodel.RepositoryViewModelFactory;
import app.api.model4.OrgInfoDetail;
import app.config.AppConfigStore;

import com.google.firebase.FirebaseApp;
import com.oblalin.aurora.sfcore.model.base.BaseResponse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {
    private LoginViewModel viewModel;

    @Before
    public void obtainAsTheLoginScreenDoes() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Goes through ViewModelProvider with the same factory key and argument the login screen
        // uses, rather than constructing the view model directly.
        viewModel = (LoginViewModel) new ViewModelProvider(activity,
                new RepositoryViewModelFactory("loginRepository", 0)).get(LoginViewModel.class);
    }

    /**
     * The preferences file where saveOrgInfo writes the feature flags read below.
     */
    private static SharedPreferences flags() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE);
    }

    /** Reads the org info reply as the view model reads the server's text, then saves it. */
    private void save(String result) throws InterruptedException {
        // Wraps the given result object in a success envelope; the TypeToken keeps the generic
        // BaseResponse<OrgInfoDetail> type that Gson needs to build the nested result.
        BaseResponse<OrgInfoDetail> reply = new Gson().fromJson("{\"status\":\"success\",\"result\":" + result + "}",
                new TypeToken<BaseResponse<OrgInfoDetail>>() { }.getType());
        // runBlocking waits for the suspend call to finish, so every preference write is done
        // before the assertions read them.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> viewModel.saveOrgInfo(reply, cont));
    }

    @Test
    public void orgInfoAtLoginStoresTheSettingsTheScreensRead() throws InterruptedException {
        save("{\"addOns\":[\"recognition\",\"mobile_tiles\"],\"globalSearchProvider\":\"Garlanix\","
                + "\"globalSearchBaseUrl\":\"https://search.example/\",\"isQuestionAnswerEnabled\":true,"
                + "\"isQuestionEnabledForContent\":true}");

        SharedPreferences flags = flags();
        assertTrue(flags.getBoolean("isRecognitionEnabled", false));
        assertTrue(flags.getBoolean("isMobileTileEnabled", false));
        // The default of true means this passes only if saveOrgInfo wrote false, since no add-on
        // for it was sent.
        assertFalse(flags.getBoolean("isSAEnabled", true));
        // The drawer's search and the content screens' question option.
        assertTrue(flags.getBoolean("isVoveoSearchEnabled", false));
        // The search base URL goes to AppConfigStore rather than to the flags file.
        assertEquals("https://search.example/", AppConfigStore.INSTANCE.getGlobalSearchBaseUrl());
        assertTrue(flags.getBoolean("isQnAEnabled", false));
        assertTrue(flags.getBoolean("is_qa_enabled_for_content", false));
    }

    @Test
    public void anOrgWithNoAddOnsAnyMoreTurnsTheirFeaturesOff() throws InterruptedException {
        save("{\"addOns\":[\"recognition\",\"mobile_tiles\"]}");
        save("{\"addOns\":[]}");
        // Reading with a default of true shows that the second save, with an empty addOns list,
        // wrote false over the true left by the first.
        assertFalse(flags().getBoolean("isRecognitionEnabled", true));
        assertFalse(flags().getBoolean("isMobileTileEnabled", true));
    }

    @Test
    public void anotherSearchProviderTurnsGarlanixSearchOff() throws InterruptedException {
        // commit writes synchronously, so the flag is already true before the reply names a
        // different provider.
        flags().edit().putBoolean("isVoveoSearchEnabled", true).commit();
        save("{\"globalSearchProvider\":\"Native\"}");
        assertFalse(flags().getBoolean("isVoveoSearchEnabled", true));
    }
}
