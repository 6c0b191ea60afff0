package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.find;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.started;

import android.content.Intent;
import android.view.View;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.oblalin.aurora.sfcore.globalsearchfiles.top.GlobalSearchTopFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SearchDetailFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest;
import com.simpplr.cb.arcfield.R;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import signin.SignIn;

@RunWith(RobolectricTestRunner.class)
public class SearchDetailBase_ActivityTest {
    /** The apex search endpoint (every section of the search reads this reply). */
    public static final String SEARCH = "POST/apex/DataServerRO/ExternalSearchDataServer/externalSearch.json";

    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    public static void write(File replies, String name, String json) throws Exception {
        File file = new File(replies, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** A query typed into the home's search field opens the results, by tab, from the top search reply. */
    @Test
    public void aQueryFromTheHomeSearchFieldShowsResultsByTab() throws Exception {
        File replies = SignIn.replies(1);
        write(replies, SEARCH, "{\"status\":\"success\",\"result\":{\"sectionCounts\":{\"Content\":1,\"User\":1},"
                + "\"listOfItems\":[{\"itemType\":\"Content\",\"item\":{\"id\":\"c1\",\"contentId\":\"c1\",\"title\":\"Quarterly report\",\"type\":\"Page\"}},"
                + "{\"itemType\":\"User\",\"item\":{\"name\":\"Ann Lee\",\"peopleId\":\"p1\"}}]}}");
        SearchDetailFragment results = search(replies, home -> {
            // One character is not a search: nothing opens and nothing is sent.
            home.getSearchEditText().setText("r");
            home.getSearchEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertNull(shadowOf(home).getNextStartedActivity());
        });
        List<CharSequence> tabs = new ArrayList<>();
        for (int i = 0; i < results.tabLayout.getTabCount(); i++) tabs.add(results.tabLayout.getTabAt(i).getText());
        assertEquals("[Top, People, Content, Files, Confluence knowledge base, Feed]", tabs.toString().replace(", Videos", ""));
        // the Top tab lists the page and the person
        GlobalSearchTopFragment top = (GlobalSearchTopFragment) results.viewPagerAdapter.getItem(0);
        assertEquals(2, top.getBinding().recyclerView.getAdapter().getItemCount());

        String sent = null;
        for (RecordedRequest request : SignIn.server().requests()) {
            if (request.getPath().contains("searchForType=Top")) sent = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        }
        assertTrue(sent, sent.contains("\"term\":\"report\""));
    }

    /** Signs in, types "report" into the home's search field (after {@code before}) and returns the results screen. */
    public static SearchDetailFragment search(File replies, java.util.function.Consumer<Home_BaseActivity> before) throws Exception {
        Home_BaseActivity home = (Home_BaseActivity) SignIn.home(1, replies);
        // Picasso's own content provider, which a device starts with the app (the rows load images)
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);

        // a tap on the field's end icon opens the search
        home.getSearchEditText().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, home.getSearchEditText().getRight(), 0, 0));
        ShadowLooper.idleMainLooper();
        before.accept(home);
        home.getSearchEditText().setText("report");
        home.getSearchEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent search = shadowOf(home).getNextStartedActivity();

        SearchDetailBase_Activity screen = Robolectric.buildActivity(SearchDetailBase_Activity.class, search).setup().get();
        SearchDetailFragment results = (SearchDetailFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        SignIn.await(() -> results.viewPagerAdapter != null && results.viewPagerAdapter.getCount() > 0 ? results : null);
        return results;
    }

    /** A tapped row of the Top tab opens its screen: the person's profile, the site, the page. */
    @Test
    public void aTappedResultOpensItsScreen() throws Exception {
        File replies = SignIn.replies(1);
        write(replies, SEARCH, "{\"status\":\"success\",\"result\":{\"listOfItems\":["
                + "{\"itemType\":\"user\",\"item\":{\"name\":\"Ann Lee\",\"peopleId\":\"p1\"}},"
                + "{\"itemType\":\"site\",\"item\":{\"title\":\"Design Team\",\"siteId\":\"s1\"}},"
                + "{\"itemType\":\"Content\",\"item\":{\"contentId\":\"c1\",\"title\":\"Quarterly report\",\"type\":\"Page\"}}]}}");
        GlobalSearchTopFragment top = (GlobalSearchTopFragment) search(replies, home -> { }).viewPagerAdapter.getItem(0);
        SignIn.await(() -> top.getBinding().recyclerView.getAdapter().getItemCount() == 3 ? top : null);
        tap(top, "Ann Lee");
        Intent person = started(DetailActivity_All.class);
        assertEquals("OtherProfile p1", person.getStringExtra("contentType") + " " + person.getStringExtra("peopleId"));
        tap(top, "Design Team");
        assertEquals("s1", started(SiteDetailBase_Activity.class).getStringExtra("siteId"));
        tap(top, "Quarterly report");
        assertEquals("c1", started(DetailActivity_All.class).getStringExtra("contentId"));
    }

    /** No results: the Top tab shows the code's "No results for" line in place of the list. */
    @Test
    public void noResultsShowTheEmptyState() throws Exception {
        File replies = SignIn.replies(1);
        write(replies, SEARCH, "{\"status\":\"success\",\"result\":{\"listOfItems\":[]}}");
        GlobalSearchTopFragment top = (GlobalSearchTopFragment) search(replies, home -> { }).viewPagerAdapter.getItem(0);
        SignIn.await(() -> "No results forreport".contentEquals(top.getBinding().titleText.getText()) ? top : null);
        assertEquals(View.GONE, top.getBinding().refreshLayout.getVisibility());
        assertEquals(0, top.getBinding().recyclerView.getAdapter().getItemCount());
    }

    /** The Feed tab lists the posts found, asked of the feed with the term. */
    @Test
    public void theFeedTabListsThePostsFound() throws Exception {
        File replies = SignIn.replies(1);
        write(replies, SEARCH, "{\"status\":\"success\",\"result\":{\"sectionCounts\":{\"Content\":1},"
                + "\"listOfItems\":[{\"itemType\":\"Content\",\"item\":{\"id\":\"c1\",\"contentId\":\"c1\",\"title\":\"Quarterly report\",\"type\":\"Page\"}}]}}");
        write(replies, "POST/v1/feed.json", "{\"status\":\"success\",\"result\":{\"total\":2,\"listOfItems\":["
                + "{\"id\":\"f1\",\"postType\":\"post\",\"body\":\"Report is due Friday\",\"authoredBy\":{\"id\":\"p2\",\"name\":\"Ada Lee\"}},"
                + "{\"id\":\"f2\",\"postType\":\"post\",\"body\":\"The report template is up\",\"authoredBy\":{\"id\":\"p3\",\"name\":\"Bo Chan\"}}]}}");
        Fragment feed = openTab(replies, "Feed");
        shown(feed, "Report is due Friday");
        assertEquals(2, ((com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment) feed).recyclerView.getAdapter().getItemCount());
        String body = SignIn.server().requests().stream().filter(r -> r.getPath().startsWith("/v1/feed")).map(r -> r.getBody().clone().readUtf8())
                .filter(b -> b.contains("\"action\":\"search\"")).findFirst().orElse(null);
        assertTrue(body, body != null && body.contains("\"term\":\"report\""));
    }

    /**
     * The Sites tab lists the sites found, asked of the search's site section with the term, with the loading row
     * while more follow; at the list's end the next page takes its place, and a tap on a row opens its site.
     */
    @Test
    public void theSitesTabListsTheSitesFoundAndOneOpens() throws Exception {
        File replies = SignIn.replies(1);
        write(replies, SEARCH, "{\"status\":\"success\",\"result\":{\"sectionCounts\":{\"Site\":3},\"nextPageToken\":\"2\",\"listOfItems\":["
                + "{\"itemType\":\"Site\",\"item\":{\"id\":\"s1\",\"siteId\":\"s1\",\"name\":\"Design Team\",\"title\":\"Design Team\"}},"
                + "{\"itemType\":\"Site\",\"item\":{\"id\":\"s2\",\"siteId\":\"s2\",\"name\":\"Report Writers\",\"title\":\"Report Writers\"}}]}}");
        com.oblalin.aurora.sfcore.teltavan.views.TeltaVanFragment sites = (com.oblalin.aurora.sfcore.teltavan.views.TeltaVanFragment) openTab(replies, "Sites");
        shown(sites, "Design Team");
        sent("searchForType=Site");
        androidx.recyclerview.widget.RecyclerView list = sites.requireView().findViewById(R.id.teltaVanRecyclerView);
        // while more follow, the page ends in the loading row
        assertTrue(list.getChildViewHolder(rowAt(list, 2)) instanceof app.holder.ProgressViewHolder);

        write(replies, SEARCH, "{\"status\":\"success\",\"result\":{\"listOfItems\":["
                + "{\"itemType\":\"Site\",\"item\":{\"id\":\"s3\",\"siteId\":\"s3\",\"name\":\"Report Readers\",\"title\":\"Report Readers\"}}]}}");
        rowAt(list, 0);
        // scrolled to its end (a list shorter than its rows)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 60);
        list.scrollBy(0, 10000);
        sent("searchForType=Site", "\"nextPageToken\":\"2\"");
        SignIn.await(() -> sites.teltaVanAdapter.getItemCount() == 3 && find(rowAt(list, 2), "Report Readers") != null ? true : null);

        View row = rowAt(list, 0);
        // a user's tap in the middle of the row
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, row.getWidth() / 2f, row.getHeight() / 2f, 0));
        }
        ShadowLooper.idleMainLooper();
        assertEquals("s1", started(SiteDetailBase_Activity.class).getStringExtra("siteId"));
    }

    /** The row view at {@code position} of {@code list}, scrolled to. */
    static View rowAt(androidx.recyclerview.widget.RecyclerView list, int position) {
        return SignIn.await(() -> {
            list.scrollToPosition(position);
            ShadowLooper.idleMainLooper();
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
    }

    /** Taps the row showing {@code text}, scrolled to (the list shows a row or two at a time). */
    static void tap(GlobalSearchTopFragment top, String text) {
        androidx.recyclerview.widget.RecyclerView list = top.getBinding().recyclerView;
        View row = SignIn.await(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                ShadowLooper.idleMainLooper();
                if (find(list, text) != null) return find(list, text);
            }
            return null;
        });
        tapRowOf(row);
    }

    /** Taps the row that holds {@code view} (the nearest view up from it that takes taps). */
    static void tapRowOf(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** Searches "report" from the home and opens the results' tab named {@code title}. */
    static Fragment openTab(File replies, String title) throws Exception {
        SearchDetailFragment results = search(replies, home -> { });
        FolderActivityTest.tab(results.getActivity(), title);
        return results.viewPagerAdapter.getItem(results.tabLayout.getSelectedTabPosition());
    }

    /** The view of the tab {@code tab} showing {@code text}, once it shows. */
    static View shown(Fragment tab, String text) {
        return SignIn.await(() -> tab.getView() == null ? null : find(tab.getView(), text));
    }

    /** The decoded body of the search request whose path names {@code section}, with the term searched. */
    static String sent(String section) throws Exception {
        return sent(section, "");
    }

    /** The same, of the first such request whose decoded body holds {@code part}. */
    static String sent(String section, String part) throws Exception {
        String decoded = SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().contains(section + "&") || r.getPath().endsWith(section))
                .map(r -> URLDecoder.decode(r.getBody().clone().readUtf8(), StandardCharsets.UTF_8)).filter(b -> b.contains(part)).findFirst().orElse(null));
        assertTrue(decoded, decoded.contains("\"term\":\"report\""));
        return decoded;
    }
}
