/*
 * Click handler for the file tab of a file detail screen; it holds the fragment and the
 * FileDetails it acts on. Mode 0 opens the image from getImgTHUMB720BY480URL full screen as a
 * cover. Mode 1 plays the file as a video: in KalturaVideoActivity when the "isFuji" preference is
 * true, otherwise in LanleTecActivity with a one-item media list passed as JSON. Any other mode
 * opens the file's external link when the device is online and the file is previewable, or reports
 * a network error when offline.
 */
package app.filedetail;

import util.AppUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import app.common.CommonUtils;

import com.oblalin.aurora.sfcore.NetworkActivity;
import com.oblalin.aurora.sfcore.album.view.LanleTecActivity;
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.AlbumMedia;
import com.oblalin.aurora.sfcore.model.ContentDetails.File.FileDetails;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailFileTabFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileImageFullScreenActivity;
import com.oblalin.aurora.sfcore.videoplay.view.KalturaVideoActivity;

import java.util.ArrayList;

import app.analytics.AnalyticsTracker;
import json.JsonParser;

public final class FileTabClickListener implements View.OnClickListener {
    public final int mode;

    public final FileDetailFileTabFragment fragment;
    public final FileDetails file;

    public FileTabClickListener(FileDetailFileTabFragment fileDetailFileTabFragment, FileDetails fileDetails, int i) {
        this.mode = i;
        this.fragment = fileDetailFileTabFragment;
        this.file = fileDetails;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        FileDetails file = this.file;
        FileDetailFileTabFragment fileDetailFileTabFragment = this.fragment;
        switch (i) {
            case 0:
                Intent intent = new Intent(fileDetailFileTabFragment.getActivity(), ProfileImageFullScreenActivity.class);
                // Requires both the file and its image file to be non-null when clicked.
                intent.putExtra("imageUrl", file.getImgFile().getImgTHUMB720BY480URL());
                intent.putExtra("type", "cover");
                fileDetailFileTabFragment.startActivity(intent);
                return;
            case 1:
                // The preference is read on every click and defaults to false when the key is
                // absent, so the LanleTecActivity path is taken unless the flag is set.
                if (AnalyticsTracker.getInstance().getPreferences().getBoolean("isFuji", false)) {
                    Intent intent2 = new Intent(fileDetailFileTabFragment.getContext(), KalturaVideoActivity.class);
                    // The file id is sent as the entry id, together with the file's video status.
                    intent2.putExtra("ENTERY_ID", file.getId());
                    intent2.putExtra("VIDEO_STAUS", file.getVideoStatus());
                    fileDetailFileTabFragment.getContext().startActivity(intent2);
                    return;
                }
                ArrayList<AlbumMedia> arrayList = new ArrayList<>();
                AlbumMedia albumMedia = new AlbumMedia();
                // The video provider comes from the file's context value, and the single media
                // item is marked as a video carrying the same id and status as the other path.
                albumMedia.setVideoProvider(file.getContext());
                albumMedia.setVideoId(file.getId());
                albumMedia.setVideo(true);
                albumMedia.setVideoStatus(file.getVideoStatus());
                arrayList.add(albumMedia);
                Intent intent3 = new Intent(fileDetailFileTabFragment.getContext(), LanleTecActivity.class);
                // The media list travels as a JSON string in the "myjsons" extra. Position 0
                // points the viewer at the only item in that list.
                String json = new JsonParser().toJson(arrayList);
                // Marks the viewer as opened from a file screen and as already approved, with no
                // approve or reject controls, a "file" origin and an empty author id.
                intent3.putExtra("IS_SCREEN_FILE", true);
                intent3.putExtra("myjsons", json);
                intent3.putExtra("toShowApproveReject", false);
                intent3.putExtra("isApproved", true);
                intent3.putExtra("position", 0);
                intent3.putExtra("comingFrom", "file");
                intent3.putExtra("author_people_id", "");
                fileDetailFileTabFragment.getContext().startActivity(intent3);
                return;
            default:
                if (AppUtils.isNetworkAvailable()) {
                    // Unlike the detail-tab handler, this also requires the fragment's
                    // isPreviewable flag. If any of these checks fails, the tap does nothing.
                    if (fileDetailFileTabFragment.isPreviewable && file != null && file.getExternalLink() != null) {
                        String externalLink = file.getExternalLink();
                        // try Chrome first, then any app that can view the link
                        try {
                            // If this scheme has no handler, ActivityNotFoundException drops into
                            // the catch block, which falls back to the bare link.
                            Uri parse = Uri.parse("googlechrome://navigate?url=" + externalLink);
                            Intent intent4 = new Intent("android.intent.action.VIEW", parse);
                            intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            fileDetailFileTabFragment.startActivity(intent4);
                            return;
                        } catch (ActivityNotFoundException unused) {
                            Uri parse2 = Uri.parse(externalLink);
                            Intent intent5 = new Intent("android.intent.action.VIEW", parse2);
                            intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Checks for at least one matching activity before starting, so the
                            // fallback cannot throw; when nothing matches, the tap has no effect.
                            if (fileDetailFileTabFragment.getActivity().getPackageManager().queryIntentActivities(intent5, 65536).size() > 0) {
                                fileDetailFileTabFragment.startActivity(intent5);
                                return;
                            }
                            return;
                        }
                    }
                    return;
                } else if (fileDetailFileTabFragment.getActivity() instanceof NetworkActivity) {
                    CommonUtils.showNetworkError("ERROR_INTERNETCONNECTION", (NetworkActivity) fileDetailFileTabFragment.getActivity());
                    return;
                } else {
                    return;
                }
        }
    }
}
