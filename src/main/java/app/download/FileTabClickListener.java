/*
 * Routes taps in the file tab to one of three viewers, chosen by the action value. Images open
 * full screen, videos open in the video player, and other files open either their external link or
 * the in-app preview activity. Every branch reads from the FileDetails passed in at construction;
 * the fragment is used to start activities and, when no preview exists, to switch its own views.
 */
package app.download;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.common.CommonUtils;
import util.AppUtils;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.model.ContentDetails.File.FileDetails;
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.FileDetailFileTabFragment;
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.FilePreview_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileImageFullScreenActivity;
import com.oblalin.aurora.zeus.videoplay.view.KalturaVideoActivity;

public final class FileTabClickListener implements View.OnClickListener {
    // 0 shows the image full screen, 1 plays the video, anything else opens the file
    public final int action;
    /**
     * Starts the target activities and owns the views that are hidden when no preview exists.
     */
    public final FileDetailFileTabFragment fragment;
    /**
     * Supplies every URL, id and type the intents carry; it is fixed at construction, so later
     * changes to the fragment's copy are not seen.
     */
    public final FileDetails fileDetails;

    public FileTabClickListener(FileDetailFileTabFragment fileDetailFileTabFragment, FileDetails fileDetails, int i) {
        this.action = i;
        this.fragment = fileDetailFileTabFragment;
        this.fileDetails = fileDetails;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        String type;
        FileDetails fileDetails = this.fileDetails;
        FileDetailFileTabFragment fileDetailFileTabFragment = this.fragment;
        switch (this.action) {
            case 0: {
                // The download URL, not the preview URL, is passed as imageUrl, and the type is
                // always "cover".
                Intent putExtra = new Intent(fileDetailFileTabFragment.getActivity(), ProfileImageFullScreenActivity.class).putExtra("imageUrl", fileDetails.getDownloadUrl()).putExtra("type", "cover");
                fileDetailFileTabFragment.startActivity(putExtra);
                return;
            }
            case 1: {
                // The video is identified by the provider file id under "ENTERY_ID", and its
                // status goes under "VIDEO_STAUS". These exact keys must match what the player
                // activity reads.
                intent = new Intent(fileDetailFileTabFragment.getContext(), KalturaVideoActivity.class);
                intent.putExtra("ENTERY_ID", fileDetails.getProviderFileId());
                intent.putExtra("VIDEO_STAUS", fileDetails.getVideoStatus());
                fileDetailFileTabFragment.requireContext().startActivity(intent);
                return;
            }
            default:
                if (AppUtils.isNetworkAvailable()) {
                    // A previewable file is opened as an external link. A file that is not
                    // previewable goes to the in-app preview path below, based on its type.
                    if (fileDetailFileTabFragment.previewable) {
                        if (fileDetails != null && fileDetails.getExternalLink() != null) {
                            String externalLink = fileDetails.getExternalLink();
                            try {
                                intent = new Intent("android.intent.action.VIEW", Uri.parse("googlechrome://navigate?url=" + externalLink));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                fileDetailFileTabFragment.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // This fallback launches the plain link without first checking
                                // that any app can handle it.
                                intent = new Intent("android.intent.action.VIEW", Uri.parse(externalLink));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                fileDetailFileTabFragment.startActivity(intent);
                            }
                        }
                    } else if (fileDetails.getType() != null) {
                        type = fileDetails.getType();
                        // The types jpg, png, jpeg and pdf are matched case-insensitively, so
                        // "PDF" counts, and they are previewed from the download URL. Any other
                        // type, for example "docx", needs a non-empty preview URL.
                        if (!type.equalsIgnoreCase("jpg") && !type.equalsIgnoreCase("png")
                                && !type.equalsIgnoreCase("jpeg") && !type.equalsIgnoreCase("pdf")) {
                            if (AppUtils.isNotEmpty(fileDetails.getPreviewUrl())) {
                                fileDetailFileTabFragment.startActivity(new Intent(fileDetailFileTabFragment.getActivity(), FilePreview_Activity.class)
                                        .putExtra("title", fileDetails.getTitle()).putExtra("filetype", fileDetails.getType())
                                        .putExtra("fileurl", fileDetails.getPreviewUrl()));
                            } else {
                                // With no preview URL, the open button, the image preview and its
                                // frame are hidden, and the "no preview" text is set and shown in
                                // their place.
                                fileDetailFileTabFragment.openButton.setVisibility(View.GONE);
                                ((TextView) fileDetailFileTabFragment.inflatedViewRef.get().findViewById(R.id.noPreview))
                                        .setText(fileDetailFileTabFragment.getString(R.string.no_preview));
                                fileDetailFileTabFragment.imagePreviewLayout.setVisibility(View.GONE);
                                fileDetailFileTabFragment.inflatedViewRef.get().findViewById(R.id.imageFrameLayout).setVisibility(View.GONE);
                                fileDetailFileTabFragment.inflatedViewRef.get().findViewById(R.id.noPreview).setVisibility(View.VISIBLE);
                            }
                        } else {
                            fileDetailFileTabFragment.startActivity(new Intent(fileDetailFileTabFragment.getActivity(), FilePreview_Activity.class)
                                    .putExtra("title", fileDetails.getTitle()).putExtra("filetype", fileDetails.getType())
                                    .putExtra("fileurl", fileDetails.getDownloadUrl()));
                        }
                    }
                } else if (fileDetailFileTabFragment.getActivity() instanceof NetworkActivity) {
                    // Offline taps only show the connection error when the host is a
                    // NetworkActivity.
                    CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", (NetworkActivity) fileDetailFileTabFragment.getActivity());
                }
                return;
        }
    }
}
