/*
 * Tests the feed tab's list: deleting one's own post, the error view when the feed is off, paging
 * on scroll, and image loader threads left by file adapters. The paging test also checks that the
 * first request uses the sort and filter from the profile. Two static helpers are used by the
 * other feed test classes. feedTab opens the feed tab and returns its FeedFragment, and
 * imageLoaderThreadsLeftBy reports the image loader threads a piece of code leaves running.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.sent;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.texts;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.until;

import android.app.Activity;
import android.app.Dialog;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeJobsTest;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeTilesJobsTest;
import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import signin.SignIn;

/** Variant 2, signed in through SignIn: the feed tab's next page, and one's own post deleted there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FeedListJobsTest {
    /**
     * Runs after every test, so each test signs in afresh.
     */
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void deleteOwnPost() throws Exception {
        File replies = HomeJobsTest.replies();
        // f1's author is people-2, whose menu offers delete; f2 belongs to someone else and must
        // remain.
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':2,'listOfItems':["
                + "{'id':'f1','postType':'post','body':'My own note','authoredBy':{'id':'people-2','userId':'people-2','name':'Grace Hopper'}},"
                + "{'id':'f2','postType':'post','body':'Lunch menu is up','authoredBy':{'id':'p3','userId':'p3','name':'Bo Chan'}}]}}");
        reply(replies, "POST/v1/feed/interaction", "{'status':'success'}");
        FeedFragment feed = feedTab(SignIn.home(2, replies));
        await(feed.requireActivity(), "My own note", "Lunch menu is up");
        // f1 is at adapter position 1.
        feed.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.morebutton).performClick();
        // The author's own post offers delete, which asks first.
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The delete entry is found in the sheet by its label text.
        HomeTilesJobsTest.find(sheet.getWindow().getDecorView(), feed.getString(R.string.action_delete)).performClick();
        // android.R.id.button1 is the confirmation dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        until(() -> sent("/v1/feed/interaction").size() == 1);
        // The decoded form body must match exactly, including communityId null.
        assertEquals("data={\"feedElementId\":\"f1\",\"communityId\":null,\"action\":\"deletefeed\"}",
                java.net.URLDecoder.decode(sent("/v1/feed/interaction").get(0).getBody().readUtf8(), "UTF-8"));
        // f1 is removed from the list, and f2 is then awaited to show it is still there.
        until(() -> !texts(feed.recyclerView).contains("My own note"));
        await(feed.requireActivity(), "Lunch menu is up");
    }

    @Test
    public void aFeedTurnedOffByTheOrgShowsTheErrorView() throws Exception {
        File replies = HomeJobsTest.replies();
        // An error status with a message, in place of a list.
        reply(replies, "POST/v1/feed", "{'status':'error','message':'Feed is disabled','result':{}}");
        FeedFragment feed = feedTab(SignIn.home(2, replies));
        // The code's own error view stands in place of the list.
        await(feed.requireActivity(), feed.getString(R.string.error_feed_disabled_title));
        // The list itself is hidden while the error view shows.
        assertEquals(android.view.View.GONE, feed.recyclerView.getVisibility());
    }

    /** The feed tab (a new home screen the bottom bar starts) and its feed list. */
    public static FeedFragment feedTab(Activity home) {
        // The bottom bar's feed item starts a new home screen, which is built from the recorded
        // intent.
        home.findViewById(R.id.menu_feed).performClick();
        Activity tab = Robolectric.buildActivity(com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // findFirst().get() throws if the screen holds no FeedFragment.
        return (FeedFragment) ((androidx.fragment.app.FragmentActivity) tab).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FeedFragment).findFirst().get();
    }

    @Test
    public void feedNextPageLoadsOnScroll() throws Exception {
        File replies = HomeJobsTest.replies();
        StringBuilder posts = new StringBuilder();
        // Five posts are built as JSON, with a comma before each post after the first.
        for (int i = 1; i <= 5; i++) {
            posts.append(i > 1 ? "," : "").append("{'id':'f" + i + "','postType':'post','body':'Post " + i + "','authoredBy':{'id':'p2','name':'Ada Lee'}}");
        }
        // A total of 6 and a nextPageToken of 16 tell the list that there is a further page.
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':6,'nextPageToken':16,'listOfItems':[" + posts + "]}}");
        // The feed is asked for in the sort and filter of the user's profile.
        java.nio.file.Path profile = new File(replies, "GET/v1/identity/accounts/users/profile.json").toPath();
        // Rewrites the canned profile in place; each quoted "activity" becomes "createdDate" and
        // each quoted "all" becomes "following".
        java.nio.file.Files.write(profile, new String(java.nio.file.Files.readAllBytes(profile)).replace("\"activity\"", "\"createdDate\"").replace("\"all\"", "\"following\"").getBytes());
        FeedFragment feed = feedTab(SignIn.home(2, replies));
        await(feed.requireActivity(), "Post 1");
        // Only requests whose path is exactly /v1/feed are counted, here and below.
        String first = sent("/v1/feed").stream().filter(r -> r.getPath().equals("/v1/feed")).findFirst().get().getBody().readUtf8();
        assertTrue(first, first.contains("\"sort\":\"createdDate\"") && first.contains("\"filter\":\"following\""));
        // The second page replaces the first answer and has no nextPageToken.
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':6,'listOfItems':[{'id':'f6','postType':'post','body':'Older news','authoredBy':{'id':'p3','name':'Bo Chan'}}]}}");
        // A fling down the list asks for the next page at the offset the first page gave.
        feed.recyclerView.fling(0, 5000);
        until(() -> sent("/v1/feed").stream().filter(r -> r.getPath().equals("/v1/feed")).count() == 2);
        String body = sent("/v1/feed").stream().filter(r -> r.getPath().equals("/v1/feed")).skip(1).findFirst().get().getBody().readUtf8();
        // The next-page request carries the token 16 from the first page.
        assertTrue(body, body.contains("\"nextPageToken\":16"));
        // Scrolls to the last item on every poll, so the newly added row gets laid out and its
        // text can be read.
        until(() -> { feed.recyclerView.scrollToPosition(feed.feedItems.size() - 1); return texts(feed.recyclerView).contains("Older news"); });
        // Once the last page is in, no loadmore placeholder remains among the items.
        assertTrue(feed.feedItems.stream().noneMatch(p -> "loadmore".equals(p.getPostType())));
    }

    /** The names, sorted, of the image loader threads that {@code build} starts and that still run a while after it. */
    public static java.util.List<String> imageLoaderThreadsLeftBy(Runnable build) throws InterruptedException {
        // A snapshot of the live threads, so threads that already existed are ignored.
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        build.run();
        // Runs the main looper until idle, so work that build posted also gets the chance to start
        // threads.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        java.util.List<String> left = new java.util.ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Only new threads whose names start with Picasso are considered.
            if (before.contains(thread) || !thread.getName().startsWith("Picasso")) continue;
            // Each thread gets up to 5000 ms to end; only those still alive afterwards are
            // reported.
            thread.join(5000);
            if (thread.isAlive()) left.add(thread.getName());
        }
        // Sorted by name, so the result compares stably with a list.
        left.sort(null);
        return left;
    }

    /** A post's file list builds its adapter on each bind; the adapter leaves no image loader threads running. */
    @Test
    public void aFileListLeavesNoImageLoaderThreadsRunning() throws Exception {
        // Builds the adapter with an empty list, false and 1, and expects no thread to be left
        // behind.
        assertEquals(java.util.List.of(), imageLoaderThreadsLeftBy(() -> new feedfiles.FilesAdapter(new java.util.ArrayList(), false, 1)));
    }
}
