/*
 * Robolectric tests of SyncManager's people sync against a MockWebServer. Each test replaces
 * syncManager.api with a Retrofit client pointed at the local server, queues replies, starts the
 * sync, and then polls shared preferences until pollTimeStamp_People takes on the requestTimeStamp
 * from the reply. The first test covers the load of all people and the fetch of updates. The
 * second test checks that an update page without updates stops the paging, so only one request is
 * made per call.
 */
package app.sync2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.prefs.AppPrefs;

import com.google.firebase.FirebaseApp;
import com.oblalin.aurora.zeus.network.RestAPIInterface;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The people directory sync: the all-people and updated-people replies reach their callbacks. */
@RunWith(RobolectricTestRunner.class)
public class PeopleSyncTest {
    private MockWebServer server;
    private SyncManager syncManager;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(context);
        server = new MockWebServer();
        server.start();
        syncManager = new SyncManager();
        // The API is swapped out so that requests go to the mock server's base URL and replies are
        // parsed by Gson.
        syncManager.api = new Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create())
                .build().create(RestAPIInterface.class);
        // The timestamp for people updates is read from the "NextPageTokenPopular" preferences
        // file.
        prefs = base.AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() throws Exception {
        // The server is shut down after each test, so every test starts its own server.
        server.shutdown();
    }

    /**
     * Polls up to 300 times: each pass sleeps 10 ms and then runs the tasks queued on the main
     * looper, for about 3 s at most. It stops early once the stored value differs from previous.
     * The default is previous, so a key that is still missing counts as unchanged. On a timeout it
     * returns previous, and the caller's assertion fails instead of hanging.
     */
    private static String awaitTimestamp(SharedPreferences prefs, String previous) throws InterruptedException {
        for (int i = 0; i < 300 && previous.equals(prefs.getString("pollTimeStamp_People", previous)); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(0, TimeUnit.MILLISECONDS);
        }
        return prefs.getString("pollTimeStamp_People", previous);
    }

    @Test
    public void bothPeopleRepliesStoreTheirPollTimestamp() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"status\":\"success\",\"result\":{\"requestTimeStamp\":\"1700000000123\",\"result\":[]}}"));
        // The full load of people stores its timestamp in AppPrefs.userPrefs, and the wait starts
        // from the empty string.
        SyncManager.loadPeople(syncManager, 0);
        assertEquals("1700000000123", awaitTimestamp(AppPrefs.userPrefs, ""));
        // The request body is form-encoded, so it is URL-decoded, and substring(5) drops the five
        // characters ahead of the JSON. Offset 0 was passed, and the page size of 2000 is the
        // adapter's own.
        assertEquals("{\"offset\":0,\"size\":2000}",
                java.net.URLDecoder.decode(server.takeRequest(1, TimeUnit.SECONDS).getBody().readUtf8(), "UTF-8").substring(5));

        server.enqueue(new MockResponse().setBody("{\"status\":\"success\",\"result\":{\"requestTimeStamp\":\"1700000000456\","
                + "\"result\":{\"updateRecordCount\":0,\"updateList\":[],\"deleteList\":[]}}}"));
        syncManager.fetchPeopleUpdates(0);
        // The wait starts from the current stored value, so only the value written by this reply
        // can end the wait.
        assertEquals("1700000000456", awaitTimestamp(prefs, prefs.getString("pollTimeStamp_People", "")));
    }

    /** A page without updates, its list empty or left out, ends the paging though the total says more are due. */
    @Test
    public void anUpdatePageWithoutUpdatesEndsThePaging() throws Exception {
        SyncManager.isRefreshing = true;
        // Both pages report updateRecordCount 3. The first page's updateList is empty, and the
        // second page leaves updateList out entirely.
        server.enqueue(new MockResponse().setBody("{\"status\":\"success\",\"result\":{\"requestTimeStamp\":\"1700000000701\","
                + "\"result\":{\"updateRecordCount\":3,\"updateList\":[],\"deleteList\":[]}}}"));
        server.enqueue(new MockResponse().setBody("{\"status\":\"success\",\"result\":{\"requestTimeStamp\":\"1700000000702\","
                + "\"result\":{\"updateRecordCount\":3,\"deleteList\":[]}}}"));
        syncManager.fetchPeopleUpdates(0);
        assertEquals("1700000000701", awaitTimestamp(prefs, prefs.getString("pollTimeStamp_People", "")));
        syncManager.fetchPeopleUpdates(0);
        // The second wait starts from the first page's timestamp, so it ends only once the second
        // page has been stored.
        assertEquals("1700000000702", awaitTimestamp(prefs, "1700000000701"));
        // Queued main-looper work runs here, so that any follow-up page request would reach the
        // server before the count is read.
        ShadowLooper.idleMainLooper();
        // Exactly two requests means one per explicit call: no extra page was fetched, even though
        // the total of 3 says more were due.
        assertEquals(2, server.getRequestCount());
    }
}
