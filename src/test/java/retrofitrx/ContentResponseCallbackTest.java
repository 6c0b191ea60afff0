/*
 * Robolectric tests for ContentRequestSubscribe, an ObservableOnSubscribe that runs a
 * SiteRepository content request and emits either the reply or an error. answering builds a
 * repository whose Retrofit service gets every reply from an interceptor with a fixed status code
 * and JSON body. run subscribes a TestObserver and waits for a value or an error while idling the
 * main looper. The tests check that a search success arrives as one ApiResponse and that an error
 * reply or an HTTP failure ends the stream with the matching message.
 */
package retrofitrx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.api.QueryParams;
import app.home.sites.SiteRepository;

import com.google.firebase.FirebaseApp;
import com.oblalin.aurora.zeus.network.RestAPIInterface;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Content search and favourite replies as the search and favourites screens receive them. */
@RunWith(RobolectricTestRunner.class)
public class ContentResponseCallbackTest {
    /**
     * Type values passed to ContentRequestSubscribe to pick which request it makes.
     */
    private static final int FAVOURITE = 0;
    private static final int SEARCH = 1;

    @Before
    public void setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    /** The content service over a client that answers with [code, json] instead of the network. */
    private static SiteRepository answering(int code, String json) {
        // Every request, whatever its path, gets the given code and body.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain ->
                new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("m")
                        .body(ResponseBody.create(MediaType.parse("application/json"), json)).build()).build();
        SiteRepository repository = new SiteRepository();
        repository.restApi = new Retrofit.Builder().baseUrl("https://org.example/").client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(RestAPIInterface.class);
        return repository;
    }

    private static TestObserver<Object> run(SiteRepository repository, int type) throws InterruptedException {
        // test() subscribes at once, which runs the subscribe function and starts the request.
        TestObserver<Object> observer = Observable.create(new ContentRequestSubscribe(repository, new QueryParams(), type)).test();
        // Waits up to about 1 s, stopping at the first value or error.
        for (int i = 0; i < 100 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(0, TimeUnit.MILLISECONDS);
        }
        return observer;
    }

    @Test
    public void searchResultsArriveAsTheContentReply() throws Exception {
        TestObserver<Object> observer = run(answering(200,
                "{\"status\":\"success\",\"message\":\"\",\"result\":{}}"), SEARCH);
        observer.assertNoErrors();
        assertEquals(1, observer.valueCount());
        // Exactly one value, and it is the parsed reply object itself.
        assertTrue(observer.values().get(0) instanceof apiresponse.ApiResponse);
    }

    @Test
    public void aRefusedFavouriteAndAMissingPageBecomeErrors() throws Exception {
        // A reply flagged as an error carries no known code: the generic error.
        run(answering(200, "{\"status\":\"error\",\"message\":\"not allowed\"}"), FAVOURITE)
                .assertErrorMessage("Genric");
        // An HTTP failure passes its status code on.
        run(answering(404, "{}"), SEARCH).assertErrorMessage("404");
    }
}
