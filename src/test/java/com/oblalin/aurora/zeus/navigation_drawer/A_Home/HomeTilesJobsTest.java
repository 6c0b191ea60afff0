/*
 * Checks the variant 2 home tiles. A tile list reply names the tiles, and each tile's items come
 * from its own GET by id. One test checks a links tile cut at four and its show all. Two tests
 * check a celebrations tile that keeps only people within its window of days and cuts at eight.
 * That show all opens HomeShowAllActivity, which asks for people data. find locates views by their
 * exact text.
 */
package com.oblalin.aurora.zeus.navigation_drawer.A_Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblalin.aurora.zeus.show_all.HomeShowAllActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import signin.SignIn;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.sent;

/** Variant 2, signed in through SignIn: the home tiles of the tile list reply, and a tile's "show all" (its own class: one sign-in a JVM, as the feed like test). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class HomeTilesJobsTest {
    /**
     * Two tiles: t1 of type links and t2 of type content, ordered 1 and 2.
     */
    static final String TILES = "{'status':'success','result':{'listOfItems':[{'id':'t1','title':'Team links','type':'links','order':1},"
            + "{'id':'t2','title':'Fresh pages','type':'content','order':2}]}}";

    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    /**
     * Depth-first search from view; the first TextView whose text equals text exactly is returned,
     * or null if none matches. Only a ViewGroup's children are searched.
     */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void homeShowsTilesAndShowAllOpensATilesLinks() throws Exception {
        File replies = HomeJobsTest.replies();
        reply(replies, "POST/v1/content/tiles/list", TILES);
        // Five links, one more than the four the standard tile lists.
        reply(replies, "GET/v1/content/tiles/t1", "{'status':'success','result':{'listOfItems':[{'id':'l1','text':'Handbook'},{'id':'l2','text':'Wiki'},{'id':'l3','text':'Payroll'},{'id':'l4','text':'Travel'},{'id':'l5','text':'Help desk'}]}}");
        reply(replies, "GET/v1/content/tiles/t2", "{'status':'success','result':{'listOfItems':[{'contentId':'c3','title':'Policy page','type':'Page'}]}}");
        Activity home = SignIn.home(2, replies);
        await(home, "Team links", "Handbook", "Wiki", "Fresh pages", "Policy page");
        // The tile list request must name the home dashboard.
        assertTrue(sent("/v1/content/tiles/list").get(0).getBody().readUtf8().contains("\"dashboardId\":\"home\""));
        // A standard links tile lists four; its "show all" (shown past four) opens the links under the tile's title.
        assertFalse(await(home).contains("Help desk"));
        // The show all is the second child of the view holding the tile's title.
        View showAll = ((ViewGroup) find(home.getWindow().getDecorView(), "Team links").getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, showAll.getVisibility());
        showAll.performClick();
        Intent all = SignIn.next(home, i -> i.getComponent() != null && i.getComponent().getClassName().equals(HomeShowAllActivity.class.getName()));
        // The show-all screen lists every link, including the fifth.
        await(Robolectric.buildActivity(HomeShowAllActivity.class, all).setup().get(), "Team links", "Handbook", "Wiki", "Help desk");
    }

    /** Birthdays (MM-dd) and hire dates within the tile's window of days show; one past it doesn't. */
    public static String celebrations() {
        // today and past are month-day strings; past is 20 days ahead, beyond the 7-day
        // celebrationsDays window, so Cy Park is left out. Ben Ng's hire date falls on today's
        // month-day three years back, which makes a work anniversary.
        java.util.Calendar now = java.util.Calendar.getInstance(), later = java.util.Calendar.getInstance();
        later.add(java.util.Calendar.DAY_OF_YEAR, 20);
        String today = String.format(java.util.Locale.US, "%tm-%<td", now), past = String.format(java.util.Locale.US, "%tm-%<td", later);
        return "{'status':'success','result':{'options':{'celebrationsDays':7},'listOfItems':[{'peopleId':'p1','name':'Ada Lee','birthday':'" + today + "'},"
                + "{'peopleId':'p2','name':'Ben Ng','hireDate':'" + (now.get(java.util.Calendar.YEAR) - 3) + "-" + today + "'},{'peopleId':'p3','name':'Cy Park','birthday':'" + past + "'}]}}";
    }

    @Test
    public void aCelebrationsTileShowsBirthdaysAndAnniversariesInItsWindow() throws Exception {
        File replies = HomeJobsTest.replies();
        reply(replies, "POST/v1/content/tiles/list", "{'status':'success','result':{'listOfItems':[{'id':'t3','title':'Celebrations','type':'people','variant':'celebrations','order':1}]}}");
        reply(replies, "GET/v1/content/tiles/t3", celebrations());
        Activity home = SignIn.home(2, replies);
        String shown = await(home, "Celebrations", "Ada Lee", "Ben Ng");
        // Each shown person carries a label for the kind of celebration.
        assertTrue(shown, shown.contains("birthday") && shown.contains("work anniversary") && !shown.contains("Cy Park"));
    }

    @Test
    public void aCelebrationsTileCutsAtEightAndItsShowAllOpensTheShowAllScreen() throws Exception {
        File replies = HomeJobsTest.replies();
        reply(replies, "POST/v1/content/tiles/list", "{'status':'success','result':{'listOfItems':[{'id':'t3','title':'Celebrations','type':'people','variant':'celebrations','order':1}]}}");
        String more = "";
        // Seven guests with today's birthday follow Ada and Ben, making nine people in the window
        // besides Cy Park.
        for (int i = 0; i < 7; i++) more += ",{'peopleId':'q" + i + "','name':'Guest " + i + "','birthday':'" + String.format(java.util.Locale.US, "%tm-%<td", java.util.Calendar.getInstance()) + "'}";
        // Replacing the closing "]}}" appends the guests at the end of the items list.
        reply(replies, "GET/v1/content/tiles/t3", celebrations().replace("]}}", more + "]}}"));
        String today = String.format(java.util.Locale.US, "%tm-%<td", java.util.Calendar.getInstance());
        // The people data reply is what the show-all screen lists.
        reply(replies, "POST/v1/content/feed/getPeopleData", "{'status':'success','result':{'listOfItems':[{'peopleId':'r1','name':'Cy Ray','birthday':'" + today
                + "'},{'peopleId':'r2','name':'Di Fox','birthday':'" + today + "'}]}}");
        Activity home = SignIn.home(2, replies);
        View row = find(home.getWindow().getDecorView(), await(home, "Ada Lee").isEmpty() ? "" : "Ada Lee");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) row.getParent();
        // Scrolling to position 7 lays out the eighth place.
        list.scrollToPosition(7);
        // Past eight people the eighth place is the tile's "show all".
        String shown = await(home, "Guest 4");
        assertFalse(shown, shown.contains("Guest 5") || shown.contains("Guest 6"));
        // The last laid-out child is the show all in the eighth place.
        list.getChildAt(list.getChildCount() - 1).performClick();
        Intent all = SignIn.next(home, i -> i.getComponent() != null && i.getComponent().getClassName().equals(HomeShowAllActivity.class.getName()));
        assertEquals(23, all.getIntExtra("tile_type", 0));
        // The show-all screen lists the celebrating people it asks for, with their day; no empty-list notice over them.
        String listed = await(SignIn.start(all), "Celebrations", "Cy Ray", "Di Fox", "birthday, today");
        assertFalse(listed, listed.contains("Nothing to show"));
        String asked = sent("/v1/content/feed/getPeopleData").get(0).getBody().readUtf8();
        // The request asks for celebrations over 7 days, the celebrationsDays window of the tile's
        // reply.
        assertTrue(asked, asked.contains("\"filter\":\"celebrations\"") && asked.contains("\"filterDays\":7"));
    }
}
