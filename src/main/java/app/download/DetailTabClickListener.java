/*
 * Handles taps in the file detail tab. Action 0 expands the description text in place. Any other
 * action opens the file's external link if the network is up, or shows the connection error when
 * it is not. Only the fragment's views and its fileDetails are used.
 */
package app.download;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.common.CommonUtils;
import util.AppUtils;

import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.sfcore.model.ContentDetails.File.FileDetails;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailDetailTabFragment;

public final class DetailTabClickListener implements View.OnClickListener {
    // 0 expands the description, anything else opens the external link
    public final int action;
    public final FileDetailDetailTabFragment fragment;

    public DetailTabClickListener(FileDetailDetailTabFragment fileDetailDetailTabFragment, int i) {
        this.action = i;
        this.fragment = fileDetailDetailTabFragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        FileDetailDetailTabFragment fileDetailDetailTabFragment = this.fragment;
        switch (this.action) {
            case 0:
                // A 500-line limit is in practice unlimited, so the full description shows; the
                // "see more" button and the fade gradient are hidden because nothing is left to
                // reveal.
                fileDetailDetailTabFragment.textViewAboutdetail.setMaxLines(500);
                fileDetailDetailTabFragment.buttonSeeMoreSummeryLinearLayout.setVisibility(View.GONE);
                fileDetailDetailTabFragment.gradeintTextsummery.setVisibility(View.GONE);
                return;
            default:
                // With no network no link is opened; the error is only shown when the host
                // activity is a NetworkActivity, so other hosts get no feedback.
                if (AppUtils.isNetworkAvailable()) {
                    FileDetails fileDetails = fileDetailDetailTabFragment.fileDetails;
                    // A missing fileDetails or a null link makes the tap do nothing.
                    if (!(fileDetails == null || fileDetails.getExternalLink() == null)) {
                        String externalLink = fileDetailDetailTabFragment.fileDetails.getExternalLink();
                        try {
                            intent = new Intent("android.intent.action.VIEW", Uri.parse("googlechrome://navigate?url=" + externalLink));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            fileDetailDetailTabFragment.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            intent = new Intent("android.intent.action.VIEW", Uri.parse(externalLink));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The flag value 65536 is PackageManager.MATCH_DEFAULT_ONLY. The plain
                            // link is only launched when some activity can handle it, so this
                            // fallback cannot throw ActivityNotFoundException again.
                            if (fileDetailDetailTabFragment.getActivity().getPackageManager().queryIntentActivities(intent, 65536).size() > 0) {
                                fileDetailDetailTabFragment.startActivity(intent);
                            }
                        }
                    }
                } else if (fileDetailDetailTabFragment.getActivity() instanceof NetworkActivity) {
                    CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", (NetworkActivity) fileDetailDetailTabFragment.getActivity());
                }
                return;
        }
    }
}
