/*
 * Checks variant 2's sites tile in grid layout against a scripted tile of nine sites. The test
 * reaches the tile's RecyclerView from a site's row and scrolls it to the end. It opens the
 * seventh site, then taps the last cell to reach HomeShowAllActivity, where all nine are listed
 * and the ninth opens its site screen. Both openings are checked by the siteId extra of the
 * recorded SiteDetailBase_Activity intent.
 */
package com.oblalin.aurora.zeus.show_all.fragment;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.clickable;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeJobsTest;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeTilesJobsTest;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.zeus.show_all.HomeShowAllActivity;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import signin.SignIn;

/** Variant 2: a home sites tile in grid mode lists its sites (a row across), one opens, and its "show all" cell lists every site of the tile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class SiteFragmentTest {
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void aGridSitesTileListsItsSitesOneOpensAndItsShowAllListsThemAll() throws Exception {
        File replies = HomeJobsTest.replies();
        reply(replies, "POST/v1/content/tiles/list", "{'status':'success','result':{'listOfItems':[{'id':'t5','title':'Our sites','type':'sites','order':1}]}}");
        StringBuilder sites = new StringBuilder();
        // Sites s1 to s9, so there are more sites than the seven cells the grid fills.
        for (int i = 1; i <= 9; i++) sites.append(i > 1 ? "," : "").append("{'siteId':'s").append(i).append("','id':'s").append(i).append("','name':'Site ").append(i).append("','isListed':true,'memberCount':2}");
        // The grid layout option selects the grid form of the tile.
        reply(replies, "GET/v1/content/tiles/t5", "{'status':'success','result':{'options':{'layout':'grid'},'listOfItems':[" + sites + "]}}");
        Activity home = SignIn.home(2, replies);
        await(home, "Our sites", "Site 1");
        View row = HomeTilesJobsTest.find(home.getWindow().getDecorView(), "Site 1");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // Site 1's row, once raised to a direct child, gives the tile's RecyclerView as its
        // parent.
        RecyclerView tile = (RecyclerView) row.getParent();
        // The grid is one row across: seven sites, then a "show all" cell in the eighth place.
        tile.scrollToPosition(7);
        String shown = await(home, "Site 7");
        // Site 8 is never drawn on the tile.
        assertFalse(shown, shown.contains("Site 8"));
        row = HomeTilesJobsTest.find(home.getWindow().getDecorView(), "Site 7");
        while (row.getParent() != tile) row = (View) row.getParent();
        // Site 7's row, found again from its text, is tapped and must start the site screen for
        // s7.
        clickable(row).performClick();
        assertEquals("s7", started(home, SiteDetailBase_Activity.class).getStringExtra("siteId"));

        // After the scroll the last attached child is the show-all cell.
        clickable(tile.getChildAt(tile.getChildCount() - 1)).performClick();
        Intent all = SignIn.next(home, i -> i.getComponent() != null && i.getComponent().getClassName().equals(HomeShowAllActivity.class.getName()));
        // The sites show-all carries tile_type 12.
        assertEquals(12, all.getIntExtra("tile_type", 0));
        Activity list = SignIn.start(all);
        await(list, "Our sites", "Site 1", "Site 9");
        clickable(rowShowing(list, "Site 9")).performClick();
        // The ninth site, reachable only through show-all, opens with its own id s9.
        assertEquals("s9", started(list, SiteDetailBase_Activity.class).getStringExtra("siteId"));
    }
}
