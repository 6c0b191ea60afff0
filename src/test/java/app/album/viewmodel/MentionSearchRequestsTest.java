/*
 * Runs the mention search's people query against a local MockWebServer and checks the merged
 * result. SearchViewModel's api is swapped for a Retrofit client on that server, and searchPeople
 * starts the requests. The test then polls peopleSearchResult until a list appears.
 */
package app.album.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.firebase.FirebaseApp;
import com.oblalin.aurora.zeus.network.RestAPIInterface;

import java.util.List;
import java.util.concurrent.TimeUnit;

import model.response.ContentListItem;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The mention search: people and sites asked together, answered by a local server. */
@RunWith(RobolectricTestRunner.class)
public class MentionSearchRequestsTest {
    /**
     * Each test gets a fresh server, started in setUp and shut down in tearDown.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        server = new MockWebServer();
        // Replies are chosen by request path rather than queued, so the people and site requests
        // each get the right answer whatever order they arrive in.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/v1/content/sites/list")) {
                    return new MockResponse().setBody("{\"status\":\"success\",\"result\":{\"listOfItems\":"
                            + "[{\"name\":\"Design\",\"chatterGroupId\":\"g1\",\"access\":\"private\",\"isPrivate\":true}]}}");
                }
                // Any path other than the site list, the people search included, gets the
                // one-person reply.
                return new MockResponse().setBody("{\"status\":\"success\",\"result\":{\"listOfItems\":"
                        + "[{\"name\":\"Ann Lee\",\"sfUserId\":\"u1\"}]}}");
            }
        });
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void peopleAndSiteRepliesAreMergedIntoOneList() throws Exception {
        SearchViewModel viewModel = new SearchViewModel();
        // The client parses with Gson, supports RxJava2 call types and points at the local server.
        viewModel.api = new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(RestAPIInterface.class);

        viewModel.searchPeople("de");
        // Waits at most 300 rounds of 10 ms, about 3 s. Each round idles the main looper so that
        // results posted to the main thread are delivered.
        for (int i = 0; i < 300 && viewModel.peopleSearchResult.getValue() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(0, TimeUnit.MILLISECONDS);
        }

        List<?> results = (List<?>) viewModel.peopleSearchResult.getValue();
        assertNotNull("no search result was posted", results);
        // One person and one site merge into two entries, people first. Ids come from sfUserId for
        // people and from chatterGroupId for sites.
        assertEquals(2, results.size());
        ContentListItem person = (ContentListItem) results.get(0);
        assertEquals("people", person.getListType());
        assertEquals("Ann Lee", person.getName());
        assertEquals("u1", person.getId());
        ContentListItem site = (ContentListItem) results.get(1);
        assertEquals("sites", site.getListType());
        assertEquals("Design", site.getName());
        assertEquals("g1", site.getId());
        assertEquals(Boolean.TRUE, site.getIsPrivate());
    }
}
