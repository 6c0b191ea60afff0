/*
 * RxJava consumer that applies like, favourite and network events to a Files_Detail_Activity; each
 * instance serves one event stream, and its mode decides how the event is cast and handled. Like
 * and favourite events are applied only while isAdded() is true and the event's contentId equals
 * the activity's fileId, so events about other files are ignored. The like tags it writes,
 * "likedAdded" and "likedempty", are the strings FileDetailLikeClickListener compares against to
 * choose the next toggle, so the two classes must keep them in step.
 */
package app.filedetail;

import util.AppUtils;

import android.view.View;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.Files_Detail_Activity;

import events.FavouriteChangeEvent;
import events.LikeChangeEvent;
import network.NetworkChangeEvent;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class FileDetailEventConsumer implements Consumer {
    // 0 handles likes, 1 favourites, 2 network changes, anything else errors
    public final int mode;

    public final Files_Detail_Activity activity;

    public FileDetailEventConsumer(Files_Detail_Activity filesDetailActivity, int i) {
        this.mode = i;
        this.activity = filesDetailActivity;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.mode;
        
        int likeCount;
        Files_Detail_Activity filesDetailActivity = this.activity;
        switch (i) {
            case 0:
                LikeChangeEvent likeEvent = (LikeChangeEvent) obj;
                if (filesDetailActivity.isAdded() && likeEvent.contentId.equals(filesDetailActivity.fileId)) {
                    if (likeEvent.liked) {
                        filesDetailActivity.likeIconView.setTag("likedAdded");
                        // adjustCount is given the count view and the direction, and returns the
                        // new total. That returned value, not the event, decides the text and
                        // visibility below.
                        likeCount = Files_Detail_Activity.adjustCount(filesDetailActivity, filesDetailActivity.likeCountView, true);
                        filesDetailActivity.likeIconView.setImageResource(R.drawable.content_liked);
                        AppUtils.tintLikedIcon(filesDetailActivity.contextActivity);
                    } else {
                        filesDetailActivity.likeIconView.setTag("likedempty");
                        likeCount = Files_Detail_Activity.adjustCount(filesDetailActivity, filesDetailActivity.likeCountView, false);
                        AppUtils.tintDrawableBlackAlpha(R.drawable.content_like, filesDetailActivity.contextActivity);
                        filesDetailActivity.likeIconView.setImageResource(R.drawable.content_like);
                    }
                    // A positive count is shown. Zero or less is still written to the view, but
                    // the view is then hidden; for example, removing the only like gives 0 and
                    // hides the counter.
                    if (likeCount > 0) {
                        filesDetailActivity.likeCountView.setText(String.valueOf(likeCount));
                        filesDetailActivity.likeCountView.setVisibility(View.VISIBLE);
                        return;
                    }
                    filesDetailActivity.likeCountView.setText(String.valueOf(likeCount));
                    filesDetailActivity.likeCountView.setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                FavouriteChangeEvent favouriteEvent = (FavouriteChangeEvent) obj;
                if (filesDetailActivity.isAdded() && favouriteEvent.contentId.equals(filesDetailActivity.fileId)) {
                    if (favouriteEvent.favourite) {
                        filesDetailActivity.favoriteView.setTag("enabled");
                        // Clearing the background with 0 first drops the old drawable before the
                        // selected one is set.
                        filesDetailActivity.favoriteView.setBackgroundResource(0);
                        filesDetailActivity.favoriteView.setBackgroundResource(R.drawable.favouritesselected_detail);
                        return;
                    }
                    filesDetailActivity.favoriteView.setTag("disabled");
                    filesDetailActivity.favoriteView.setBackgroundResource(0);
                    // Only the unselected icon is tinted, and the tint is applied before the
                    // drawable is set as the background.
                    AppUtils.tintDrawableBlackAlpha(R.drawable.favourites_detail, filesDetailActivity.contextActivity);
                    filesDetailActivity.favoriteView.setBackgroundResource(R.drawable.favourites_detail);
                    return;
                }
                return;
            case 2:
                NetworkChangeEvent networkEvent = (NetworkChangeEvent) obj;
                // Network events are ignored entirely while contextActivity is null.
                if (filesDetailActivity.contextActivity != null) {
                    // The flags are tested in order. Connected hides the no-data layout; otherwise
                    // connectionLost or disconnected both call loadFiles(true), and connected
                    // takes precedence if several flags are set.
                    if (networkEvent.connected) {
                        filesDetailActivity.noDataLayout.setVisibility(View.GONE);
                    } else if (networkEvent.connectionLost) {
                        filesDetailActivity.loadFiles(true);
                    } else if (networkEvent.disconnected) {
                        filesDetailActivity.loadFiles(true);
                    }
                }
                return;
            default:
                
                Objects.toString((Throwable) obj);
                if (AppUtils.isAnimationEnabled) {
                    return;
                }
                return;
        }
        
    }
}
