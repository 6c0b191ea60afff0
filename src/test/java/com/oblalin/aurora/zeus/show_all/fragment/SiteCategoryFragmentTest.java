/*
 * Checks variant 2's site-categories tile against scripted replies: five categories are served,
 * the home tile shows four, and its title opens HomeShowAllActivity listing all five. A category
 * tapped on the show-all screen lists its sites there. A category then tapped on the still-open
 * home tile lists its sites over the home. asked confirms each case by polling the recorded
 * requests for that category's id in the body.
 */
package com.oblalin.aurora.zeus.show_all.fragment;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.clickable;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding3.ItemListBinding;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeJobsTest;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeTilesJobsTest;
import com.oblalin.aurora.zeus.show_all.HomeShowAllActivity;
import java.io.File;
import java.net.URLDecoder;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import signin.SignIn;

/** Variant 2: a home site-categories tile shows four categories; its "show all" lists them all, and a category there, or on the tile, lists its sites. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class SiteCategoryFragmentTest {
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void aCategoriesTilesShowAllListsAllCategoriesAndOneListsItsSites() throws Exception {
        File replies = HomeJobsTest.replies();
        reply(replies, "POST/v1/content/tiles/list", "{'status':'success','result':{'listOfItems':[{'id':'t6','title':'Site groups','type':'site_categories','order':1}]}}");
        StringBuilder categories = new StringBuilder();
        // Each category has siteCount 1, so its row reads "Group i (1)".
        for (int i = 1; i <= 5; i++) categories.append(i > 1 ? "," : "").append("{'id':'c").append(i).append("','name':'Group ").append(i).append("','siteCount':1}");
        reply(replies, "GET/v1/content/tiles/t6", "{'status':'success','result':{'listOfItems':[" + categories + "]}}");
        // Every category's sites request gets the same single site, so only the request body shows
        // which category was asked for.
        reply(replies, "POST/v1/content/sites", "{'status':'success','result':{'listOfItems':[{'siteId':'s1','id':'s1','name':'Design Team','access':'Public'}]}}");
        retrofitAsOnTheDevice();
        Activity home = SignIn.home(2, replies);
        String shown = await(home, "Site groups", "Group 1 (1)", "Group 4 (1)");
        // Groups 1 to 4 fit on the tile; the fifth is shown only on show-all.
        assertFalse(shown, shown.contains("Group 5"));
        // The tile's binding sits on the parent of its title view, and clicking that title opens
        // show-all.
        ItemListBinding tile = DataBindingUtil.getBinding((View) HomeTilesJobsTest.find(home.getWindow().getDecorView(), "Site groups").getParent());
        tile.titleView.performClick();

        Intent all = SignIn.next(home, i -> i.getComponent() != null && i.getComponent().getClassName().equals(HomeShowAllActivity.class.getName()));
        // The site-categories show-all carries tile_type 11.
        assertEquals(11, all.getIntExtra("tile_type", 0));
        Activity list = SignIn.start(all);
        await(list, "Site groups", "Group 1 (1)", "Group 5 (1)");
        // Tapping the fifth group's row on the show-all screen replaces the list there with that
        // group's sites.
        clickable(rowShowing(list, "Group 5 (1)")).performClick();
        await(list, "Design Team");
        // c5 in a request body proves that the fifth group's sites were requested.
        asked("c5");

        // A category tapped on the home's tile lists its sites over the home.
        View row = HomeTilesJobsTest.find(home.getWindow().getDecorView(), "Group 2 (1)");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // row has first been raised to the direct child of the tile's RecyclerView, and that child
        // is tapped.
        clickable(row).performClick();
        await(home, "Group 2", "Design Team");
        // c2 must now appear in a request body, and asked finds it among all recorded requests,
        // earlier ones included.
        asked("c2");
    }

    /** Waits for the sites request of category {@code id}. */
    static void asked(String id) {
        // Reads a clone of each recorded body, so the original stays unread and can be searched
        // again on the next poll. Bodies are URL-decoded before the JSON fragment is looked for,
        // and null means no match yet.
        SignIn.await(() -> SignIn.server().requests().stream().map(r -> URLDecoder.decode(r.getBody().clone().readUtf8()))
            .filter(b -> b.contains("\"category\":\"" + id + "\"")).findFirst().orElse(null));
    }
}
