package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail;

import static com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailTest.fileTab;
import static com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailTest.sent;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/**
 * A site's native video file on the first variant (a class of its own: the settings singletons keep the
 * preferences of the first test's application, so the video switch must reach this test's own).
 */
@RunWith(RobolectricTestRunner.class)
public class FileDetailVideoTest {
    /**
     * Retrofit's callbacks on the main thread, as on a device: a config reply's events rebuild the home's
     * drawer, which on the network thread raced the home's own rebuilds (the sign-in now asks for the config).
     */
    @Before
    public void retrofitOnTheMainThread() throws Exception {
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice();
    }

    @After
    public void stop() {
        SignIn.cleanup();
    }

    @Test
    public void aSitesNativeVideoShowsItsPlayButtonAndOpensInTheViewer() throws Exception {
        File replies = SignIn.replies(1);
        // the org's config turns native video on
        reply(replies, "GET/v1/app/config/changes.json", "{'status':'success','result':{'result':{'nativeVideoEnabled':true,'isFeedOn':true,'isFileOn':true}}}");
        reply(replies, "GET/v1/content/files/m1.json", "{'status':'success','result':{'id':'m1','title':'Welcome tour','context':'native_video',"
            + "'provider':'native_video','fileType':'MP4','fileExtension':'mp4','thumbnailImg':'{{server}}/thumbs/m1.jpg','videoStatus':2}}");
        FileDetailFileTabFragment tab = fileTab(replies, "{'id':'m1','title':'Welcome tour','type':'mp4','provider':'native_video','context':'native_video'}");
        assertTrue(sent("/v1/content/files/m1"), sent("/v1/content/files/m1").contains("provider=native_video"));
        SignIn.await(() -> tab.playButtonLayout.getVisibility() == View.VISIBLE ? true : null);
        // a tap plays it in the album viewer, as a one-item album
        tab.imagePreviewLayout.performClick();
        Intent viewer = started(tab.getActivity(), com.oblalin.aurora.sfcore.album.view.LanleTecActivity.class);
        assertTrue(viewer.getBooleanExtra("IS_SCREEN_FILE", false));
        String album = viewer.getStringExtra("myjsons");
        assertTrue(album, album.contains("\"videoId\":\"m1\"") && album.contains("\"videoProvider\":\"native_video\"") && album.contains("\"videoStatus\":2"));
    }
}
