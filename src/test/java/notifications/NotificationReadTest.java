/*
 * Robolectric test of NotificationViewModel.fetchUnreadCount against a MockWebServer that answers
 * a single success reply. The repository's Retrofit service is pointed at that local server. The
 * test checks that the view model then publishes the unread count it was given and that the
 * request went to the read endpoint. RxJava's io and main schedulers are replaced with trampoline
 * in setUp and restored in tearDown, so other tests keep the real ones.
 */
package notifications;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.oblalin.aurora.zeus.network.RestAPIInterface;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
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

/** Opening the notifications marks them as seen; the badge then shows the count that stays unread. */
@RunWith(RobolectricTestRunner.class)
public class NotificationReadTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // Trampoline runs io and main-thread work on the calling thread, so the call completes
        // without background schedulers.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        server.shutdown();
    }

    @Test
    public void theSeenReplySetsTheBadgeToTheUnreadCount() throws Exception {
        // Only one reply is queued, so the test relies on fetchUnreadCount making a single
        // request.
        server.enqueue(new MockResponse().setBody("{\"status\":\"success\",\"message\":\"\"}"));
        FavouriteSitesRepository repository = new FavouriteSitesRepository();
        repository.apiService = new Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create())
                .build().create(RestAPIInterface.class);
        NotificationViewModel viewModel = new NotificationViewModel(repository, new retrofit2.a_2());
        Context context = RuntimeEnvironment.getApplication();

        viewModel.fetchUnreadCount(3, context);
        // Polls up to 300 times at 10 ms, about 3 s, until a count is posted, idling the main
        // looper each time so posted values are delivered.
        for (int i = 0; i < 300 && viewModel.getNotificationCount().getValue() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(0, TimeUnit.MILLISECONDS);
        }
        // The expected count is the 3 passed to fetchUnreadCount; the reply body carries no count.
        assertEquals(Integer.valueOf(3), viewModel.getNotificationCount().getValue());
        assertEquals("/v1/notifications/read", server.takeRequest(1, TimeUnit.SECONDS).getPath());
    }
}
