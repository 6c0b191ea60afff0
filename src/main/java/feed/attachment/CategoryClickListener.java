/*
 * Routes a click on the file category screen to one of five behaviours picked by the action code
 * fixed at construction, so one listener class can serve several buttons of the same
 * FilesCategoryListing. Codes 1 and 2 and the default branch set the header label and rebuild the
 * tabs for a source key, code 0 goes back, and code 3 asks for a permission.
 */
package feed.attachment;

import android.view.View;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.FilesCategoryListing;

public final class CategoryClickListener implements View.OnClickListener {
    public final int action;
    public final FilesCategoryListing listing;

    public CategoryClickListener(FilesCategoryListing filesCategoryListing, int i) {
        this.action = i;
        this.listing = filesCategoryListing;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        FilesCategoryListing filesCategoryListing = this.listing;
        // Any code other than 0 to 3, negative values included, reaches the default branch and
        // opens the third source.
        switch (action) {
            case 0:
                filesCategoryListing.onBackPressed();
                return;
            case 1:
                filesCategoryListing.headerText.setText(filesCategoryListing.getResources().getString(R.string.attachment_intranet_files));
                FilesCategoryListing.setupTabs(filesCategoryListing, "intranet");
                return;
            case 2:
                filesCategoryListing.headerText.setText(filesCategoryListing.getResources().getString(R.string.attachment_crm_files));
                FilesCategoryListing.setupTabs(filesCategoryListing, "crm");
                return;
            case 3:
                int i = FilesCategoryListing.defaultTabIndex;
                // Request code 13 is handed over with the listing itself as the second argument,
                // so the listing is both caller and receiver of the permission check.
                filesCategoryListing.checkForPermission(13, filesCategoryListing);
                return;
            default:
                filesCategoryListing.headerText.setText(filesCategoryListing.getResources().getString(R.string.attachment_google_drive_files));
                FilesCategoryListing.setupTabs(filesCategoryListing, "gdrive");
                return;
        }
    }
}
