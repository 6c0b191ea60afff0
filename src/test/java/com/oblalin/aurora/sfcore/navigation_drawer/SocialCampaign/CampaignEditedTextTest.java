package com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.simpplr.cb.arcfield.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** A campaign's text edited before it is shared (first variant): the editor, its Twitter count, and the edited text sent. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
public class CampaignEditedTextTest {
    @org.junit.Before
    public void answersOnTheMainThread() throws Exception {
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice();
    }

    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void theEditedTextIsSharedToTwitter() throws Exception {
        Activity share = SocialCampaignJobTest.shareScreen("\"hasConnectedTwitterAccount\":true",
                "{\"campaignId\":\"c1\",\"defaultDescription\":\"Share our launch\",\"networks\":{\"twitter\":{}}}");
        SignIn.await(() -> share.findViewById(R.id.connected_twitter).getVisibility() == android.view.View.VISIBLE ? true : null);
        // the message's area opens the editor with the text; Twitter is chosen, so it counts what is left of 258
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
        assertEquals("Share our launch today", ((TextView) share.findViewById(R.id.campaign_description_text)).getText().toString());
        // the share sends the edited text
        share.findViewById(R.id.shareCampaignButton).performClick();
        String sent = SocialCampaignJobTest.sentBody("/v1/campaigns/c1/share");
        assertTrue(sent, sent.contains("\"network\":\"twitter\"") && sent.contains("Share our launch today"));
    }
}
