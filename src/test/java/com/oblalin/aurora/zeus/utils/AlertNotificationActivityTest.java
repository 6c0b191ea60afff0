/*
 * Signs in with a two-alert reply, opens AlertNotificationActivity and walks its alerts sheet. It
 * checks the list size and first message, and the hidden dismiss control on the non-dismissible
 * alert. It then checks that a dismiss posts the alert's id and removes it from both the list and
 * the cached value, and that a tap on the remaining alert turns its link, through a web view
 * script callback, into a profile screen start.
 */
package com.oblalin.aurora.zeus.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** The org's alerts on the second variant: a pushed alert shows the alerts sheet, where one is dismissed. */
@RunWith(RobolectricTestRunner.class)
public class AlertNotificationActivityTest {

    @After
    public void stopTheStandIn() {
        SignIn.cleanup();
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 1920 before each lookup, since a
     * RecyclerView has no children until laid out. The position is a child index, which matches
     * the adapter position only while all rows fit unscrolled.
     */
    private static View row(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.getChildAt(position);
    }

    @Test
    public void aPushedAlertShowsTheAlertsAndDismissingOneSendsItAndALinkOpens() throws Exception {
        File replies = SignIn.replies(2);
        File alerts = new File(replies, "GET/v1/alerts.json");
        // Files.write does not create parent directories, so the GET folder under the replies
        // folder is made first.
        alerts.getParentFile().mkdirs();
        Files.write(alerts.toPath(), ("{\"status\":\"success\",\"result\":{\"listOfItems\":["
                + "{\"alertId\":\"a-1\",\"message\":\"Office closed today\",\"recipient\":\"everyone\",\"isDismissible\":true},"
                + "{\"alertId\":\"a-2\",\"message\":\"Fire drill at noon\",\"recipient\":\"everyone\",\"isDismissible\":false,\"url\":\"https://intranet.example/people/p-2\","
                + "\"displayTo\":\"2030-01-01T12:00:00\"}]}}").getBytes(StandardCharsets.UTF_8));
        SignIn.home(2, replies);

        AlertNotificationActivity screen = Robolectric.buildActivity(AlertNotificationActivity.class).setup().get();
        // Polls until the bottom sheet is showing and the list has its adapter.
        RecyclerView rows = SignIn.await(() -> screen.alertsBottomSheet.isShowing() && screen.alertsRecyclerView.getAdapter() != null ? screen.alertsRecyclerView : null);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Office closed today", ((TextView) row(rows, 0).findViewById(R.id.alter_item_description)).getText().toString());
        // The second alert has isDismissible false, so its dismiss button is gone.
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.alert_item_dismiss_button).getVisibility());

        row(rows, 0).findViewById(R.id.alert_item_dismiss_button).performClick();
        RecordedRequest dismissed = SignIn.await(() -> SignIn.server().requests().stream()
                .filter(r -> r.getPath().equals("/v1/alerts/dismiss")).findFirst().orElse(null));
        // The body is a single form field, data, holding the dismissed alert's id.
        assertEquals("data=a-1", dismissed.getBody().readUtf8());
        // it leaves the sheet and the alerts the home shows again
        assertEquals(1, rows.getAdapter().getItemCount());
        // The cached value is searched as text for the dismissed id.
        assertEquals(false, app.database.queries2.CacheRepository.getInstance().fetchValue().contains("a-1"));

        // a tapped alert's link goes to the row page's link script, whose answer (given here: no JavaScript runs) opens it
        View linked = row(rows, rows.getAdapter().getItemCount() - 1);
        linked.findViewById(R.id.alert_parent_layout).performClick();
        android.webkit.WebView page = linked.findViewById(R.id.wb_place_holder_web_view_for_java_script);
        // The script the row evaluates carries the alert's url wrapped in single quotes.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("'https://intranet.example/people/p-2'"));
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("{\"LinkType\":\"Internal\",\"LandingView\":\"ProfileDetail\",\"PeopleID\":\"p-2\"}");
        // The started profile intent carries the PeopleID from the callback's answer as peopleId.
        Intent profile = SignIn.await(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals("p-2", profile.getStringExtra("peopleId"));
    }
}
