package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAbout;

import static com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.tab;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.firstRow;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.Replies;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/** A site dashboard's About tab (variant 1): it asks for the site's about and draws the site's name and one avatar a member. */
@RunWith(RobolectricTestRunner.class)
public class SitesDashBoardAboutFragmentTest {
    @After
    public void stop() {
        SignIn.cleanup();
    }

    @Test
    public void theAboutTabShowsTheSiteAndItsMembers() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/content/sites/search/call.json", Replies.SITES);
        reply(replies, "POST/v1/content/sites/categories.json", Replies.CATEGORIES);
        reply(replies, "GET/v1/content/sites/detail.json", Replies.DETAIL);
        reply(replies, "POST/v1/content/sites/about.json", "{'status':'success','result':{'siteId':'s1','title':'Design Team','access':'Private',"
            + "'members':2,'memberList':[{'peopleId':'p1','name':'Ann Lee'},{'peopleId':'p2','name':'Bo Chan'}]}}");
        retrofitAsOnTheDevice();
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_sites).performClick();
        firstRow(home, R.id.featuredRecyclerView).findViewById(R.id.main_layout).performClick();
        Activity dashboard = SignIn.start(started(home, SiteDetailBase_Activity.class));
        tab(dashboard, dashboard.getString(R.string.sitedetail_about));

        SitesDashBoardAboutFragment about = SignIn.await(() -> {
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) dashboard).getSupportFragmentManager().getFragments()) {
                for (androidx.fragment.app.Fragment c : f.isAdded() ? f.getChildFragmentManager().getFragments() : java.util.Collections.<androidx.fragment.app.Fragment>emptyList()) {
                    if (c instanceof SitesDashBoardAboutFragment && c.getView() != null) return (SitesDashBoardAboutFragment) c;
                }
            }
            return null;
        });
        SignIn.await(() -> SignIn.server().requests().stream().filter(r -> "/v1/content/sites/about?siteId=s1".equals(r.getPath())).findFirst().orElse(null));
        SignIn.await(() -> about.getSiteData() != null ? about : null);
        assertEquals("Design Team", about.getSiteNameTextView().getText().toString());
        // each member: a bordered backing circle and the photo over it
        assertEquals(4, ((FrameLayout) about.requireView().findViewById(R.id.listMemberFrameLayout)).getChildCount());
    }
}
