/*
 * Checks that variant 2 reports notification state over a web socket served by a MockWebServer of
 * the test's own. The ws-endpoint reply points the app at that server, and switching the network
 * off and on makes it connect, which the listener records as "open". Opening the tab must send a
 * 'seen' message; the listener answers it with an update-state reply, after which the badge drops
 * to the one actionable item. Tapping the follow row must then send a message naming n-2. Messages
 * go into a thread-safe list because the socket's thread writes while the test thread reads.
 */
package com.oblalin.aurora.zeus.notification.fragment;

import static com.oblalin.aurora.sfcore.NetworkActivityTest.network;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.simpplr.cb.arcfield.R;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/**
 * The second variant marks its notifications seen and read over the org's web socket (a socket of the test's
 * own, whose address the ws-endpoint reply gives; the app asks for it when the network comes back).
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSocketTest {

    /**
     * A fresh server per test instance, started inside the test and shut down after it.
     */
    private final MockWebServer socket = new MockWebServer();

    @After
    public void stopTheStandIn() throws Exception {
        // Cleanup runs before the socket is shut down, and both run even if the test fails.
        SignIn.cleanup();
        socket.shutdown();
    }

    /** The first message the socket got that contains {@code text}. */
    private static String got(List<String> messages, String text) {
        // Awaits the first recorded message containing text, failing through await if none comes.
        return SignIn.await(() -> messages.stream().filter(m -> m.contains(text)).findFirst().orElse(null));
    }

    @Test
    public void openingTheTabMarksAllSeenAndOpeningOneMarksItRead() throws Exception {
        List<String> messages = new CopyOnWriteArrayList<>();
        // The only queued response upgrades to a web socket, so only the first connection is
        // answered by this listener.
        socket.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                messages.add("open");
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                messages.add(text);
                // A message containing 'seen' gets the update-state reply; other messages are only
                // recorded.
                if (text.contains("'seen'")) webSocket.send("{\"category\":\"Update_Activity_Notification_State\",\"status\":\"200\",\"result\":{\"url\":\"\"},\"message\":\"\"}");
            }
        }));
        socket.start();
        File replies = SignIn.replies(2);
        // The endpoint's URL is the mock server's own root address.
        SignIn.reply(replies, "GET/v1/app/ws-endpoint.json", "{\"status\":\"success\",\"result\":{\"url\":\"" + socket.url("/") + "\"}}");
        SignIn.reply(replies, "POST/v1/notifications.json", "{\"status\":\"success\",\"result\":{\"counts\":{\"activity\":1,\"actionable\":1},\"listOfItems\":["
                + "{\"id\":\"n-1\",\"isActionable\":true,\"category\":\"Site_Membership_Request\",\"text\":\"Bo asks to join Design\",\"siteId\":\"s-1\",\"user\":{\"id\":\"p-3\"}},"
                + "{\"id\":\"n-2\",\"category\":\"user_followed\",\"text\":\"Ann follows you\",\"user\":{\"id\":\"p-2\"}}]}}");
        Activity first = SignIn.home(2, replies);
        // Turning the network off and on makes the app ask for the endpoint and connect; the await
        // on "open" waits for that connection.
        network(first, false);
        network(first, true);
        got(messages, "open");

        first.findViewById(R.id.menu_notification).performClick();
        Home_BaseActivity home = Robolectric.buildActivity(Home_BaseActivity.class, SignIn.next(first)).setup().get();
        // Opening the tab is checked by the seen-state text arriving on the socket.
        got(messages, "'state': 'seen'");
        // once all are seen, the badge counts the actionable one that is left
        assertEquals(1, (int) SignIn.await(() -> {
            int count = home.bottomNavigationView.getOrCreateBadge(R.id.menu_notification).getNumber();
            return count == 1 ? count : null;
        }));

        RecyclerView rows = home.getNotificationFragment().getView().findViewById(R.id.recycler_view);
        // Laying the list out makes its child rows exist so row 3 can be tapped.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Row 3 is n-2: actionable header, n-1, activity header, n-2.
        rows.getChildAt(3).findViewById(R.id.notificationContainer).performClick();
        // The started activity is taken only to clear it; the check is on the socket message
        // below.
        shadowOf(home).getNextStartedActivity();
        got(messages, "'notification_id':'n-2'");
    }
}
