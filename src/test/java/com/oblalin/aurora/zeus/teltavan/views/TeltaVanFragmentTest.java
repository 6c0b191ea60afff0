/*
 * Covers the sites tab's lists on variant 2 and supplies the row helpers the membership tests
 * reuse. categoryRow signs in with canned site and category replies, opens the Teams category and
 * returns its first site row. act taps that row's button and a labelled popup entry, and sent
 * polls the recorded requests for one method and path. The tests check following, unfollowing and
 * leaving a site. They also check each section's show-all list: categories opens a category, while
 * My sites and the recently visited, featured and popular sections each open a site's detail
 * screen from a row.
 */
package com.oblalin.aurora.zeus.teltavan.views;

import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.firstRow;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import java.net.URLDecoder;
import okhttp3.mockwebserver.RecordedRequest;
import com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import signin.SignIn;

/** The site list filters of variant 2: a category of the sites tab lists that category's sites; a site there is followed, or left, from its row. */
@RunWith(RobolectricTestRunner.class)
public class TeltaVanFragmentTest {
    @After
    public void stop() {
        SignIn.cleanup();
    }

    /** Signs in, opens the sites tab and its Teams category, which lists {@code site}; returns the site's row. */
    static View categoryRow(File replies, String site) throws Exception {
        // The site JSON is spliced in as the list reply's only item, so the category shows exactly
        // that site; the single Teams category has id c1, which the query test looks for.
        reply(replies, "POST/v1/content/sites.json", "{'status':'success','result':{'listOfItems':[" + site + "]}}");
        reply(replies, "POST/v1/content/sites/categories.json", "{'status':'success','result':{'category':[{'categoryId':'c1','name':'Teams','siteCount':2}]}}");
        retrofitAsOnTheDevice();
        Activity home = SignIn.home(2, replies);
        home.findViewById(R.id.menu_sites).performClick();
        // Tapping the sites menu only records a start intent, since Robolectric does not launch
        // started activities. The intent that started captures is therefore built into a
        // Home_BaseActivity and taken through setup.
        Activity sites = Robolectric.buildActivity(Home_BaseActivity.class, started(home, Home_BaseActivity.class)).setup().get();

        View category = firstRow(sites, R.id.categoriesRecyclerView);
        // Only the prefix is compared, so any text after the category name does not fail the
        // check.
        assertTrue(((TextView) category.findViewById(R.id.textViewName)).getText().toString().startsWith("Teams"));
        category.findViewById(R.id.main_layout).performClick();
        // The category's sites load into teltaVanRecyclerView of the same activity, and its first
        // row is the spliced site.
        View row = firstRow(sites, R.id.teltaVanRecyclerView);
        assertEquals("Design Team", ((TextView) row.findViewById(R.id.textViewTitle)).getText().toString());
        return row;
    }

    /** Taps the row's membership button and, in the balloon it opens, the action it offers ({@code label}). */
    static TextView act(View row, int label) {
        TextView button = row.findViewById(R.id.btnFollow);
        button.performClick();
        android.widget.PopupWindow balloon = SignIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // The entry is looked up under followButton, whereas the membership tests use
        // requestMembershipButton. The label check fails at once if the popup offers a different
        // action.
        TextView action = balloon.getContentView().findViewById(R.id.followButton);
        assertEquals(row.getContext().getString(label), action.getText().toString());
        action.performClick();
        // Returns the row's button, not the popup entry, so callers can read its label after the
        // reply.
        return button;
    }

    static RecordedRequest sent(String method, String path) {
        // Matches method and path exactly; the path has no .json, unlike the reply file key, and a
        // recorded path with a query string would never match.
        return SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getMethod().equals(method) && r.getPath().equals(path)).findFirst().orElse(null));
    }

    @Test
    public void aCategoryListsItsSitesAndOneIsFollowed() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "POST/v1/content/sites/s1/follow.json", "{'status':'success','result':true}");
        View row = categoryRow(replies, "{'siteId':'s1','id':'s1','name':'Design Team','access':'Public'}");
        String query = SignIn.await(() -> {
            for (RecordedRequest r : SignIn.server().requests()) {
                // Each body is cloned before reading so the recorded buffer is not consumed, then
                // URL-decoded so the JSON keys can be matched as plain text.
                String b = URLDecoder.decode(r.getBody().clone().readUtf8());
                if (b.contains("\"category\":\"c1\"")) return r.getPath() + " " + b;
            }
            return null;
        });
        // The match string is the path, a space and the body. startsWith on the path plus space
        // pins the exact sites path and rules out sub-paths such as the categories one. The body
        // must also carry the c1 category and alphabetical sorting.
        assertTrue(query, query.startsWith("/v1/content/sites ") && query.contains("\"category\":\"c1\"") && query.contains("\"sortBy\":\"alphabetical\""));

        TextView follow = act(row, R.string.site_follow);
        sent("POST", "/v1/content/sites/s1/follow");
        // After the follow reply the returned button reads following.
        assertEquals(row.getContext().getString(R.string.sites_following), follow.getText().toString());
    }

    @Test
    public void aFollowedSiteIsUnfollowed() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "POST/v1/content/sites/s1/follow.json", "{'status':'success','result':true}");
        View row = categoryRow(replies, "{'siteId':'s1','id':'s1','name':'Design Team','access':'Public','isFollower':true}");
        TextView button = act(row, R.string.site_unfollow);
        // Unfollow posts to the same follow path as following; only the body's action field tells
        // them apart.
        String body = sent("POST", "/v1/content/sites/s1/follow").getBody().clone().readUtf8();
        assertTrue(body, URLDecoder.decode(body).contains("\"action\":\"unfollow\""));
        // With the follower flag cleared, the button falls back to the follow label.
        assertEquals(row.getContext().getString(R.string.profile_follow), button.getText().toString());
    }

    @Test
    public void aMemberLeavesASite() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "DELETE/v1/content/sites/s1/membership.json", "{'status':'success','result':true}");
        View row = categoryRow(replies, "{'siteId':'s1','id':'s1','name':'Design Team','access':'Public','isMember':true}");
        // isMember true makes the button read member before any tap.
        assertEquals(row.getContext().getString(R.string.site_user_role_member), ((TextView) row.findViewById(R.id.btnFollow)).getText().toString());

        TextView button = act(row, R.string.site_user_role_leave_site);
        sent("DELETE", "/v1/content/sites/s1/membership");
        // Leaving uses DELETE on the membership path, and the label is polled rather than asserted
        // at once.
        SignIn.await(() -> row.getContext().getString(R.string.profile_follow).contentEquals(button.getText()) ? button : null);
    }

    /** The categories section's "show all" lists all the categories, asked for again without their sites; one there opens its sites. */
    @Test
    public void theCategoriesShowAllListsEveryCategory() throws Exception {
        File replies = SignIn.replies(2);
        StringBuilder six = new StringBuilder();
        // Builds six categories, c1 to c6, each with siteCount 1: i equal to 1 adds no comma and
        // each later one is prefixed with one, giving a valid JSON array.
        for (int i = 1; i <= 6; i++) six.append(i > 1 ? "," : "").append("{'categoryId':'c" + i + "','id':'c" + i + "','name':'Cat " + i + "','siteCount':1}");
        reply(replies, "POST/v1/content/sites.json", "{'status':'success','result':{'listOfItems':[{'siteId':'s1','id':'s1','name':'Design Team','access':'Public'}]}}");
        reply(replies, "POST/v1/content/sites/categories.json", "{'status':'success','result':{'category':[" + six + "]}}");
        retrofitAsOnTheDevice();
        Activity home = SignIn.home(2, replies);
        home.findViewById(R.id.menu_sites).performClick();
        Activity sites = Robolectric.buildActivity(Home_BaseActivity.class, started(home, Home_BaseActivity.class)).setup().get();
        // Waiting for the first category row makes sure the section is populated before its
        // binding is read.
        firstRow(sites, R.id.categoriesRecyclerView);
        // The section's binding is found on the recycler view's parent; its emptyText view must be
        // shown, and it is the control tapped to open show-all.
        app.databinding3.SiteSearchBinding section = androidx.databinding.DataBindingUtil.getBinding((View) sites.findViewById(R.id.categoriesRecyclerView).getParent());
        assertTrue(section.emptyText.isShown());
        // Counts the category requests so far, so the later check proves show-all asked for them
        // again.
        long asked = SignIn.server().requests().stream().filter(r -> r.getPath().startsWith("/v1/content/sites/categories")).count();
        section.emptyText.performClick();

        // Polls the fragment manager for a TeltaVanFragment with a view, which is the full list
        // show-all opens.
        TeltaVanFragment list = SignIn.await(() -> (TeltaVanFragment) ((androidx.fragment.app.FragmentActivity) sites).getSupportFragmentManager()
            .getFragments().stream().filter(f -> f instanceof TeltaVanFragment && f.getView() != null).findFirst().orElse(null));
        assertEquals(sites.getString(R.string.site_categories), ((TextView) list.requireView().findViewById(R.id.textviewHeader)).getText().toString());
        androidx.recyclerview.widget.RecyclerView rows = list.requireView().findViewById(R.id.teltaVanRecyclerView);
        // Six rows, one per category in the reply.
        SignIn.await(() -> rows.getAdapter().getItemCount() == 6 ? rows : null);
        assertTrue(SignIn.server().requests().stream().filter(r -> r.getPath().startsWith("/v1/content/sites/categories")).count() > asked);
        firstRow(sites, R.id.teltaVanRecyclerView).findViewById(R.id.main_layout).performClick();
        TeltaVanFragment category = SignIn.await(() -> (TeltaVanFragment) ((androidx.fragment.app.FragmentActivity) sites).getSupportFragmentManager()
            .getFragments().stream().filter(f -> f instanceof TeltaVanFragment && f != list && f.getView() != null).findFirst().orElse(null));
        assertEquals("c1", category.requireArguments().getString("categoryId"));
    }

    /** The sites tab's "My sites" section: its "show all" opens the full list under that title, where a tap on a row opens its site. */
    @Test
    public void theMySitesShowAllListsTheSitesAndOneOpens() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "POST/v1/content/sites.json", "{'status':'success','result':{'listOfItems':[{'siteId':'s1','id':'s1','name':'Design Team','access':'Public','isMember':true}]}}");
        reply(replies, "POST/v1/content/sites/categories.json", "{'status':'success','result':{'category':[]}}");
        retrofitAsOnTheDevice();
        Activity home = SignIn.home(2, replies);
        home.findViewById(R.id.menu_sites).performClick();
        Activity sites = Robolectric.buildActivity(Home_BaseActivity.class, started(home, Home_BaseActivity.class)).setup().get();
        firstRow(sites, R.id.mySitesRecyclerView);
        // The My sites section's binding is found on its recycler view's parent; its header text
        // is the show-all control.
        app.databinding3.SiteListItemBinding section = androidx.databinding.DataBindingUtil.getBinding((View) sites.findViewById(R.id.mySitesRecyclerView).getParent());
        section.headerText.performClick();

        View row = firstRow(sites, R.id.teltaVanRecyclerView);
        assertEquals("Design Team", ((TextView) row.findViewById(R.id.textViewTitle)).getText().toString());
        // findFirst().get() is used without polling, unlike the categories test, so the test fails
        // if no list fragment exists at this point.
        TeltaVanFragment list = (TeltaVanFragment) ((androidx.fragment.app.FragmentActivity) sites).getSupportFragmentManager()
            .getFragments().stream().filter(f -> f instanceof TeltaVanFragment).findFirst().get();
        assertEquals(sites.getString(R.string.my_sites), ((TextView) list.requireView().findViewById(R.id.textviewHeader)).getText().toString());

        // a user's tap in the middle of the row
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            // Both events use time 0 and meta state 0 at half the row's laid-out size, for example
            // x 540 on a row 1080 pixels wide.
            row.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, row.getWidth() / 2f, row.getHeight() / 2f, 0));
        }
        // Running the main looper executes work the touch posted before the started intent is
        // read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("s1", started(sites, com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity.class).getStringExtra("siteId"));
    }
    /** The recently visited, featured and popular sections' "show all": each opens its full list under its title, asked with its filter; a row there opens its site. */
    @Test
    public void theRecentFeaturedAndPopularShowAllsListTheirSitesAndOneOpens() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "POST/v1/content/sites.json", "{'status':'success','result':{'listOfItems':[{'siteId':'s1','id':'s1','name':'Design Team','access':'Public'}]}}");
        reply(replies, "POST/v1/content/sites/categories.json", "{'status':'success','result':{'category':[]}}");
        retrofitAsOnTheDevice();
        Activity home = SignIn.home(2, replies);
        home.findViewById(R.id.menu_sites).performClick();
        Activity sites = Robolectric.buildActivity(Home_BaseActivity.class, started(home, Home_BaseActivity.class)).setup().get();
        int[][] sections = {{R.id.recentlyVisitedRecyclerView, R.string.recently_visited_sites}, {R.id.featuredRecyclerView, R.string.featured_sites}, {R.id.popularSitesRecyclerView, R.string.popular_sites}};
        // The section table and the filter names are in the same order, so index i pairs recently
        // visited with recentUsedSites, featured with featured and popular with popular.
        String[] filters = {"recentUsedSites", "featured", "popular"};
        for (int i = 0; i < 3; i++) {
            // The request count is taken before each show-all, so sentSince looks only at requests
            // made for that section.
            int asked = SignIn.server().requests().size();
            SiteGridFragmentTest.TeltaVanFragmentShown list = SiteGridFragmentTest.showAll(sites, sections[i][0]);
            assertEquals(sites.getString(sections[i][1]), list.header());
            assertEquals("Design Team", ((TextView) list.row.findViewById(R.id.textViewTitle)).getText().toString());
            SiteGridFragmentTest.sentSince(asked, "\"filter\":\"" + filters[i] + "\"");
            list.tapRow();
            assertEquals("s1", started(sites, com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity.class).getStringExtra("siteId"));
            ((androidx.fragment.app.FragmentActivity) sites).getSupportFragmentManager().popBackStackImmediate();
        }
    }
}
