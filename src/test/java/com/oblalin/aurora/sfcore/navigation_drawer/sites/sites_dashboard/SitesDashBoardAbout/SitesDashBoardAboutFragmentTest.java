/*
 * Tests a site dashboard's About tab on variant 1. about() writes the site replies, opens the
 * first site from the sites tab, switches to the About tab and returns its fragment once the about
 * request for s1 is recorded and the fragment holds the site data. Each test adds its own replies
 * before or after calling it, such as a favourite toggle, a follow or a members list, and one
 * overwrites the sites search reply to change what the category list shows. ABOUT is the full
 * about reply, with a long description and four managers.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAbout;

import static com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.tab;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.firstRow;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started;
import static com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragmentTest.body;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest;
import com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.Replies;
import com.oblalin.aurora.sfcore.teltavan.views.TeltaVanFragment;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/** A site dashboard's About tab (variant 1): it asks for the site's about and draws the site's name and one avatar a member; its taps; the members list it opens. */
@RunWith(RobolectricTestRunner.class)
public class SitesDashBoardAboutFragmentTest {
    @After
    public void stop() {
        SignIn.cleanup();
    }

    /** Signs in, opens the first site's dashboard from the sites tab and its About tab on {@code about}; returns the tab once the site is drawn. */
    static SitesDashBoardAboutFragment about(File replies, String about) throws Exception {
        reply(replies, "POST/v1/content/sites/search/call.json", Replies.SITES);
        reply(replies, "POST/v1/content/sites/categories.json", Replies.CATEGORIES);
        reply(replies, "GET/v1/content/sites/detail.json", Replies.DETAIL);
        reply(replies, "POST/v1/content/sites/about.json", about);
        retrofitAsOnTheDevice();
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_sites).performClick();
        firstRow(home, R.id.featuredRecyclerView).findViewById(R.id.main_layout).performClick();
        Activity dashboard = SignIn.start(started(home, SiteDetailBase_Activity.class));
        tab(dashboard, dashboard.getString(R.string.sitedetail_about));

        // The About fragment sits in a child fragment manager, so the children of each added
        // top-level fragment are searched; getChildFragmentManager throws on a fragment that is
        // not attached, hence the isAdded check, and only a fragment with a view counts.
        SitesDashBoardAboutFragment tab = SignIn.await(() -> {
            for (Fragment f : ((FragmentActivity) dashboard).getSupportFragmentManager().getFragments()) {
                for (Fragment c : f.isAdded() ? f.getChildFragmentManager().getFragments() : java.util.Collections.<Fragment>emptyList()) {
                    if (c instanceof SitesDashBoardAboutFragment && c.getView() != null) return (SitesDashBoardAboutFragment) c;
                }
            }
            return null;
        });
        // Waits for the exact about path with siteId s1, so a request for another site cannot
        // pass.
        SignIn.await(() -> SignIn.server().requests().stream().filter(r -> "/v1/content/sites/about?siteId=s1".equals(r.getPath())).findFirst().orElse(null));
        // Returns the tab only once it holds the site data, so callers can read the drawn views.
        return SignIn.await(() -> tab.getSiteData() != null ? tab : null);
    }

    /**
     * Twelve description lines, eleven repeated and one last; the doubled backslash becomes a JSON
     * newline escape, so the parsed text holds real newlines. Four managers, one of them also the
     * owner.
     */
    static final String ABOUT = "{'status':'success','result':{'siteId':'s1','title':'Design Team','access':'Public','isFavorited':false,"
        + "'category':{'id':'c7','name':'Engineering'},'owner':{'peopleId':'p1','name':'Ann Lee'},"
        + "'members':2,'memberList':[{'peopleId':'p1','name':'Ann Lee'},{'peopleId':'p2','name':'Bo Chan'}],"
        + "'followerCount':1,'followerList':[{'peopleId':'p3','name':'Cy Dow'}],'description':'" + "We design.\\n".repeat(11) + "The end.',"
        + "'managerList':[{'peopleId':'p1','name':'Ann Lee'},{'peopleId':'p4','name':'Di Eng'},{'peopleId':'p5','name':'Ed Fay'},{'peopleId':'p6','name':'Flo Gee'}]}}";

    @Test
    public void theAboutTabShowsTheSiteAndItsMembers() throws Exception {
        SitesDashBoardAboutFragment about = about(SignIn.replies(1), "{'status':'success','result':{'siteId':'s1','title':'Design Team','access':'Private',"
            + "'members':2,'memberList':[{'peopleId':'p1','name':'Ann Lee'},{'peopleId':'p2','name':'Bo Chan'}]}}");
        // The site's title is drawn as its name.
        assertEquals("Design Team", about.getSiteNameTextView().getText().toString());
        // each member: a bordered backing circle and the photo over it
        assertEquals(4, ((FrameLayout) about.requireView().findViewById(R.id.listMemberFrameLayout)).getChildCount());
    }

    /** The About's taps: the favourite is sent, see more shows the whole description and the managers' see more all four, the category opens its sites. */
    @Test
    public void theAboutTabsTapsFavouriteShowMoreAndOpenTheCategory() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/content/favorites/toggle.json", "{'status':'success','result':{}}");
        SitesDashBoardAboutFragment about = about(replies, ABOUT);

        // Tapping the favourite sends an add toggle for s1 and marks the icon enabled through its
        // tag.
        about.getFavouriteIconLayout().performClick();
        String sent = SignIn.await(() -> SignIn.server().requests().stream().map(r -> r.getPath())
            .filter(p -> p.startsWith("/v1/content/favorites/toggle")).findFirst().orElse(null));
        assertTrue(sent, sent.contains("siteId=s1") && sent.contains("action=addfavorite"));
        assertEquals("enabled", about.getFavouriteImageView().getTag());

        // twelve lines: once laid out, ten are shown with see more
        assertEquals("We design.\n".repeat(11) + "The end.", about.getAboutDetailTextView().getText().toString());
        // The line limit applies only after layout, so the test waits for it to reach 10.
        SignIn.await(() -> about.getAboutDetailTextView().getMaxLines() == 10 ? true : null);
        assertEquals(View.VISIBLE, about.getSummarySeeMoreLayout().getVisibility());
        // See more hides its own row, and the text then lays out all 12 lines.
        about.getMoreAboutButton().performClick();
        assertEquals(View.GONE, about.getSummarySeeMoreLayout().getVisibility());
        SignIn.await(() -> about.getAboutDetailTextView().getLineCount() == 12 ? true : null);

        // Three of the four managers show at first; the managers' see more shows all four and
        // hides the members' see-more row.
        assertEquals(3, about.getRecyclerAdapter().getItemCount());
        about.getMoreManagersButton().performClick();
        assertEquals(4, about.getRecyclerAdapter().getItemCount());
        assertEquals(View.GONE, about.getMembersSeeMoreLayout().getVisibility());

        assertEquals("Engineering", about.getDepartmentTextView().getText().toString());
        // The category name opens a site list fragment whose arguments are category c7 and list
        // type 5.
        about.getDepartmentTextView().performClick();
        TeltaVanFragment sites = SignIn.await(() -> {
            for (Fragment f : about.requireActivity().getSupportFragmentManager().getFragments()) {
                if (f instanceof TeltaVanFragment && f.getView() != null) return (TeltaVanFragment) f;
            }
            return null;
        });
        assertEquals("c7", sites.requireArguments().getString("categoryId"));
        assertEquals(5, sites.requireArguments().getInt("listType"));
    }

    /** The site followed from its category's list (opened from its About), back on the About the header's button reads Following. */
    @Test
    public void aSiteFollowedFromItsCategoryReadsFollowingInItsAbout() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/content/sites/follow.json", "{'status':'success','result':true}");
        SitesDashBoardAboutFragment about = about(replies, ABOUT);
        // Overwritten after the dashboard is open, so the category list opened below gets only
        // site s1.
        reply(replies, "POST/v1/content/sites/search/call.json", "{'status':'success','result':{'listOfItems':[{'siteId':'s1','id':'s1','name':'Design Team','access':'Public'}]}}");
        about.getDepartmentTextView().performClick();
        // The first row's follow button opens a popup; the wait ends when the popup's button reads
        // the follow label, and that button is then tapped.
        firstRow(about.requireActivity(), R.id.teltaVanRecyclerView).findViewById(R.id.btnFollow).performClick();
        SignIn.await(() -> {
            TextView b = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.followButton);
            return about.getString(R.string.site_follow).contentEquals(b.getText()) ? b : null;
        }).performClick();
        // Waits for the follow request to be recorded.
        SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().startsWith("/v1/content/sites/follow")).findFirst().orElse(null));

        // Popping the back stack returns to the About tab, whose follow button must then read
        // Following.
        about.requireActivity().getSupportFragmentManager().popBackStackImmediate();
        View button = about.requireView().findViewById(R.id.btnFollow);
        SignIn.await(() -> button instanceof TextView && about.getString(R.string.sites_following).contentEquals(((TextView) button).getText()) ? button : null);
    }

    /** A tap on the members' row opens the site's members list, asked for by site and kind; a member tapped there opens their profile. */
    @Test
    public void theMembersRowOpensTheMembersList() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/content/sites/members/list.json", "{'status':'success','result':{'nextPageToken':null,'listOfItems':["
            + "{'peopleId':'p1','name':'Ann Lee','userType':'OWNER'},{'peopleId':'p2','name':'Bo Chan','userType':'MEMBER','title':'Designer'}]}}");
        SitesDashBoardAboutFragment about = about(replies, ABOUT);

        // The members frame opens the members list fragment in the activity's own fragment
        // manager.
        about.requireView().findViewById(R.id.listMemberFrameLayout).performClick();
        SiteAboutMemberFragment list = SignIn.await(() -> {
            for (Fragment f : about.requireActivity().getSupportFragmentManager().getFragments()) {
                if (f instanceof SiteAboutMemberFragment && f.getView() != null) return (SiteAboutMemberFragment) f;
            }
            return null;
        });
        View screen = list.requireView();
        // Its header reads the site-members label.
        assertEquals(about.getString(R.string.site_about_members), ((TextView) screen.findViewById(R.id.textviewHeader)).getText().toString());
        try {
            SignIn.await(() -> shows(screen, "Ann Lee") && shows(screen, "Bo Chan") ? true : null);
        } catch (AssertionError e) {
            // On a miss the error carries a dump of the screen.
            throw new AssertionError(SignIn.screen(about.requireActivity()), e);
        }
        // the body is the JSON text of the asked fields, sent as a JSON string
        String asked = new com.google.gson.Gson().fromJson(body("/v1/content/sites/members/list"), String.class);
        // The decoded fields must name site s1 and the members kind.
        assertTrue(asked, asked.contains("\"siteId\":\"s1\"") && asked.contains("\"type\":\"members\""));

        // a member tapped opens their profile
        SiteGridFragmentTest.rowShowing(screen, "Bo Chan").findViewById(R.id.peopleLayout).performClick();
        // The row tap starts the detail activity as another person's profile, with content type
        // OtherProfile and person id p2.
        android.content.Intent profile = started(about.requireActivity(), com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All.class);
        assertEquals("OtherProfile p2", profile.getStringExtra("contentType") + " " + profile.getStringExtra("peopleId"));
    }
}
