/*
 * Exercises the notifications tab reached from the home's bottom bar: the listing reply fills a
 * RecyclerView, the badge follows the reply's counts and the read call, and tapping a row starts
 * the screen its type names. notificationRows opens the tab, polls until the fragment's adapter
 * holds enough rows, and lays the list out at a fixed size so its row views exist; other test
 * classes reuse it. markedRead scans the requests the server recorded. Further tests cover a
 * refused listing and rows for a site and a feed.
 */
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
        // Runs after each test, including failed ones.
        SignIn.cleanup();
    }

    /** Whether a read request named the notification. */
    /** The home's notifications tab opened, once it holds {@code count} rows, laid out on a phone's screen. */
    public static RecyclerView notificationRows(Activity home, int count) throws Exception {
        // The click only switches tabs; the fragment and its view appear later, so the lookup
        // below allows either to be null while polling.
        home.findViewById(R.id.menu_notification).performClick();
        RecyclerView rows = SignIn.await(() -> {
            NotificationFragment tab = ((Home_BaseActivity) home).getNotificationFragment();
            RecyclerView view = tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.recycler_view);
            // At least count rows, not exactly: with count 1, a list that already holds 2 rows is
            // returned at once.
            return view != null && view.getAdapter() != null && view.getAdapter().getItemCount() >= count ? view : null;
        });
        // Measuring and laying out with EXACTLY specs gives the list a 1080 by 1920 size, so
        // getChildAt(i) returns bound row views.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    /**
     * Returns true or null, not false: the null matches the lambdas given to SignIn.await in this
     * file, and a test checks for it directly.
     */
    private static Boolean markedRead(String id) {
        for (RecordedRequest request : SignIn.server().requests()) {
            // The body is cloned because readUtf8 consumes an okio buffer, and later polls need to
            // read the same recorded request again.
            if (request.getPath().equals("/v1/notifications/read") && request.getBody().clone().readUtf8().contains(id)) return true;
        }
        return null;
    }

    @Test
    public void theListShowsTheNotificationsAndTheBadgeAndOpeningOneShowsItsScreenAndMarksItRead() throws Exception {
        File replies = SignIn.replies(1);
        File list = new File(replies, "POST/v1/notifications.json");
        list.getParentFile().mkdirs();
        // One unread follow row (it has no isRead), two read rows, counts of activity 1 and
        // actionable 2, and a nextPageToken for paging.
        Files.write(list.toPath(), ("{\"status\":\"success\",\"result\":{\"nextPageToken\":2,\"newCounts\":{\"activity\":1,\"actionable\":2},\"listOfItems\":["
                + "{\"id\":\"n-1\",\"type\":\"follow\",\"text\":\"<b>Ann</b> follows you\",\"user\":{\"id\":\"p-2\"}},"
                + "{\"id\":\"n-2\",\"type\":\"survey\",\"text\":\"Take the survey\",\"isRead\":true,\"surveyId\":\"sv-1\"},"
                + "{\"id\":\"n-3\",\"type\":\"content\",\"text\":\"A page\",\"isRead\":true,\"contentId\":\"c-9\"}]}}")
                .getBytes(StandardCharsets.UTF_8));
        // Files.write creates no directories, so the notifications folder has to exist before
        // read.json is written into it.
        new File(replies, "POST/v1/notifications").mkdirs();
        Files.write(new File(replies, "POST/v1/notifications/read.json").toPath(), "{\"status\":\"success\"}".getBytes(StandardCharsets.UTF_8));
        new File(replies, "GET/v1/content").mkdirs();
        // Answers the type lookup for the content row, whose reply carries a contentId but no
        // type.
        Files.write(new File(replies, "GET/v1/content/type.json").toPath(), "{\"status\":\"success\",\"result\":{\"content\":{\"type\":\"Page\"}}}".getBytes(StandardCharsets.UTF_8));
        Activity home = SignIn.home(1, replies);

        home.findViewById(R.id.menu_notification).performClick();
        RecyclerView rows = SignIn.await(() -> {
            NotificationFragment tab = ((Home_BaseActivity) home).getNotificationFragment();
            RecyclerView view = tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.recycler_view);
            return view != null && view.getAdapter() != null && view.getAdapter().getItemCount() >= 3 ? view : null;
        });
        // the list's new counts (3) show first; the read call leaves the two actionable ones unread: the home's badge shows them
        com.google.android.material.badge.BadgeDrawable badge = ((Home_BaseActivity) home).getBottomNavigationView().getOrCreateBadge(R.id.menu_notification);
        // Polls until the badge is visible and shows 2, the actionable count, after the
        // first-shown total of 3.
        SignIn.await(() -> badge.isVisible() && badge.getNumber() == 2 ? true : null);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // The reply's bold tags are rendered away: "<b>Ann</b> follows you" shows as plain "Ann
        // follows you".
        assertEquals("Ann follows you", ((TextView) rows.getChildAt(0).findViewById(R.id.notificationText)).getText().toString());
        assertEquals("Take the survey", ((TextView) rows.getChildAt(1).findViewById(R.id.notificationText)).getText().toString());

        // an unread one opens the profile it names and is marked read
        rows.getChildAt(0).findViewById(R.id.notificationContainer).performClick();
        // getNextStartedActivity is null until the tap's intent has been recorded, so it is
        // polled.
        Intent profile = SignIn.await(() -> shadowOf(home).getNextStartedActivity());
        assertEquals("OtherProfile", profile.getStringExtra("contentType"));
        assertEquals("p-2", profile.getStringExtra("peopleId"));
        assertTrue(SignIn.await(() -> markedRead("n-1")));
        // Once the row is marked read, its unread dot is hidden.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.notificationUnreadIndicator).getVisibility());

        // one already read opens its survey and is not marked again
        rows.getChildAt(1).findViewById(R.id.notificationContainer).performClick();
        Intent survey = SignIn.await(() -> shadowOf(home).getNextStartedActivity());
        assertEquals("sv-1", survey.getStringExtra("contentId"));
        // Idling the main looper for a second gives a delayed read call time to go out before the
        // check that none did.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A null result means no read request named n-2.
        assertEquals(null, markedRead("n-2"));

        // one without its content type opens the screen of the type looked up
        rows.getChildAt(2).findViewById(R.id.notificationContainer).performClick();
        Intent page = SignIn.await(() -> shadowOf(home).getNextStartedActivity());
        assertEquals("PageDetail", page.getStringExtra("contentType"));
        assertEquals("c-9", page.getStringExtra("contentId"));

        // another page remains: scrolling to the end of the list asks for it
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 60);
        rows.scrollBy(0, 2000);
        // The reply gave the token as the number 2, but the request is expected to carry it as the
        // string "2" once the form body is decoded.
        assertTrue(SignIn.await(() -> SignIn.server().requests().stream().anyMatch(r -> r.getPath().equals("/v1/notifications")
                && java.net.URLDecoder.decode(r.getBody().clone().readUtf8(), StandardCharsets.UTF_8).contains("\"nextPageToken\":\"2\"")) ? true : null));
    }

    @Test
    public void aRefusedListShowsTheCodesError() throws Exception {
        File replies = SignIn.replies(1);
        // the org's server refuses the list in its reply (an HTTP 404 the callback turns into nothing: the loading skeleton stays)
        SignIn.reply(replies, "POST/v1/notifications.json", "{\"status\":\"error\",\"message\":\"404\"}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_notification).performClick();
        // Polls the screen's text until the not-found error string appears.
        SignIn.await(() -> SignIn.screen(home).contains(home.getString(R.string.error_content_detail_not_found)) ? true : null);
        // nothing is marked seen
        assertEquals(0, SignIn.server().requests().stream().filter(r -> r.getPath().equals("/v1/notifications/read")).count());
    }

    @Test
    public void aSiteAndAFeedNotificationOpenTheirScreens() throws Exception {
        File replies = SignIn.replies(1);
        // Both rows are already read; the feed row carries its own contentType and the site row
        // carries only a siteId.
        SignIn.reply(replies, "POST/v1/notifications.json", "{\"status\":\"success\",\"result\":{\"newCounts\":{\"activity\":0,\"actionable\":0},\"listOfItems\":["
                + "{\"id\":\"n-4\",\"type\":\"site\",\"text\":\"Design is open\",\"isRead\":true,\"siteId\":\"s-1\"},"
                + "{\"id\":\"n-5\",\"type\":\"home_feed\",\"text\":\"Bo replied\",\"isRead\":true,\"feedId\":\"f-1\",\"contentType\":\"FeedDetail\"}]}}");
        Activity home = SignIn.home(1, replies);
        // Opens the tab and waits for both rows, laid out so both children exist.
        RecyclerView rows = notificationRows(home, 2);

        rows.getChildAt(0).findViewById(R.id.notificationContainer).performClick();
        Intent site = SignIn.await(() -> shadowOf(home).getNextStartedActivity());
        // A site row starts SiteDetailBase_Activity with the row's siteId.
        assertEquals(com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity.class.getName(), site.getComponent().getClassName());
        assertEquals("s-1", site.getStringExtra("siteId"));

        rows.getChildAt(1).findViewById(R.id.notificationContainer).performClick();
        Intent feed = SignIn.await(() -> shadowOf(home).getNextStartedActivity());
        assertEquals(com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("f-1", feed.getStringExtra("feedId"));
        assertEquals("FeedDetail", feed.getStringExtra("contentType"));
        // A false default makes a missing extra fail the assertion.
        assertTrue(feed.getBooleanExtra("comingFromNotification", false));
    }
}
