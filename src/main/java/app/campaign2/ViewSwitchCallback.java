/*
 * Picasso load callback for a CampaignViewHolder's link preview. A loaded image replaces the
 * placeholder, and a failed load shows the placeholder instead. Both kinds run identical code, so
 * kind makes no difference.
 */
package app.campaign2;

import android.view.View;
import com.squareup.picasso.Callback;

public final class ViewSwitchCallback implements Callback {
    public final int kind;
    /**
     * Holder whose linkImagePreview and placeholderLinkPreview views are toggled.
     */
    public final CampaignViewHolder view;

    public ViewSwitchCallback(CampaignViewHolder view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onError(Exception e) {
        // The two views are always set opposite to each other, so only one stays visible.
        if (this.kind != 0) {
            this.view.linkImagePreview.setVisibility(View.GONE);
            this.view.placeholderLinkPreview.setVisibility(View.VISIBLE);
            return;
        }
        this.view.linkImagePreview.setVisibility(View.GONE);
        this.view.placeholderLinkPreview.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSuccess() {
        if (this.kind != 0) {
            this.view.linkImagePreview.setVisibility(View.VISIBLE);
            this.view.placeholderLinkPreview.setVisibility(View.GONE);
            return;
        }
        this.view.linkImagePreview.setVisibility(View.VISIBLE);
        this.view.placeholderLinkPreview.setVisibility(View.GONE);
    }
}
