/*
 * Receives reactive updates for the file detail screen and applies them to its views. Each
 * instance handles one stream, chosen by its action value. Like and bookmark updates are ignored
 * unless the fragment is added and the update's id equals the screen's fileId. The tags written
 * here ("likedAdded"/"likedempty" and "enabled"/"disabled") are the state that
 * FilesDetailClickListener reads on the next tap.
 */
package app.download;

import android.view.View;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.Files_Detail_Activity;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import util.AppUtils;

import app.feed.model2.FlagSet;
import app.feed.model2.LabeledFlag;
import app.feed.model2.SelectionState;

public final class FilesDetailObserver implements Consumer {
    // 0 handles flag updates, 1 errors, 2 like updates, anything else bookmark updates
    public final int action;
    public final Files_Detail_Activity activity;

    public FilesDetailObserver(Files_Detail_Activity files_Detail_Activity, int i) {
        this.action = i;
        this.activity = files_Detail_Activity;
    }

    @Override
    public final void accept(Object obj) {
        Files_Detail_Activity files_Detail_Activity = this.activity;
        switch (this.action) {
            case 0: {
                FlagSet flagSet = (FlagSet) obj;
                // Flag updates are skipped while the host activity reference is null.
                if (files_Detail_Activity.activity != null) {
                    // The checks run in order, and the first true flag wins: enabled hides only
                    // the snackbar text, while pinned or visible hides the whole snackbar. If no
                    // flag is set, the views are left unchanged.
                    if (flagSet.enabled) {
                        files_Detail_Activity.snackbarText.setVisibility(View.GONE);
                    } else if (flagSet.pinned) {
                        files_Detail_Activity.hideSnackbar();
                    } else if (flagSet.visible) {
                        files_Detail_Activity.hideSnackbar();
                    }
                }
                return;
            }
            case 1: {
                // The error does not change any view.
                Objects.toString((Throwable) obj);
                String tag = AppUtils.TAG;
                return;
            }
            case 2: {
                LabeledFlag labeledFlag = (LabeledFlag) obj;
                // The id check stops an update for another file, for example one on a different
                // page, from changing this screen.
                if (files_Detail_Activity.isAdded() && labeledFlag.label.equals(files_Detail_Activity.fileId)) {
                    int likeCount;
                    if (labeledFlag.checkedFlag) {
                        files_Detail_Activity.likeImage.setTag("likedAdded");
                        // adjustCount returns the new like count, and that count drives the label
                        // below. The icon image and its tint switch together with the tag.
                        likeCount = Files_Detail_Activity.adjustCount(files_Detail_Activity, files_Detail_Activity.likeCount, true);
                        files_Detail_Activity.likeImage.setImageResource(R.drawable.content_liked);
                        AppUtils.tintLikedIcon(files_Detail_Activity.activity);
                    } else {
                        files_Detail_Activity.likeImage.setTag("likedempty");
                        likeCount = Files_Detail_Activity.adjustCount(files_Detail_Activity, files_Detail_Activity.likeCount, false);
                        AppUtils.tintDrawableBlackAlpha(R.drawable.content_like, files_Detail_Activity.activity);
                        files_Detail_Activity.likeImage.setImageResource(R.drawable.content_like);
                    }
                    // A count of 0 or less is still written to the label, but the label is hidden,
                    // so no "0" is shown.
                    if (likeCount > 0) {
                        files_Detail_Activity.likeCount.setText(String.valueOf(likeCount));
                        files_Detail_Activity.likeCount.setVisibility(View.VISIBLE);
                    } else {
                        files_Detail_Activity.likeCount.setText(String.valueOf(likeCount));
                        files_Detail_Activity.likeCount.setVisibility(View.GONE);
                    }
                }
                return;
            }
            default: {
                SelectionState selectionState = (SelectionState) obj;
                if (files_Detail_Activity.isAdded() && selectionState.id.equals(files_Detail_Activity.fileId)) {
                    if (selectionState.selected) {
                        files_Detail_Activity.favouriteImage.setTag("enabled");
                        // The background is cleared to 0 before the new drawable is set, in both
                        // states.
                        files_Detail_Activity.favouriteImage.setBackgroundResource(0);
                        files_Detail_Activity.favouriteImage.setBackgroundResource(R.drawable.favouritesselected_detail);
                    } else {
                        files_Detail_Activity.favouriteImage.setTag("disabled");
                        files_Detail_Activity.favouriteImage.setBackgroundResource(0);
                        // In the unselected state the outline drawable is tinted before it is
                        // applied.
                        AppUtils.tintDrawableBlackAlpha(R.drawable.favourites_detail, files_Detail_Activity.activity);
                        files_Detail_Activity.favouriteImage.setBackgroundResource(R.drawable.favourites_detail);
                    }
                }
                return;
            }
        }
    }
}
