/*
 * Checks the network graph two ways: a repository's service builds its notifications URL on the
 * base URL set in setUp, and the component's OkHttp client puts app headers on outgoing calls. The
 * header test appends an interceptor that records each request and answers 200 with an empty JSON
 * body, so no call leaves the process. sent collects the requests in call order, so index 0 is the
 * feed call and index 1 the token call.
 */
package di.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.core.session.SessionUtils;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

import notifications.FavouriteSitesRepository;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.DrawableUtils;

/** The network graph the repositories are injected from: where their calls go and what every call carries. */
@RunWith(RobolectricTestRunner.class)
public class NetworkComponentImplTest {
    private final List<Request> sent = new ArrayList<>();

    @Before
    public void setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // Runs before each test, so the base URL is in place before any repository or client is
        // built.
        SessionUtils.setBaseUrl("https://org.example/");
    }

    @Test
    public void repositoryCallsGoToTheOrgsAddress() {
        FavouriteSitesRepository repository = new FavouriteSitesRepository();
        assertEquals("https://org.example/v1/notifications",
                repository.apiService.getNotificationListRx("{}").request().url().toString());
    }

    @Test
    public void theMainClientAddsTheAppHeadersToEveryCall() throws Exception {
        NetworkComponentImpl component = (NetworkComponentImpl) DrawableUtils.componentBuilder().e();
        // newBuilder keeps the component's interceptors and appends the recorder after them, so
        // the recorder sees the headers those earlier interceptors added.
        OkHttpClient client = ((OkHttpClient) component.okHttpClientProvider.get()).newBuilder()
                .addInterceptor(chain -> {
                    sent.add(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                            .message("OK").body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build();
                }).build();

        client.newCall(new Request.Builder().url("https://org.example/v1/feed").build()).execute().close();
        Request feed = sent.get(0);
        assertEquals("Android", feed.header("OS"));
        assertEquals("mobile", feed.header("origin"));
        assertEquals("application/json", feed.header("Accept"));
        // The expected header is built from the session's current token at assertion time.
        assertEquals(("Bearer " + SessionUtils.getAccessToken()).trim(), feed.header("Authorization"));

        // The token request itself goes out without a bearer token.
        client.newCall(new Request.Builder().url("https://org.example/v1/identity/oauth/token").build()).execute().close();
        // The two calls differ only in path, so the path alone decides whether the bearer header
        // is added.
        assertNull(sent.get(1).header("Authorization"));
    }
}
