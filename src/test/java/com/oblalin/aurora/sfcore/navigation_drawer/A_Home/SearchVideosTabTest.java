package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

import static org.junit.Assert.assertTrue;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_ActivityTest.SEARCH;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_ActivityTest.openTab;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_ActivityTest.rowAt;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_ActivityTest.sent;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_ActivityTest.shown;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_ActivityTest.tapRowOf;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_ActivityTest.write;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.oblalin.aurora.sfcore.album.view.LanleTecActivity;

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
    static final String VIDEOS = "POST/apex/DataServerRW/ExternalSearchDataServer/externalSearch.json";

    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    /** Signs in with the org's native video on and opens the search's Videos tab on the reply {@code found}. */
    private static Fragment videosTab(String found) throws Exception {
        File replies = SignIn.replies(1);
        // the org's settings changes, which the home asks for: native video on
        SignIn.reply(replies, "GET/v1/app/config/changes.json", "{\"status\":\"success\",\"result\":{\"result\":{\"nativeVideoEnabled\":true,\"segmentColumnName\":\"\"}}}");
        write(replies, SEARCH, "{\"status\":\"success\",\"result\":{\"listOfItems\":[]}}");
        write(replies, "POST/apex/DataServerRW/ExternalSearchDataServer/externalSearch.json", found);
        return openTab(replies, "Videos");
    }

    @Test
    public void theVideosFoundShowUnderTheirTabAndOneOpensItsPlayer() throws Exception {
        Fragment videos = videosTab("{\"status\":\"success\",\"result\":{\"totalRecords\":\"2\",\"listOfItems\":["
                + "{\"itemType\":\"NativeVideo\",\"item\":{\"id\":\"v1\",\"file_id\":\"f1\",\"modifiedAt\":\"2026-03-02T10:00:00.000\",\"title\":\"Launch day\",\"provider\":\"native_video\",\"listOfSite\":[]}},"
                + "{\"itemType\":\"NativeVideo\",\"item\":{\"id\":\"v2\",\"file_id\":\"f2\",\"modifiedAt\":\"2026-03-01T10:00:00.000\",\"title\":\"Launch recap\",\"provider\":\"native_video\",\"listOfSite\":[]}}]}}");
        shown(videos, "Launch recap");
        // the request names the section and the term searched
        sent("searchForType=NativeVideo");
        // a tapped video opens the player on it
        tapRowOf(shown(videos, "Launch day"));
        Intent player = SignOutTest.started(LanleTecActivity.class);
        assertTrue(player.getStringExtra("myjsons"), player.getStringExtra("myjsons").contains("\"f1\""));
    }

    /** A video whose download link has no query opens its player on the video's own file. */
    @Test
    public void aVideoWhoseLinkHasNoQueryOpensItsPlayer() throws Exception {
        Fragment videos = videosTab("{\"status\":\"success\",\"result\":{\"totalRecords\":\"1\",\"listOfItems\":["
                + "{\"itemType\":\"NativeVideo\",\"item\":{\"id\":\"v1\",\"file_id\":\"f1\",\"downloadUrl\":\"https://videos.example/launch-day\",\"modifiedAt\":\"2026-03-02T10:00:00.000\",\"title\":\"Launch day\",\"provider\":\"native_video\",\"listOfSite\":[]}}]}}");
        tapRowOf(shown(videos, "Launch day"));
        Intent player = SignOutTest.started(LanleTecActivity.class);
        assertTrue(player.getStringExtra("myjsons"), player.getStringExtra("myjsons").contains("\"f1\""));
    }

    /** Scrolled to its end, the list asks for the next page of videos (the page's token) and shows its rows under the first. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h400dp")
    public void theNextPageOfVideosShowsAtTheListsEnd() throws Exception {
        // Its config reply turns the feed off, whose event rebuilds the drawer: on the main thread, as on a device.
        retrofitAsOnTheDevice();
        File replies = SignIn.replies(1);
        SignIn.reply(replies, "GET/v1/app/config/changes.json", "{\"status\":\"success\",\"result\":{\"result\":{\"nativeVideoEnabled\":true,\"segmentColumnName\":\"\"}}}");
        write(replies, SEARCH, "{\"status\":\"success\",\"result\":{\"listOfItems\":[]}}");
        StringBuilder page = new StringBuilder();
        for (int i = 1; i <= 6; i++) {
            page.append(i == 1 ? "" : ",").append("{\"itemType\":\"NativeVideo\",\"item\":{\"id\":\"v").append(i).append("\",\"title\":\"Launch part ")
                    .append(i).append("\",\"modifiedAt\":\"2026-03-02T10:00:00.000\",\"provider\":\"native_video\",\"listOfSite\":[]}}");
        }
        write(replies, VIDEOS, "{\"status\":\"success\",\"result\":{\"nextPageToken\":\"6\",\"listOfItems\":[" + page + "]}}");
        Fragment videos = openTab(replies, "Videos");
        shown(videos, "Launch part 1");
        androidx.recyclerview.widget.RecyclerView list = ((com.oblalin.aurora.sfcore.videosearch.view.GlobalSearchVideoFragment) videos).binding.recyclerView;

        write(replies, VIDEOS, "{\"status\":\"success\",\"result\":{\"listOfItems\":["
                + "{\"itemType\":\"NativeVideo\",\"item\":{\"id\":\"v7\",\"title\":\"Launch recap\",\"modifiedAt\":\"2026-03-02T10:00:00.000\",\"provider\":\"native_video\",\"listOfSite\":[]}}]}}");
        rowAt(list, 5);
        sent("searchForType=NativeVideo", "\"nextPageToken\":\"6\"");
        SignIn.await(() -> list.getAdapter().getItemCount() == 7 && SignOutTest.find(rowAt(list, 6), "Launch recap") != null ? true : null);
    }
}
