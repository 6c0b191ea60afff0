package com.oblalin.aurora.zeus.teltavan.views;

import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.await;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.detailRequest;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.firstRow;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.shows;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.Replies;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/** The sites job of variant 2: the sites tab (a home screen of its own) lists the sites, a site opens its dashboard. */
@RunWith(RobolectricTestRunner.class)
public class SiteGridFragmentTest {
    @After
    public void stop() {
        SignIn.cleanup();
    }

    @Test
    public void theSitesTabListsTheSitesAndASiteOpensItsDashboard() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "POST/v1/content/sites.json", Replies.SITES);
        reply(replies, "POST/v1/content/sites/categories.json", Replies.CATEGORIES);
        reply(replies, "GET/v1/content/sites/detail.json", Replies.DETAIL);
        Activity home = SignIn.home(2, replies);
        assertEquals(Home_BaseActivity.class, home.getClass());

        home.findViewById(R.id.menu_sites).performClick();
        Intent tab = started(home, Home_BaseActivity.class);
        assertEquals(R.id.menu_sites, tab.getIntExtra("Openitempos", 0));
        Activity sites = Robolectric.buildActivity(Home_BaseActivity.class, tab).setup().get();
        View row = firstRow(sites, R.id.recentlyVisitedRecyclerView);
        assertEquals("Design Team", ((TextView) row.findViewById(R.id.textViewName)).getText().toString());

        row.findViewById(R.id.main_layout).performClick();
        Intent site = started(sites, SiteDetailBase_Activity.class);
        assertEquals("s1", site.getStringExtra("siteId"));
        Activity dashboard = Robolectric.buildActivity(SiteDetailBase_Activity.class, site).setup().get();
        assertTrue(detailRequest().contains("siteId=s1"));
        await(() -> shows(dashboard.getWindow().getDecorView(), "Design Team") ? dashboard : null);
    }
}
