package com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** Social campaigns (first variant), opened from the drawer of an org with employee advocacy on. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
public class SocialCampaignJobTest {
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void theCampaignsShow() throws Exception {
        File replies = SignIn.replies(1);
        SignIn.reply(replies, "GET/v1/app/config/changes.json", "{\"status\":\"success\",\"result\":{\"result\":{\"isEmployeeAdvocacyEnabled\":true,\"segmentColumnName\":\"\"}}}");
        SignIn.reply(replies, "POST/v1/campaigns.json", "{\"status\":\"success\",\"result\":{\"listOfItems\":["
                + "{\"campaignId\":\"c1\",\"defaultDescription\":\"Share our launch\",\"oembed\":{\"url\":\"https://example.com/launch\",\"title\":\"Launch day\"}},"
                + "{\"campaignId\":\"c2\",\"defaultDescription\":\"Join the walk\"}]}}");
        Activity home = SignIn.home(1, replies);
        SignOutTest.tapDrawerItem(home, "Social campaigns");
        Activity campaigns = SignIn.start(SignIn.next(home));
        String shown = SignIn.await(() -> SignIn.screen(campaigns).contains("Share our launch") ? SignIn.screen(campaigns) : null);
        assertTrue(shown, shown.contains("Launch day"));
        // the next campaign, further down the list
        ((androidx.recyclerview.widget.RecyclerView) campaigns.findViewById(com.simpplr.cb.arcfield.R.id.recycler_view)).scrollToPosition(1);
        SignIn.await(() -> SignIn.screen(campaigns).contains("Join the walk") ? true : null);
        String asked = SignIn.server().requests().stream().filter(r -> r.getPath().equals("/v1/campaigns")).findFirst().get().getBody().readUtf8();
        assertTrue(asked, asked.contains("sortBy") && asked.contains("latest"));
    }
}
