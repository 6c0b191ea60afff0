/*
 * Serves a feed with one post whose external link is a video carrying an iframe embed, opens the
 * feed from the home, taps the post's way into the video, and checks that the started intent holds
 * the embed address as "url". On the first variant the row's play button is tapped. The video
 * screen that is then started is read through Robolectric's WebView shadow: the page's history URL
 * and the escaped src attribute. On the second variant the feed opens in a second home activity,
 * whose link preview is tapped. Both run on a 400 by 2000 dp screen.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;
import signin.SignIn;

/** A feed post's linked video: its play button (first variant) or its link preview (second variant) opens the video screen, which embeds the link's player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class LinkVideosViewActivityTest {
    @After
    public void stop() {
        SignIn.cleanup();
    }

    @Test
    public void aPostsVideoLinkPlaysInTheVideoScreen() throws Exception {
        File replies = SignIn.replies(1);
        // The iframe's src holds "a=1&b=2"; \\' puts single quotes inside the single-quoted JSON
        // string so the html keeps its attribute quotes.
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':1,'listOfItems':[{'id':'f1','postType':'post',"
            + "'body':'Watch the launch','authoredBy':{'id':'p2','name':'Ada Lee'},'listOfLinks':['https://www.youtube.com/watch?v=abc'],"
            + "'externalLink':{'url':'https://www.youtube.com/watch?v=abc','title':'Launch','type':'video','thumbnail_url':'{{server}}/t.png',"
            + "'provider_name':'YouTube','html':'<iframe src=\\'https://www.youtube.com/embed/abc?a=1&b=2\\'></iframe>'}}]}}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_feed).performClick();
        // Waits until the post's text is on the screen before the row is looked up.
        await(home, "Watch the launch");
        android.view.View play = rowShowing(home, "Watch the launch").findViewById(R.id.videoplay_button);
        assertTrue(play.isShown());
        play.performClick();
        Intent intent = started(home, LinkVideosViewActivity.class);
        // The screen is handed the iframe's embed address, not the post's watch link.
        assertEquals("https://www.youtube.com/embed/abc?a=1&b=2", intent.getStringExtra("url"));
        LinkVideosViewActivity screen = (LinkVideosViewActivity) SignIn.start(intent);
        // the link's player is embedded, its address escaped in the page
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(screen.videoView).getLastLoadDataWithBaseURL();
        assertEquals("https://www.youtube.com/", page.historyUrl);
        assertTrue(page.data, page.data.contains("src=\"https://www.youtube.com/embed/abc?a=1&amp;b=2\""));
    }

    @Test
    public void aPostsVideoLinkPlaysOnTheSecondVariant() throws Exception {
        // The second variant's replies come from its own home tests.
        File replies = com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeJobsTest.replies();
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':1,'listOfItems':[{'id':'f1','postType':'post',"
            + "'body':'Watch the launch','authoredBy':{'id':'p2','name':'Ada Lee'},'listOfLinks':['https://www.youtube.com/watch?v=abc'],"
            + "'externalLink':{'url':'https://www.youtube.com/watch?v=abc','title':'Launch','type':'video','provider_name':'YouTube',"
            + "'html':'<iframe src=\\'https://www.youtube.com/embed/abc\\'></iframe>'}}]}}");
        Activity home = SignIn.home(2, replies);
        home.findViewById(R.id.menu_feed).performClick();
        // The feed menu starts another activity instead of showing the feed in place, so that
        // started intent is built and run through setup here.
        Activity feed = org.robolectric.Robolectric.buildActivity(com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity.class,
            shadowOf(home).getNextStartedActivity()).setup().get();
        // The post's text and the preview's title "Launch" must both be shown before the preview
        // is tapped.
        await(feed, "Watch the launch", "Launch");
        feed.findViewById(R.id.linkPreview).performClick();
        Intent intent = started(feed, LinkVideosViewActivity.class);
        // Only checks that the url contains the embed path.
        assertTrue(intent.getStringExtra("url"), intent.getStringExtra("url").contains("youtube.com/embed/abc"));
        LinkVideosViewActivity screen = (LinkVideosViewActivity) SignIn.start(intent);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(screen.videoView).getLastLoadDataWithBaseURL();
        assertTrue(page.data, page.data.contains("https://www.youtube.com/embed/abc"));
    }
}
