/*
 * Click handler shared by the file-category buttons of FilesCategoryListing; the int passed at
 * construction picks the action. Kind 0 goes back, kinds 1 and 2 set the header text and call
 * setupTabs with "intranet" or "crm", and kind 3 calls checkForPermission with request code 13.
 * Any other kind selects "gdrive".
 */
package app.feed.attachment;

import android.view.View;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.FilesCategoryListing;

public final class CategoryClickListener implements View.OnClickListener {
    public final int kind;
    public final FilesCategoryListing listing;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                listing.onBackPressed();
                break;
            case 1:
                listing.headerText.setText(listing.getResources().getString(R.string.attachment_intranet_files));
                FilesCategoryListing.setupTabs(listing, "intranet");
                break;
            case 2:
                listing.headerText.setText(listing.getResources().getString(R.string.attachment_crm_files));
                FilesCategoryListing.setupTabs(listing, "crm");
                break;
            case 3:
                int sharedState = FilesCategoryListing.sharedState;
                listing.checkForPermission(13, listing);
                break;
            // Every kind outside 0 to 3, negative values included, lands here.
            default:
                listing.headerText.setText(listing.getResources().getString(R.string.attachment_google_drive_files));
                FilesCategoryListing.setupTabs(listing, "gdrive");
                break;
        }
    }

    public CategoryClickListener(FilesCategoryListing listing, int it) {
        kind = it;
        this.listing = listing;
    }
}
