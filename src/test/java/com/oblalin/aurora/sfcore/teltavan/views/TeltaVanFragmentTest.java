/*
 * Tests the site list screen, TeltaVanFragment, as reached from the sites tab: a category's sites,
 * the favourite star, the show-all links of the categories, My sites, featured and popular
 * sections, and paging to the last page. Each test writes replies, signs in, taps menu_sites and
 * waits for lists with firstRow. It then finds the shown TeltaVanFragment through the support
 * fragment manager and checks its header and rows, and the requests read back from the server's
 * log. The private helpers wait on requests and drawables, let the looper run, count category
 * pages and scroll a list to its end.
 */
package com.oblalin.aurora.sfcore.teltavan.views;

import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.firstRow;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.Replies;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import java.net.URLDecoder;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/** The site list filters of variant 1: a category of the sites tab lists that category's sites. */
@RunWith(RobolectricTestRunner.class)
public class TeltaVanFragmentTest {
    /**
     * JUnit runs this after every test, whether it passed or failed, so each test signs in afresh.
     */
    @After
    public void stop() {
        SignIn.cleanup();
    }

    @Test
    public void aCategoryListsItsSites() throws Exception {
        File replies = SignIn.replies(1);
        // Replies.SITES lists Design Team (s1) first and Legal (s2) second, so the first row reads
        // Design Team.
        reply(replies, "POST/v1/content/sites/search/call.json", Replies.SITES);
        reply(replies, "POST/v1/content/sites/categories.json", "{'status':'success','result':{'listOfItems':[{'categoryId':'c1','name':'Teams','siteCount':2}]}}");
        Activity home = SignIn.home(1, replies);

        home.findViewById(R.id.menu_sites).performClick();
        View category = firstRow(home, R.id.categoriesRecyclerView);
        // Only the start of the name is checked, so the cell may hold more text after the category
        // name.
        assertTrue(((TextView) category.findViewById(R.id.textViewName)).getText().toString().startsWith("Teams"));
        category.findViewById(R.id.main_layout).performClick();

        View row = firstRow(home, R.id.teltaVanRecyclerView);
        assertEquals("Design Team", ((TextView) row.findViewById(R.id.textViewTitle)).getText().toString());
        // get throws if no TeltaVanFragment is attached, which fails the test.
        TeltaVanFragment list = (TeltaVanFragment) ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager()
            .getFragments().stream().filter(f -> f instanceof TeltaVanFragment).findFirst().get();
        assertEquals("Teams", ((TextView) list.requireView().findViewById(R.id.textviewHeader)).getText().toString());
        // The first request whose decoded body holds a category key is taken as the category's
        // site search.
        String sent = SignIn.await(() -> {
            for (RecordedRequest r : SignIn.server().requests()) {
                String b = URLDecoder.decode(r.getBody().clone().readUtf8());
                if (b.contains("\"category\"")) return b;
            }
            return null;
        });
        // The category's list asks for its sites by category id, c1, sorted alphabetically.
        assertTrue(sent, sent.contains("\"category\":\"c1\"") && sent.contains("\"sortBy\":\"alphabetical\""));
    }

    /** A site's star in the list favourites it and, tapped again, takes the favourite back; the star's tag and picture follow. */
    @Test
    public void aSiteIsFavouritedFromItsRow() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/content/sites/search/call.json", Replies.SITES);
        reply(replies, "POST/v1/content/sites/categories.json", "{'status':'success','result':{'listOfItems':[{'categoryId':'c1','name':'Teams','siteCount':2}]}}");
        // Adding and removing a favourite hit the same toggle path and differ only in the action
        // query.
        reply(replies, "POST/v1/content/favorites/toggle.json", "{'status':'success','result':true}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_sites).performClick();
        firstRow(home, R.id.categoriesRecyclerView).findViewById(R.id.main_layout).performClick();
        View row = firstRow(home, R.id.teltaVanRecyclerView);
        View star = row.findViewById(R.id.imageViewFavourite);
        // The star's tag says disabled before any tap, since no site in Replies.SITES is marked
        // favourite.
        assertEquals("disabled", star.getTag());

        row.findViewById(R.id.rLayoutFavorite).performClick();
        // The tag flips at the tap itself, while the request and the new picture are awaited
        // separately.
        assertEquals("enabled", star.getTag());
        // The toggle is matched on its whole path, query included, so the action must be exactly
        // addfavorite here and removefavorite later.
        toggled("/v1/content/favorites/toggle?siteId=s1&action=addfavorite");
        drawn(star, R.drawable.favourites_profile_selected);
        row.findViewById(R.id.rLayoutFavorite).performClick();
        assertEquals("disabled", star.getTag());
        toggled("/v1/content/favorites/toggle?siteId=s1&action=removefavorite");
        drawn(star, R.drawable.favourites_profile_unselected);
    }

    /** Waits until the star shows {@code drawable} (redrawn once the reply came). */
    private static void drawn(View star, int drawable) throws InterruptedException {
        // The background counts as drawn only when Robolectric records that it was created from
        // the expected drawable resource.
        SignIn.await(() -> org.robolectric.Shadows.shadowOf(star.getBackground()).getCreatedFromResId() == drawable ? star : null);
    }

    private static void toggled(String path) {
        // Only a POST whose path equals the given one, query included, counts; nothing is
        // returned, the wait alone is the check.
        SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getMethod().equals("POST") && path.equals(r.getPath())).findFirst().orElse(null));
    }

    /** The categories section shows four of six categories; its "show all" lists all six, and one there opens its sites. */
    @Test
    public void theCategoriesShowAllListsEveryCategory() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/content/sites/search/call.json", Replies.SITES);
        StringBuilder six = new StringBuilder();
        // A comma comes before every entry but the first, giving {...c1...},{...c2...} and so on
        // up to c6.
        for (int i = 1; i <= 6; i++) six.append(i > 1 ? "," : "").append("{'categoryId':'c" + i + "','id':'c" + i + "','name':'Cat " + i + "','siteCount':1}");
        reply(replies, "POST/v1/content/sites/categories.json", "{'status':'success','result':{'listOfItems':[" + six + "]}}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_sites).performClick();
        firstRow(home, R.id.categoriesRecyclerView);
        androidx.recyclerview.widget.RecyclerView grid = home.findViewById(R.id.categoriesRecyclerView);
        // Six categories came back, but the section's grid adapter holds only four.
        assertEquals(4, grid.getAdapter().getItemCount());
        // The section is the binding of the grid's parent, and its emptyText serves as the
        // section's show-all link.
        app.databinding2.SiteListBinding2 section = androidx.databinding.DataBindingUtil.getBinding((View) grid.getParent());
        assertTrue(section.emptyText.isShown());
        section.emptyText.performClick();

        // The fragment counts only once its view exists, so the wait outlasts the fragment
        // transaction.
        TeltaVanFragment list = SignIn.await(() -> (TeltaVanFragment) ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager()
            .getFragments().stream().filter(f -> f instanceof TeltaVanFragment && f.getView() != null).findFirst().orElse(null));
        assertEquals(home.getString(R.string.site_categories), ((TextView) list.requireView().findViewById(R.id.textviewHeader)).getText().toString());
        androidx.recyclerview.widget.RecyclerView rows = list.requireView().findViewById(R.id.teltaVanRecyclerView);
        // The full list reaches all six categories, against four in the grid.
        SignIn.await(() -> rows.getAdapter().getItemCount() == 6 ? rows : null);
        // findViewById on the activity finds this list's rows, and the first row is c1.
        firstRow(home, R.id.teltaVanRecyclerView).findViewById(R.id.main_layout).performClick();
        // The filter f != list picks the newly opened sites list, not the categories list still on
        // the back stack.
        TeltaVanFragment sites = SignIn.await(() -> (TeltaVanFragment) ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager()
            .getFragments().stream().filter(f -> f instanceof TeltaVanFragment && f != list && f.getView() != null).findFirst().orElse(null));
        // The opened list gets the tapped category's id, c1, as its categoryId argument.
        assertEquals("c1", sites.requireArguments().getString("categoryId"));
    }

    /** The sites tab's "My sites" section: its "show all" opens the full list under that title. */
    @Test
    public void theMySitesShowAllListsTheSites() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/content/sites/search/call.json", Replies.SITES);
        reply(replies, "POST/v1/content/sites/categories.json", "{'status':'success','result':{'listOfItems':[{'categoryId':'c1','name':'Teams','siteCount':2}]}}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_sites).performClick();
        firstRow(home, R.id.mySitesRecyclerView);
        // The My sites section has its own binding class, whose emptyText is again the show-all
        // link.
        app.databinding2.SiteListBinding5 section = androidx.databinding.DataBindingUtil.getBinding((View) home.findViewById(R.id.mySitesRecyclerView).getParent());
        section.emptyText.performClick();

        View row = firstRow(home, R.id.teltaVanRecyclerView);
        assertEquals("Design Team", ((TextView) row.findViewById(R.id.textViewTitle)).getText().toString());
        TeltaVanFragment list = (TeltaVanFragment) ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager()
            .getFragments().stream().filter(f -> f instanceof TeltaVanFragment).findFirst().get();
        assertEquals(home.getString(R.string.my_sites), ((TextView) list.requireView().findViewById(R.id.textviewHeader)).getText().toString());
    }
    /** The featured and popular sections' "show all": each opens its full list under its title, asked with its filter; a row there opens its site. */
    @Test
    public void theFeaturedAndPopularShowAllsListTheirSitesAndOneOpens() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/content/sites/search/call.json", Replies.SITES);
        // No categories come back, so only the site sections fill.
        reply(replies, "POST/v1/content/sites/categories.json", "{'status':'success','result':{'listOfItems':[]}}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_sites).performClick();
        // Each pair holds a section's list id and the header string its show-all list should
        // carry; filters follows the same order.
        int[][] sections = {{R.id.featuredRecyclerView, R.string.featured_sites}, {R.id.popularSitesRecyclerView, R.string.popular_sites}};
        String[] filters = {"featured", "popular"};
        for (int i = 0; i < 2; i++) {
            // The request count before the tap lets sentSince look only at requests the show-all
            // caused.
            int asked = SignIn.server().requests().size();
            SiteGridFragmentTest.TeltaVanFragmentShown list = SiteGridFragmentTest.showAll(home, sections[i][0]);
            assertEquals(home.getString(sections[i][1]), list.header());
            assertEquals("Design Team", ((TextView) list.row.findViewById(R.id.textViewTitle)).getText().toString());
            SiteGridFragmentTest.sentSince(asked, "\"filter\":\"" + filters[i] + "\"");
            // tapRow dispatches a real touch down and up. The back-stack pop below then returns to
            // the tab for the next section.
            list.tapRow();
            assertEquals("s1", SiteGridFragmentTest.started(home, com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity.class).getStringExtra("siteId"));
            ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().popBackStackImmediate();
        }
    }

    /** A category's list asks its next page at its end; the last page comes without a next-page token, and a later scroll to the end asks nothing more, so no site is listed twice. */
    @Test
    public void aCategorysListStopsAtItsLastPage() throws Exception {
        File replies = SignIn.replies(1);
        // The first page holds two of the category's three sites and carries nextPageToken 16, so
        // the list can ask for more.
        reply(replies, "POST/v1/content/sites/search/call.json", "{'status':'success','result':{'nextPageToken':16,'listOfItems':[{'siteId':'s1','id':'s1','name':'Design Team'},{'siteId':'s2','id':'s2','name':'Legal'}]}}");
        reply(replies, "POST/v1/content/sites/categories.json", "{'status':'success','result':{'listOfItems':[{'categoryId':'c1','name':'Teams','siteCount':3}]}}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_sites).performClick();
        firstRow(home, R.id.categoriesRecyclerView).findViewById(R.id.main_layout).performClick();
        firstRow(home, R.id.teltaVanRecyclerView);
        androidx.recyclerview.widget.RecyclerView rows = home.findViewById(R.id.teltaVanRecyclerView);
        int firstPage = rows.getAdapter().getItemCount();

        // The reply is rewritten before the scroll, so the next page is meant to bring only s3 and
        // no token.
        reply(replies, "POST/v1/content/sites/search/call.json", "{'status':'success','result':{'listOfItems':[{'siteId':'s3','id':'s3','name':'Ops'}]}}");
        scrollToTheEnd(rows);
        // The count passes firstPage when the second page lands, going from 2 to 3.
        SignIn.await(() -> rows.getAdapter().getItemCount() > firstPage ? true : null);
        settle();
        // The pages asked so far include the first page and the second, which is the baseline for
        // the second scroll.
        long asked = categoryPages();
        int listed = rows.getAdapter().getItemCount();

        // A second scroll to the end, after the tokenless page, must ask for nothing and add no
        // row.
        scrollToTheEnd(rows);
        settle();
        assertEquals(asked, categoryPages());
        assertEquals(listed, rows.getAdapter().getItemCount());
    }

    /** Lets the main looper run for two seconds (replies on their way come in). */
    private static void settle() throws InterruptedException {
        // Twenty rounds of about 100 ms give replies already on their way about two seconds to be
        // handled.
        for (int i = 0; i < 20; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
    }

    /** How many pages of the category c1 the stand-in was asked for. */
    private static long categoryPages() {
        // Any request whose decoded body names category c1 counts, first page included.
        return SignIn.server().requests().stream().filter(r -> URLDecoder.decode(r.getBody().clone().readUtf8()).contains("\"category\":\"c1\"")).count();
    }

    /** A user's scroll from the top of {@code rows} to its end (a list shorter than its rows). */
    private static void scrollToTheEnd(androidx.recyclerview.widget.RecyclerView rows) {
        // The list is scrolled back to the top and laid out at 1080 by 60 pixels, shorter than its
        // rows, so scrolling by 10000 pixels reaches the end the way a user's scroll would.
        rows.scrollToPosition(0);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 60);
        rows.scrollBy(0, 10000);
    }
}
