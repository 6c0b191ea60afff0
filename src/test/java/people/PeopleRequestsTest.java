/*
 * Robolectric tests for PeopleListRequest and PeopleFilterRequest, each given a Retrofit service
 * aimed at a MockWebServer that answers queued replies in order. runRequest sends the call, and
 * the request publishes a ResponseWrapper through its result live data, which await polls while
 * idling the main looper. Each test then checks the wrapper's response kind, its request type and
 * the path the server recorded. A new server is started before each test and shut down after it.
 */
package people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.network8.FailureResponse;
import app.network8.PeopleRequestType;
import app.network8.ResponseWrapper;
import app.network8.SuccessResponse;

import com.google.firebase.FirebaseApp;
import com.oblalin.aurora.zeus.network.RestAPIInterface;

import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import androidx.lifecycle.MutableLiveData;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The people tab's list and filter requests, answered by a local server. */
@RunWith(RobolectricTestRunner.class)
public class PeopleRequestsTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * A fresh Retrofit service with Gson, rooted at the local server's URL so every endpoint path
     * lands on it.
     */
    private RestAPIInterface service() {
        return new Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create())
                .build().create(RestAPIInterface.class);
    }

    /**
     * Polls up to 300 times at 10 ms, idling the main looper each time, and fails if nothing was
     * posted; it returns as soon as the live data holds any value.
     */
    private static ResponseWrapper await(MutableLiveData<?> liveData) throws InterruptedException {
        for (int i = 0; i < 300 && liveData.getValue() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(0, TimeUnit.MILLISECONDS);
        }
        assertNotNull("no result was posted", liveData.getValue());
        return (ResponseWrapper) liveData.getValue();
    }

    @Test
    public void thePeopleListReplyIsDeliveredAsASuccess() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":\"success\",\"result\":"
                + "{\"totalRecords\":1,\"nextPageToken\":\"0\",\"listOfItems\":[{\"peopleId\":\"p1\",\"name\":\"Ann Lee\"}]}}"));
        PeopleListRequest request = new PeopleListRequest();
        request.apiService = service();
        WeakHashMap<String, Object> headers = new WeakHashMap<>();
        // The headers map comes back on the success response, so its term entry can be checked
        // there.
        headers.put("term", "");
        // The JSON string is the request body; the server receives it as a form field named data.
        request.runRequest("{\"size\":16,\"nextPageToken\":0}", headers, null);

        ResponseWrapper wrapper = await(request.getResultLiveData());
        assertTrue(wrapper.response instanceof SuccessResponse);
        assertEquals(PeopleRequestType.PEOPLE_FETCH, wrapper.requestType);
        assertEquals("", ((SuccessResponse) wrapper.response).headers.get("term"));
        RecordedRequest sent = server.takeRequest(1, TimeUnit.SECONDS);
        // The list call posts to the people list path with a form-encoded body.
        assertEquals("/v1/identity/people/list", sent.getPath());
        assertTrue(sent.getBody().readUtf8().startsWith("data="));
    }

    @Test
    public void filterRepliesAreReadAsFilterReplies() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":\"success\",\"result\":{\"listOfItems\":[]}}"));
        // Second queued reply, used by the second runRequest: an error status with a message.
        server.enqueue(new MockResponse().setBody("{\"status\":\"error\",\"message\":\"no access\"}"));
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("action", "getFilters");

        PeopleFilterRequest request = new PeopleFilterRequest();
        request.apiService = service();
        // For filters, the first argument goes into the query string as data, as the recorded path
        // below shows.
        request.runRequest("department", params, null);
        ResponseWrapper wrapper = await(request.getResultLiveData());
        assertTrue(wrapper.response instanceof SuccessResponse);
        assertEquals(PeopleRequestType.PEOPLE_FILTER_FETCH, wrapper.requestType);
        assertEquals("/v1/identity/people/filters?data=department", server.takeRequest(1, TimeUnit.SECONDS).getPath());

        // A refused filter request ends as a failure, not as a crash of the callback.
        request.runRequest("department", params, null);
        assertTrue(await(request.getResultLiveData()).response instanceof FailureResponse);
    }
}
