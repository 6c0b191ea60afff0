/*
 * Feeds ResponseCallback successful Retrofit responses parsed from JSON, then reads the stored
 * values back from AppPreferences. Reply type 2 carries a user profile and type 3 an app config.
 */
package app.content.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.net.AppPreferences;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

/** The second variant's profile and config replies: what they store is what the screens read back. */
@RunWith(RobolectricTestRunner.class)
public class ResponseCallbackStoresTest {

    @Before
    public void setUp() {
        // Runs before each test so a default Firebase app exists while the callbacks store their
        // values.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds the callback on the SyncServerOperations singleton with the given reply type. It then
     * calls onResponse directly with a null call, as if the server had answered successfully.
     */
    private static void reply(int type, Object body) {
        new ResponseCallback(SyncServerOperations.getInstance(), type).onResponse(null, Response.success(body));
    }

    @Test
    public void theProfileReplyIsReadBackAsTheSignedInPerson() {
        reply(2, new Gson().fromJson("{\"uid\":\"people-7\",\"userName\":\"ann\",\"timezoneOffset\":19800000,"
                + "\"profileImageUrlOriginal\":\"https://img.example/ann.png\","
                + "\"isAppManager\":false,\"hasConnectedLinkedInAccount\":true,\"hasConnectedTwitterAccount\":true}",
                userprofile.UserProfile.class));

        // The people id the feed's owner checks compare, the photo of the composer, the share screen's accounts.
        assertEquals("people-7", AppPreferences.getPeopleId());
        // The profileImageUrlOriginal value is what getSmallPhotoUrl returns.
        assertEquals("https://img.example/ann.png", AppPreferences.getSmallPhotoUrl());
        // timezoneOffset comes back as a Long of the same number, 19800000, unconverted.
        assertEquals(Long.valueOf(19800000L), AppPreferences.getCurrentUserTimeZone());
        // Both connected-account flags are true in the JSON and read back as true.
        assertTrue(AppPreferences.hasConnectedLinkedinAccount());
        assertTrue(AppPreferences.hasConnectedTwitterAccount());
    }

    @Test
    public void theConfigReplysListingSizeAndDepartmentAreTheOnesTheListsRead() {
        // The org's service address, as the org lookup before sign-in leaves it.
        app.config.AppConfigStore.INSTANCE.setRestServicesBaseUrl("https://api.example/");
        // A full result envelope with status 200 and branding values, though only listingLoadSize
        // and department are checked.
        reply(3, new Gson().fromJson("{\"status\":200,\"result\":{\"branding\":{\"values\":{\"general\":{\"primaryColor\":\"#112233\"},"
                + "\"header\":{\"backgroundColor\":\"#FFFFFF\",\"preset\":\"light\"},\"logo\":{},\"alert\":{\"backgroundColor\":\"#FF0000\",\"textColor\":\"#FFFFFF\"}}},"
                + "\"listingLoadSize\":24,\"department\":\"Finance\",\"addOns\":[]}}",
                app.branding.AppConfigResponse.class));

        // listingLoadSize 24 becomes the listing count, and department "Finance" becomes the
        // stored department.
        assertEquals(24, AppPreferences.getListingCount());
        assertEquals("Finance", AppPreferences.getMyDepartment());
    }
}
