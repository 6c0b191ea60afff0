package com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest;
import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** Social campaigns (second variant), opened from the drawer of an org with a campaign network on. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
public class SocialCampaignJobTest {
    /** Answers come back on the main thread, as on a device (the share screen closes on its answer). */
    @org.junit.Before
    public void answersOnTheMainThread() throws Exception {
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice();
    }

    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    /** Signs in with LinkedIn on for the org ({@code connected}: the user's account too) and opens the campaign list. */
    static Activity openCampaigns(File replies, boolean connected) throws Exception {
        Activity home = signIn(replies, connected);
        SignOutTest.tapDrawerItem(home, "Social campaigns");
        Activity campaigns = SignIn.start(SignIn.next(home));
        SignIn.await(() -> SignIn.screen(campaigns).contains("Share our launch") ? true : null);
        return campaigns;
    }

    /** Signs in with LinkedIn on for the org ({@code connected}: the user's account too), with the campaign list's reply. */
    private static Activity signIn(File replies, boolean connected) throws Exception {
        SignIn.field(replies, "GET/v1/account/appConfig.json", "\"socialCampaignsSettings\":{\"facebookIntegrationEnabled\":false,"
                + "\"linkedinIntegrationEnabled\":true,\"twitterIntegrationEnabled\":false},\"hasConnectedLinkedInAccount\":" + connected);
        SignIn.reply(replies, "GET/v1/identity/accounts/users/profile.json", new String(java.nio.file.Files.readAllBytes(
                new File(replies, "GET/v1/identity/accounts/users/profile.json").toPath())).replace("\"hasConnectedLinkedInAccount\":false", "\"hasConnectedLinkedInAccount\":" + connected));
        // the list a user who is no app manager gets
        SignIn.reply(replies, "POST/v1/campaigns/self.json", "{\"status\":\"success\",\"result\":{\"listOfItems\":["
                + "{\"campaignId\":\"c1\",\"message\":\"Share our launch\",\"recipient\":\"everyone\",\"author\":{\"name\":\"Ann Lee\"},\"networks\":{\"ln\":{\"isEnabled\":true}}},"
                + "{\"campaignId\":\"c2\",\"message\":\"Join the walk\",\"networks\":{\"ln\":{\"isEnabled\":true}}}]}}");
        return SignIn.home(2, replies);
    }

    @Test
    public void aCampaignNotificationOpensItsShareScreen() throws Exception {
        File replies = SignIn.replies(2);
        SignIn.reply(replies, "POST/v1/notifications.json", "{\"status\":\"success\",\"result\":{\"counts\":{\"activity\":0,\"actionable\":0},\"listOfItems\":["
                + "{\"id\":\"n-9\",\"category\":\"Create_Social_Campaign_Notification_Event\",\"text\":\"A campaign to share\",\"isRead\":true,\"details\":{\"campaignId\":\"c1\"}}]}}");
        // the share screen asks for the campaign by its id
        SignIn.reply(replies, "GET/v1/campaigns/c1.json", "{\"status\":\"success\",\"result\":{\"data\":{\"campaignId\":\"c1\",\"message\":\"Share our launch\","
                + "\"status\":\"Active\",\"networks\":{\"ln\":{\"isEnabled\":true}}}}}");
        Activity home = signIn(replies, true);
        Intent open = com.oblalin.aurora.zeus.notification.fragment.NotificationFragmentTest.open(home,
                com.oblalin.aurora.zeus.notification.fragment.NotificationFragmentTest.notificationRows(home, 1), "A campaign to share");
        Activity share = SignIn.start(open);
        SignIn.await(() -> SignIn.screen(share).contains("Share our launch") ? true : null);
    }

    @Test
    public void aCampaignIsSharedToTheConnectedNetwork() throws Exception {
        File replies = SignIn.replies(2);
        SignIn.reply(replies, "POST/v1/campaigns/c1/share.json", "{\"status\":\"success\",\"success\":true,\"result\":{\"sharedNetworksList\":[\"ln\"]}}");
        Activity campaigns = openCampaigns(replies, true);
        campaigns.findViewById(R.id.shareCampaignButton).performClick();
        // the share screen: the connected LinkedIn account is chosen; share sends the campaign's text to it
        Activity share = SignIn.start(SignIn.next(campaigns));
        SignIn.await(() -> SignIn.screen(share).contains("Share our launch") ? true : null);
        share.findViewById(R.id.shareCampaignButton).performClick();
        okhttp3.mockwebserver.RecordedRequest sent = SignIn.await(() -> SignIn.server().requests().stream()
                .filter(r -> r.getPath().equals("/v1/campaigns/c1/share")).findFirst().orElse(null));
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("\"networks\":[\"ln\"]") && body.contains("Share our launch"));
        // the screen closes with the share reported back to the list
        SignIn.await(() -> share.isFinishing() ? true : null);
        assertTrue(org.robolectric.Shadows.shadowOf(share).getResultIntent().getBooleanExtra("shared_to_linkedin", false));
    }

    @Test
    public void aCampaignsInfoShowsItsAudienceAndAuthor() throws Exception {
        Activity campaigns = openCampaigns(SignIn.replies(2), false);
        campaigns.findViewById(R.id.menu_campaign).performClick();
        // the row's actions sheet: Info opens the campaign's details
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.infoAction).performClick();
        Activity info = SignIn.start(SignIn.next(campaigns));
        String shown = SignIn.screen(info);
        assertTrue(shown, shown.contains("All organization") && shown.contains("Ann Lee"));
    }

    @Test
    public void aCampaignIsSharedToFacebookThroughItsShareDialog() throws Exception {
        File replies = SignIn.replies(2);
        SignIn.field(replies, "GET/v1/account/appConfig.json", "\"socialCampaignsSettings\":{\"facebookIntegrationEnabled\":true,"
                + "\"linkedinIntegrationEnabled\":false,\"twitterIntegrationEnabled\":false},\"facebookIntegrationAppId\":\"fb-app\"");
        SignIn.reply(replies, "POST/v1/campaigns/self.json", "{\"status\":\"success\",\"result\":{\"listOfItems\":["
                + "{\"campaignId\":\"c1\",\"message\":\"Share our launch\",\"urlPreview\":{\"url\":\"https://example.org/launch\"},\"networks\":{\"fb\":{\"isEnabled\":true}}},"
                + "{\"campaignId\":\"c2\",\"message\":\"Join the walk\",\"networks\":{\"fb\":{\"isEnabled\":true}}}]}}");
        SignIn.reply(replies, "POST/v1/campaigns/c1/share.json", "{\"status\":\"success\",\"success\":true,\"result\":{\"sharedNetworksList\":[\"fb\"]}}");
        Activity home = SignIn.home(2, replies);
        SignOutTest.tapDrawerItem(home, "Social campaigns");
        Activity campaigns = SignIn.start(SignIn.next(home));
        SignIn.await(() -> SignIn.screen(campaigns).contains("Share our launch") ? true : null);
        campaigns.findViewById(R.id.shareCampaignButton).performClick();
        Activity share = SignIn.start(SignIn.next(campaigns));
        SignIn.await(() -> SignIn.screen(share).contains("Share our launch") ? true : null);
        // Facebook is chosen by itself: share opens its share dialog with the app, the link and the text
        share.findViewById(R.id.shareCampaignButton).performClick();
        android.content.Intent dialogIntent = SignIn.next(share);
        Activity dialog = SignIn.start(dialogIntent);
        android.webkit.WebView web = dialog.findViewById(R.id.webview);
        String loaded = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.contains("dialog/share?app_id=fb-app") && loaded.contains("href=https://example.org/launch&quote=Share our launch"));
        // the dialog (a sign-in service) posts, then sends the user to its closing page
        org.robolectric.Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, "https://www.facebook.com/dialog/return/close?post_id=1");
        assertTrue(dialog.isFinishing());
        org.robolectric.Shadows.shadowOf(share).receiveResult(dialogIntent, org.robolectric.Shadows.shadowOf(dialog).getResultCode(),
                org.robolectric.Shadows.shadowOf(dialog).getResultIntent());
        // back on the share screen the share is recorded for Facebook
        String body = SignIn.await(() -> SignIn.server().requests().stream()
                .filter(r -> r.getPath().equals("/v1/campaigns/c1/share")).map(r -> r.getBody().readUtf8()).findFirst().orElse(null));
        assertTrue(body, body.contains("\"networks\":[\"fb\"]") && body.contains("fbPostDetails"));
        SignIn.await(() -> share.isFinishing() ? true : null);
        assertTrue(org.robolectric.Shadows.shadowOf(share).getResultIntent().getBooleanExtra("shared_to_facebook", false));
    }
}
