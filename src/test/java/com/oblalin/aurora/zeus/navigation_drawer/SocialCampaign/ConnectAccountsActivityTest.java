package com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import signin.SignIn;

/** Connecting a campaign network's account (second variant; a class of its own: at most two sign-ins a class). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
public class ConnectAccountsActivityTest {
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void aLinkedinAccountIsConnectedFromTheShareScreen() throws Exception {
        File replies = SignIn.replies(2);
        SignIn.reply(replies, "GET/v1/campaigns/connect.json", "{\"status\":\"success\",\"redirectUrl\":\"{{server}}/linkedin/authorize\"}");
        Activity campaigns = SocialCampaignJobTest.openCampaigns(replies, false);
        campaigns.findViewById(R.id.shareCampaignButton).performClick();
        Activity share = SignIn.start(SignIn.next(campaigns));
        // no account connected: the share screen offers to connect LinkedIn
        share.findViewById(R.id.connect_linkedin).performClick();
        Intent connectIntent = SignIn.next(share);
        Activity connect = SignIn.start(connectIntent);
        android.webkit.WebView web = connect.findViewById(R.id.webview);
        SignIn.await(() -> web.getVisibility() == View.VISIBLE ? true : null);
        String state = SignIn.server().requests().stream().filter(r -> r.getPath().startsWith("/v1/campaigns/connect?"))
                .findFirst().get().getRequestUrl().queryParameter("state");
        // LinkedIn's sign-in page (a sign-in service) sends the user back to the org's callback with the state it was given
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, SignIn.server().url() + "/v1/account/oauth/callback/mobile/linkedin?state=" + state);
        assertTrue(connect.isFinishing());
        Shadows.shadowOf(share).receiveResult(connectIntent, Shadows.shadowOf(connect).getResultCode(), Shadows.shadowOf(connect).getResultIntent());
        // back on the share screen the account shows as connected and chosen
        assertTrue(share.findViewById(R.id.connected_linkedin).getVisibility() == View.VISIBLE && share.findViewById(R.id.shareCampaignButton).isEnabled());
    }
}
