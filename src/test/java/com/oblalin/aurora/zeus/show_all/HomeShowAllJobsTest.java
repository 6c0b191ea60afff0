/*
 * Drives variant 2's home screen against scripted server replies and follows each "show all" link
 * into HomeShowAllActivity. Helpers build the replies. latestShowAll stubs a grouped home response
 * and the show-all list, tile stubs a single custom tile plus a shared content list, and
 * categories makes numbered page categories. Each test waits for text and taps a section title,
 * tile link or row. It then picks the HomeShowAllActivity intent from those recorded, checks its
 * tile_type extra and starts it by hand. Finally it inspects the screen text and the request
 * bodies the server received.
 */
package com.oblalin.aurora.zeus.show_all;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.pull;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.sent;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.until;
import static com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeTilesJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.databinding3.ItemListBinding;
import app.databinding3.ListScreenBinding3;
import app.databinding3.SiteAboutBinding3;
import app.databinding3.SiteItemBinding3;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeJobsTest;
import com.oblalin.aurora.zeus.show_all.fragment.ContentFragment;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import signin.SignIn;

/** Variant 2, signed in through SignIn: a home section's or tile's "show all" opens HomeShowAllActivity with its items (latest content, upcoming events, page categories and their pages, people, site about). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class HomeShowAllJobsTest {

    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    /** Signs in with a home latest-content section of twelve items and opens its "show all" (tile type 4), whose list is answered with list. */
    static Activity latestShowAll(String list) throws Exception {
        // Starts from the shared reply set and overrides only the two endpoints this path calls,
        // keyed by method plus path.
        File replies = HomeJobsTest.replies();
        StringBuilder latest = new StringBuilder();
        // Joins twelve items with a comma before every one but the first; for example, i=2 appends
        // ",{'id':'c2','title':'Page 2','type':'Page'}".
        for (int i = 1; i <= 12; i++) latest.append(i > 1 ? "," : "").append("{'id':'c" + i + "','title':'Page " + i + "','type':'Page'}");
        reply(replies, "POST/v1/content/dashboard/user/items/grouped", "{'status':'success','result':{'latestContentList':{'listOfItems':[" + latest + "]}}}");
        reply(replies, "POST/v1/content/sites/content/list", list);
        Activity home = SignIn.home(2, replies);
        // Waits for both the first item and the count label, so the section is bound before its
        // view is looked up.
        await(home, "Page 1", "(12)");
        // Past eleven items the section shows its count and its "show all".
        ItemListBinding section = DataBindingUtil.findBinding(find(home.getWindow().getDecorView(), "(12)"));
        section.titleView.performClick();
        // The predicate keeps only the recorded intent whose component is HomeShowAllActivity;
        // intents without a component are rejected before the class-name check.
        Intent all = SignIn.next(home, i -> i.getComponent() != null && i.getComponent().getClassName().equals(HomeShowAllActivity.class.getName()));
        assertEquals(4, all.getIntExtra("tile_type", 0));
        // The show-all screen is started from that intent and returned, so each caller can check
        // its own list.
        return SignIn.start(all);
    }

    @Test
    public void theLatestContentsShowAllListsTheLatestContent() throws Exception {
        await(latestShowAll("{'status':'success','result':{'listOfItems':[{'contentId':'c21','title':'Travel policy','type':'Page'},"
                + "{'contentId':'c22','title':'Office move','type':'BlogPost'}]}}"), "Travel policy", "Office move");
        // get(0) takes the first recorded list request, and its body must ask for the latest
        // filter.
        String asked = sent("/v1/content/sites/content/list").get(0).getBody().readUtf8();
        assertTrue(asked, asked.contains("\"filter\":\"latest\""));
    }

    @Test
    public void aPulledLatestContentShowAllListGoesBackToItsFirstPage() throws Exception {
        StringBuilder news = new StringBuilder();
        // Sixteen items, News 1 to News 16, make up one first page.
        for (int i = 1; i <= 16; i++) news.append(i > 1 ? "," : "").append("{'contentId':'n" + i + "','title':'News " + i + "','type':'Page'}");
        // A first page with a next page (its token 16).
        Activity screen = latestShowAll("{'status':'success','result':{'nextPageToken':16,'listOfItems':[" + news + "]}}");
        await(screen, "News 1", "News 2");
        // Finds the list fragment among the activity's fragments; get() throws if none is
        // attached, which fails the test.
        ContentFragment list = (ContentFragment) ((FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ContentFragment).findFirst().get();
        // Counts the list requests before the pull so the refresh request can be told apart; with
        // one request already sent, before is 1 and get(1) is the refresh.
        int before = sent("/v1/content/sites/content/list").size();
        // Pulled down: the list is asked for from its first page again, not for the next page.
        pull(((ListScreenBinding3) DataBindingUtil.getBinding(list.requireView())).refreshLayout);
        // Polls until the refresh request has reached the server.
        until(() -> sent("/v1/content/sites/content/list").size() > before);
        String asked = sent("/v1/content/sites/content/list").get(before).getBody().readUtf8();
        assertTrue(asked, asked.contains("\"filter\":\"latest\""));
        // The first reply carried nextPageToken 16; a refresh that sent it would load the second
        // page instead of the first.
        assertFalse("the refresh asked for a later page: " + asked, asked.contains("nextPageToken"));
        // After the refresh, the first page's items are shown again.
        await(screen, "News 1", "News 2");
    }

    @Test
    public void theUpcomingEventsShowAllListsTheEvents() throws Exception {
        File replies = HomeJobsTest.replies();
        StringBuilder events = new StringBuilder();
        // The day is appended as one digit, so up to nine events give days 01 to 09 in each start
        // time.
        for (int i = 1; i <= 9; i++) events.append(i > 1 ? "," : "").append("{'id':'e" + i + "','title':'Event " + i + "','type':'event','startsAt':'2027-01-0" + i + "T10:00:00'}");
        reply(replies, "POST/v1/content/dashboard/user/items/grouped", "{'status':'success','result':{'upcomingEventsList':{'listOfItems':[" + events + "]}}}");
        reply(replies, "POST/v1/content/sites/content/list", "{'status':'success','result':{'listOfItems':[{'contentId':'e21','title':'Town hall','type':'event','startsAt':'2027-02-01T10:00:00'},"
                + "{'contentId':'e22','title':'Quiz night','type':'event','startsAt':'2027-02-02T10:00:00'}]}}");
        Activity home = SignIn.home(2, replies);
        // (9) is the section's count label, shown together with its link.
        await(home, "Event 1", "(9)");
        // Past eight events the section shows its count and its "show all".
        ItemListBinding section = DataBindingUtil.findBinding(find(home.getWindow().getDecorView(), "(9)"));
        section.titleView.performClick();
        Intent all = SignIn.next(home, i -> i.getComponent() != null && i.getComponent().getClassName().equals(HomeShowAllActivity.class.getName()));
        // Upcoming events open show-all with tile_type 5, against 4 for latest content.
        assertEquals(5, all.getIntExtra("tile_type", 0));
        await(SignIn.start(all), "Town hall", "Quiz night");
        String asked = sent("/v1/content/sites/content/list").get(0).getBody().readUtf8();
        // The events list must be requested with type event and the future filter.
        assertTrue(asked, asked.contains("\"type\":\"event\"") && asked.contains("\"filter\":\"future\""));
    }

    /** A tap on a row's text: the nearest view with a click listener takes it. */
    public static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // Walks up from the text until an ancestor has a click listener and clicks that ancestor,
        // the way a tap on the text reaches its row; some ancestor must have a listener.
        view.performClick();
    }

    /**
     * Builds replies with one custom tile of the given type. The tiles list names tile t1, t1's
     * own reply is the given JSON, and the content list answers every page list with the same two
     * pages.
     */
    static File tile(String type, String tile) throws Exception {
        File replies = HomeJobsTest.replies();
        reply(replies, "POST/v1/content/tiles/list", "{'status':'success','result':{'listOfItems':[{'id':'t1','title':'Our tile','type':'" + type + "','variant':'custom','order':1}]}}");
        reply(replies, "GET/v1/content/tiles/t1", tile);
        reply(replies, "POST/v1/content/sites/content/list", "{'status':'success','result':{'listOfItems':[{'contentId':'c21','title':'Travel policy','type':'Page'},"
                + "{'contentId':'c22','title':'Expense rules','type':'Page'}]}}");
        return replies;
    }

    static String categories(int count) {
        StringBuilder items = new StringBuilder();
        // Category i has pageCount i, so it is shown as "Category i (i)"; for example, "Category 4
        // (4)".
        for (int i = 1; i <= count; i++) items.append(i > 1 ? "," : "").append("{'id':'g" + i + "','name':'Category " + i + "','pageCount':" + i + "}");
        return "{'status':'success','result':{'listOfItems':[" + items + "]}}";
    }

    @Test
    public void thePageCategoriesShowAllListsTheCategoriesAndOneOpensItsPages() throws Exception {
        Activity home = SignIn.home(2, tile("page_categories", categories(5)));
        String shown = await(home, "Our tile", "Category 1 (1)", "(5)");
        // With five categories the tile stops before the fifth and shows the count (5) instead.
        assertFalse(shown, shown.contains("Category 5"));
        ItemListBinding section = DataBindingUtil.findBinding(find(home.getWindow().getDecorView(), "(5)"));
        section.titleView.performClick();
        Intent all = SignIn.next(home, i -> i.getComponent() != null && i.getComponent().getClassName().equals(HomeShowAllActivity.class.getName()));
        // Show-all from the page-categories tile carries tile_type 19.
        assertEquals(19, all.getIntExtra("tile_type", 0));
        Activity screen = SignIn.start(all);
        await(screen, "Our tile", "Category 1 (1)", "Category 5 (5)");
        // A category tapped on the show-all screen lists its pages there.
        tap(find(screen.getWindow().getDecorView(), "Category 4 (4)"));
        // The tapped category's pages are listed on the same screen, titled with the name alone,
        // without the count.
        await(screen, "Category 4", "Travel policy", "Expense rules");
        String asked = sent("/v1/content/sites/content/list").get(0).getBody().readUtf8();
        // The page request must name the tapped category g4 and type page.
        assertTrue(asked, asked.contains("\"pageCategoryId\":\"g4\"") && asked.contains("\"type\":\"page\""));
    }

    @Test
    public void aPageCategoryTappedOnTheHomeTileListsItsPages() throws Exception {
        Activity home = SignIn.home(2, tile("page_categories", categories(2)));
        await(home, "Our tile", "Category 2 (2)");
        // On the home tile, a tapped category skips the category list and opens its pages
        // directly, with tile_type 20.
        tap(find(home.getWindow().getDecorView(), "Category 2 (2)"));
        Intent all = SignIn.next(home, i -> i.getComponent() != null && i.getComponent().getClassName().equals(HomeShowAllActivity.class.getName()));
        assertEquals(20, all.getIntExtra("tile_type", 0));
        await(SignIn.start(all), "Category 2", "Travel policy", "Expense rules");
        assertTrue(sent("/v1/content/sites/content/list").get(0).getBody().readUtf8().contains("\"pageCategoryId\":\"g2\""));
    }

    @Test
    public void aPeopleTilesShowAllListsAllItsPeopleAndOneOpensTheirProfile() throws Exception {
        StringBuilder people = new StringBuilder();
        // Nine people is one more than the eight faces the tile draws, so the tile shows (9) and
        // its link.
        for (int i = 1; i <= 9; i++) people.append(i > 1 ? "," : "").append("{'peopleId':'p" + i + "','name':'Person " + i + "'}");
        Activity home = SignIn.home(2, tile("people", "{'status':'success','result':{'listOfItems':[" + people + "]}}"));
        await(home, "Our tile", "(9)");
        // The tile draws eight faces; past eight its "show all" opens the whole list.
        SiteItemBinding3 tile = DataBindingUtil.findBinding(find(home.getWindow().getDecorView(), "(9)"));
        // In this tile the binding's dateText view serves as the show-all link.
        assertEquals(View.VISIBLE, tile.dateText.getVisibility());
        tile.dateText.performClick();
        Intent all = SignIn.next(home, i -> i.getComponent() != null && i.getComponent().getClassName().equals(HomeShowAllActivity.class.getName()));
        // The people show-all carries tile_type 8.
        assertEquals(8, all.getIntExtra("tile_type", 0));
        Activity screen = SignIn.start(all);
        await(screen, "Our tile", "Person 1", "Person 9");
        tap(find(screen.getWindow().getDecorView(), "Person 9"));
        // The profile intent is recognised by its contentType extra OtherProfile and must carry
        // the tapped person's id.
        Intent profile = SignIn.next(screen, i -> "OtherProfile".equals(i.getStringExtra("contentType")));
        assertEquals("p9", profile.getStringExtra("peopleId"));
    }

    @Test
    public void aLongSiteAboutTileShowsAllItsTextOnTheShowAllScreen() throws Exception {
        StringBuilder about = new StringBuilder("Our site");
        // "\\n" puts the JSON escape into the reply, not a Java newline. Once parsed it becomes a
        // real line break, giving seven lines counting "Our site".
        for (int i = 1; i <= 6; i++) about.append("\\nPart " + i + " of the team plans");
        Activity home = SignIn.home(2, tile("site_about", "{'status':'success','result':{'options':{'text':'" + about + " end'}}}"));
        await(home, "Our tile", "Part 1");
        SiteAboutBinding3 tile = DataBindingUtil.findBinding(find(home.getWindow().getDecorView(), "Our tile"));
        // Past four lines the tile cuts the text and shows its "show all".
        assertEquals(4, tile.nameText.getMaxLines());
        // roleText is the tile's show-all link here.
        assertEquals(View.VISIBLE, tile.roleText.getVisibility());
        tile.roleText.performClick();
        Intent all = SignIn.next(home, i -> i.getComponent() != null && i.getComponent().getClassName().equals(HomeShowAllActivity.class.getName()));
        // The site-about show-all carries tile_type 18.
        assertEquals(18, all.getIntExtra("tile_type", 0));
        // The full text appears uncut, split at the decoded breaks, through the last part and its
        // trailing word.
        await(SignIn.start(all), "Our tile", "Our site\nPart 1 of the team plans", "Part 6 of the team plans end");
    }
}
