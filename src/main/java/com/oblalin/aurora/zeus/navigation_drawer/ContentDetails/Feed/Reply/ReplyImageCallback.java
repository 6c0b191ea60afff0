/*
 * Picasso callback for the fragment's campaign image preview. On success the preview is shown and
 * its placeholder hidden; on error the placeholder is shown instead. The action number is stored,
 * but each switch does the same thing in every branch, so every action value behaves alike.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

import android.view.View;
import com.squareup.picasso.Callback;

public final class ReplyImageCallback implements Callback {
    public final int action;
    public final ReplyFragment fragment;

    public ReplyImageCallback(ReplyFragment replyFragment, int action) {
        this.action = action;
        this.fragment = replyFragment;
    }

    @Override
    public final void onError(Exception exc) {
        switch (this.action) {
            case 0:
                // GONE removes the preview from layout, so the placeholder takes its space.
                this.fragment.campaignImagePreview.setVisibility(View.GONE);
                this.fragment.campaignPlaceholderLayout.setVisibility(View.VISIBLE);
                return;
            default:
                this.fragment.campaignImagePreview.setVisibility(View.GONE);
                this.fragment.campaignPlaceholderLayout.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.action) {
            case 0:
                // The placeholder is removed once the image has loaded into the preview.
                this.fragment.campaignImagePreview.setVisibility(View.VISIBLE);
                this.fragment.campaignPlaceholderLayout.setVisibility(View.GONE);
                return;
            default:
                this.fragment.campaignImagePreview.setVisibility(View.VISIBLE);
                this.fragment.campaignPlaceholderLayout.setVisibility(View.GONE);
                return;
        }
    }
}
