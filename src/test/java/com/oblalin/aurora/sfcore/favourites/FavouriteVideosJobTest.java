package com.oblalin.aurora.sfcore.favourites;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.started;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.shows;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.oblalin.aurora.sfcore.album.view.LanleTecActivity;
import com.oblalin.aurora.sfcore.favourites.video.view.VideoFavouriteFragment;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/** The first variant's favourite videos: the favourites' Videos tab. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
public class FavouriteVideosJobTest {
    static final String VIDEOS = "{'status':'success','result':{'nextPageToken':0,'listOfItems':["
            + "{'id':'v1','videoId':'v1','fileId':'f1','url':'{{server}}/video?fileId=f9&x=1','title':'Launch day','context':'native_video',"
            + "'provider':'native_video','modifiedAt':'2026-03-02T10:00:00.000','isFavorited':true,'listOfSite':[]},"
            + "{'id':'v2','videoId':'v2','fileId':'f2','url':'{{server}}/video?x=2','title':'Town hall','context':'native_video',"
            + "'provider':'native_video','modifiedAt':'2026-03-01T10:00:00.000','isFavorited':true,'listOfSite':[]}]}}";

    /** Signs in on the replies, opens the favourites from the drawer and their Videos tab. */
    static VideoFavouriteFragment videos(File replies) throws Exception {
        Activity home = SignIn.start(FavouriteBaseFragmentTest.favouritesFromTheDrawer(SignIn.home(1, replies)));
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        FavouriteBaseFragmentTest.favourites(home).binding.tabLayout.getTabAt(5).select();
        return SignIn.await(() ->
                FavouriteBaseFragmentTest.fragment(((FragmentActivity) home).getSupportFragmentManager(), VideoFavouriteFragment.class));
    }

    @After
    public void stop() {
        SignIn.cleanup();
    }

    /** The Videos tab lists the favourite videos; a tap opens the player on the video its link names, and a star takes one off. */
    @Test
    public void theFavouriteVideosShowTheirRowsOneOpensThePlayerAndOneIsTakenOff() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/apex/DataServerRW/FileDataServer/search.json", VIDEOS);
        reply(replies, "POST/apex/DataServerRW/ToggleBookmarkDataServer/unbookmark.json", "{'status':'success','result':{}}");
        VideoFavouriteFragment videos = videos(replies);
        SignIn.await(() -> shows(videos.getView(), "Launch day") && shows(videos.getView(), "Town hall") ? true : null);
        String asked = FavouriteBaseFragmentTest.sentTo("/apex/DataServerRW?target=FileDataServer&action=search");
        assertTrue(asked, asked.contains("native_video") && asked.contains("favorites"));
        // a tap opens the player on the video its link names
        app.databinding2.ImageTextBinding2 row = ((app.questiondetail.FavoriteViewHolder) videos.binding.recyclerView.findViewHolderForAdapterPosition(0)).getBinding();
        row.container.performClick();
        String played = started(LanleTecActivity.class).getStringExtra("myjsons");
        assertTrue(played, played.contains("\"f9\""));
        // the star takes the second off the favourites: the request goes out and the row is drawn again with its star off
        java.util.function.Supplier<android.widget.ImageView> star = () -> ((app.questiondetail.FavoriteViewHolder) videos.binding.recyclerView.findViewHolderForAdapterPosition(1)).getBinding().imageTwo;
        java.util.function.IntSupplier drawn = () -> org.robolectric.Shadows.shadowOf(star.get().getDrawable()).getCreatedFromResId();
        assertEquals(com.simpplr.cb.arcfield.R.drawable.favourite_colour_28, drawn.getAsInt());
        star.get().performClick();
        SignIn.await(() -> SignIn.server().requests().stream().anyMatch(r -> r.getPath().contains("target=ToggleBookmarkDataServer") && r.getPath().contains("recordId=v2")
                && r.getPath().contains("action=unbookmark")) && drawn.getAsInt() == com.simpplr.cb.arcfield.R.drawable.favourites_profile_unselected ? true : null);
        assertTrue(shows(videos.getView(), "Town hall"));
    }

    /** A tap on a video whose link has no query opens the player on the video's own file. */
    @Test
    public void aVideoWhoseLinkHasNoQueryOpensThePlayerOnItsOwnFile() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/apex/DataServerRW/FileDataServer/search.json", VIDEOS.replace("{{server}}/video?x=2", "{{server}}/videos/v2"));
        VideoFavouriteFragment videos = videos(replies);
        SignIn.await(() -> shows(videos.getView(), "Town hall") ? true : null);
        ((app.questiondetail.FavoriteViewHolder) videos.binding.recyclerView.findViewHolderForAdapterPosition(1)).getBinding().container.performClick();
        String played = started(LanleTecActivity.class).getStringExtra("myjsons");
        assertTrue(played, played.contains("\"f2\""));
    }

    /** A list the server refuses (status "error") shows the code's empty state, "Nothing to show", and no row. */
    @Test
    public void aRefusedListShowsNothingToShow() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/apex/DataServerRW/FileDataServer/search.json", "{'status':'error','message':'refused'}");
        VideoFavouriteFragment videos = videos(replies);
        SignIn.await(() -> shows(videos.getView(), "Nothing to show") ? true : null);
        assertEquals(0, videos.binding.recyclerView.getChildCount());
    }

    /** An unbookmark the server refuses (no reply: 404) puts the star back: the video stays a favourite, its star drawn on. */
    @Test
    public void aRefusedUnbookmarkPutsTheStarBack() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/apex/DataServerRW/FileDataServer/search.json", VIDEOS);
        VideoFavouriteFragment videos = videos(replies);
        SignIn.await(() -> shows(videos.getView(), "Town hall") ? true : null);
        java.util.function.Supplier<android.widget.ImageView> star = () -> ((app.questiondetail.FavoriteViewHolder) videos.binding.recyclerView.findViewHolderForAdapterPosition(1)).getBinding().imageTwo;
        star.get().performClick();
        SignIn.await(() -> SignIn.server().requests().stream().anyMatch(r -> r.getPath().contains("target=ToggleBookmarkDataServer") && r.getPath().contains("recordId=v2"))
                && ((favorite.video.FavoriteVideoFile) videos.viewModel.getItems().get(1)).isFavorited()
                && org.robolectric.Shadows.shadowOf(star.get().getDrawable()).getCreatedFromResId() == com.simpplr.cb.arcfield.R.drawable.favourite_colour_28 ? true : null);
    }
}
