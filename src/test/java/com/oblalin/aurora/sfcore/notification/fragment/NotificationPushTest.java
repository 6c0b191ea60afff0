package com.oblalin.aurora.sfcore.notification.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import signin.SignIn;

/**
 * A push to a signed-in first-variant device, for its notifications. In a class of its own: the push's bus is
 * app-wide, and a notifications tab an earlier test left open in the same JVM would hear the push too.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationPushTest {

    @After
    public void stopTheStandIn() {
        SignIn.cleanup();
    }

    /** The requests sent to {@code path} so far. */
    private static long sent(String path) {
        return SignIn.server().requests().stream().filter(r -> r.getPath().equals(path)).count();
    }

    @Test
    public void aPushAsksTheHomeForTheListAndItsBadgeCountWithoutMarkingItReadAndReloadsTheOpenList() throws Exception {
        com.google.firebase.FirebaseApp.initializeApp(org.robolectric.RuntimeEnvironment.getApplication());
        File replies = SignIn.replies(1);
        String ann = "{\"id\":\"n-1\",\"type\":\"follow\",\"text\":\"Ann follows you\",\"user\":{\"id\":\"p-2\"}}";
        String list = "{\"status\":\"success\",\"result\":{\"newCounts\":{\"activity\":2,\"actionable\":1},\"listOfItems\":[%s]}}";
        SignIn.reply(replies, "POST/v1/notifications.json", String.format(list, ann));
        SignIn.reply(replies, "POST/v1/notifications/read.json", "{\"status\":\"success\"}");
        Activity home = SignIn.home(1, replies);
        com.oblalin.aurora.firebase.SimpplrFcmService service = Robolectric.setupService(com.oblalin.aurora.firebase.SimpplrFcmService.class);
        com.google.firebase.messaging.RemoteMessage bo = new com.google.firebase.messaging.RemoteMessage.Builder("1234@fcm.googleapis.com")
                .setMessageId("m-6").addData("notificationType", "follow").addData("notificationtext", "Bo follows you")
                .addData("notificationId", "n-6").addData("sentById", "p-4").build();

        // on the home screen: the home asks for the list again, its badge shows the reply's new count, and it marks nothing read
        long asked = sent("/v1/notifications");
        service.onMessageReceived(bo);
        SignIn.await(() -> sent("/v1/notifications") > asked ? true : null);
        com.google.android.material.badge.BadgeDrawable badge = ((com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity) home).getBottomNavigationView().getOrCreateBadge(R.id.menu_notification);
        assertEquals(3, (int) SignIn.await(() -> badge.isVisible() ? badge.getNumber() : null));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, sent("/v1/notifications/read"));

        // with the list open, it shows the new one
        RecyclerView rows = NotificationFragmentTest.notificationRows(home, 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        SignIn.reply(replies, "POST/v1/notifications.json", String.format(list, "{\"id\":\"n-6\",\"type\":\"follow\",\"text\":\"Bo follows you\",\"user\":{\"id\":\"p-4\"}}," + ann));
        service.onMessageReceived(bo);
        SignIn.await(() -> rows.getAdapter().getItemCount() >= 2 ? true : null);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals("Bo follows you", ((TextView) rows.getChildAt(0).findViewById(R.id.notificationText)).getText().toString());
    }
}
