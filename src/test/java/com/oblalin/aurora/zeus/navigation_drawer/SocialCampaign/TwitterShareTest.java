/*
 * Drives a campaign share with only Twitter turned on. share() puts the org settings, the user's
 * profile and a two-campaign list in the reply folder, signs in on the second variant, goes from
 * the drawer to the list to the share screen, and returns that screen once the connected account
 * shows. Each test registers any share reply it needs before calling share(), then taps share. It
 * then checks the request the server recorded, the result extra and whether the screen closed. In
 * the over-long case it checks instead for a dialog, no request and a screen that stays open.
 */
package com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest;
import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** A campaign shared to the user's connected Twitter account (second variant). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
public class TwitterShareTest {
    /** Answers come back on the main thread, as on a device (the share screen closes on its answer). */
    @org.junit.Before
    public void answersOnTheMainThread() throws Exception {
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice();
    }

    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    /** Signs in with Twitter on for the org and connected for the user, and opens the share screen of the first campaign. */
    static Activity share(File replies, String message) throws Exception {
        SignIn.field(replies, "GET/v1/account/appConfig.json", "\"socialCampaignsSettings\":{\"facebookIntegrationEnabled\":false,"
                + "\"linkedinIntegrationEnabled\":false,\"twitterIntegrationEnabled\":true},\"hasConnectedTwitterAccount\":true");
        // Rewrites the stored profile reply: the file is read, its false Twitter flag is turned to
        // true, and the text is stored again. If the file lacks that exact text, the replace
        // changes nothing and the user stays unconnected.
        SignIn.reply(replies, "GET/v1/identity/accounts/users/profile.json", new String(java.nio.file.Files.readAllBytes(
                new File(replies, "GET/v1/identity/accounts/users/profile.json").toPath())).replace("\"hasConnectedTwitterAccount\":false", "\"hasConnectedTwitterAccount\":true"));
        // The message is pasted into the JSON without escaping, so a caller's text must hold no
        // quotes or backslashes. c1 is listed first, and every share request below is expected at
        // c1's path.
        SignIn.reply(replies, "POST/v1/campaigns/self.json", "{\"status\":\"success\",\"result\":{\"listOfItems\":["
                + "{\"campaignId\":\"c1\",\"message\":\"" + message + "\",\"networks\":{\"tw\":{\"isEnabled\":true}}},"
                + "{\"campaignId\":\"c2\",\"message\":\"Join the walk\",\"networks\":{\"tw\":{\"isEnabled\":true}}}]}}");
        Activity home = SignIn.home(2, replies);
        SignOutTest.tapDrawerItem(home, "Social campaigns");
        Activity campaigns = SignIn.start(SignIn.next(home));
        // findViewById yields null until the list has bound a row with a share button, so this
        // waits for the campaigns reply to be shown.
        SignIn.await(() -> campaigns.findViewById(R.id.shareCampaignButton));
        campaigns.findViewById(R.id.shareCampaignButton).performClick();
        Activity share = SignIn.start(SignIn.next(campaigns));
        // The lambda returns null while the connected-account view is hidden, so the screen is
        // returned only after it shows the Twitter account as connected.
        SignIn.await(() -> share.findViewById(R.id.connected_twitter).getVisibility() == View.VISIBLE ? true : null);
        return share;
    }

    @Test
    public void aCampaignIsSharedToTheConnectedTwitterAccount() throws Exception {
        File replies = SignIn.replies(2);
        SignIn.reply(replies, "POST/v1/campaigns/c1/share.json", "{\"status\":\"success\",\"success\":true,\"result\":{\"sharedNetworksList\":[\"tw\"]}}");
        Activity share = share(replies, "Share our launch");
        // the connected account is chosen; share sends the campaign's text to Twitter
        share.findViewById(R.id.shareCampaignButton).performClick();
        // Yields the body of the request whose path is exactly the share path, or null until that
        // request arrives; the same path with a query string would not match.
        String body = SignIn.await(() -> SignIn.server().requests().stream()
                .filter(r -> r.getPath().equals("/v1/campaigns/c1/share")).map(r -> r.getBody().readUtf8()).findFirst().orElse(null));
        assertTrue(body, body.contains("\"networks\":[\"tw\"]") && body.contains("Share our launch"));
        SignIn.await(() -> share.isFinishing() ? true : null);
        // The extra defaults to false, so this fails both when the flag is false and when the
        // result intent lacks it.
        assertTrue(org.robolectric.Shadows.shadowOf(share).getResultIntent().getBooleanExtra("shared_to_twitter", false));
    }

    /** A campaign's text edited before it is shared: the editor, its Twitter count, and the edited text sent. */
    @Test
    public void theEditedTextIsSharedToTwitter() throws Exception {
        File replies = SignIn.replies(2);
        SignIn.reply(replies, "POST/v1/campaigns/c1/share.json", "{\"status\":\"success\",\"success\":true,\"result\":{\"sharedNetworksList\":[\"tw\"]}}");
        Activity share = share(replies, "Share our launch");
        // The assertion below expects the sent text, after this helper's edit, to contain Share
        // our launch today.
        com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.SocialCampaignJobTest.editTheText(share);
        // the share sends the edited text
        share.findViewById(R.id.shareCampaignButton).performClick();
        String body = SignIn.await(() -> SignIn.server().requests().stream()
                .filter(r -> r.getPath().equals("/v1/campaigns/c1/share")).map(r -> r.getBody().readUtf8()).findFirst().orElse(null));
        assertTrue(body, body.contains("\"networks\":[\"tw\"]") && body.contains("Share our launch today"));
    }

    @Test
    public void anOverLongTextIsNotSentToTwitter() throws Exception {
        File replies = SignIn.replies(2);
        // A new char array holds only zero chars, so the replace yields 259 x's, a message this
        // test expects the share screen to refuse.
        String text = new String(new char[259]).replace('\0', 'x');
        Activity share = share(replies, text);
        share.findViewById(R.id.shareCampaignButton).performClick();
        // Runs the tasks queued on the main looper, so the limit dialog has been shown before it
        // is looked up.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // the limit's message shows, nothing is sent and the screen stays
        android.app.Dialog limit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(limit != null && limit.isShowing() && ((android.widget.TextView) limit.findViewById(android.R.id.message)).getText()
                .toString().equals(share.getString(R.string.social_camapign_twitter_max_count_message)));
        // startsWith matches the share path with or without a query, so any share request for c1
        // fails the check.
        assertTrue(SignIn.server().requests().stream().noneMatch(r -> r.getPath().startsWith("/v1/campaigns/c1/share")));
        assertTrue(!share.isFinishing());
    }
}
