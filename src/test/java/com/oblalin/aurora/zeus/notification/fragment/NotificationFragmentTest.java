/*
 * Exercises the notifications tab of variant 2 against file-based server replies. A test signs in,
 * taps the bottom bar's notification item and builds a fresh Home_BaseActivity from the intent
 * that tap starts. It then awaits the fragment's RecyclerView until the adapter holds enough rows,
 * lays it out at a fixed size so child views exist, and taps rows to check the started intents'
 * extras. notificationRows and open wrap that sequence for reuse by other tests. Push tests set up
 * the messaging service directly and feed it a RemoteMessage, then await a new list request or a
 * badge change.
 */
package com.oblalin.aurora.zeus.notification.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.simpplr.cb.arcfield.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import signin.SignIn;

/** The notifications tab of the second variant: its actionable and activity sections, and opening one. */
@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {

    /**
     * Runs after every test, even a failed one, so SignIn's cleanup is never skipped.
     */
    @After
    public void stopTheStandIn() {
        SignIn.cleanup();
    }

    /**
     * Reads the TextView with the given id in the child at the given position of the laid-out
     * list.
     */
    private static String text(RecyclerView rows, int position, int id) {
        // A RecyclerView has no children until measured and laid out; 1080 by 1920 exact makes
        // room for every row these tests need.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return ((TextView) rows.getChildAt(position).findViewById(id)).getText().toString();
    }

    /**
     * Checks section headers, the badge, row taps, a type lookup and paging.
     */
    @Test
    public void theTabShowsItsSectionsAndTheBadgeAndOpeningANotificationShowsItsScreen() throws Exception {
        File replies = SignIn.replies(2);
        // The reply is written by hand: the parent folders are created first, then the JSON,
        // including nextPageToken 2 and counts of 1 activity and 1 actionable.
        File list = new File(replies, "POST/v1/notifications.json");
        list.getParentFile().mkdirs();
        Files.write(list.toPath(), ("{\"status\":\"success\",\"result\":{\"nextPageToken\":2,\"counts\":{\"activity\":1,\"actionable\":1},\"listOfItems\":["
                + "{\"id\":\"n-1\",\"isActionable\":true,\"category\":\"Site_Membership_Request\",\"text\":\"Bo asks to join Design\",\"siteId\":\"s-1\",\"user\":{\"id\":\"p-3\"}},"
                + "{\"id\":\"n-2\",\"category\":\"user_followed\",\"text\":\"Ann follows you\",\"user\":{\"id\":\"p-2\"}},"
                + "{\"id\":\"n-3\",\"type\":\"content\",\"text\":\"A page\",\"contentId\":\"c-9\"}]}}")
                .getBytes(StandardCharsets.UTF_8));
        // The folder is made before Files.write, which does not create parents; the type reply
        // answers the lookup for the item without a type-specific category.
        new File(replies, "GET/v1/content").mkdirs();
        Files.write(new File(replies, "GET/v1/content/type.json").toPath(), "{\"status\":\"success\",\"result\":{\"content\":{\"type\":\"Page\"}}}".getBytes(StandardCharsets.UTF_8));
        Activity first = SignIn.home(2, replies);

        first.findViewById(R.id.menu_notification).performClick();
        // The tap starts another activity rather than swapping a fragment, so its intent is
        // awaited and built below.
        Intent tab = SignIn.await(() -> shadowOf(first).getNextStartedActivity());
        Home_BaseActivity home = Robolectric.buildActivity(Home_BaseActivity.class, tab).setup().get();
        RecyclerView rows = SignIn.await(() -> {
            NotificationFragment fragment = home.getNotificationFragment();
            RecyclerView view = fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(R.id.recycler_view);
            // Five rows are expected: actionable header, n-1, activity header, n-2, n-3, which
            // makes positions 0 to 4 used below.
            return view != null && view.getAdapter() != null && view.getAdapter().getItemCount() >= 5 ? view : null;
        });
        assertEquals(home.getString(R.string.notification_type_actionable), text(rows, 0, R.id.notificationHeaderTitle));
        assertEquals("Bo asks to join Design", text(rows, 1, R.id.notificationText));
        assertEquals(home.getString(R.string.notification_type_activity), text(rows, 2, R.id.notificationHeaderTitle));
        assertEquals("Ann follows you", text(rows, 3, R.id.notificationText));
        // the home's badge shows the unread count of the list
        assertEquals(2, home.bottomNavigationView.getOrCreateBadge(R.id.menu_notification).getNumber());

        // Row 3 is the follow, so the profile intent carries the follower's people id.
        rows.getChildAt(3).findViewById(R.id.notificationContainer).performClick();
        Intent profile = SignIn.await(() -> shadowOf(home).getNextStartedActivity());
        assertEquals("OtherProfile", profile.getStringExtra("contentType"));
        assertEquals("p-2", profile.getStringExtra("peopleId"));
        // n-2 had no isRead flag, and after the tap its unread dot is gone.
        assertEquals(View.GONE, rows.getChildAt(3).findViewById(R.id.notificationUnreadIndicator).getVisibility());

        // one without its content type opens the screen of the type looked up
        rows.getChildAt(4).findViewById(R.id.notificationContainer).performClick();
        Intent page = SignIn.await(() -> shadowOf(home).getNextStartedActivity());
        assertEquals("PageDetail", page.getStringExtra("contentType"));
        assertEquals("c-9", page.getStringExtra("contentId"));

        // another page remains: scrolling to the end of the list asks for it
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        // The list is relaid out only 60 pixels tall, so scrolling 2000 pixels reaches its end and
        // triggers a request for more.
        rows.layout(0, 0, 1080, 60);
        rows.scrollBy(0, 2000);
        // Bodies are cloned before reading so the buffer is not used up, then URL-decoded so an
        // encoded form still matches the token 2 from the first reply.
        SignIn.await(() -> SignIn.server().requests().stream().anyMatch(r -> r.getPath().equals("/v1/notifications")
                && java.net.URLDecoder.decode(r.getBody().clone().readUtf8(), StandardCharsets.UTF_8).contains("\"nextPageToken\":2")) ? true : null);
    }

    /** The notifications tab opened from the signed-in {@code home} (a home screen of its own), once it holds {@code count} rows, laid out on a phone's screen. */
    public static RecyclerView notificationRows(Activity home, int count) {
        // The tab opens as a new screen; its intent is taken with SignIn.next and built into its
        // own activity.
        home.findViewById(R.id.menu_notification).performClick();
        Home_BaseActivity tab = Robolectric.buildActivity(Home_BaseActivity.class, SignIn.next(home)).setup().get();
        RecyclerView rows = SignIn.await(() -> {
            NotificationFragment fragment = tab.getNotificationFragment();
            RecyclerView view = fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(R.id.recycler_view);
            // A non-null return ends the await, so it waits until the adapter holds at least count
            // rows, headers included.
            return view != null && view.getAdapter() != null && view.getAdapter().getItemCount() >= count ? view : null;
        });
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    /** Taps the row showing {@code text} and returns the screen it starts. */
    public static Intent open(Activity home, RecyclerView rows, String text) {
        // There is no break, so every child whose text equals text exactly is tapped, and only the
        // last started intent is returned.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView shown = rows.getChildAt(i).findViewById(R.id.notificationText);
            if (shown != null && text.contentEquals(shown.getText())) rows.getChildAt(i).findViewById(R.id.notificationContainer).performClick();
        }
        // Returns the next activity the home started, awaiting it since the tap may start it
        // later.
        return SignIn.await(() -> shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aSiteAndAPostNotificationOpenTheirScreens() throws Exception {
        File replies = SignIn.replies(2);
        SignIn.reply(replies, "POST/v1/notifications.json", "{\"status\":\"success\",\"result\":{\"counts\":{\"activity\":0,\"actionable\":0},\"listOfItems\":["
                + "{\"id\":\"n-4\",\"category\":\"Site_Membership_Response\",\"text\":\"You joined Design\",\"isRead\":true,\"details\":{\"siteId\":\"s-2\"}},"
                + "{\"id\":\"n-5\",\"category\":\"Mentions_Me_In_Post\",\"text\":\"Bo mentioned you\",\"isRead\":true,\"details\":{\"postId\":\"f-1\"}}]}}");
        Activity home = SignIn.home(2, replies);
        // Both items are read with zero counts, and two rows are enough for the two taps below.
        RecyclerView rows = notificationRows(home, 2);

        Intent site = open(home, rows, "You joined Design");
        assertEquals(com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity.class.getName(), site.getComponent().getClassName());
        assertEquals("s-2", site.getStringExtra("siteId"));
        Intent post = open(home, rows, "Bo mentioned you");
        assertEquals("FeedItem", post.getStringExtra("contentType"));
        assertEquals("f-1", post.getStringExtra("feedId"));
    }
    @Test
    public void aPushWhileTheTabIsOpenAsksForTheListAgainAndShowsTheNewRow() throws Exception {
        // FirebaseApp is initialized on the test application before the messaging service is set
        // up.
        com.google.firebase.FirebaseApp.initializeApp(org.robolectric.RuntimeEnvironment.getApplication());
        File replies = SignIn.replies(2);
        String ann = "{\"id\":\"n-2\",\"category\":\"user_followed\",\"text\":\"Ann follows you\",\"isRead\":true,\"user\":{\"id\":\"p-2\"}}";
        // A template with one slot for the items; the second reply fills it with the new follow
        // placed before the first.
        String list = "{\"status\":\"success\",\"result\":{\"counts\":{\"activity\":0,\"actionable\":0},\"listOfItems\":[%s]}}";
        SignIn.reply(replies, "POST/v1/notifications.json", String.format(list, ann));
        Activity first = SignIn.home(2, replies);
        first.findViewById(R.id.menu_notification).performClick();
        Home_BaseActivity home = Robolectric.buildActivity(Home_BaseActivity.class, SignIn.next(first)).setup().get();
        RecyclerView rows = SignIn.await(() -> {
            NotificationFragment fragment = home.getNotificationFragment();
            RecyclerView view = fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(R.id.recycler_view);
            return view != null && view.getAdapter() != null && view.getAdapter().getItemCount() >= 1 ? view : null;
        });
        // Idling the main looper for a second lets pending work finish, so the request count taken
        // next is a stable baseline.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // This baseline lets the await below tell a fresh list request apart from the first load.
        long asked = SignIn.server().requests().stream().filter(r -> r.getPath().equals("/v1/notifications")).count();

        // a follow arrives by push: the open list asks again and shows it
        SignIn.reply(replies, "POST/v1/notifications.json", String.format(list,
                "{\"id\":\"n-6\",\"category\":\"user_followed\",\"text\":\"Bo follows you\",\"user\":{\"id\":\"p-4\"}}," + ann));
        // The service is driven directly with a follow message, which stands for a push arrival.
        com.oblalin.aurora.firebase.SimpplrFcmService service = Robolectric.setupService(com.oblalin.aurora.firebase.SimpplrFcmService.class);
        service.onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder("1234@fcm.googleapis.com").setMessageId("m-6")
                .addData("notificationType", "follow").addData("notificationtext", "Bo follows you").addData("notificationId", "n-6")
                .addData("peopleId", "p-4").build());
        // Passes once more list requests have been made than before the push.
        SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().equals("/v1/notifications")).count() > asked ? true : null);
        // The new item is first because the second reply lists it before the earlier follow.
        SignIn.await(() -> rows.getAdapter().getItemCount() >= 2 ? true : null);
        assertEquals("Bo follows you", text(rows, 0, R.id.notificationText));
        assertEquals("Ann follows you", text(rows, 1, R.id.notificationText));
    }

    @Test
    public void aPushRedrawsTheHomesBadgeWithItsCount() throws Exception {
        com.google.firebase.FirebaseApp.initializeApp(org.robolectric.RuntimeEnvironment.getApplication());
        // The home here is the signed-in screen itself; no tab is opened.
        Home_BaseActivity home = (Home_BaseActivity) SignIn.home(2, SignIn.replies(2));
        Robolectric.setupService(com.oblalin.aurora.firebase.SimpplrFcmService.class).onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder("1234@fcm.googleapis.com")
                .setMessageId("m-7").addData("notificationType", "follow").addData("notificationtext", "Bo follows you").addData("notificationId", "n-7")
                .addData("peopleId", "p-4").addData("badge", "4").build());
        com.google.android.material.badge.BadgeDrawable badge = home.bottomNavigationView.getOrCreateBadge(R.id.menu_notification);
        // Awaits the badge being visible and returns its number, which should equal the pushed
        // badge value of 4.
        assertEquals(4, (int) SignIn.await(() -> badge.isVisible() ? badge.getNumber() : null));
    }

    @Test
    public void aRefusedListShowsTheCodesError() throws Exception {
        // no reply file for the list: the stand-in refuses it (404)
        Activity first = SignIn.home(2, SignIn.replies(2));
        // With no reply file for the list, opening the tab gets a failed response.
        first.findViewById(R.id.menu_notification).performClick();
        Home_BaseActivity home = Robolectric.buildActivity(Home_BaseActivity.class, SignIn.next(first)).setup().get();
        // Passes once the screen text includes the not-found error string.
        SignIn.await(() -> SignIn.screen(home).contains(home.getString(R.string.error_content_detail_not_found)) ? true : null);
    }
}
