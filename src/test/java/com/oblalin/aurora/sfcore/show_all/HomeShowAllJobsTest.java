/*
 * Robolectric tests for home tiles and the show-all screen they open, run on a tall 400 by 2000 dp
 * screen. home writes the replies: the caller's extra pairs, org info with the mobile_tiles
 * add-on, a tile list with at most one tile, and that tile's data. It then signs in. showAll takes
 * the next started intent aimed at HomeShowAllActivity and checks its tile_type; each test starts
 * that intent and waits for texts on it. Several tests decode the form body sent to
 * /apex/DataServerRW to check the filter or id the screen asked with. celebrationsShowAll is
 * shared by two tests and reaches the celebrations show-all by scrolling the tile to its last
 * place.
 */
package com.oblalin.aurora.sfcore.show_all;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeTilesJobsTest.find;
import static com.oblalin.aurora.zeus.show_all.HomeShowAllJobsTest.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ListItemBinding4;
import app.databinding2.SearchResultBinding;
import app.databinding2.SiteAboutBinding3;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import signin.SignIn;

/** Variant 1 with the org's mobile tiles add-on, signed in through SignIn: a home tile's "show all" opens HomeShowAllActivity with its items (latest content, upcoming events, people, site about, page categories). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class HomeShowAllJobsTest {
    /**
     * Runs after every test so the next one signs in afresh.
     */
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    /** Signed in with one tile of the type (type:variant; null: none), its reply, and further replies (name, reply, ...). */
    static Activity home(String type, String tile, String... more) throws Exception {
        File replies = SignIn.replies(1);
        // Extra replies are written before the fixed ones; more must hold name and reply pairs.
        for (int i = 0; i < more.length; i += 2) reply(replies, more[i], more[i + 1]);
        reply(replies, "GET/apex/DataServerRW/mobileutilitydataserver/getBasicOrgInfo",
                "{'status':'success','result':{'sfUserId':'0055g00000USER1','peopleId':'people-1','userName':'Ada Lovelace','primaryColor':'0055aa','addOns':['mobile_tiles']}}");
        // A null type yields an empty tile list. A type without a colon gets ":custom", and the
        // colon becomes the variant field: "people:celebrations" gives type 'people' and variant
        // 'celebrations', while "site_about" gives variant 'custom'.
        reply(replies, "POST/apex/DataServerRW/TileDataServer/getTileList", "{'status':'success','result':{'listOfItems':["
                + (type == null ? "" : "{'id':'t1','title':'Our tile','type':'" + (type.contains(":") ? type : type + ":custom").replace(":", "','variant':'") + "'}") + "]}}");
        // The tile's own data; tests that build no tile pass "{}".
        reply(replies, "POST/apex/DataServerRO/TileDataServer/getTile", tile);
        return SignIn.home(1, replies);
    }

    static Intent showAll(Activity home, int tileType) {
        // The next started intent aimed at HomeShowAllActivity; others are skipped.
        Intent all = SignIn.next(home, i -> i.getComponent() != null && i.getComponent().getClassName().equals(HomeShowAllActivity.class.getName()));
        // A missing extra reads as 0, which no test expects.
        assertEquals(tileType, all.getIntExtra("tile_type", 0));
        return all;
    }

    @Test
    public void theUpcomingEventsShowAllListsTheEvents() throws Exception {
        StringBuilder events = new StringBuilder();
        // Nine events, e1 to e9; the single-digit day suffix gives each its own start time.
        for (int i = 1; i <= 9; i++) events.append(i > 1 ? "," : "").append("{'contentId':'e" + i + "','title':'Event " + i + "','type':'event','startsAt':'2027-01-0" + i + "T10:00:00'}");
        // getDashboardTiles fills the home tile, and getEvents answers the show-all screen, so its
        // two events show only after the tap.
        Activity home = home(null, "{}", "POST/apex/DataServerRW/MobileUtilityDataServer/getDashboardTiles", "{'status':'success','result':{'upcommingEventList':[" + events + "]}}",
                "POST/apex/DataServerRW/MobileContentDataServer/getEvents", "{'status':'success','result':{'listOfThisWeekEvents':["
                + "{'contentId':'e21','title':'Town hall','type':'event','startsAt':'2027-02-01T10:00:00'},{'contentId':'e22','title':'Quiz night','type':'event','startsAt':'2027-02-02T10:00:00'}]}}");
        // "(9)" is the count the tile shows beside its title.
        await(home, "Upcoming events", "Event 1", "(9)");
        // Past eight events the tile holds seven and a show-all card, with its count and its "show all".
        SearchResultBinding tile = DataBindingUtil.findBinding(find(home.getWindow().getDecorView(), "(9)"));
        // Nine events give eight adapter items, unlike the latest content below, where twelve give
        // twelve.
        assertEquals(8, tile.resultList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tile.titleText.getVisibility());
        tile.titleText.performClick();
        // Tile type 5 opens the events show-all, which lists the getEvents events, not the tile's.
        await(SignIn.start(showAll(home, 5)), "Town hall", "Quiz night");
        // The form body of the first getEvents request, URL-decoded so its JSON can be searched.
        String asked = java.net.URLDecoder.decode(com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.sent("/apex/DataServerRW").stream()
                .filter(r -> r.getPath().contains("getEvents")).findFirst().get().getBody().readUtf8(), "UTF-8");
        org.junit.Assert.assertTrue(asked, asked.contains("\"filter\":\"future\""));
    }

    @Test
    public void theLatestContentShowAllListsTheContent() throws Exception {
        StringBuilder latest = new StringBuilder();
        for (int i = 1; i <= 12; i++) latest.append(i > 1 ? "," : "").append("{'contentId':'c" + i + "','title':'Latest " + i + "','type':'Page'}");
        Activity home = home(null, "{}", "POST/apex/DataServerRW/MobileUtilityDataServer/getDashboardTiles", "{'status':'success','result':{'latestContentList':[" + latest + "]}}",
                "POST/apex/DataServerRW/ActivitydataServer/getActivity", "{'status':'success','result':{'latest':["
                + "{'contentId':'c21','title':'Travel policy','type':'Page'},{'contentId':'c22','title':'Expense rules','type':'Page'}]}}");
        // The latest-content tile is headed "Site feed".
        await(home, "Site feed", "Latest 1", "(12)");
        // Of twelve items the tile holds eleven and, in the twelfth place, the show-all card.
        SearchResultBinding tile = DataBindingUtil.findBinding(find(home.getWindow().getDecorView(), "(12)"));
        assertEquals(12, tile.resultList.getAdapter().getItemCount());
        tile.titleText.performClick();
        // Tile type 4 lists the getActivity items.
        await(SignIn.start(showAll(home, 4)), "Travel policy", "Expense rules");
    }

    @Test
    public void anItemOfTheLatestContentTileOpensItsDetail() throws Exception {
        // Two items with lower-case page types; only c1 carries a site id.
        Activity home = home(null, "{}", "POST/apex/DataServerRW/MobileUtilityDataServer/getDashboardTiles", "{'status':'success','result':{'latestContentList':["
                + "{'contentId':'c2','title':'Travel policy','type':'page'},{'contentId':'c1','title':'Quarterly plan','type':'page','siteId':'s1'}]}}",
                "GET/v1/content/detail", com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.PAGE);
        await(home, "Site feed", "Quarterly plan");
        tap(find(home.getWindow().getDecorView(), "Quarterly plan"));
        Intent open = SignIn.next(home);
        // A lower-case page item opens as PageDetail with its own content id.
        assertEquals("PageDetail c1", open.getStringExtra("contentType") + " " + open.getStringExtra("contentId"));
        Activity detail = SignIn.start(open);
        // The detail is drawn from ContentDetailTest.PAGE, served by the content detail reply.
        SignIn.await(() -> SignIn.screen(detail).contains("Ann Lee") ? true : null);
    }

    /** A celebrations tile shows the birthdays and work anniversaries within its window of days, not one past it. */
    @Test
    public void aCelebrationsTileShowsBirthdaysAndAnniversariesInItsWindow() throws Exception {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // The tile fixture comes from HomeTilesJobsTest.celebrations.
        Activity home = home("people:celebrations", com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeTilesJobsTest.celebrations());
        String shown = await(home, "Our tile", "Ada Lee", "Ben Ng");
        // The third person of the fixture must not be shown, nor any name past the tile's window.
        org.junit.Assert.assertTrue(shown, shown.contains("birthday") && shown.contains("work anniversary") && !shown.contains("Cy Park"));
    }

    /**
     * Today's month and day, formatted as MM-dd in the US locale and read once when the class
     * loads, so the guests' birthdays fall within the window.
     */
    static final String TODAY = String.format(java.util.Locale.US, "%tm-%<td", java.util.Calendar.getInstance());

    /** Signed in with a celebrations tile of nine people; its eighth place, the "show all", tapped: the show-all screen, its list answered with the reply. */
    static Activity celebrationsShowAll(String reply) throws Exception {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        String more = "";
        // Seven guests with today's birthday are spliced in before the fixture's closing "]}}";
        // the fixture must end with that text.
        for (int i = 0; i < 7; i++) more += ",{'peopleId':'q" + i + "','name':'Guest " + i + "','birthday':'" + TODAY + "'}";
        Activity home = home("people:celebrations", com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeTilesJobsTest.celebrations().replace("]}}", more + "]}}"),
                "POST/apex/DataServerRW/peopledataserver/search", reply);
        await(home, "Our tile", "Ada Lee");
        View row = find(home.getWindow().getDecorView(), "Ada Lee");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) row.getParent();
        // Scrolls to the eighth place so the show-all card is bound and laid out.
        list.scrollToPosition(7);
        await(home, "Guest 4");
        // The last laid-out child after the scroll is the show-all card.
        list.getChildAt(list.getChildCount() - 1).performClick();
        // Tile type 23 is the celebrations show-all.
        return SignIn.start(showAll(home, 23));
    }

    /** The celebrations show-all asks for the celebrations and lists those in its window of days, not one past it nor the tile's own. */
    @Test
    public void aCelebrationsTilesShowAllAsksForTheCelebrationsAndListsThem() throws Exception {
        // Forty days ahead, which the test expects to fall outside the window, so the third person
        // of the reply is left out.
        java.util.Calendar later = java.util.Calendar.getInstance();
        later.add(java.util.Calendar.DAY_OF_YEAR, 40);
        Activity all = celebrationsShowAll("{'status':'success','result':{'listOfItems':[{'peopleId':'r1','name':'Cy Ray','birthday':'" + TODAY
                + "'},{'peopleId':'r2','name':'Di Fox','birthday':'" + TODAY + "'},{'peopleId':'r3','name':'Ed Kim','birthday':'" + String.format(java.util.Locale.US, "%tm-%<td", later) + "'}]}}");
        // orElse(null) keeps the wait going until the search request is recorded.
        String asked = java.net.URLDecoder.decode(SignIn.await(() -> com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.sent("/apex/DataServerRW").stream()
                .filter(r -> r.getPath().contains("peopledataserver")).findFirst().orElse(null)).getBody().readUtf8(), "UTF-8");
        org.junit.Assert.assertTrue(asked, asked.contains("\"filter\":\"celebrations\""));
        String listed = await(all, "Cy Ray", "Di Fox");
        // Neither the tile's guests, the out-of-window person nor the empty state may appear.
        org.junit.Assert.assertFalse(listed, listed.contains("Guest 4") || listed.contains("Ed Kim") || listed.contains("Nothing to show"));
    }

    /** A refused celebrations list shows the code's empty state and no one. */
    @Test
    public void aRefusedCelebrationsShowAllShowsNothingToShow() throws Exception {
        // An error reply leaves the list empty, so the empty-state text shows and no guest does.
        String shown = await(celebrationsShowAll("{'status':'error','message':'refused'}"), "Nothing to show");
        org.junit.Assert.assertFalse(shown, shown.contains("Guest"));
    }

    @Test
    public void aPeopleTilesShowAllListsAllItsPeopleAndOneOpensTheirProfile() throws Exception {
        StringBuilder people = new StringBuilder();
        // Nine people, one more than the tile draws.
        for (int i = 1; i <= 9; i++) people.append(i > 1 ? "," : "").append("{'peopleId':'p" + i + "','name':'Person " + i + "'}");
        // The rows load their faces through Picasso, which its provider starts on a device.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Activity home = home("people", "{'status':'success','result':{'listOfItems':[" + people + "]}}");
        await(home, "Our tile", "(9)");
        // The tile draws eight faces; past eight its "show all" opens the whole list.
        ListItemBinding4 tile = DataBindingUtil.findBinding(find(home.getWindow().getDecorView(), "(9)"));
        // For the people tile, the "show all" is the subtitle view.
        assertEquals(View.VISIBLE, tile.subtitleView.getVisibility());
        tile.subtitleView.performClick();
        // Tile type 8 is the people show-all, which lists all nine.
        Activity screen = SignIn.start(showAll(home, 8));
        await(screen, "Our tile", "Person 1", "Person 9");
        tap(find(screen.getWindow().getDecorView(), "Person 9"));
        // The profile intent is picked by its OtherProfile content type.
        Intent profile = SignIn.next(screen, i -> "OtherProfile".equals(i.getStringExtra("contentType")));
        assertEquals("p9", profile.getStringExtra("peopleId"));
    }

    @Test
    public void aLongSiteAboutTileShowsAllItsTextOnTheShowAllScreen() throws Exception {
        StringBuilder about = new StringBuilder("Our site");
        // The Java literal "\\n" puts a backslash-n into the JSON, which the parser reads as a
        // newline, so the text below matches "Our site\nPart 1".
        for (int i = 1; i <= 6; i++) about.append("\\nPart " + i + " of the team plans");
        Activity home = home("site_about", "{'status':'success','result':{'options':{'text':'" + about + " end'}}}");
        await(home, "Our tile", "Part 1");
        SiteAboutBinding3 tile = DataBindingUtil.findBinding(find(home.getWindow().getDecorView(), "Our tile"));
        // Past four lines the tile cuts the text and shows its "show all".
        assertEquals(4, tile.titleText.getMaxLines());
        assertEquals(View.VISIBLE, tile.descriptionText.getVisibility());
        tile.descriptionText.performClick();
        // Tile type 18 shows the text in full, up to its final " end".
        await(SignIn.start(showAll(home, 18)), "Our tile", "Our site\nPart 1 of the team plans", "Part 6 of the team plans end");
    }

    /**
     * Category i has pageCount i, so it is shown as "Category i (i)".
     */
    static String categories(int count) {
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= count; i++) items.append(i > 1 ? "," : "").append("{'id':'g" + i + "','name':'Category " + i + "','pageCount':" + i + "}");
        return "{'status':'success','result':{'listOfItems':[" + items + "]}}";
    }

    @Test
    public void thePageCategoriesShowAllListsAllTheCategories() throws Exception {
        Activity home = home("page_categories", categories(5));
        // Of five categories the tile lists four, with "(5)" as its count.
        String shown = await(home, "Our tile", "Category 1 (1)", "Category 4 (4)", "(5)");
        org.junit.Assert.assertFalse(shown, shown.contains("Category 5"));
        SearchResultBinding tile = DataBindingUtil.findBinding(find(home.getWindow().getDecorView(), "(5)"));
        tile.titleText.performClick();
        // Tile type 19 lists all five categories.
        await(SignIn.start(showAll(home, 19)), "Our tile", "Category 1 (1)", "Category 5 (5)");
    }

    @Test
    public void aPageCategoryTappedOnTheTileListsItsPages() throws Exception {
        // getpages answers the category's page list.
        Activity home = home("page_categories", categories(2), "POST/apex/DataServerRW/MobileContentDataServer/getpages", "{'status':'success','result':{'listOfItems':["
                + "{'id':'c21','contentId':'c21','title':'Travel policy','type':'Page'},{'id':'c22','contentId':'c22','title':'Expense rules','type':'Page'}]}}");
        await(home, "Our tile", "Category 2 (2)");
        // Tapping a category row, rather than the "show all", opens tile type 20 for that
        // category.
        tap(find(home.getWindow().getDecorView(), "Category 2 (2)"));
        await(SignIn.start(showAll(home, 20)), "Category 2", "Travel policy", "Expense rules");
        String asked = java.net.URLDecoder.decode(com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.sent("/apex/DataServerRW").stream()
                .filter(r -> r.getPath().contains("getpages")).findFirst().get().getBody().readUtf8(), "UTF-8");
        // The page request names the tapped category's id, g2.
        org.junit.Assert.assertTrue(asked, asked.contains("\"categoryId\":\"g2\""));
    }
}
