/*
 * Shows either a link's image preview or its placeholder in a CampaignViewHolder, depending on
 * whether Picasso managed to load the image. Picasso calls onSuccess or onError once the request
 * ends. Each of those methods switches on kind, but every kind, 0 or any other, toggles the same
 * two views.
 */
package app.campaign;

import android.view.View;
import com.squareup.picasso.Callback;

public final class ImageLoadCallback2 implements Callback
{
    /**
     * Chooses the switch branch in both callbacks; any value other than 0 takes the default
     * branch.
     */
    public final int kind;
    public final CampaignViewHolder fragment;
    
    public ImageLoadCallback2(final CampaignViewHolder fragment, final int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public final void onError(final Exception ex) {
        switch (this.kind) {
            default: {
                this.fragment.linkImagePreview.setVisibility(View.GONE);
                this.fragment.linkPlaceholder.setVisibility(View.VISIBLE);
                return;
            }
            case 0: {
                this.fragment.linkImagePreview.setVisibility(View.GONE);
                this.fragment.linkPlaceholder.setVisibility(View.VISIBLE);
            }
        }
    }
    
    @Override
    public final void onSuccess() {
        switch (this.kind) {
            default: {
                this.fragment.linkImagePreview.setVisibility(View.VISIBLE);
                this.fragment.linkPlaceholder.setVisibility(View.GONE);
                return;
            }
            case 0: {
                this.fragment.linkImagePreview.setVisibility(View.VISIBLE);
                this.fragment.linkPlaceholder.setVisibility(View.GONE);
            }
        }
    }
}
