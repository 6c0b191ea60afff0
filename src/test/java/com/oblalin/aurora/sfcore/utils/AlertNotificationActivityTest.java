/*
 * Drives the first variant's alerts end to end under Robolectric, using replies written to disk
 * for a signed-in home. It checks the banner's count, then starts AlertNotificationActivity as a
 * push tap would, and expects it to forward to the home with the alerts sheet open. On the sheet
 * it reads rows through a forced layout, dismisses one, and checks both the request the mock
 * server recorded and the row that remains. It ends by answering the row's link script by hand and
 * checking that the profile opens. Each wait uses SignIn.await, which polls until its lambda
 * returns non-null and then returns that value.
 */
package com.oblalin.aurora.sfcore.utils;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import signin.SignIn;

/** The org's alerts on the first variant: a pushed alert opens home with the alerts sheet, where one is dismissed. */
@RunWith(RobolectricTestRunner.class)
public class AlertNotificationActivityTest {

    /**
     * JUnit runs this after every test, passed or failed, so SignIn.cleanup undoes whatever the
     * test set up before the next one starts.
     */
    @After
    public void stopTheStandIn() {
        SignIn.cleanup();
    }

    /**
     * Under Robolectric nothing lays the list out, so it would have no children; it is measured
     * exactly at 1080 x 1920 and laid out first. Calling this again after a change lays it out
     * anew, so child 0 shows the adapter's current first item. Child index equals adapter position
     * only while every row fits and nothing is scrolled, which holds for the two rows used here.
     */
    private static View row(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.getChildAt(position);
    }

    @Test
    public void theHomeShowsTheAlertBannerAndAPushedAlertOpensHomeWithTheAlertsAndDismissingOneSendsItAndDropsItAndALinkOpens() throws Exception {
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice();
        File replies = SignIn.replies(1);
        // The reply for GET /v1/alerts is filed under its method and path. a-1 may be dismissed;
        // a-2 may not, and carries a link and a display end time.
        File alerts = new File(replies, "GET/v1/alerts.json");
        alerts.getParentFile().mkdirs();
        Files.write(alerts.toPath(), ("{\"status\":\"success\",\"result\":{\"listOfItems\":["
                + "{\"alertId\":\"a-1\",\"message\":\"Office closed today\",\"recipient\":\"everyone\",\"isDismissible\":true},"
                + "{\"alertId\":\"a-2\",\"message\":\"Fire drill at noon\",\"recipient\":\"everyone\",\"isDismissible\":false,\"url\":\"https://intranet.example/people/p-2\","
                + "\"displayTo\":\"2030-01-01T12:00:00\"}]}}").getBytes(StandardCharsets.UTF_8));
        // Signs in on the first variant against these replies and returns the home activity.
        Activity first = SignIn.home(1, replies);
        // the home's banner tells how many alerts there are
        TextView banner = first.findViewById(R.id.snackbarTextView);
        // The wait ends once the banner has text; with two alerts the expected text is the plural
        // string, formatted with "2" as a String.
        assertEquals(first.getString(R.string.alert_count_multiple, "2"), SignIn.await(() -> banner.getText().length() > 0 ? banner.getText().toString() : null));
        assertEquals(View.VISIBLE, banner.getVisibility());
        // tapping the banner puts it away
        banner.performClick();
        assertEquals(View.GONE, banner.getVisibility());

        // Started as a tapped push notification would start it, marked by comingFrom =
        // pushNotification; the screen is only expected to forward to the home.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), AlertNotificationActivity.class).putExtra("comingFrom", "pushNotification");
        Activity alertScreen = Robolectric.buildActivity(AlertNotificationActivity.class, tap).setup().get();
        Intent home = SignIn.await(() -> shadowOf(alertScreen).getNextStartedActivity());
        assertEquals(Home_BaseActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("showAlertSheet", false));

        // The home is built from the forwarded intent, so its showAlertSheet extra is what opens
        // the dialog; the wait ends once the dialog shows and its list has an adapter.
        Home_BaseActivity screen = Robolectric.buildActivity(Home_BaseActivity.class, home).setup().get();
        RecyclerView rows = SignIn.await(() -> screen.alertsDialog.isShowing() && screen.alertsRecyclerView.getAdapter() != null ? screen.alertsRecyclerView : null);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Office closed today", ((TextView) row(rows, 0).findViewById(R.id.alter_item_description)).getText().toString());
        // one the org keeps up can't be dismissed; it says until when it shows
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.alert_item_dismiss_button).getVisibility());
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.alert_item_displayed_time).getVisibility());

        // Dismissing a-1 must post to /v1/alerts/dismiss; the recorded requests are searched until
        // that path appears.
        row(rows, 0).findViewById(R.id.alert_item_dismiss_button).performClick();
        RecordedRequest dismissed = SignIn.await(() -> SignIn.server().requests().stream()
                .filter(r -> r.getPath().equals("/v1/alerts/dismiss")).findFirst().orElse(null));
        // The body is form-encoded, with the dismissed alert's id under data.
        assertEquals("data=a-1", dismissed.getBody().readUtf8());
        // The row leaves the adapter at once, so a-2 moves to position 0, and row() lays the list
        // out again to show it.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Fire drill at noon", ((TextView) row(rows, 0).findViewById(R.id.alter_item_description)).getText().toString());

        // a tapped alert's link goes to the row page's link script, whose answer (given here: no JavaScript runs) opens it
        row(rows, 0).findViewById(R.id.alert_parent_layout).performClick();
        android.webkit.WebView page = row(rows, 0).findViewById(R.id.wb_place_holder_web_view_for_java_script);
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("'https://intranet.example/people/p-2'"));
        // Robolectric's WebView runs no JavaScript, so the test reads the evaluated script and
        // checks that the alert's URL is quoted into it. It then feeds the callback the answer
        // itself: an internal ProfileDetail link for person p-2.
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("{\"LinkType\":\"Internal\",\"LandingView\":\"ProfileDetail\",\"PeopleID\":\"p-2\"}");
        // The home then starts the profile screen, with the person's id under peopleId.
        Intent profile = SignIn.await(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals("p-2", profile.getStringExtra("peopleId"));
    }
}
