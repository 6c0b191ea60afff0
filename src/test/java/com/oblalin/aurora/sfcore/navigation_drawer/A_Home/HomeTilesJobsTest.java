/*
 * Three Robolectric tests check home tiles. Each writes canned JSON replies for the org info, the
 * tile list and one tile's contents, signs in with SignIn.home, and waits with await until the
 * tile's texts appear. Each test then follows one path. A sites tile's show-all leads to
 * HomeShowAllActivity, a tapped content row leads to DetailActivity_All, and a celebrations people
 * tile shows some people and leaves one out. After every test, tearDown calls SignIn.cleanup.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeTilesJobsTest.find;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.oblalin.aurora.sfcore.show_all.HomeShowAllActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import signin.SignIn;

/** Variant 1 with the org's mobile tiles add-on, signed in through SignIn: a sites tile, and its "show all"; a content tile, and one of its pages opened. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class HomeTilesJobsTest {
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void aSitesTileAndItsShowAllListingAllItsSites() throws Exception {
        // Every reply is written before SignIn.home is called, so the home screen starts with all
        // of them in place.
        File replies = SignIn.replies(1);
        reply(replies, "GET/apex/DataServerRW/mobileutilitydataserver/getBasicOrgInfo",
                "{'status':'success','result':{'sfUserId':'0055g00000USER1','peopleId':'people-1','userName':'Ada Lovelace','primaryColor':'0055aa','addOns':['mobile_tiles']}}");
        reply(replies, "POST/apex/DataServerRW/TileDataServer/getTileList", "{'status':'success','result':{'listOfItems':[{'id':'t1','title':'Our sites','type':'sites'}]}}");
        StringBuilder sites = new StringBuilder();
        String[] names = {"Design", "Finance", "Legal", "Sales", "Support", "Travel", "Events", "Payroll", "Kitchen", "Wiki"};
        // Only entries after the first get a leading comma, so the list is valid JSON: i = 0 adds
        // {'id':'s0','siteId':'s0','name':'Design'} and i = 1 adds ",{...'s1'...'Finance'}". The
        // ids run from s0 to s9.
        for (int i = 0; i < names.length; i++) sites.append(i > 0 ? "," : "").append("{'id':'s" + i + "','siteId':'s" + i + "','name':'" + names[i] + "'}");
        reply(replies, "POST/apex/DataServerRO/TileDataServer/getTile", "{'status':'success','result':{'options':{'layout':'tiles'},'listOfItems':[" + sites + "]}}");
        Activity home = SignIn.home(1, replies);
        // The tile shows its first sites (its section binding colours its texts in the org's colour the sign-in stored).
        await(home, "Our sites", "Design", "Finance");
        // The tile's title text is looked up from the window's root view, so the test does not
        // depend on any view id.
        View title = find(home.getWindow().getDecorView(), "Our sites");
        // The show-all control is taken to be the second child of the title's parent, at index 1.
        // A layout change that moves it breaks this cast or click.
        View showAll = ((ViewGroup) title.getParent()).getChildAt(1);
        showAll.performClick();
        // SignIn.next is given a test that accepts only an intent whose component class is
        // HomeShowAllActivity.
        Intent all = SignIn.next(home, i -> i.getComponent() != null && i.getComponent().getClassName().equals(HomeShowAllActivity.class.getName()));
        // The show-all screen is built from that intent and must show "Wiki", the tenth site, as
        // well as the title and the first site. This proves it lists every site, not just the
        // tile's first few.
        await(Robolectric.buildActivity(HomeShowAllActivity.class, all).setup().get(), "Our sites", "Design", "Wiki");
    }

    @Test
    public void aContentTileListsItsItemsAndOpensOne() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "GET/apex/DataServerRW/mobileutilitydataserver/getBasicOrgInfo",
                "{'status':'success','result':{'sfUserId':'0055g00000USER1','peopleId':'people-1','userName':'Ada Lovelace','primaryColor':'0055aa','addOns':['mobile_tiles']}}");
        reply(replies, "POST/apex/DataServerRW/TileDataServer/getTileList", "{'status':'success','result':{'listOfItems':[{'id':'t1','title':'Our news','type':'content'}]}}");
        // Content items are keyed by contentId. The second one, c2, is the one tapped below.
        reply(replies, "POST/apex/DataServerRO/TileDataServer/getTile", "{'status':'success','result':{'listOfItems':["
                + "{'contentId':'c1','title':'Quarterly plan','type':'page'},{'contentId':'c2','title':'Town hall notes','type':'page'}]}}");
        Activity home = SignIn.home(1, replies);
        await(home, "Our news", "Quarterly plan", "Town hall notes");
        // The row is tapped by its text, using a helper from another test class.
        com.oblalin.aurora.zeus.content_detail.page.ContentActionsTest.tap(home, "Town hall notes");
        Intent open = SignIn.next(home, i -> i.getComponent() != null && i.getComponent().getClassName().equals(DetailActivity_All.class.getName()));
        // Two extras are joined into one string so a single assertion checks both: the page's
        // detail type and the tapped row's id, c2.
        org.junit.Assert.assertEquals("PageDetail c2", open.getStringExtra("contentType") + " " + open.getStringExtra("contentId"));
    }

    @Test
    public void aCelebrationsTileShowsBirthdaysAndAnniversariesInItsWindow() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "GET/apex/DataServerRW/mobileutilitydataserver/getBasicOrgInfo",
                "{'status':'success','result':{'sfUserId':'0055g00000USER1','peopleId':'people-1','userName':'Ada Lovelace','primaryColor':'0055aa','addOns':['mobile_tiles']}}");
        // The tile is of type 'people' with variant 'celebrations'.
        reply(replies, "POST/apex/DataServerRW/TileDataServer/getTileList", "{'status':'success','result':{'listOfItems':[{'id':'t3','title':'Celebrations','type':'people','variant':'celebrations'}]}}");
        // The tile body comes from the celebrations() helper, so the names checked below have to
        // match that reply.
        reply(replies, "POST/apex/DataServerRO/TileDataServer/getTile", com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeTilesJobsTest.celebrations());
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // the manifest's, as a device starts it
        Activity home = SignIn.home(1, replies);
        // await returns the text it found on screen, and the next check uses it.
        String shown = await(home, "Celebrations", "Ada Lee", "Ben Ng");
        // The shown text is the assertion message, so a failure prints what the tile displayed. It
        // must include both kinds of celebration and must not include "Cy Park".
        org.junit.Assert.assertTrue(shown, shown.contains("birthday") && shown.contains("work anniversary") && !shown.contains("Cy Park"));
    }
}
