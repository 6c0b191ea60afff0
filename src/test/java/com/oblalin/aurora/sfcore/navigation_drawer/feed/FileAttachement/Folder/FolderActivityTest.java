/*
 * Drives the first variant's site Files tab under Robolectric: canned replies describe a site
 * whose files are a folder "Plans" (id d1) and one file, the home's Sites menu opens the first
 * featured site's dashboard, and its Files tab is selected. The view helpers walk the view tree:
 * find locates a shown view of a type, tab clicks a tab by its text, fileRow waits for the file
 * fragment's two rows, and clickable finds the view that takes the tap. One test opens the folder,
 * checks that its search request names directory d1 and site s1, and leaves by the back button.
 * The other checks that scrolling a folder whose reply names a next page token asks for page p2.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder;

import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.firstRow;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.Replies;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/** The files job of the first variant: a site's files, a folder opened and left. */
@RunWith(RobolectricTestRunner.class)
public class FolderActivityTest {
    @After
    public void stop() {
        SignIn.cleanup();
    }

    /**
     * Searches depth-first with the parent before its children, in child order, and returns the
     * first view of the type that is shown, or null when there is none; isShown also needs every
     * ancestor visible, so nothing under a hidden group is returned, although the search still
     * walks it.
     */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Selects the tab that reads {@code title} on the screen's tab strip. */
    public static void tab(Activity screen, String title) {
        // A strip that is not found yet, or that has no tabs yet, gives null, so the wait does not
        // settle on an empty strip.
        TabLayout tabs = SignIn.await(() -> {
            TabLayout t = find(screen.getWindow().getDecorView(), TabLayout.class);
            return t != null && t.getTabCount() > 0 ? t : null;
        });
        // Gathers every tab's text for the failure message, e.g. "no tab Files in Feed About ".
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            all.append(tabs.getTabAt(i).getText()).append(' ');
            // contentEquals compares the title with the tab's text exactly and case-sensitively;
            // the first matching tab's view is clicked as a user's tap would be.
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).view.performClick();
                return;
            }
        }
        throw new AssertionError("no tab " + title + " in " + all);
    }

    /** A signed-in first variant on {@code replies}, on the Files tab of a site whose files are a folder "Plans" and a file "report.pdf". */
    public static Activity siteFiles(File replies) throws Exception {
        // Default second item: a file f1 "report.pdf" of 2048 bytes.
        return siteFiles(replies, "{'id':'f1','title':'report.pdf','type':'pdf','provider':'intranet','context':'intranet','size':2048}");
    }

    /** As {@link #siteFiles(File)}, with {@code file} (a list item) in place of "report.pdf". */
    public static Activity siteFiles(File replies, String file) throws Exception {
        // Replies must be written before SignIn.home runs; the sites, categories and detail
        // replies are shared with the grid test, so the first featured row opens a known site.
        reply(replies, "POST/v1/content/sites/search/call.json", Replies.SITES);
        reply(replies, "POST/v1/content/sites/categories.json", Replies.CATEGORIES);
        reply(replies, "GET/v1/content/sites/detail.json", Replies.DETAIL);
        // The folder comes first and the given file second, so row 0 is "Plans" and row 1 is the
        // file; fileRow waits for exactly these two items.
        reply(replies, "POST/apex/DataServerRW/FileDataServer/search.json", "{'status':'success','result':{'listOfItems':["
            + "{'id':'d1','title':'Plans','type':'Folder','provider':'intranet','isDir':true},"
            + file + "]}}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_sites).performClick();
        firstRow(home, R.id.featuredRecyclerView).findViewById(R.id.main_layout).performClick();
        // The tap on the featured row only asks for the dashboard, so its started intent is run
        // here as the dashboard activity.
        Activity dashboard = SignIn.start(started(home, SiteDetailBase_Activity.class));
        tab(dashboard, "Files");
        return dashboard;
    }

    /** The row {@code index} of the site's files, once both rows are laid out. */
    public static View fileRow(Activity dashboard, int index) {
        // Gathers every fragment, nested ones included, and uses the site file fragment once it
        // has a view; while its adapter does not hold exactly two items the poll gives null at
        // once, so the wait covers the search reply arriving.
        return SignIn.await(() -> {
            for (androidx.fragment.app.Fragment f : all(((androidx.fragment.app.FragmentActivity) dashboard).getSupportFragmentManager())) {
                if (f instanceof com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.SiteDashboardFileFragment && f.getView() != null) {
                    RecyclerView rows = ((com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.SiteDashboardFileFragment) f).mBinding.recyclerView;
                    if (rows.getAdapter().getItemCount() != 2) return null;
                    rows.scrollToPosition(index);
                    // The holder can still be null right after scrollToPosition, before the list
                    // lays the row out; the next poll tries again.
                    RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(index);
                    if (row != null) return row.itemView;
                }
            }
            return null;
        });
    }

    @Test
    public void aSitesFilesListItsFolderWhichOpensAndCloses() throws Exception {
        Activity dashboard = siteFiles(SignIn.replies(1));
        // the site's files: a folder and a file
        View row = fileRow(dashboard, 0);
        assertTrue(shows(row, "Plans"));
        // The row's root may not carry the listener, so the first view under it that has one is
        // tapped.
        clickable(row).performClick();
        Intent folder = started(dashboard, FolderActivity.class);
        // The folder screen is given the folder item's id, d1, from the file search reply.
        assertEquals("d1", folder.getStringExtra("id"));
        Activity screen = SignIn.start(folder);
        assertTrue(SignIn.screen(screen), shows(screen.getWindow().getDecorView(), "Plans"));
        // the folder asks for its own contents
        String sent = SignIn.await(() -> {
            // Okio's clone copies the body buffer, so reading it here leaves the recorded body
            // intact for other reads.
            for (okhttp3.mockwebserver.RecordedRequest r : SignIn.server().requests()) {
                if (r.getPath().startsWith("/v1/content/files/attachments/search")) return r.getBody().clone().readUtf8();
            }
            return null;
        });
        // The folder's own search must name both the folder d1 and the site s1 it belongs to.
        assertTrue(sent, sent.contains("\"directory\":\"d1\"") && sent.contains("\"siteId\":\"s1\""));
        // its back button leaves the folder
        screen.findViewById(R.id.backbutton_action).performClick();
        // Tapping back finishes the folder screen instead of starting another one.
        assertTrue(screen.isFinishing());
    }

    /** A folder whose first page names a next page: scrolling its list asks for that page. */
    @Test
    public void aFoldersNextPageLoadsOnScroll() throws Exception {
        File replies = SignIn.replies(1);
        // This reply is written before siteFiles, next to the site's replies; the folder's first
        // page holds two files and the token p2.
        reply(replies, "POST/v1/content/files/attachments/search.json", "{'status':'success','result':{'nextPageToken':'p2','listOfItems':["
            + "{'id':'f2','title':'minutes.pdf','type':'pdf','provider':'intranet'},{'id':'f3','title':'budget.xlsx','type':'xlsx','provider':'intranet'}]}}");
        Activity dashboard = siteFiles(replies);
        clickable(fileRow(dashboard, 0)).performClick();
        Activity screen = SignIn.start(started(dashboard, FolderActivity.class));
        View row = com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(screen, "budget.xlsx");
        // The row's parent is the folder's list.
        RecyclerView rows = (RecyclerView) row.getParent();
        // Measured at exactly 1080 by 60 pixels and laid out, the list is too short for its two
        // rows, so smoothScrollBy has room to move down by 200.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 60);
        rows.smoothScrollBy(0, 200);
        // Polls until some folder search body carries the token p2; the first page's request has
        // no such token and is skipped.
        String next = SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().startsWith("/v1/content/files/attachments/search"))
            .map(r -> r.getBody().clone().readUtf8()).filter(b -> b.contains("\"nextPageToken\":\"p2\"")).findFirst().orElse(null));
        // The next page is asked for in the same folder, d1.
        assertTrue(next, next.contains("\"directory\":\"d1\""));
    }

    /**
     * Collects fragments with parents before their children; only added fragments have their child
     * managers walked, since an androidx fragment that is not attached throws on
     * getChildFragmentManager.
     */
    static java.util.List<androidx.fragment.app.Fragment> all(androidx.fragment.app.FragmentManager manager) {
        java.util.List<androidx.fragment.app.Fragment> all = new java.util.ArrayList<>();
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            all.add(f);
            if (f.isAdded()) all.addAll(all(f.getChildFragmentManager()));
        }
        return all;
    }

    /** The first view under {@code view} (itself included) that reacts to a tap. */
    public static View clickable(View view) {
        // Searches with the view before its children: the first view that has a click listener, or
        // null; for a view that is not a group the loop stops at once.
        if (view.hasOnClickListeners()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
