package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.texts;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedListJobsTest;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import signin.SignIn;

/**
 * The feed tab's other kinds of post on both variants: a post with a file and an image attached, a
 * shared page and a recognition, each with its author.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FeedPostKindsTest {
    static final String FILES = "{'id':'f1','postType':'post','body':'See the plan','authoredBy':{'id':'p2','name':'Ada Lee'},'createdAt':'2026-12-01T10:00:00.000Z',"
            + "'listOfFiles':[{'id':'file-1','title':'plan.pdf','name':'plan.pdf','fileExtension':'pdf','provider':'intranet','size':2048},"
            + "{'id':'file-2','title':'team.png','name':'team.png','isImage':true,'provider':'intranet','thumbnail':'{{server}}/team.png','url':'{{server}}/team.png'}]}";
    static final String LINK = "{'id':'f2','postType':'link','body':'Worth a read','authoredBy':{'id':'p3','name':'Bo Chan'},'createdAt':'2026-12-01T10:00:00.000Z',"
            + "'link':{'id':'c1','type':'page','title':'Quarterly plan','site':{'siteId':'s1','id':'s1','name':'Design'},'createdAt':'2026-12-01T10:00:00.000Z'}}";

    /**
     * Retrofit's callbacks on the main thread, as on a device: a config reply's events rebuild the home's
     * drawer, which on the network thread raced the home's own rebuilds (the sign-in now asks for the config).
     */
    @Before
    public void retrofitOnTheMainThread() throws Exception {
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice();
    }

    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    /** Scrolls the list down, as a user does, until it shows every one of texts (at most 60 seconds). */
    static void shown(androidx.recyclerview.widget.RecyclerView list, String... texts) throws InterruptedException {
        String shown = "";
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            String now = shown = texts(list);
            if (java.util.Arrays.stream(texts).allMatch(now::contains)) return;
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        }
        throw new AssertionError("not shown: " + String.join(", ", texts) + "\nlist:\n" + shown);
    }

    @Test
    public void theFirstVariantsFeedShowsFilesASharedPageAndARecognition() throws Exception {
        File replies = SignIn.replies(1);
        // recognition posts are listed where the org has the recognition add-on; the org's colour tints the row
        reply(replies, "GET/v1/app/config/changes", "{'status':'success','result':{'result':{'addOns':['recognition'],'isFeedOn':true}}}");
        reply(replies, "GET/apex/DataServerRW/mobileutilitydataserver/getBasicOrgInfo",
                "{'status':'success','result':{'sfUserId':'0055g00000USER1','peopleId':'people-1','userName':'Ada Lovelace','primaryColor':'0055aa'}}");
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':3,'listOfItems':[" + FILES + "," + LINK + ","
                + "{'id':'f3','postType':'recognition','subType':'RECOGNITION','body':'Great launch work','authoredBy':{'id':'p4','name':'Cy Ray'},"
                + "'award':{'id':'a1','awardName':'Team player','description':'Helps others'},'recipients':[{'id':'p2','name':'Ada Lee'}]}]}}");
        Activity home = SignIn.home(1, replies);
        // the award's images load through Picasso, whose manifest provider gives it the app (Robolectric starts no providers)
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        home.findViewById(R.id.menu_feed).performClick();
        FeedFragment feed = SignIn.await(() -> (FeedFragment) ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FeedFragment).findFirst().orElse(null));
        shown(feed.recyclerView, "See the plan", "plan.pdf", "Ada Lee", "Quarterly plan", "Shared in Design on Dec 1, 2026", "Bo Chan");
        // the post's image is drawn in its single-image view
        assertEquals(View.VISIBLE, feed.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.singleImageView).getVisibility());
        shown(feed.recyclerView, "Team player", "Great launch work", "Cy Ray");
    }

    /** A post and a recognition whose latest reply has no author (its writer's account deleted) show the reply in their rows. */
    @Test
    public void aLatestReplyWithoutAnAuthorShowsInItsRow() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "GET/v1/app/config/changes", "{'status':'success','result':{'result':{'addOns':['recognition'],'isFeedOn':true}}}");
        reply(replies, "GET/apex/DataServerRW/mobileutilitydataserver/getBasicOrgInfo",
                "{'status':'success','result':{'sfUserId':'0055g00000USER1','peopleId':'people-1','userName':'Ada Lovelace','primaryColor':'0055aa'}}");
        String authorless = "'recentComments':{'total':1,'listOfRecentComments':[{'id':'r1','body':'Well deserved'}]}";
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':2,'listOfItems':["
                + "{'id':'f1','postType':'post','body':'See the plan','authoredBy':{'id':'p2','name':'Ada Lee'},'createdAt':'2026-12-01T10:00:00.000Z'," + authorless + "},"
                + "{'id':'f3','postType':'recognition','subType':'RECOGNITION','body':'Great launch work','authoredBy':{'id':'p4','name':'Cy Ray'},"
                + "'award':{'id':'a1','awardName':'Team player','description':'Helps others'},'recipients':[{'id':'p2','name':'Ada Lee'}]," + authorless + "}]}}");
        Activity home = SignIn.home(1, replies);
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        home.findViewById(R.id.menu_feed).performClick();
        FeedFragment feed = SignIn.await(() -> (FeedFragment) ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FeedFragment).findFirst().orElse(null));
        // each row shows the reply under it
        for (String row : new String[] {"See the plan", "Great launch work"}) {
            shown(feed.recyclerView, row);
            View shownRow = SignIn.await(() -> com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(feed.recyclerView, row));
            org.junit.Assert.assertTrue(texts(shownRow), texts(shownRow).contains("Well deserved"));
        }
    }

    @Test
    public void theSecondVariantsFeedShowsFilesASharedPageAndARecognition() throws Exception {
        File replies = com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeJobsTest.replies();
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':3,'listOfItems':[" + FILES + "," + LINK + ","
                + "{'id':'f3','postType':'recognition','body':'Great launch work','authoredBy':{'id':'p4','name':'Cy Ray'},"
                + "'metadata':{'award':{'id':'a1','awardName':'Team player','description':'Helps others'},'recipients':[{'id':'p2','name':'Ada Lee'}]}}]}}");
        Activity home = SignIn.home(2, replies);
        androidx.recyclerview.widget.RecyclerView list = FeedListJobsTest.feedTab(home).recyclerView;
        shown(list, "See the plan", "plan.pdf", "Ada Lee", "Quarterly plan", "Shared in Design on Dec 1, 2026", "Bo Chan");
        // the post's image is drawn in its single-image view
        View row = com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeTilesJobsTest.find(list, "See the plan");
        while (row.getParent() != list) row = (View) row.getParent();
        assertEquals(View.VISIBLE, row.findViewById(R.id.singleImageView).getVisibility());
        shown(list, "Team player", "Great launch work", "Cy Ray");
    }

    /**
     * Questions on for the org (at sign-in and in the app config) and for content: the comments strip of a feed row about an event opens the
     * event's comments and questions tabs, and its body the event's detail; a page's row, its questions off, opens the page's comments feed instead.
     */
    @Test
    public void aContentRowsCommentsStripOpensItsCommentsAndQuestionsTabs() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "GET/v1/app/config/changes", "{'status':'success','result':{'result':{'isFeedOn':true,'isQuestionAnswerEnabled':true}}}");
        SignIn.field(replies, "GET/apex/DataServerRW/mobileutilitydataserver/getBasicOrgInfo.json", "\"isQuestionAnswerEnabled\":true,\"isQuestionEnabledForContent\":true");
        String site = "'siteId':'s1','site':{'siteId':'s1','id':'s1','name':'Design','chatterGroupId':'g1'},'createdAt':'2026-12-01T10:00:00.000Z'";
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':2,'postCount':3,'questionCount':2,'listOfItems':["
                + "{'id':'f1','postType':'content','postedOn':{'id':'e1','type':'event','title':'Team offsite'," + site + ",'isQuestionAnswerEnabled':true,"
                + "'questionCount':2,'postCount':3,'authoredBy':{'id':'p1','name':'Ann Lee'}},"
                + "'listOfPost':[{'id':'r1','postType':'post','body':'See you there','authoredBy':{'id':'p2','userId':'p2','name':'Bo Chen'}}]},"
                + "{'id':'f2','postType':'content','postedOn':{'id':'c2','type':'page','title':'Style guide'," + site + ",'postCount':1,'authoredBy':{'id':'p3','name':'Cy Ray'}},"
                + "'listOfPost':[{'id':'r2','postType':'post','body':'Clear and short','authoredBy':{'id':'p2','userId':'p2','name':'Bo Chen'}}]}]}}");
        reply(replies, "POST/qna/v1/question/content-feed/listing", "{'status':'success','result':{'totalRecords':2,'listOfItems':["
                + "{'questionId':'q1','id':'q1','siteId':'s1','title':'Is parking free?'},{'questionId':'q2','id':'q2','siteId':'s1','title':'Can partners come?'}]}}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_feed).performClick();
        FeedFragment feed = SignIn.await(() -> (FeedFragment) ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FeedFragment).findFirst().orElse(null));
        shown(feed.recyclerView, "Shared by Ann Lee", "By Cy Ray on Dec 01, 2026");
        SignIn.await(() -> com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(feed.recyclerView, "By Cy Ray on Dec 01, 2026")).findViewById(R.id.allCommentslayout).performClick();
        android.content.Intent comments = SignIn.next(home, i -> i.getComponent().getClassName().endsWith(".FeedBaseActivity"));
        assertEquals("c2", comments.getStringExtra("id"));
        feed.recyclerView.scrollToPosition(0);
        // the event row's body (not its strip) opens the event's detail
        SignIn.await(() -> com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(feed.recyclerView, "Shared by Ann Lee")).findViewById(R.id.contentLayout).performClick();
        android.content.Intent detail = SignIn.next(home, i -> i.getComponent().getClassName().endsWith(".DetailActivity_All"));
        assertEquals("EventDetail e1", detail.getStringExtra("contentType") + " " + detail.getStringExtra("contentId"));
        SignIn.await(() -> com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(feed.recyclerView, "Shared by Ann Lee")).findViewById(R.id.allCommentslayout).performClick();
        android.content.Intent open = SignIn.next(home, i -> i.getComponent().getClassName().endsWith(".ContentTabActivity"));
        assertEquals("e1", open.getStringExtra("content_id"));
        Activity tabs = SignIn.start(open);
        String titles = SignIn.await(() -> SignIn.screen(tabs).contains("All (5)") ? SignIn.screen(tabs) : null);
        org.junit.Assert.assertTrue(titles, titles.contains("Comments (3)") && titles.contains("Questions (2)"));
    }

    /** A page shared to the feed that has no replies yet (its reply lists no posts under it) shows with the posts around it. */
    static final String PAGE_WITHOUT_POSTS = "{'id':'f2','postType':'content','postedOn':{'id':'c2','type':'page','title':'Style guide',"
            + "'siteId':'s1','site':{'siteId':'s1','id':'s1','name':'Design','chatterGroupId':'g1'},'createdAt':'2026-12-01T10:00:00.000Z','authoredBy':{'id':'p3','name':'Cy Ray'}}}";

    /** A shared event whose author's account is deleted, and a site post likewise. */
    static final String EVENT_WITHOUT_AUTHOR = "{'id':'f4','postType':'content','postedOn':{'id':'e1','type':'event','title':'Team offsite','startsAt':'2026-12-10T09:00:00','endsAt':'2026-12-10T17:00:00',"
            + "'siteId':'s1','site':{'siteId':'s1','id':'s1','name':'Design','chatterGroupId':'g1'},'createdAt':'2026-12-01T10:00:00.000Z'}}";
    static final String SITE_POST_WITHOUT_AUTHOR = "{'id':'f5','postType':'post','body':'Parking is closed Friday','site':{'id':'s1','name':'Design'},"
            + "'createdAt':'2026-12-01T10:00:00.000Z'}";

    /** Signs in on the first variant, its feed listing the two rows given, and opens the feed tab's list. */
    private static androidx.recyclerview.widget.RecyclerView firstVariantsFeed(String rows) throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "GET/v1/app/config/changes", "{'status':'success','result':{'result':{'isFeedOn':true}}}");
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':2,'listOfItems':[" + rows + "]}}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_feed).performClick();
        FeedFragment feed = SignIn.await(() -> (FeedFragment) ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FeedFragment).findFirst().orElse(null));
        return feed.recyclerView;
    }

    /** Signs in on the second variant with replies, its feed listing the two rows given, and opens the feed tab's list. */
    private static androidx.recyclerview.widget.RecyclerView secondVariantsFeed(File replies, String rows) throws Exception {
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':2,'listOfItems':[" + rows + "]}}");
        Activity home = SignIn.home(2, replies);
        return FeedListJobsTest.feedTab(home).recyclerView;
    }

    @Test
    public void theFirstVariantsFeedShowsAPageWithoutPosts() throws Exception {
        shown(firstVariantsFeed(PAGE_WITHOUT_POSTS + "," + FILES), "By Cy Ray on Dec 01, 2026", "See the plan");
    }

    @Test
    public void theSecondVariantsFeedShowsAPageWithoutPosts() throws Exception {
        shown(secondVariantsFeed(com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeJobsTest.replies(), PAGE_WITHOUT_POSTS + "," + FILES), "Style guide", "See the plan");
    }

    @Test
    public void theFirstVariantsFeedShowsAnEventWithoutAnAuthor() throws Exception {
        shown(firstVariantsFeed(EVENT_WITHOUT_AUTHOR + "," + FILES), "Team offsite", "See the plan");
    }

    /** The second variant, for a user who has set no time zone. */
    @Test
    public void theSecondVariantsFeedShowsAnEventAndASitePostWithoutAuthors() throws Exception {
        File replies = com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeJobsTest.replies();
        java.nio.file.Path profile = new File(replies, "GET/v1/identity/accounts/users/profile.json").toPath();
        java.nio.file.Files.write(profile, new String(java.nio.file.Files.readAllBytes(profile)).replace("\"Eastern Standard Time\"", "\"\"").getBytes());
        shown(secondVariantsFeed(replies, EVENT_WITHOUT_AUTHOR + "," + SITE_POST_WITHOUT_AUTHOR), "Team offsite", "Parking is closed Friday");
    }
}
