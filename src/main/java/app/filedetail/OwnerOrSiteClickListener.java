/*
 * Click listener on the file detail tab that opens either the file owner's profile or the file's
 * site, using the file captured at construction. Both paths go through requireActivity, which
 * throws if the fragment is no longer attached to an activity.
 */
package app.filedetail;

import android.content.Intent;
import android.view.View;

import com.oblalin.aurora.sfcore.model.ContentDetails.File.FileDetails;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailDetailTabFragment;

public final class OwnerOrSiteClickListener implements View.OnClickListener {
    // 0 opens the owner's profile, anything else opens the file's site
    public final int mode;

    public final FileDetailDetailTabFragment fragment;
    public final FileDetails file;

    public OwnerOrSiteClickListener(FileDetailDetailTabFragment fileDetailDetailTabFragment, FileDetails fileDetails, int i) {
        this.mode = i;
        this.fragment = fileDetailDetailTabFragment;
        this.file = fileDetails;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        FileDetails file = this.file;
        FileDetailDetailTabFragment fileDetailDetailTabFragment = this.fragment;
        switch (i) {
            case 0:
                // Opens DetailActivity_All in "OtherProfile" mode, keyed by the owner's id;
                // requires getOwner() to be non-null.
                Intent intent = new Intent(fileDetailDetailTabFragment.requireActivity(),
                        DetailActivity_All.class)
                        .putExtra("peopleId", file.getOwner().getId())
                        .putExtra("contentType", "OtherProfile");
                fileDetailDetailTabFragment.requireActivity().startActivity(intent);
                return;
            default:
                // Opens the site screen in "SiteRequest" mode with only the site id filled in;
                // requires getSite() to be non-null. Category id, category name and title are sent
                // as empty strings, both flags as false, and the source is tagged "search_recent".
                fileDetailDetailTabFragment.requireActivity().startActivity(
                                        new Intent(fileDetailDetailTabFragment.requireContext(),
                                                SiteDetailBase_Activity.class)
                                                .putExtra("contentType", "SiteRequest")
                                                .putExtra("categoryId", "")
                                                .putExtra("categoryName", "")
                                                .putExtra("siteId", file.getSite().getId())
                                                .putExtra("title", "")
                                                .putExtra("isAccessRequested", false)
                                                .putExtra("isFeatured", false)
                                                .putExtra("site_source", "search_recent")
                        );
        }
    }
}
