/*
 * Checks the variant 2 home screen against stored replies. replies() prepares a config with the
 * feed and the home carousel on, and the drawer and tiles tests reuse it. Each test stores a
 * grouped dashboard reply, signs in and waits for text to appear. A refresh is a pull on the swipe
 * layout after a new reply has been stored under the same key. The tests then check the recorded
 * requests and, for carousel campaigns, the slide entities held by HomeNewFragment's view model.
 */
package com.oblalin.aurora.zeus.navigation_drawer.A_Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import signin.SignIn;
import app.home.model2.HomeCarouselModel;
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;
import com.oblalin.aurora.zeus.home.fragment.HomeNewFragment;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.pull;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.sent;

/** Variant 2, signed in through SignIn: the home sections (carousel, latest content, pull to refresh) and the feed tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class HomeJobsTest {
    /**
     * Holds one carousel content slide (c9) and two latest items. %s is the first latest item's
     * title, so each String.format gives a title that shows whether a refresh redrew the list.
     */
    static final String GROUPED = "{'status':'success','result':{'carouselData':{'layout':'Standard','listOfItems':["
            + "{'itemType':'content','item':{'id':'c9','title':'Welcome week','type':'Page','status':'published','publishAt':'2026-12-01T10:00:00'}}]},"
            + "'latestContentList':{'listOfItems':[{'id':'c1','title':'%s','type':'Page'},{'id':'c2','title':'Town hall notes','type':'BlogPost'}]}}}";

    /** The variant's settings reply with the feed and the home carousel on. */
    public static File replies() throws Exception {
        // SignIn.replies(2) gives this variant's reply file; its appConfig reply is then replaced.
        File replies = SignIn.replies(2);
        reply(replies, "GET/v1/account/appConfig", "{'status':'success','result':{'appName':'Northwind','feedEnabled':true,'isHomeCarouselEnabled':true,'branding':{'values':{'general':{'primaryColor':'#0055aa'}}}}}");
        return replies;
    }

    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void homeShowsSectionsAndRefreshes() throws Exception {
        File replies = replies();
        reply(replies, "POST/v1/content/dashboard/user/items/grouped", String.format(GROUPED, "Quarterly update"));
        Activity home = SignIn.home(2, replies);
        await(home, "Welcome week", "Quarterly update", "Town hall notes");
        // The first grouped request must ask for the latest content section.
        assertTrue(sent("/v1/content/dashboard/user/items/grouped").get(0).getBody().readUtf8().contains("latest_content"));

        // Stores a new grouped reply under the same key; the refreshed screen must show its title.
        reply(replies, "POST/v1/content/dashboard/user/items/grouped", String.format(GROUPED, "Fresh news"));
        pull(home.findViewById(R.id.activity_main_swipe_refresh_layout));
        await(home, "Fresh news");
        // Two grouped requests are expected: one at sign-in and one from the pull.
        assertEquals(2, sent("/v1/content/dashboard/user/items/grouped").size());
    }

    /** On a tablet the carousel's layout goes from Standard to Showcase and back; the Standard slides shown again are the new ones. */
    @Test
    @Config(qualifiers = "sw720dp-w720dp-h2000dp")
    public void aCarouselBackToItsEarlierLayoutShowsItsNewSlides() throws Exception {
        File replies = replies();
        // The first %s is the layout and the second is the first slide's title; the second slide
        // stays the same in every reply.
        String carousel = "{'status':'success','result':{'carouselData':{'layout':'%s','listOfItems':["
                + "{'itemType':'content','item':{'id':'c9','title':'%s','type':'Page','status':'published'}},"
                + "{'itemType':'content','item':{'id':'c8','title':'Town picnic','type':'Page','status':'published'}}]}}}";
        // Standard with Welcome week, then Showcase with Spring fair, then Standard with Welcome
        // back. Each wait uses the newest title, so a Standard layout that reused its earlier
        // slides would fail at Welcome back.
        reply(replies, "POST/v1/content/dashboard/user/items/grouped", String.format(carousel, "Standard", "Welcome week"));
        Activity home = SignIn.home(2, replies);
        await(home, "Welcome week");
        reply(replies, "POST/v1/content/dashboard/user/items/grouped", String.format(carousel, "Showcase", "Spring fair"));
        pull(home.findViewById(R.id.activity_main_swipe_refresh_layout));
        await(home, "Spring fair");
        reply(replies, "POST/v1/content/dashboard/user/items/grouped", String.format(carousel, "Standard", "Welcome back"));
        pull(home.findViewById(R.id.activity_main_swipe_refresh_layout));
        await(home, "Welcome back");
    }

    @Test
    public void feedTabShowsPostsWithAuthors() throws Exception {
        File replies = replies();
        // One feed post by Ada Lee, so the shown text must carry both the post and its author.
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':1,'listOfItems':["
                + "{'id':'f1','postType':'post','body':'Kickoff is on Monday','authoredBy':{'id':'p2','name':'Ada Lee'},'createdAt':'2026-12-01T12:00:00'}]}}");
        Activity home = SignIn.home(2, replies);
        home.findViewById(R.id.menu_feed).performClick();
        // The zeus bottom bar opens the tab in a new home screen.
        Intent tab = shadowOf(home).getNextStartedActivity();
        Activity feed = Robolectric.buildActivity(Home_BaseActivity.class, tab).setup().get();
        String shown = await(feed, "Kickoff is on Monday");
        // the post with its author, and its time (in the user's zone)
        assertTrue(shown, shown.contains("Ada Lee") && shown.contains("Dec 1, 2026 at"));
        String body = sent("/v1/feed").get(0).getBody().readUtf8();
        // The first feed request asks for page token 0.
        assertTrue(body, body.contains("\"nextPageToken\":0"));
    }

    @Test
    public void aContentSlideOpensItsPageAndACampaignSlideItsShare() throws Exception {
        File replies = replies();
        // Only LinkedIn sharing is turned on for social campaigns.
        SignIn.field(replies, "GET/v1/account/appConfig.json", "\"socialCampaignsSettings\":{\"facebookIntegrationEnabled\":false,\"linkedinIntegrationEnabled\":true,\"twitterIntegrationEnabled\":false}");
        // A content slide c9 on site s4, then a campaign slide k7 with only the ln network. The
        // first %s is the content title and the second is the campaign's hasShared flag.
        String carousel = "{'status':'success','result':{'carouselData':{'layout':'Standard','listOfItems':["
                + "{'itemType':'content','item':{'id':'c9','title':'%s','type':'Page','status':'published','siteId':'s4'}},"
                + "{'itemType':'social_campaign','item':{'campaignId':'k7','message':'Our new office','url':'https://news.example/office','status':'active',"
                + "'networks':{'ln':{'isEnabled':true,'hasShared':%s}}}}]}}}";
        reply(replies, "POST/v1/content/dashboard/user/items/grouped", String.format(carousel, "Welcome week", "false"));
        Activity home = SignIn.home(2, replies);
        await(home, "Welcome week");
        androidx.recyclerview.widget.RecyclerView slides = home.findViewById(R.id.recyclerViewCarousal);
        // Taps the first slide, which must open c9's page detail with its site and the PageDetail
        // type.
        slides.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = SignIn.next(home, i -> i.getComponent() != null && i.getComponent().getClassName().endsWith("DetailActivity_All"));
        assertEquals("c9", page.getStringExtra("contentId"));
        assertEquals("s4", page.getStringExtra("siteId"));
        assertEquals("PageDetail", page.getStringExtra("contentType"));

        // Scrolls to the campaign slide and idles the looper so its holder is bound before its
        // binding is read.
        slides.scrollToPosition(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A campaign slide shows its share actions in place of the date row.
        app.databinding3.CarouselItemBinding card = ((app.ui.media.MediaViewHolder) slides.findViewHolderForAdapterPosition(1)).getBinding();
        assertEquals(android.view.View.VISIBLE, card.badgeLayout.getVisibility());
        assertEquals(android.view.View.GONE, card.footerLayout.getVisibility());
        slides.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent share = SignIn.next(home, i -> i.getComponent() != null && i.getComponent().getClassName().equals(com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity.class.getName()));
        String campaign = share.getStringExtra("sharedData");
        assertTrue(campaign, campaign.contains("\"campaignId\":\"k7\"") && campaign.contains("\"ln\"") && campaign.contains("https://news.example/office"));
        await(Robolectric.buildActivity(com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity.class, share).setup().get(), "Our new office");

        // The share screen's result (shared on LinkedIn) marks the slide in the column the carousel store writes.
        shadowOf(home).receiveResult(share, Activity.RESULT_OK, new Intent().putExtra("key", "k7").putExtra("shared_to_linkedin", true));
        // Finds HomeNewFragment among the support fragments; the last match wins, and none found
        // would fail at the next lookup.
        HomeNewFragment fragment = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeNewFragment) fragment = (HomeNewFragment) f;
        }
        // Item 0 of the view model is the carousel, and its item 1 is the campaign slide.
        HomeCarousalEntity slide = ((HomeCarouselModel) fragment.getViewModel().getItems().get(0)).getItems().get(1);
        assertTrue(slide.isLinkedinCampaignShared);
        // The Facebook flag stays false because the result named only LinkedIn.
        assertTrue(!slide.isFaceBookCampaignShared);

        // Redrawn from the next reply, which tells the share, the slide stays marked.
        reply(replies, "POST/v1/content/dashboard/user/items/grouped", String.format(carousel, "Welcome back", "true"));
        pull(home.findViewById(R.id.activity_main_swipe_refresh_layout));
        await(home, "Welcome back");
        // Read again from the view model, because the refresh rebuilds the carousel's items.
        slide = ((HomeCarouselModel) fragment.getViewModel().getItems().get(0)).getItems().get(1);
        assertTrue(slide.isLinkedinCampaignShared);
    }
}
