/*
 * Drives the favourites screen that the drawer opens after a second-variant sign-in, and checks
 * its tab order, the requests each tab sends, and how its rows react to favourite toggles. Each
 * test writes its replies into a file before signing in. It then finds the favourites fragment
 * through favourites(), selects a tab by index and waits for text to show. sent() reads the
 * recorded request bodies for one path so a test can check what went out. Two tests run the
 * favourites activity through an ActivityController, so it can be stopped while a detail screen
 * runs and then restarted to show the list refreshing.
 */
package com.oblalin.aurora.zeus.favourites;

import static com.oblalin.aurora.sfcore.favourites.FavouriteBaseFragmentTest.favouritesFromTheDrawer;
import static com.oblalin.aurora.sfcore.favourites.FavouriteBaseFragmentTest.find;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.shows;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/** The favourites job of the second variant: the drawer's Favorites opens the favourites by kind. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteBaseFragmentTest {
    /**
     * JUnit runs this after each test, including a failing one, so no test carries sign-in
     * leftovers into the next.
     */
    @After
    public void stop() {
        SignIn.cleanup();
    }

    /**
     * Looks through the activity's support fragments for a FavouriteBaseFragment whose view
     * exists, returning null while there is none so the wait goes on; a fragment that is added but
     * not yet inflated is skipped rather than returned with a null view. The activity must be a
     * FragmentActivity, or the cast throws.
     */
    static FavouriteBaseFragment favourites(Activity home) {
        return SignIn.await(() -> {
            for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
                if (f instanceof FavouriteBaseFragment && f.getView() != null) return (FavouriteBaseFragment) f;
            }
            return null;
        });
    }

    @Test
    public void theDrawersFavoritesOpenTheFavouritesByKind() throws Exception {
        File replies = SignIn.replies(2);
        Activity home = SignIn.home(2, replies);
        // home now refers to the favourites activity started from the drawer's intent; the first
        // home activity is not used again.
        home = SignIn.start(favouritesFromTheDrawer(home));
        FavouriteBaseFragment screen = favourites(home);
        StringBuilder tabs = new StringBuilder();
        // Appends every tab label followed by a comma, so five tabs end with a trailing comma, as
        // the expected string shows.
        for (int i = 0; i < screen.binding.tabLayout.getTabCount(); i++) tabs.append(screen.binding.tabLayout.getTabAt(i).getText()).append(',');
        // This order fixes the indices the other tests select: 1 is People, 2 is Content, 3 is
        // Favorite posts and 4 is Files.
        assertEquals("Sites,People,Content,Favorite posts,Files,", tabs.toString());
        // each kind asks for its favourites
        for (String list : new String[] {"/v1/content/sites", "/v1/identity/people/favorites", "/v1/content/favorites"}) {
            // Waits for each path in turn and rescans the whole request list each time, so the
            // three lists may be requested in any order; getPath must match exactly, query string
            // included.
            SignIn.await(() -> {
                for (okhttp3.mockwebserver.RecordedRequest r : SignIn.server().requests()) if (r.getPath().equals(list)) return r;
                return null;
            });
        }
    }

    /** The bodies the stand-in got on {@code path}, in order. */
    static java.util.List<String> sent(String path) {
        java.util.List<String> bodies = new java.util.ArrayList<>();
        // Each body is read from a clone of its buffer, which leaves the recorded body unread;
        // calling sent repeatedly inside a wait therefore returns the same bodies every time, in
        // request order.
        for (okhttp3.mockwebserver.RecordedRequest r : SignIn.server().requests()) if (r.getPath().equals(path)) bodies.add(r.getBody().clone().readUtf8());
        return bodies;
    }

    @Test
    public void theFavouriteSitesAndContentShowTheirRowsAndAContentIsTakenOffAndBack() throws Exception {
        File replies = SignIn.replies(2);
        // Only c1 is marked favourited, and it is the row whose star the test taps.
        reply(replies, "POST/v1/content/favorites.json", "{'status':'success','result':{'nextPageTokenContent':0,'contents':["
                + "{'contentId':'c1','title':'Benefits guide','type':'page','isFavorited':true},{'contentId':'c2','title':'Office move','type':'page'}]}}");
        reply(replies, "POST/v1/content/sites.json", "{'status':'success','result':{'nextPageToken':-1,'total':2,'listOfItems':["
                + "{'id':'s1','name':'Benefits site','isFavorited':true},{'id':'s2','name':'Office site'}]}}");
        Activity home = SignIn.start(favouritesFromTheDrawer(SignIn.home(2, replies)));
        FavouriteBaseFragment screen = favourites(home);
        // The first tab, Sites, loads before the switch; waiting for its row keeps the Content
        // request apart from the first screen's load.
        SignIn.await(() -> shows(screen.getView(), "Benefits site") ? true : null);
        screen.binding.tabLayout.getTabAt(2).select();
        SignIn.await(() -> shows(screen.getView(), "Benefits guide") ? true : null);
        // the row's favourite takes it off the favourites, a second tap puts it back
        View favourite = find(screen.getView(), "Benefits guide");
        while (favourite.findViewById(com.simpplr.cb.arcfield.R.id.rLayoutFavorite) == null) favourite = (View) favourite.getParent();
        // favourite is now the nearest ancestor of the title that contains rLayoutFavorite, so
        // this finds that row's own star and not another row's.
        View star = favourite.findViewById(com.simpplr.cb.arcfield.R.id.rLayoutFavorite);
        star.performClick();
        // Waiting for the first body before the second tap keeps the two toggles apart, so the
        // list holds them in the order they were tapped.
        SignIn.await(() -> sent("/v1/content/favorite").size() == 1 ? true : null);
        star.performClick();
        java.util.List<String> bodies = SignIn.await(() -> sent("/v1/content/favorite").size() == 2 ? sent("/v1/content/favorite") : null);
        // The regex replaces a whole body with its action word, for example a body ending in
        // "action":"unfavorite"} becomes unfavorite; a body without an action stays whole, and the
        // failure then shows it.
        assertEquals("[unfavorite, favorite]", "[" + bodies.get(0).replaceAll(".*\"action\":\"(\\w+)\".*", "$1") + ", "
                + bodies.get(1).replaceAll(".*\"action\":\"(\\w+)\".*", "$1") + "]");
        // The first toggle names c1, the favourited row, so it is the one taken off.
        assertTrue(bodies.get(0), bodies.get(0).contains("\"c1\""));
    }

    /** A page taken off the favourites on its own screen leaves the Content list on coming back. */
    @Test
    public void aPageTakenOffOnItsDetailLeavesTheFavouriteContent() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "POST/v1/content/favorites.json", "{'status':'success','result':{'nextPageTokenContent':0,'contents':["
                + "{'contentId':'c1','title':'Quarterly plan','type':'page','isFavorited':true},{'contentId':'c2','title':'Office move','type':'page','isFavorited':true}]}}");
        // Adds isFavorited next to the page's isPublished flag, so the detail opens in its
        // favourited state.
        ContentDetailTest.reply(replies, "GET/v1/content/detail", ContentDetailTest.PAGE.replace("'isPublished':true", "'isPublished':true,'isFavorited':true"));
        ContentDetailTest.reply(replies, "POST/v1/content/favorite", "{'status':'success','result':{}}");
        reply(replies, "POST/v1/content/sites.json", "{'status':'success','result':{'nextPageToken':-1,'total':1,'listOfItems':[{'id':'s1','name':'Benefits site','isFavorited':true}]}}");
        android.content.Intent favourites = favouritesFromTheDrawer(SignIn.home(2, replies));
        // An ActivityController builds the favourites activity from the drawer intent's own class,
        // so the test can pause, stop and restart it by hand around the detail screen.
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = org.robolectric.Robolectric
                .buildActivity(Class.forName(favourites.getComponent().getClassName()).asSubclass(Activity.class), favourites).setup();
        Activity home = controller.get();
        FavouriteBaseFragment screen = favourites(home);
        SignIn.await(() -> shows(screen.getView(), "Benefits site") ? true : null);
        screen.binding.tabLayout.getTabAt(2).select();
        // a row is as tall as the test's screen: only the first shows
        SignIn.await(() -> shows(screen.getView(), "Quarterly plan") ? true : null);
        // the page, on its own screen, is taken off the favourites
        controller.pause().stop();
        // The detail is opened by intent with the page's type, title, id and site, c1 in s1,
        // instead of by tapping the list row.
        home.startActivity(new android.content.Intent(home, com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All.class)
                .putExtra("contentType", "PageDetail").putExtra("title", "Quarterly plan").putExtra("contentId", "c1").putExtra("siteId", "s1"));
        // The predicate picks the intent for DetailActivity_All and skips any other started
        // intent; the null check covers intents with no component.
        Activity detail = SignIn.start(SignIn.next(home, i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All.class.getName())));
        // The tag becomes enabled once the detail shows the favourited state from its reply, so
        // the tap then takes the page off instead of adding it.
        SignIn.await(() -> "enabled".equals(ContentDetailTest.view(detail, com.simpplr.cb.arcfield.R.id.favriouiteImage).getTag()) ? true : null);
        ContentDetailTest.view(detail, com.simpplr.cb.arcfield.R.id.lLayoutfavriouite).performClick();
        java.util.List<String> bodies = SignIn.await(() -> sent("/v1/content/favorite").isEmpty() ? null : sent("/v1/content/favorite"));
        assertTrue(bodies.get(0), bodies.get(0).contains("\"action\":\"unfavorite\""));
        // back on the list, the page is gone and the next one comes first
        detail.finish();
        // The list's refresh on coming back is what brings about the change checked next.
        controller.restart().resume().postResume();
        // Both conditions must hold, c1 gone and c2 shown, so an empty or not yet drawn list does
        // not pass.
        SignIn.await(() -> !shows(screen.getView(), "Quarterly plan") && shows(screen.getView(), "Office move") ? true : null);
    }

    /** A page made a favourite on its own screen, not yet in the Content list, shows there on coming back (the list asks again). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
    public void aPageFavouritedOnItsDetailShowsInTheFavouriteContent() throws Exception {
        File replies = SignIn.replies(2);
        // At first only c2 is a favourite, and the unchanged PAGE reply opens c1 in its
        // unfavourited state.
        reply(replies, "POST/v1/content/favorites.json", "{'status':'success','result':{'nextPageTokenContent':0,'contents':["
                + "{'contentId':'c2','title':'Office move','type':'page','isFavorited':true}]}}");
        ContentDetailTest.reply(replies, "GET/v1/content/detail", ContentDetailTest.PAGE);
        ContentDetailTest.reply(replies, "POST/v1/content/favorite", "{'status':'success','result':{}}");
        android.content.Intent favourites = favouritesFromTheDrawer(SignIn.home(2, replies));
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = org.robolectric.Robolectric
                .buildActivity(Class.forName(favourites.getComponent().getClassName()).asSubclass(Activity.class), favourites).setup();
        Activity home = controller.get();
        FavouriteBaseFragment screen = favourites(home);
        screen.binding.tabLayout.getTabAt(2).select();
        SignIn.await(() -> shows(screen.getView(), "Office move") ? true : null);
        // a page, on its own screen, is made a favourite
        controller.pause().stop();
        home.startActivity(new android.content.Intent(home, com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All.class)
                .putExtra("contentType", "PageDetail").putExtra("title", "Quarterly plan").putExtra("contentId", "c1").putExtra("siteId", "s1"));
        Activity detail = SignIn.start(SignIn.next(home, i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All.class.getName())));
        SignIn.await(() -> "disabled".equals(ContentDetailTest.view(detail, com.simpplr.cb.arcfield.R.id.favriouiteImage).getTag()) ? true : null);
        ContentDetailTest.view(detail, com.simpplr.cb.arcfield.R.id.lLayoutfavriouite).performClick();
        java.util.List<String> bodies = SignIn.await(() -> sent("/v1/content/favorite").isEmpty() ? null : sent("/v1/content/favorite"));
        assertTrue(bodies.get(0), bodies.get(0).contains("\"action\":\"favorite\""));
        // back on the list, asked again, it shows the page
        reply(replies, "POST/v1/content/favorites.json", "{'status':'success','result':{'nextPageTokenContent':0,'contents':["
                + "{'contentId':'c1','title':'Quarterly plan','type':'page','isFavorited':true},{'contentId':'c2','title':'Office move','type':'page','isFavorited':true}]}}");
        // The two-page favorites.json reply is written before the detail finishes and the list
        // resumes, so the request made on coming back gets both pages.
        detail.finish();
        controller.restart().resume().postResume();
        SignIn.await(() -> shows(screen.getView(), "Quarterly plan") ? true : null);
        // the list is asked again from its first page, which replaces the rows shown
        String shown = SignIn.screen(home);
        // indexOf equals lastIndexOf only when Office move appears once; if the new page were
        // appended to the old rows, it would appear twice and the positions would differ.
        assertEquals(shown, shown.indexOf("Office move"), shown.lastIndexOf("Office move"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
    public void theFavouritePostsTabShowsTheFavouritedPosts() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "POST/v1/feed.json", "{'status':'success','result':{'total':2,'listOfItems':["
                + "{'id':'f1','postType':'post','body':'Lunch menu is up','authoredBy':{'id':'p3','userId':'p3','name':'Bo Chan'}},"
                + "{'id':'f2','postType':'post','body':'Parking closed Friday','authoredBy':{'id':'p4','userId':'p4','name':'Ann Lee'}}]}}");
        Activity home = SignIn.start(favouritesFromTheDrawer(SignIn.home(2, replies)));
        FavouriteBaseFragment screen = favourites(home);
        // Index 3 is the Favorite posts tab.
        screen.binding.tabLayout.getTabAt(3).select();
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await(home, "Lunch menu is up", "Bo Chan", "Parking closed Friday");
        // the list asks the feed for the favourites only
        assertTrue(sent("/v1/feed").toString(), sent("/v1/feed").stream().anyMatch(b -> b.contains("favorites")));
    }
}
