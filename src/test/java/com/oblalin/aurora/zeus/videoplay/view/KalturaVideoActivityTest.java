/*
 * Enables the video add-on in the app config reply, opens a video file's detail screen and follows
 * its play control into KalturaVideoActivity. The start intent must carry the provider file id and
 * video status from the file reply. The player is then started from that intent, and the HTML its
 * web view loads is checked for the entry, the partner id, the session token and the player config
 * from the upload-key reply.
 */
package com.oblalin.aurora.zeus.videoplay.view;

import static com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailTest.sent;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started;
import static com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.FileDetailTest.fileDetail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import signin.SignIn;

/** A site's video file on the second variant: its file tab's play button opens the player screen, which loads the video host's player. */
@RunWith(RobolectricTestRunner.class)
public class KalturaVideoActivityTest {
    @After
    public void stop() {
        SignIn.cleanup();
    }

    @Test
    public void aVideoFilePlaysInThePlayerScreen() throws Exception {
        File replies = SignIn.replies(2);
        // The app config reply gets an addOns list naming video.
        SignIn.field(replies, "GET/v1/account/appConfig.json", "\"addOns\":[\"video\"]");
        reply(replies, "GET/v1/content/files/v1.json", "{'status':'success','result':{'id':'v1','title':'Launch video','provider':'native_video',"
            + "'type':'mp4','providerFileId':'1_launch','videoStatus':2,'thumbnailImg':'{{server}}/thumb.png'}}");
        reply(replies, "GET/v1/content/videos/upload-key.json", "{'status':'success','result':{'partnerId':2500,'uiconfId':'4600','uiconfIds':{'playerWithTranscript':4700},"
            + "'accessToken':{'ks':'ks-launch','expiry':0}}}");
        Activity detail = fileDetail(replies, "{'id':'v1','title':'Launch video','type':'mp4','provider':'native_video','context':'native_video'}", "Launch video");
        View play = SignIn.await(() -> {
            View p = detail.findViewById(R.id.playButtonUi);
            // The poll waits until the play icon is shown but yields the preview layout around it,
            // and that layout receives the click.
            return p != null && p.isShown() ? detail.<View>findViewById(R.id.imagePreviewRelativeLayout) : null;
        });
        play.performClick();
        Intent intent = started(detail, KalturaVideoActivity.class);
        assertEquals("1_launch", intent.getStringExtra("ENTERY_ID"));
        // ENTERY_ID and VIDEO_STAUS carry providerFileId and videoStatus from the file reply; 0 is
        // only the default when the extra is absent.
        assertEquals(2, intent.getIntExtra("VIDEO_STAUS", 0));
        KalturaVideoActivity player = (KalturaVideoActivity) SignIn.start(intent);
        // the player page comes from the video host with the entry, the partner and the session of the key reply
        ShadowWebView.LoadDataWithBaseURL page = SignIn.await(() -> shadowOf(player.binding.webView).getLastLoadDataWithBaseURL());
        // (the player with a transcript is preferred)
        assertTrue(page.data, page.data.contains("entryId: \"1_launch\"")
            && page.data.contains("partnerId: 2500, uiConfId: Number(\"4700\"), ks: \"ks-launch\"")
            && page.data.contains("cdnapisec.kaltura.com/p/2500/embedPlaykitJs/uiconf_id/4700"));
    }
}
