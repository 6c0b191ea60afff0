package com.oblalin.aurora.sfcore.notification.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.simpplr.cb.arcfield.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import signin.SignIn;

/** The notifications tab of the first variant, from the home screen's bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {

    @After
    public void stopTheStandIn() {
        SignIn.cleanup();
    }

    /** Whether a read request named the notification. */
    private static Boolean markedRead(String id) {
        for (RecordedRequest request : SignIn.server().requests()) {
            if (request.getPath().equals("/v1/notifications/read") && request.getBody().clone().readUtf8().contains(id)) return true;
        }
        return null;
    }

    @Test
    public void theListShowsTheNotificationsAndOpeningOneShowsItsScreenAndMarksItRead() throws Exception {
        File replies = SignIn.replies(1);
        File list = new File(replies, "POST/v1/notifications.json");
        list.getParentFile().mkdirs();
        Files.write(list.toPath(), ("{\"status\":\"success\",\"result\":{\"newCounts\":{\"activity\":1,\"actionable\":0},\"listOfItems\":["
                + "{\"id\":\"n-1\",\"type\":\"follow\",\"text\":\"<b>Ann</b> follows you\",\"user\":{\"id\":\"p-2\"}},"
                + "{\"id\":\"n-2\",\"type\":\"survey\",\"text\":\"Take the survey\",\"isRead\":true,\"surveyId\":\"sv-1\"}]}}")
                .getBytes(StandardCharsets.UTF_8));
        Activity home = SignIn.home(1, replies);

        home.findViewById(R.id.menu_notification).performClick();
        RecyclerView rows = SignIn.await(() -> {
            NotificationFragment tab = ((Home_BaseActivity) home).getNotificationFragment();
            RecyclerView view = tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.recycler_view);
            return view != null && view.getAdapter() != null && view.getAdapter().getItemCount() >= 2 ? view : null;
        });
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals("Ann follows you", ((TextView) rows.getChildAt(0).findViewById(R.id.notificationText)).getText().toString());
        assertEquals("Take the survey", ((TextView) rows.getChildAt(1).findViewById(R.id.notificationText)).getText().toString());

        // an unread one opens the profile it names and is marked read
        rows.getChildAt(0).findViewById(R.id.notificationContainer).performClick();
        Intent profile = SignIn.await(() -> shadowOf(home).getNextStartedActivity());
        assertEquals("OtherProfile", profile.getStringExtra("contentType"));
        assertEquals("p-2", profile.getStringExtra("peopleId"));
        assertTrue(SignIn.await(() -> markedRead("n-1")));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.notificationUnreadIndicator).getVisibility());

        // one already read opens its survey and is not marked again
        rows.getChildAt(1).findViewById(R.id.notificationContainer).performClick();
        Intent survey = SignIn.await(() -> shadowOf(home).getNextStartedActivity());
        assertEquals("sv-1", survey.getStringExtra("contentId"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(null, markedRead("n-2"));
    }
}
