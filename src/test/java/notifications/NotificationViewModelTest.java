/*
 * Robolectric tests for NotificationViewModel.loadNotifications, run against a fake OkHttp
 * interceptor instead of a server. The interceptor records requests to the list endpoint in sent
 * and answers every request with the current reply string, so each test sets reply before loading.
 * data decodes a recorded request's form body back into JSON. settle waits for the expected number
 * of recorded requests and then idles the main looper so results reach the view model. Rx
 * schedulers are swapped for trampoline for each test and reset afterwards.
 */
package notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.oblalin.aurora.zeus.network.RestAPIInterface;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The notifications list: which page it asks for, and how a page's reply sets the next one. */
@RunWith(RobolectricTestRunner.class)
public class NotificationViewModelTest {
    /**
     * Requests to /v1/notifications in the order they were sent: index 0 is the first page, index
     * 1 the next.
     */
    private final List<Request> sent = new ArrayList<>();
    /**
     * Body returned for every intercepted request, read when the request is made, so it must be
     * set before a load starts.
     */
    private String reply;
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(context);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The app's notifications service over a client that answers from here instead of the network. */
    private FavouriteSitesRepository repository() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            // The page requests only: a loaded page also marks the list seen (/v1/notifications/read), at its own pace.
            if (chain.request().url().encodedPath().equals("/v1/notifications")) sent.add(chain.request());
            // Every path, the read endpoint included, gets status 200 with the same JSON body.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), reply)).build();
        }).build();
        FavouriteSitesRepository repository = new FavouriteSitesRepository();
        repository.apiService = new Retrofit.Builder().baseUrl("https://org.example/").client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(RestAPIInterface.class);
        return repository;
    }

    /**
     * The body is form-encoded as a single data field holding URL-encoded JSON; if that prefix is
     * missing, the assert reports the whole form.
     */
    private static JSONObject data(Request request) throws Exception {
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        String form = buffer.readUtf8();
        assertTrue(form, form.startsWith("data="));
        return new JSONObject(URLDecoder.decode(form.substring("data=".length()), "UTF-8"));
    }

    /**
     * Waits up to 1 s for the given number of page requests, then idles the main looper ten times
     * over about 200 ms so replies posted to the main thread are applied.
     */
    private void settle(int requests) throws InterruptedException {
        for (int i = 0; i < 100 && (sent.size() < requests); i++) Thread.sleep(10);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(0, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void aRefreshAsksForTheFirstPageAndLoadingMoreAsksForTheTokenTheReplyGave() throws Exception {
        NotificationViewModel viewModel = new NotificationViewModel(repository(), new retrofit2.a_2());
        reply = "{\"status\":\"success\",\"result\":{\"nextPageToken\":16,"
                + "\"newCounts\":{\"activity\":\"5\",\"actionable\":\"3\"},"
                + "\"listOfItems\":[{\"id\":\"n1\",\"isActionable\":false}]}}";

        // First load, with only the fourth flag true as called here; the request must ask for
        // actioned items, carry the locale, and have no page token.
        viewModel.loadNotifications(context, "fr_FR", false, true, false, false, false);
        settle(1);
        assertEquals("/v1/notifications", sent.get(0).url().encodedPath());
        JSONObject first = data(sent.get(0));
        assertTrue(first.getBoolean("includeActioned"));
        assertEquals("fr_FR", first.getString("languageLocaleKey"));
        assertFalse(first.has("nextPageToken"));
        // The reply's nextPageToken of 16 is kept by the view model for the next load.
        assertEquals(16, viewModel.getNextPageToken());

        // Second load, with the third and last flags true; the request must carry the stored
        // token, sent as the string 16.
        viewModel.loadNotifications(context, "fr_FR", true, false, false, false, true);
        settle(2);
        assertEquals("16", data(sent.get(1)).getString("nextPageToken"));
    }
}
