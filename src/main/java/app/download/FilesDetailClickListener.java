/*
 * Handles the back, bookmark and like buttons on the file detail screen. The bookmark and like
 * buttons read the current state from the view tags that FilesDetailObserver writes, and then
 * request the opposite state. Both need the network, and show the connection error when it is
 * down.
 */
package app.download;

import android.view.View;

import analytics2.AnalyticsEvent;

import app.common.CommonUtils;
import app.content.callbacks.SyncServerOperations;
import app.content7.ContentType;
import util.AppUtils;

import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.Files_Detail_Activity;

import java.util.WeakHashMap;

public final class FilesDetailClickListener implements View.OnClickListener {
    // 0 goes back, 1 toggles the bookmark, anything else toggles the like
    public final int action;
    public final Files_Detail_Activity activity;

    public FilesDetailClickListener(Files_Detail_Activity files_Detail_Activity, int i) {
        this.action = i;
        this.activity = files_Detail_Activity;
    }

    @Override
    public final void onClick(View view) {
        Files_Detail_Activity files_Detail_Activity = this.activity;
        switch (this.action) {
            case 0:
                // Going back goes through the host activity, not this object.
                files_Detail_Activity.getActivity().onBackPressed();
                return;
            case 1:
                if (AppUtils.isNetworkAvailable()) {
                    // Builds the parameters passed to favoriteFile: context, recordId, action and,
                    // when one is set, provider.
                    WeakHashMap map = new WeakHashMap<>();
                    String provider = files_Detail_Activity.provider;
                    // A null or empty provider becomes an empty context string, so the key is
                    // always present.
                    if (provider != null && !provider.equalsIgnoreCase("")) {
                        map.put("context", files_Detail_Activity.provider);
                    } else {
                        map.put("context", "");
                    }
                    map.put("recordId", files_Detail_Activity.fileId);
                    // The action starts as "unbookmark" and is only overwritten with "bookmark" in
                    // the else branch.
                    map.put("action", "unbookmark");
                    if (AppUtils.isNotEmpty(files_Detail_Activity.provider)) {
                        map.put("provider", files_Detail_Activity.provider);
                    }
                    // The tag "enabled" means the file is currently bookmarked, so this tap
                    // removes it (false). Any other tag, such as "disabled", adds it (true) with
                    // action "bookmark".
                    if (files_Detail_Activity.favouriteImage.getTag().equals("enabled")) {
                        SyncServerOperations.getInstance().favoriteFile(map, false, files_Detail_Activity.fileId, ContentType.FILE);
                    } else {
                        map.put("action", "bookmark");
                        SyncServerOperations.getInstance().favoriteFile(map, true, files_Detail_Activity.fileId, ContentType.FILE);
                    }
                } else if (files_Detail_Activity.getActivity() instanceof NetworkActivity) {
                    CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", (NetworkActivity) files_Detail_Activity.getActivity());
                }
                return;
            default:
                if (AppUtils.isNetworkAvailable()) {
                    // A tag of "likedempty" means the file is not liked, so this tap likes it and
                    // logs the fileLike event. Any other tag unlikes it, and no event is logged
                    // for that.
                    if (files_Detail_Activity.likeImage.getTag().toString().equalsIgnoreCase("likedempty")) {
                        Files_Detail_Activity.logFileEvent(files_Detail_Activity, AnalyticsEvent.fileLike);
                        files_Detail_Activity.likeCount.getText().toString();
                        Files_Detail_Activity.setLikeStatus(files_Detail_Activity, true);
                        // The tag is flipped at once, so a second tap sends the opposite request
                        // even before the observer reports the change.
                        files_Detail_Activity.likeImage.setTag("likedAdded");
                    } else {
                        files_Detail_Activity.likeCount.getText().toString();
                        Files_Detail_Activity.setLikeStatus(files_Detail_Activity, false);
                        files_Detail_Activity.likeImage.setTag("likedempty");
                    }
                } else if (files_Detail_Activity.getActivity() instanceof NetworkActivity) {
                    CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", (NetworkActivity) files_Detail_Activity.getActivity());
                }
                return;
        }
    }
}
