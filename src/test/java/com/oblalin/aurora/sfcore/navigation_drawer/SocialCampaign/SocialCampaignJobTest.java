package com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest;
import com.simpplr.cb.arcfield.R;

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
    /**
     * Answers come back on the main thread, as on a device: the settings changes reply rebuilds the
     * drawer (its Social campaigns row) and the share screen closes on the share's answer.
     */
    @org.junit.Before
    public void answersOnTheMainThread() throws Exception {
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice();
    }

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
        // the drawer lists the campaigns once the settings changes reply (employee advocacy on) is applied
        SignIn.await(() -> SignOutTest.drawerRow(home, "Social campaigns"));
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

    @Test
    public void aCampaignsInfoShowsItsAudienceAndAuthor() throws Exception {
        File replies = SignIn.replies(1);
        SignIn.reply(replies, "GET/v1/app/config/changes.json", "{\"status\":\"success\",\"result\":{\"result\":{\"isEmployeeAdvocacyEnabled\":true,\"segmentColumnName\":\"\"}}}");
        SignIn.reply(replies, "POST/v1/campaigns.json", "{\"status\":\"success\",\"result\":{\"listOfItems\":["
                + "{\"campaignId\":\"c1\",\"defaultDescription\":\"Share our launch\",\"recipient\":\"everyone\",\"createdBy\":{\"name\":\"Ann Lee\"},\"createdAt\":\"2026-12-01T10:00:00.000Z\",\"networks\":{\"linkedin\":{}}},"
                + "{\"campaignId\":\"c2\",\"defaultDescription\":\"Join the walk\",\"recipient\":\"site\",\"createdBy\":{\"name\":\"Bo Chan\"}}]}}");
        Activity campaigns = openCampaigns(SignIn.home(1, replies));
        androidx.recyclerview.widget.RecyclerView list = campaigns.findViewById(com.simpplr.cb.arcfield.R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.simpplr.cb.arcfield.R.id.menu_campaign).performClick();
        // the row's actions sheet: Info opens the campaign's details
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.simpplr.cb.arcfield.R.id.infoAction).performClick();
        Activity info = SignIn.start(SignIn.next(campaigns));
        String shown = SignIn.screen(info);
        assertTrue(shown, shown.contains("All organization") && shown.contains("Ann Lee"));
    }

    @Test
    public void aLinkedinAccountIsConnectedAndTheCampaignSharedToIt() throws Exception {
        File replies = SignIn.replies(1);
        SignIn.reply(replies, "GET/v1/app/config/changes.json", "{\"status\":\"success\",\"result\":{\"result\":{\"isEmployeeAdvocacyEnabled\":true,\"segmentColumnName\":\"\"}}}");
        SignIn.reply(replies, "POST/v1/campaigns.json", "{\"status\":\"success\",\"result\":{\"listOfItems\":["
                + "{\"campaignId\":\"c1\",\"defaultDescription\":\"Share our launch\",\"networks\":{\"linkedin\":{}}},{\"campaignId\":\"c2\",\"defaultDescription\":\"Join the walk\"}]}}");
        SignIn.reply(replies, "POST/v1/campaigns/connect.json", "{\"status\":\"success\",\"redirectUrl\":\"{{server}}/linkedin/authorize\","
                + "\"result\":{\"client_id\":\"app7\",\"client_secret\":\"secret7\",\"redirect_url\":\"{{server}}/linkedin/authorize\"}}");
        SignIn.reply(replies, "POST/v1/campaigns/linkedin/token.json", "{\"access_token\":\"token7\",\"expires_in\":3600}");
        SignIn.reply(replies, "POST/v1/campaigns/connect/token.json", "{\"status\":\"success\",\"result\":{}}");
        SignIn.reply(replies, "POST/v1/campaigns/c1/share.json", "{\"status\":\"success\"}");
        Activity campaigns = openCampaigns(SignIn.home(1, replies));
        androidx.recyclerview.widget.RecyclerView list = campaigns.findViewById(com.simpplr.cb.arcfield.R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.simpplr.cb.arcfield.R.id.shareCampaignButton).performClick();
        Activity share = SignIn.start(SignIn.next(campaigns));
        // no account connected: the share screen offers to connect LinkedIn
        share.findViewById(com.simpplr.cb.arcfield.R.id.connect_linkedin).performClick();
        android.content.Intent connectIntent = SignIn.next(share);
        Activity connect = SignIn.start(connectIntent);
        android.webkit.WebView web = connect.findViewById(com.simpplr.cb.arcfield.R.id.webview);
        SignIn.await(() -> web.getVisibility() == android.view.View.VISIBLE ? true : null);
        // LinkedIn's sign-in page (a sign-in service) sends back its redirect with the authorization code
        org.robolectric.Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, SignIn.server().url() + "/linkedin/done?code=code7");
        String token = sentBody("/v1/campaigns/connect/token");
        assertTrue(token, token.contains("token7") && token.contains("linkedin"));
        assertTrue(sentBody("/v1/campaigns/linkedin/token").contains("code7"));
        SignIn.await(() -> connect.isFinishing() ? true : null);
        // back on the share screen the account shows as connected and chosen
        org.robolectric.Shadows.shadowOf(share).receiveResult(connectIntent, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(connect).getResultIntent());
        assertTrue(share.findViewById(com.simpplr.cb.arcfield.R.id.connected_linkedin).getVisibility() == android.view.View.VISIBLE
                && share.findViewById(com.simpplr.cb.arcfield.R.id.shareCampaignButton).isEnabled());
        // share sends the campaign's text to it, and the screen closes with the share reported back to the list
        share.findViewById(com.simpplr.cb.arcfield.R.id.shareCampaignButton).performClick();
        String sent = sentBody("/v1/campaigns/c1/share");
        assertTrue(sent, sent.contains("\"network\":\"linkedin\"") && sent.contains("Share our launch"));
        SignIn.await(() -> share.isFinishing() ? true : null);
        assertTrue(org.robolectric.Shadows.shadowOf(share).getResultIntent().getBooleanExtra("shared_to_linkedin", false));
    }

    @Test
    public void aCampaignIsSharedToTheConnectedTwitterAccount() throws Exception {
        // the org's changes the home polls for: the user's Twitter account is connected
        Activity share = shareScreen("\"hasConnectedTwitterAccount\":true", "{\"campaignId\":\"c1\",\"defaultDescription\":\"Share our launch\",\"networks\":{\"twitter\":{}}}");
        // the connected account shows, chosen: share sends the campaign's text to Twitter
        SignIn.await(() -> share.findViewById(com.simpplr.cb.arcfield.R.id.connected_twitter).getVisibility() == android.view.View.VISIBLE ? true : null);
        share.findViewById(com.simpplr.cb.arcfield.R.id.shareCampaignButton).performClick();
        String sent = sentBody("/v1/campaigns/c1/share");
        assertTrue(sent, sent.contains("\"network\":\"twitter\"") && sent.contains("Share our launch"));
        SignIn.await(() -> share.isFinishing() ? true : null);
        assertTrue(org.robolectric.Shadows.shadowOf(share).getResultIntent().getBooleanExtra("shared_to_twitter", false));
    }

    @Test
    public void aCampaignIsSharedToFacebookThroughItsShareDialog() throws Exception {
        // the org's changes the home polls for: its Facebook app
        Activity share = shareScreen("\"socialCampaignsFacebookAppId\":\"fb-app\"",
                "{\"campaignId\":\"c1\",\"defaultDescription\":\"Share our launch\",\"url\":\"https://example.com/launch\",\"networks\":{\"facebook\":{}}}");
        // Facebook is offered and chosen: share opens its share dialog with the app, the link and the text
        SignIn.await(() -> share.findViewById(com.simpplr.cb.arcfield.R.id.connected_facebook).getVisibility() == android.view.View.VISIBLE ? true : null);
        share.findViewById(com.simpplr.cb.arcfield.R.id.shareCampaignButton).performClick();
        android.content.Intent dialogIntent = SignIn.next(share);
        Activity dialog = SignIn.start(dialogIntent);
        android.webkit.WebView web = dialog.findViewById(com.simpplr.cb.arcfield.R.id.webview);
        String loaded = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.contains("dialog/share?app_id=fb-app") && loaded.contains("href=https://example.com/launch&quote=Share our launch"));
        // the dialog (a sign-in service) posts, then sends the user to its closing page
        org.robolectric.Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, "https://www.facebook.com/dialog/return/close?post_id=1");
        assertTrue(dialog.isFinishing());
        org.robolectric.Shadows.shadowOf(share).receiveResult(dialogIntent, org.robolectric.Shadows.shadowOf(dialog).getResultCode(),
                org.robolectric.Shadows.shadowOf(dialog).getResultIntent());
        // back on the share screen the share is recorded for Facebook, and the screen closes reporting it
        String sent = sentBody("/v1/campaigns/c1/share");
        assertTrue(sent, sent.contains("\"network\":\"facebook\"") && sent.contains("Share our launch"));
        SignIn.await(() -> share.isFinishing() ? true : null);
        assertTrue(org.robolectric.Shadows.shadowOf(share).getResultIntent().getBooleanExtra("shared_to_facebook", false));
    }

    /** A campaign's text edited before it is shared: the editor, its Twitter count, and the edited text sent. */
    @Test
    public void theEditedTextIsSharedToTwitter() throws Exception {
        Activity share = shareScreen("\"hasConnectedTwitterAccount\":true",
                "{\"campaignId\":\"c1\",\"defaultDescription\":\"Share our launch\",\"networks\":{\"twitter\":{}}}");
        SignIn.await(() -> share.findViewById(R.id.connected_twitter).getVisibility() == android.view.View.VISIBLE ? true : null);
        editTheText(share);
        assertEquals("Share our launch today", ((TextView) share.findViewById(R.id.campaign_description_text)).getText().toString());
        // the share sends the edited text
        share.findViewById(R.id.shareCampaignButton).performClick();
        String sent = sentBody("/v1/campaigns/c1/share");
        assertTrue(sent, sent.contains("\"network\":\"twitter\"") && sent.contains("Share our launch today"));
    }

    /**
     * Edits the text of the share screen {@code share}, with Twitter chosen, as both variants' editors do: the message's area
     * opens the editor with "Share our launch", counting what is left of 258; "Share our launch today" is saved and handed back.
     */
    public static void editTheText(Activity share) {
        share.findViewById(R.id.editTextLayout).performClick();
        Intent editIntent = SignIn.next(share);
        Activity edit = SignIn.start(editIntent);
        EditText text = edit.findViewById(R.id.editText_campaign_description);
        assertEquals("Share our launch", text.getText().toString());
        text.setText("Share our launch today");
        assertEquals(edit.getString(R.string.social_camapign_edit_campaign_message_count, "236"),
                ((TextView) edit.findViewById(R.id.charactor_count)).getText().toString());
        edit.findViewById(R.id.textViewCampaignTextSave).performClick();
        assertTrue(edit.isFinishing());
        shadowOf(share).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    /** Signs in with the org's changes {@code orgChange} and {@code campaign} first in the list, and opens its share screen. */
    static Activity shareScreen(String orgChange, String campaign) throws Exception {
        File replies = SignIn.replies(1);
        SignIn.reply(replies, "GET/v1/app/config/changes.json", "{\"status\":\"success\",\"result\":{\"result\":{\"isEmployeeAdvocacyEnabled\":true,\"segmentColumnName\":\"\"}}}");
        SignIn.reply(replies, "POST/apex/DataServerRW/MobileUtilityDataServer/getOrgChangeInfo.json", "{\"status\":\"success\",\"result\":{" + orgChange + "}}");
        SignIn.reply(replies, "POST/v1/campaigns.json", "{\"status\":\"success\",\"result\":{\"listOfItems\":[" + campaign
                + ",{\"campaignId\":\"c2\",\"defaultDescription\":\"Join the walk\"}]}}");
        SignIn.reply(replies, "POST/v1/campaigns/c1/share.json", "{\"status\":\"success\"}");
        Activity home = SignIn.home(1, replies);
        SignIn.await(() -> SignIn.server().requests().stream().anyMatch(r -> r.getPath().contains("getOrgChangeInfo")) ? true : null);
        SignIn.settle(home);
        Activity campaigns = openCampaigns(home);
        androidx.recyclerview.widget.RecyclerView list = campaigns.findViewById(com.simpplr.cb.arcfield.R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.simpplr.cb.arcfield.R.id.shareCampaignButton).performClick();
        Activity share = SignIn.start(SignIn.next(campaigns));
        return share;
    }

    /** Opens the campaign list as the drawer's row does (a home on the row's screen; theCampaignsShow taps the row itself). */
    static Activity openCampaigns(Activity home) {
        home.startActivity(new android.content.Intent(home, com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity.class)
                .putExtra("Openitempos", com.simpplr.cb.arcfield.R.drawable.socialcampaign_big).putExtra("IS_FROM_SITE_DETAIL", false));
        Activity campaigns = SignIn.start(SignIn.next(home));
        SignIn.await(() -> SignIn.screen(campaigns).contains("Share our launch") ? true : null);
        return campaigns;
    }

    /** The body of the first request the stand-in got on {@code path}, once it came. */
    static String sentBody(String path) throws Exception {
        return java.net.URLDecoder.decode(SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().equals(path))
                .map(r -> r.getBody().clone().readUtf8()).findFirst().orElse(null)), "UTF-8");
    }
}
