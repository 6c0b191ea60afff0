/*
 * The callback holds the fragment and a kind code, and on each Picasso outcome flips visibility
 * between the fragment's oembedThumbnail and sharedPostPlaceholder. Both fields must be set before
 * the load finishes.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import android.view.View;

import com.squareup.picasso.Callback;

/**
 * Picasso callback for the reply fragment's oembed thumbnail: on load the image replaces
 * sharedPostPlaceholder, on failure sharedPostPlaceholder is shown instead.
 */
public final class ReplyFragmentLoadCallback implements Callback {

    public final ReplyFragment fragment;
    public final int kind;

    public ReplyFragmentLoadCallback(ReplyFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        // Both branches are identical, so kind has no effect on the result: any value shows the
        // thumbnail.
        switch (kind) {
            case 0:
                fragment.oembedThumbnail.setVisibility(View.VISIBLE);
                fragment.sharedPostPlaceholder.setVisibility(View.GONE);
                break;
            default:
                fragment.oembedThumbnail.setVisibility(View.VISIBLE);
                fragment.sharedPostPlaceholder.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onError(Exception e) {
        // As in onSuccess, kind does not change the outcome. The exception is ignored, and only
        // visibility changes.
        switch (kind) {
            case 0:
                fragment.oembedThumbnail.setVisibility(View.GONE);
                fragment.sharedPostPlaceholder.setVisibility(View.VISIBLE);
                break;
            default:
                fragment.oembedThumbnail.setVisibility(View.GONE);
                fragment.sharedPostPlaceholder.setVisibility(View.VISIBLE);
                break;
        }
    }
}
