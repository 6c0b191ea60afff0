/*
 * Robolectric tests that sign in on variant 1 through SignIn and drive the home screen, its drawer
 * and its feed tab against reply files. Each test writes JSON replies with reply into the folder
 * SignIn.replies gives, opens the home with SignIn.home, clicks views, then polls the main looper
 * with await or until until the screen or the requests recorded by SignIn.server match. texts
 * flattens what is shown, sent picks recorded requests by path prefix, and body decodes form
 * bodies. A reply must be written before the request that reads it, so tests that change an answer
 * rewrite the same file before the next tap, pull or scroll.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.simpplr.cb.arcfield.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment;
import signin.SignIn;

/** Variant 1, signed in through SignIn: the home screen (carousel, latest content, pull to refresh) and the feed tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class HomeJobsTest {
    /**
     * A format with one %s for the comma-joined items of the latest list, each item built from
     * CONTENT with an id and a title; for example String.format(LATEST, String.format(CONTENT,
     * "c1", "Quarterly update")) gives a reply with a single latest item.
     */
    static final String LATEST = "{'status':'success','result':{'nextPageTokenLatest':0,'latest':[%s]}}";
    /**
     * Single quotes here, as in every reply in this class, become double quotes only when reply
     * writes the file.
     */
    static final String CONTENT = "{'id':'%s','title':'%s','type':'Page','authorName':'Ada Lee'}";

    /**
     * Retrofit's callbacks on the main thread, as on a device: a config reply's events rebuild the home's
     * drawer, which on the network thread raced the home's own rebuilds.
     */
    @Before
    public void retrofitOnTheMainThread() throws Exception {
        // Runs before each test, so before SignIn.home opens any screen, which puts every call a
        // test makes under this setting.
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice();
    }

    /**
     * JUnit runs this after every test, failed ones included, so state set up through SignIn does
     * not carry into the next test.
     */
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    /**
     * Writes json to replies/name.json; a name with slashes such as "POST/v1/content/list" becomes
     * nested folders, which mkdirs creates and leaves alone when they exist. Files.write truncates
     * an existing file, which is how a test replaces an answer mid-test. Every single quote in
     * json turns into a double quote, apostrophes in text included.
     */
    public static void reply(File replies, String name, String json) throws Exception {
        File file = new File(replies, name + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.replace('\'', '"').getBytes());
    }

    /**
     * Concatenates, depth first, the text of each shown TextView under view, each followed by a
     * newline; for a group holding TextViews "A" then "B" the result is "A\nB\n". EditText and
     * Button are TextView subclasses, so typed text and button labels count too.
     */
    public static String texts(View view) {
        // isShown is false when the view or any ancestor is not visible or the view is detached,
        // and returning here skips the whole subtree, so hidden rows never satisfy await.
        if (!view.isShown()) return "";
        StringBuilder text = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /** Runs the main looper until the screen shows every one of texts (at most 60 seconds); returns the screen's texts. */
    public static String await(Activity activity, String... texts) throws InterruptedException {
        // Kept outside the loop so the failure message can show the last screen read.
        String shown = "";
        // The deadline is 60000 ms of wall clock; each round advances the main looper by 50 ms,
        // reads the screen, then sleeps 20 ms before the time check.
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            shown = texts(activity.getWindow().getDecorView());
            // A copy, because the method reference needs an effectively final variable and shown
            // is reassigned every round.
            String now = shown;
            // Each wanted text is matched as a substring anywhere on the screen, not per line;
            // with no texts given, allMatch is true and the first screen read is returned.
            if (java.util.Arrays.stream(texts).allMatch(now::contains)) return shown;
        }
        throw new AssertionError("not shown: " + String.join(", ", texts) + "\nscreen:\n" + shown);
    }

    /** What a pull on the layout does: it calls the refresh listener it was given. */
    public static void pull(View layout) throws Exception {
        // Reads SwipeRefreshLayout's private mListener field by reflection, which throws
        // NoSuchFieldException if the library lacks that field. When no listener has been set, get
        // returns null and the call throws NullPointerException. The layout's own refreshing state
        // is not touched here.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * A prefix match on the path, which includes any query string, so "/v1/feed" also matches
     * "/v1/feed/interaction" and "/v1/feed/comments"; callers that count feed requests rely on no
     * other feed calls being made.
     */
    public static List<RecordedRequest> sent(String path) {
        return SignIn.server().requests().stream().filter(r -> r.getPath().startsWith(path)).collect(Collectors.toList());
    }

    /**
     * Carousel items and the latest list come from separate replies, so the screen must show
     * titles from both before the request body is checked.
     */
    @Test
    public void homeShowsCarouselAndLatestContentAndRefreshes() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/content/list", String.format(LATEST, String.format(CONTENT, "c1", "Quarterly update") + ","
                + String.format(CONTENT, "c2", "Town hall notes")));
        reply(replies, "GET/v1/content/sites/dashboard/carousel", "{'status':'success','result':{'layout':'Standard','listOfItems':["
                + "{'carouselItemId':'k1','order':1,'itemType':'content','item':{'id':'c9','title':'Welcome week','type':'Page','status':'published'}},"
                + "{'carouselItemId':'k2','order':2,'itemType':'content','item':{'id':'c8','title':'Benefits guide','type':'Page','status':'published'}}]}}");
        Activity home = SignIn.home(1, replies);
        await(home, "Welcome week", "Quarterly update", "Town hall notes");
        // An exact string comparison, so field order and the size sent as the string "16" both
        // matter.
        assertEquals("{\"filter\":\"latest\",\"siteId\":\"\",\"size\":\"16\"}", sent("/v1/content/list").get(0).getBody().readUtf8());

        // Pulled down: the list is asked for again and redrawn from the new reply.
        reply(replies, "POST/v1/content/list", String.format(LATEST, String.format(CONTENT, "c3", "Fresh news")));
        // The list reply was rewritten just before, so the refresh reads the new answer and the
        // old rows give way to "Fresh news".
        pull(home.findViewById(R.id.activity_main_swipe_refresh_layout));
        await(home, "Fresh news");
        // Two content list requests in all: the one at start and the pull's.
        assertEquals(2, sent("/v1/content/list").size());
    }

    @Test
    public void aRefreshOfAHomeWithoutACarouselShowsItsRowsOnce() throws Exception {
        File replies = SignIn.replies(1);
        // The nested result turns the carousel off and the feed on, so the home has only the
        // latest rows when refreshed.
        reply(replies, "GET/v1/app/config/changes", "{'status':'success','result':{'result':{'homeCarouselEnabled':false,'isFeedOn':true}}}");
        reply(replies, "POST/v1/content/list", String.format(LATEST, String.format(CONTENT, "c1", "Quarterly update")));
        Activity home = SignIn.home(1, replies);
        String before = await(home, "Quarterly update");

        // Pulled down: the new reply's rows replace the list, the first page is not listed twice.
        reply(replies, "POST/v1/content/list", String.format(LATEST, String.format(CONTENT, "c1", "Quarterly update") + ","
                + String.format(CONTENT, "c3", "Fresh news")));
        pull(home.findViewById(R.id.activity_main_swipe_refresh_layout));
        String after = await(home, "Fresh news");
        // Counts occurrences: split with limit -1 keeps trailing empty pieces, so the length is
        // occurrences plus one, e.g. "Quarterly update\n" splits into two pieces for one
        // occurrence. Equal counts before and after mean the refresh replaced the rows instead of
        // adding the new page to the old; the screen after is the failure message.
        assertEquals(after, before.split("Quarterly update", -1).length, after.split("Quarterly update", -1).length);
    }

    @Test
    public void feedTabShowsPostsWithAuthors() throws Exception {
        File replies = SignIn.replies(1);
        // The first post carries a like count and a creation time, the second neither, so the rows
        // are drawn with and without them.
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':2,'listOfItems':["
                + "{'id':'f1','postType':'post','body':'Kickoff is on Monday','authoredBy':{'id':'p2','name':'Ada Lee'},'likeCount':2,'createdAt':'2026-12-01T12:00:00'},"
                + "{'id':'f2','postType':'post','body':'Lunch menu is up','authoredBy':{'id':'p3','name':'Bo Chan'}}]}}");
        Activity home = SignIn.home(1, replies);
        // Switches the home to its feed tab, which sends the feed request.
        home.findViewById(R.id.menu_feed).performClick();
        String shown = await(home, "Kickoff is on Monday", "Lunch menu is up");
        // each post with its author, and its time
        assertTrue(shown, shown.contains("Ada Lee") && shown.contains("Bo Chan") && shown.contains("Dec 1, 2026 at 12:00 PM"));
        // Only the first feed request is checked, for its origin field.
        assertTrue(sent("/v1/feed").get(0).getBody().readUtf8().contains("\"feedComingFrom\":\"HOME\""));
    }

    @Test
    public void aFeedTurnedOffByTheOrgShowsTheErrorView() throws Exception {
        File replies = SignIn.replies(1);
        // An error status with an empty result, the shape the feed takes when the org turns it
        // off.
        reply(replies, "POST/v1/feed", "{'status':'error','message':'Feed is disabled','result':{}}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_feed).performClick();
        // The code's own error view stands in place of the list.
        await(home, home.getString(R.string.error_feed_disabled_title));
        // Finds the FeedFragment among the activity's fragments; get throws NoSuchElementException
        // if the tab has none.
        FeedFragment feed = (FeedFragment) ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FeedFragment).findFirst().get();
        // The list itself is hidden, not just empty.
        assertEquals(View.GONE, feed.recyclerView.getVisibility());
    }

    /** Runs the main looper until condition holds (at most 60 seconds). */
    public static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Unlike await, the condition is tested before any idling, so one already true returns at
        // once; the condition runs once per round, which lets callers put a click inside it. On
        // timeout the message lists every request recorded, to show which call never went out.
        for (long end = System.currentTimeMillis() + 60000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; sent " + SignIn.server().requests());
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Form bodies arrive URL-encoded, so "data=%7B..." reads back as data={...}; a '+' in the body
     * becomes a space. readUtf8 drains the recorded body buffer, so reading one request's body
     * twice gives an empty string the second time.
     */
    static String body(RecordedRequest request) throws Exception {
        return java.net.URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
    }

    @Test
    public void likeAndUnlikeAPostAndARefusedLikeIsUndone() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':1,'listOfItems':["
                + "{'id':'f1','postType':'post','body':'Kickoff is on Monday','authoredBy':{'id':'p2','name':'Ada Lee'},'likeCount':2}]}}");
        // The interaction reply gives a like id, which the later unlike must send back.
        reply(replies, "POST/v1/feed/interaction", "{'status':'success','result':'like-0001'}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_feed).performClick();
        await(home, "Kickoff is on Monday");
        TextView count = home.findViewById(R.id.likeCount);
        View like = home.findViewById(R.id.lLayoutLike);

        like.performClick();
        // The count moves from the reply's 2 to 3 on the tap itself, before any request is
        // recorded.
        assertEquals("3", count.getText().toString());
        until(() -> sent("/v1/feed/interaction").size() == 1);
        // A first like goes with an empty likeId, as no like exists yet.
        assertEquals("data={\"feedElementId\":\"f1\",\"likeId\":\"\",\"action\":\"likefeed\"}", body(sent("/v1/feed/interaction").get(0)));

        // Once the like is answered, a second tap unlikes it with the like id the reply gave.
        until(() -> { like.performClick(); return sent("/v1/feed/interaction").size() == 2; });
        // The loop above taps once per round until the second request is recorded; that request is
        // the unlike, and it takes the count from 3 back to 2.
        assertEquals("2", count.getText().toString());
        assertTrue(body(sent("/v1/feed/interaction").get(1)).contains("\"likeId\":\"like-0001\",\"action\":\"unlikefeed\""));

        // A refused like is taken back: the count returns to what it was.
        reply(replies, "POST/v1/feed/interaction", "{'status':'error','message':'refused'}");
        until(() -> { like.performClick(); return sent("/v1/feed/interaction").size() == 3; });
        // The third tap likes again, bringing the count to 3; the refused answer is read after the
        // reply file was rewritten, so the test waits for the count to return to 2 rather than
        // checking at once.
        until(() -> "2".equals(count.getText().toString()));
    }

    @Test
    public void commentOpensTheReplyThreadAndSendsAReply() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':1,'listOfItems':["
                + "{'id':'f1','postType':'post','body':'Kickoff is on Monday','authoredBy':{'id':'p2','name':'Ada Lee'}}]}}");
        // A refused answer, so the sent reply ends in the failed state checked at the end.
        reply(replies, "POST/v1/feed/comments/replies", "{'status':'error','message':'later'}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_feed).performClick();
        await(home, "Kickoff is on Monday");
        home.findViewById(R.id.linearLayoutComment).performClick();
        // Robolectric records the started intent instead of launching it, so the test builds the
        // thread screen itself from that intent.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(FeedBaseActivity.class.getName(), next.getComponent().getClassName());
        // setup takes the activity through create, start, post-create and resume, and makes it
        // visible.
        Activity thread = org.robolectric.Robolectric.buildActivity(FeedBaseActivity.class, next).setup().get();
        await(thread, "Ada Lee", "Kickoff is on Monday");
        ((TextView) thread.findViewById(R.id.postCommentEditText)).setText("Thanks Ada");
        thread.findViewById(R.id.postButtonTextView).performClick();
        until(() -> !sent("/v1/feed/comments/replies").isEmpty());
        // The reply body starts with the typed text, followed by the post's id as contentId.
        assertTrue(body(sent("/v1/feed/comments/replies").get(0)).startsWith("data={\"textBody\":\"Thanks Ada\",\"contentId\":\"f1\""));
        // The server refused it: the reply stays in the thread under the code's failed banner.
        until(() -> {
            // rowShowing declares InterruptedException, which a BooleanSupplier cannot throw, so
            // it is wrapped in an AssertionError.
            try {
                return com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(thread, "Thanks Ada").findViewById(R.id.layoutCommentFailed).getVisibility() == View.VISIBLE;
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Signs in with a feed post whose replies get the given answer, opens the post's thread and types
     * "Thanks @Ad" into its reply field, picking Ada Lee from the suggestions.
     */
    private static Activity threadWithAdaPicked(String repliesAnswer) throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':1,'listOfItems':["
                + "{'id':'f1','postType':'post','body':'Kickoff is on Monday','authoredBy':{'id':'p2','name':'Ada Lee'}}]}}");
        // Called with the same replies folder, before the home opens.
        com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostJobsTest.suggestions(replies);
        reply(replies, "POST/v1/feed/comments/replies", repliesAnswer);
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_feed).performClick();
        await(home, "Kickoff is on Monday");
        home.findViewById(R.id.linearLayoutComment).performClick();
        Activity thread = org.robolectric.Robolectric.buildActivity(FeedBaseActivity.class, org.robolectric.Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        await(thread, "Kickoff is on Monday");
        android.widget.EditText comment = thread.findViewById(R.id.postCommentEditText);
        // Appending one character at a time, rather than one setText, changes the field once per
        // key as typing would.
        for (char c : "Thanks @Ad".toCharArray()) comment.getText().append(c);
        // The picker lists the people found; the picked one goes into the text and with the reply.
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(thread, "Ada Lee").performClick();
        // The thread comes back with the picked name in the field and nothing sent yet.
        return thread;
    }

    @Test
    public void aReplyWithAMentionPickedFromTheSuggestions() throws Exception {
        // A refused answer, so nothing the server returns changes the thread before the body is
        // checked.
        Activity thread = threadWithAdaPicked("{'status':'error','message':'later'}");
        android.widget.EditText comment = thread.findViewById(R.id.postCommentEditText);
        assertTrue(comment.getText().toString(), comment.getText().toString().startsWith("Thanks @Ada Lee"));
        thread.findViewById(R.id.postButtonTextView).performClick();
        until(() -> !sent("/v1/feed/comments/replies").isEmpty());
        String body = body(sent("/v1/feed/comments/replies").get(0));
        // The body must carry both the completed name in the text and the picked person's id
        // "u-2".
        assertTrue(body, body.contains("\"textBody\":\"Thanks @Ada Lee") && body.contains("\"userId\":\"u-2\""));
    }

    @Test
    public void aReplyAcceptedOnAPostWithoutCommentsAndANextReplyWithoutItsMention() throws Exception {
        // An accepted answer whose author carries both a people id and a user id.
        Activity thread = threadWithAdaPicked("{'status':'success','result':{'id':'r1','body':'Thanks','authoredBy':{'id':'people-1','userId':'0055g00000USER1','name':'Ada Lovelace'}}}");
        android.widget.EditText comment = thread.findViewById(R.id.postCommentEditText);
        thread.findViewById(R.id.postButtonTextView).performClick();
        // The server accepts the first reply on a post that had no comments yet; the thread takes it.
        until(() -> !sent("/v1/feed/comments/replies").isEmpty());
        SignIn.settle(thread);
        // The next reply names nobody, and goes without the first one's mention.
        comment.setText("See you there");
        thread.findViewById(R.id.postButtonTextView).performClick();
        until(() -> sent("/v1/feed/comments/replies").size() == 2);
        String body = body(sent("/v1/feed/comments/replies").get(1));
        // "u-2" absent from the second body shows the first reply's picked mention did not carry
        // over.
        assertTrue(body, body.contains("\"textBody\":\"See you there\"") && !body.contains("u-2"));
    }

    @Test
    public void deleteOwnReply() throws Exception {
        File replies = SignIn.replies(1);
        // Two recent comments come with the post: the first authored by people-1, the same author
        // used for the own post in deleteOwnPost, the second by another person.
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':1,'listOfItems':[{'id':'f1','postType':'post','body':'Kickoff is on Monday','authoredBy':{'id':'p2','name':'Ada Lee'},"
                + "'recentComments':{'total':2,'listOfRecentComments':[{'id':'r0','body':'My own answer','authoredBy':{'id':'people-1','userId':'0055g00000USER1','name':'Ada Lovelace'}},"
                + "{'id':'r2','body':'Count me in','authoredBy':{'id':'p3','userId':'0055g00000USER3','name':'Bo Chan'}}]}}]}}");
        reply(replies, "POST/v1/feed/interaction", "{'status':'success'}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_feed).performClick();
        await(home, "Kickoff is on Monday");
        home.findViewById(R.id.linearLayoutComment).performClick();
        Activity thread = org.robolectric.Robolectric.buildActivity(FeedBaseActivity.class, org.robolectric.Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        // One's own reply offers delete, which asks first; the reply goes from the thread.
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(thread, "My own answer").findViewById(R.id.morebutton).performClick();
        // The first dialog is the row's action sheet; the next is the confirmation, whose positive
        // button has the id android.R.id.button1.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.deleteButton).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        until(() -> sent("/v1/feed/interaction").size() == 1);
        // communityId is sent as JSON null for a post outside any community.
        assertEquals("data={\"commentId\":\"r0\",\"communityId\":null,\"action\":\"deletecomment\"}", body(sent("/v1/feed/interaction").get(0)));
        // The own reply disappears, then the other reply must still be shown.
        until(() -> !texts(thread.getWindow().getDecorView()).contains("My own answer"));
        await(thread, "Count me in");
    }

    @Test
    public void writeAPostFromTheFeed() throws Exception {
        File replies = SignIn.replies(1);
        // An empty feed, so the tab shows only its write prompt.
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':0,'listOfItems':[]}}");
        reply(replies, "POST/v1/feed/comments", "{'status':'success','result':{'id':'f9','postType':'post','body':'Hello team','authoredBy':{'id':'p1','name':'Me Myself'}}}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_feed).performClick();
        await(home, "Share your thoughts");
        home.findViewById(R.id.rl_write_post).performClick();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        // Built from the intent the feed started, as with the thread screen above.
        Activity write = org.robolectric.Robolectric.buildActivity(com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity.class, next).setup().get();
        // An empty post cannot be sent: the screen opens with its post button off, and blanks alone keep it off.
        assertTrue(!write.findViewById(R.id.postButton).isEnabled());
        ((TextView) write.findViewById(R.id.inputText)).setText("  \n ");
        // Text of blanks and a newline alone still leaves the button disabled.
        assertTrue(!write.findViewById(R.id.postButton).isEnabled());
        ((TextView) write.findViewById(R.id.inputText)).setText("Hello team");
        write.findViewById(R.id.postButton).performClick();
        // With no mention in it, the code asks first; "post anyway".
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        // The click above uses button -1, DialogInterface.BUTTON_POSITIVE.
        until(() -> !sent("/v1/feed/comments").isEmpty());
        RecordedRequest post = sent("/v1/feed/comments").get(0);
        // Checked exactly because sent matches by prefix, and "/v1/feed/comments/replies" would
        // also start with this path.
        assertEquals("/v1/feed/comments", post.getPath());
        // The decoded body starts with the text, then an empty siteId for a post from the home
        // feed.
        assertTrue(body(post).startsWith("{\"textBody\":\"Hello team\",\"siteId\":\"\""));
        // The write screen finishes after the post's reply, and only then does the home show the
        // new post.
        until(write::isFinishing);
        await(home, "Hello team");
    }

    /** The drawer row titled name (its root view, which the drawer adapter listens on). */
    public static View drawerRow(Activity home, String name) {
        // A row matches when its shown text starts with name followed by a newline, so "Events"
        // does not match a row whose first text is "Events calendar". Only rows laid out as
        // children of the RecyclerView are searched, so the drawer must be open and the looper
        // idled first.
        androidx.recyclerview.widget.RecyclerView drawer = home.findViewById(R.id.list_view_drawer);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            View row = drawer.getChildAt(i);
            if (texts(row).startsWith(name + "\n")) return row;
        }
        throw new AssertionError("no drawer row " + name + " in\n" + texts(drawer));
    }

    @Test
    public void drawerItemsLeadToTheirScreens() throws Exception {
        // Signs in with no replies written beyond what SignIn.replies sets up.
        Activity home = SignIn.home(1, SignIn.replies(1));
        androidx.drawerlayout.widget.DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Each entry pairs a row title with the drawable id expected as the started intent's
        // "Openitempos" extra.
        Object[][] screens = {{"Favorites", R.drawable.favourites_detail}, {"Events", R.drawable.events}, {"Must reads", R.drawable.must_read}};
        for (Object[] screen : screens) {
            // Opened without animation and then idled, so the rows are laid out before drawerRow
            // looks for them.
            drawer.openDrawer(androidx.core.view.GravityCompat.START, false);
            ShadowLooper.idleMainLooper();
            drawerRow(home, (String) screen[0]).performClick();
            assertTrue(!drawer.isDrawerOpen(androidx.core.view.GravityCompat.START));
            // The drawer closes and asks a new home screen for the row's screen (named by the row's icon).
            android.content.Intent next = SignIn.next(home);
            assertEquals(Home_BaseActivity.class.getName(), next.getComponent().getClassName());
            // The title is the failure message; a missing extra reads as 0 and fails the
            // comparison.
            assertEquals((String) screen[0], screen[1], next.getIntExtra("Openitempos", 0));
        }
        drawer.openDrawer(androidx.core.view.GravityCompat.START, false);
        ShadowLooper.idleMainLooper();
        ((ViewGroup) drawerRow(home, "Settings")).getChildAt(0).performClick();
        // The first child of the Settings row was clicked, not the row's root, and that starts
        // SettingsActivity.
        assertEquals(com.oblalin.aurora.sfcore.settings.SettingsActivity.class.getName(), SignIn.next(home).getComponent().getClassName());
    }

    @Test
    public void feedNextPageLoadsOnScroll() throws Exception {
        File replies = SignIn.replies(1);
        StringBuilder posts = new StringBuilder();
        // Five posts "f1" to "f5", joined by commas, while the reply's total is 6, so one more
        // page is due.
        for (int i = 1; i <= 5; i++) {
            posts.append(i > 1 ? "," : "").append("{'id':'f" + i + "','postType':'post','body':'Post " + i + "','authoredBy':{'id':'p2','name':'Ada Lee'}}");
        }
        // The first page names the feed's sort and filter (type); the next pages ask for the same.
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':6,'nextPageToken':'p2','sortBy':'activity','type':'company','listOfItems':[" + posts + "]}}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_feed).performClick();
        await(home, "Post 1");
        // One feed request so far; the prefix match would also count interaction or comment calls,
        // and none are made here.
        assertEquals(1, sent("/v1/feed").size());
        // The second page's reply is written before the fling, so the next feed request reads it.
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':6,'listOfItems':[{'id':'f6','postType':'post','body':'Older news','authoredBy':{'id':'p3','name':'Bo Chan'}}]}}");
        FeedFragment feed = (FeedFragment) ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FeedFragment).findFirst().get();
        // A fling down the list asks for the page after the first, with the cursor the first page gave.
        feed.recyclerView.fling(0, 5000);
        until(() -> sent("/v1/feed").size() == 2);
        String body = sent("/v1/feed").get(1).getBody().readUtf8();
        // The next request repeats the cursor, sort and type that the first page's reply named.
        assertTrue(body, body.contains("\"nextPageToken\":\"p2\"") && body.contains("\"sort\":\"activity\"") && body.contains("\"type\":\"company\""));
        // The next page's rows follow at the list's end.
        until(() -> { feed.recyclerView.scrollToPosition(feed.recyclerView.getAdapter().getItemCount() - 1); return texts(feed.recyclerView).contains("Older news"); });
    }

    @Test
    public void deleteOwnPost() throws Exception {
        File replies = SignIn.replies(1);
        // The first post shares its author ids with the own reply in deleteOwnReply, the second is
        // another person's.
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':2,'listOfItems':["
                + "{'id':'f1','postType':'post','body':'My own note','authoredBy':{'id':'people-1','userId':'0055g00000USER1','name':'Ada Lovelace'}},"
                + "{'id':'f2','postType':'post','body':'Lunch menu is up','authoredBy':{'id':'p3','userId':'0055g00000USER3','name':'Bo Chan'}}]}}");
        reply(replies, "POST/v1/feed/interaction", "{'status':'success'}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_feed).performClick();
        await(home, "My own note");
        // findViewById returns the first morebutton in the hierarchy, the one on the first post's
        // row.
        home.findViewById(R.id.morebutton).performClick();
        // The author's own post offers delete (and no report); delete asks first.
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, sheet.findViewById(R.id.reportButton).getVisibility());
        sheet.findViewById(R.id.deleteButton).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        until(() -> sent("/v1/feed/interaction").size() == 1);
        // Deleting a post sends its feedElementId with the deletefeed action and a null
        // communityId.
        assertEquals("data={\"feedElementId\":\"f1\",\"communityId\":null,\"action\":\"deletefeed\"}", body(sent("/v1/feed/interaction").get(0)));
        until(() -> !texts(home.getWindow().getDecorView()).contains("My own note"));
        await(home, "Lunch menu is up");
    }

    /** The first view of type under view (depth first), or null. */
    static <T extends View> T first(View view, Class<T> type) {
        // Pre-order: the view itself is tested before its children, and the first match found
        // wins; null when nothing matches.
        if (type.isInstance(view)) return type.cast(view);
        // The instanceof test in the loop condition stops leaf views before any cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void reportAPostWithAReason() throws Exception {
        File replies = SignIn.replies(1);
        // Reporting needs the org's moderation add-on and setting, which the settings changes reply gives.
        reply(replies, "GET/v1/app/config/changes", "{'status':'success','result':{'result':{'addOns':['content_moderation'],'isContentModerationEnabled':true,'isFeedOn':true}}}");
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':1,'listOfItems':["
                + "{'id':'f2','postType':'post','body':'Lunch menu is up','authoredBy':{'id':'p3','userId':'0055g00000USER3','name':'Bo Chan'}}]}}");
        // The request is later found by its path with the query string, since sent matches on the
        // full path.
        reply(replies, "POST/apex/DataServerRW/AIDataServer/reportContent", "{'status':'success','result':{'isToxic':false}}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_feed).performClick();
        await(home, "Lunch menu is up");
        home.findViewById(R.id.morebutton).performClick();
        View report = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.reportButton);
        assertEquals(View.VISIBLE, report.getVisibility());
        report.performClick();
        // The reason sheet sends only once a reason is written.
        android.app.Dialog reason = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View send = reason.findViewById(R.id.sendFeedbackButton);
        // The send button starts disabled while no reason is written.
        assertTrue(!send.isEnabled());
        // The reason field is the first EditText in the sheet's window.
        first(reason.getWindow().getDecorView(), android.widget.EditText.class).setText("Spam");
        send.performClick();
        until(() -> !sent("/apex/DataServerRW?target=AIDataServer&action=reportContent").isEmpty());
        String body = body(sent("/apex/DataServerRW?target=AIDataServer&action=reportContent").get(0));
        // The report carries the reason, the post's id and the reportFeed action.
        assertTrue(body, body.contains("\"reportReason\":\"Spam\"") && body.contains("\"itemId\":\"f2\"") && body.contains("\"action\":\"reportFeed\""));
        // Once answered the reason sheet closes.
        until(() -> !reason.isShowing());
    }

    @Test
    public void shareACampaignPost() throws Exception {
        File replies = SignIn.replies(1);
        // Employee advocacy on, so campaign posts get a share button.
        reply(replies, "GET/v1/app/config/changes", "{'status':'success','result':{'result':{'isEmployeeAdvocacyEnabled':true,'isFeedOn':true}}}");
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':1,'listOfItems':[{'id':'f3','postType':'post','body':'Spread the word',"
                + "'authoredBy':{'id':'p3','userId':'0055g00000USER3','name':'Bo Chan'},'campaign':{'campaignId':'k7','isActive':true,'defaultDescription':'Our new office','url':'https://news.example/office',"
                + "'networks':{'linkedin':{'isEnabled':true}}}}]}}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_feed).performClick();
        await(home, "Spread the word");
        ViewGroup list = ((FeedFragment) ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FeedFragment).findFirst().get()).recyclerView;
        // Set from the last laid-out row whose text holds the post body; if none does, share stays
        // null and the visibility check throws NullPointerException.
        View share = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("Spread the word")) share = list.getChildAt(i).findViewById(R.id.shareCampaignButton);
        }
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        // The share screen opens with the post's campaign.
        android.content.Intent next = SignIn.next(home, i -> i.getComponent() != null && i.getComponent().getClassName().endsWith("ShareCampaignActivity"));
        // The campaign travels as JSON in the sharedData extra, with the post's campaignId.
        assertTrue(next.getStringExtra("sharedData"), next.getStringExtra("sharedData").contains("\"campaignId\":\"k7\""));
        Activity campaign = org.robolectric.Robolectric.buildActivity(com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity.class, next).setup().get();
        // The share screen, built from that intent, shows the campaign's default description.
        await(campaign, "Our new office");
    }
}
