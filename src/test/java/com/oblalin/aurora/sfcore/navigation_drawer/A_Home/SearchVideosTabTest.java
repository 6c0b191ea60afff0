package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.oblalin.aurora.sfcore.album.view.LanleTecActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SearchDetailFragment;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** Video search (first variant): with the org's native video on, the videos found show under the search's Videos tab. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
public class SearchVideosTabTest {
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void theVideosFoundShowUnderTheirTabAndOneOpensItsPlayer() throws Exception {
        File replies = SignIn.replies(1);
        // the org's settings changes, which the home asks for: native video on
        SignIn.reply(replies, "GET/v1/app/config/changes.json", "{\"status\":\"success\",\"result\":{\"result\":{\"nativeVideoEnabled\":true,\"segmentColumnName\":\"\"}}}");
        SearchDetailBase_ActivityTest.write(replies, SearchDetailBase_ActivityTest.SEARCH, "{\"status\":\"success\",\"result\":{\"listOfItems\":[]}}");
        SearchDetailBase_ActivityTest.write(replies, "POST/apex/DataServerRW/ExternalSearchDataServer/externalSearch.json", "{\"status\":\"success\",\"result\":{\"totalRecords\":\"2\",\"listOfItems\":["
                + "{\"itemType\":\"NativeVideo\",\"item\":{\"id\":\"v1\",\"file_id\":\"f1\",\"modifiedAt\":\"2026-03-02T10:00:00.000\",\"title\":\"Launch day\",\"provider\":\"native_video\",\"listOfSite\":[]}},"
                + "{\"itemType\":\"NativeVideo\",\"item\":{\"id\":\"v2\",\"file_id\":\"f2\",\"modifiedAt\":\"2026-03-01T10:00:00.000\",\"title\":\"Launch recap\",\"provider\":\"native_video\",\"listOfSite\":[]}}]}}");
        SearchDetailFragment results = SearchDetailBase_ActivityTest.search(replies, home -> { });
        Activity screen = results.getActivity();
        com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.tab(screen, "Videos");
        androidx.fragment.app.Fragment videos = results.viewPagerAdapter.getItem(results.tabLayout.getSelectedTabPosition());
        SignIn.await(() -> videos.getView() == null ? null : SignOutTest.find(videos.getView(), "Launch recap"));
        String asked = SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().contains("searchForType=NativeVideo"))
                .map(r -> r.getBody().clone().readUtf8()).findFirst().orElse(null));
        assertTrue(asked, java.net.URLDecoder.decode(asked, "UTF-8").contains("\"term\":\"report\""));
        // a tapped video opens the player on it
        View row = SignOutTest.find(videos.getView(), "Launch day");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Intent player = SignOutTest.started(LanleTecActivity.class);
        assertTrue(player.getStringExtra("myjsons"), player.getStringExtra("myjsons").contains("\"f1\""));
    }
}
