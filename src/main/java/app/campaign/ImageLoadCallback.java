/*
 * Serves as a Picasso load callback for a ShareCampaignActivity's link preview: a successful load
 * shows the image view and hides the placeholder, and a failed load does the reverse.
 */
package app.campaign;

import android.view.View;

import com.squareup.picasso.Callback;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity;

public final class ImageLoadCallback implements Callback {
    public final int kind;
    public final ShareCampaignActivity activity;

    public ImageLoadCallback(ShareCampaignActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        if (kind == 0) {
            activity.linkImagePreview.setVisibility(View.VISIBLE);
            activity.linkPlaceholderLayout.setVisibility(View.GONE);
        } else {
            activity.linkImagePreview.setVisibility(View.VISIBLE);
            activity.linkPlaceholderLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Exception e) {
        if (kind == 0) {
            activity.linkImagePreview.setVisibility(View.GONE);
            activity.linkPlaceholderLayout.setVisibility(View.VISIBLE);
        } else {
            activity.linkImagePreview.setVisibility(View.GONE);
            activity.linkPlaceholderLayout.setVisibility(View.VISIBLE);
        }
    }
}
