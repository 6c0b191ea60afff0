/*
 * Click handler for a file's detail tab; its mode picks between two actions. Mode 0 expands the
 * summary text and hides the see-more button and the gradient. Any other mode opens the file's
 * external link when the network is available, or shows a network error through the host activity
 * when it is not.
 */
package app.filedetail;

import util.AppUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.common.CommonUtils;

import com.oblalin.aurora.sfcore.NetworkActivity;
import com.oblalin.aurora.sfcore.model.ContentDetails.File.FileDetails;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailDetailTabFragment;

public final class FileDetailClickListener implements View.OnClickListener {
    public final int mode;

    public final FileDetailDetailTabFragment fragment;

    public FileDetailClickListener(FileDetailDetailTabFragment fileDetailDetailTabFragment, int i) {
        this.mode = i;
        this.fragment = fileDetailDetailTabFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        FileDetailDetailTabFragment fileDetailDetailTabFragment = this.fragment;
        switch (i) {
            case 0:
                // Raises the line cap to 500 so the collapsed summary opens up, then hides the two
                // controls that offered the expansion, since there is nothing left to reveal.
                fileDetailDetailTabFragment.textViewAboutdetail.setMaxLines(500);
                fileDetailDetailTabFragment.buttonSeeMoreSummeryLinearLayout.setVisibility(View.GONE);
                fileDetailDetailTabFragment.gradeintTextsummery.setVisibility(View.GONE);
                return;
            default:
                if (AppUtils.isNetworkAvailable()) {
                    FileDetails fileDetails = fileDetailDetailTabFragment.fileDetails;
                    // Does nothing when the details or their external link are missing, so a tap
                    // that comes before the details load is quietly ignored.
                    if (!(fileDetails == null || fileDetails.getExternalLink() == null)) {
                        String externalLink = fileDetailDetailTabFragment.fileDetails.getExternalLink();
                        // try Chrome first, then any app that can view the link
                        try {
                            // If no activity handles this scheme, startActivity throws
                            // ActivityNotFoundException, and the catch block retries with the bare
                            // link.
                            Uri parse = Uri.parse("googlechrome://navigate?url=" + externalLink);
                            Intent intent = new Intent("android.intent.action.VIEW", parse);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            fileDetailDetailTabFragment.startActivity(intent);
                            return;
                        } catch (ActivityNotFoundException unused) {
                            Uri parse2 = Uri.parse(externalLink);
                            Intent intent2 = new Intent("android.intent.action.VIEW", parse2);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Starts the bare link only if the package manager reports at least
                            // one matching activity, so the fallback cannot throw a second
                            // ActivityNotFoundException. When nothing matches, the tap has no
                            // effect.
                            if (fileDetailDetailTabFragment.getActivity().getPackageManager().queryIntentActivities(intent2, 65536).size() > 0) {
                                fileDetailDetailTabFragment.startActivity(intent2);
                                return;
                            }
                            return;
                        }
                    }
                    return;
                } else if (fileDetailDetailTabFragment.getActivity() instanceof NetworkActivity) {
                    CommonUtils.showNetworkError("ERROR_INTERNETCONNECTION", (NetworkActivity) fileDetailDetailTabFragment.getActivity());
                    return;
                } else {
                    return;
                }
        }
    }
}
