/*
 * Picasso load callback for the link preview on ShareCampaignActivity. On success the loaded image
 * shows and the placeholder hides, and on error the reverse happens. Both kinds take identical
 * actions, so kind does not change behavior.
 */
package app.campaign2;

import android.view.View;
import com.squareup.picasso.Callback;
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity;

public final class ShareImageCallback implements Callback {
    public final int kind;
    /**
     * Holds the activity whose linkImagePreview and placeholderLinkPreview views are toggled.
     */
    public final ShareCampaignActivity activity;

    public ShareImageCallback(ShareCampaignActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onError(Exception exc) {
        // The two views are always set opposite to each other, so exactly one of them is visible
        // after the callback.
        if (this.kind != 0) {
            this.activity.linkImagePreview.setVisibility(View.GONE);
            this.activity.placeholderLinkPreview.setVisibility(View.VISIBLE);
            return;
        }
        this.activity.linkImagePreview.setVisibility(View.GONE);
        this.activity.placeholderLinkPreview.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSuccess() {
        if (this.kind != 0) {
            this.activity.linkImagePreview.setVisibility(View.VISIBLE);
            this.activity.placeholderLinkPreview.setVisibility(View.GONE);
            return;
        }
        this.activity.linkImagePreview.setVisibility(View.VISIBLE);
        this.activity.placeholderLinkPreview.setVisibility(View.GONE);
    }
}
