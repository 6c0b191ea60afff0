/*
 * Click listener for a reply fragment's link views: for a video item it asks the fragment to open
 * the video link, otherwise it opens the URL stored as the tag of one view, campaignUrl for kind 0
 * and urlLinkTextView for any other kind.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import android.view.View;

import app.feed.model.FeedItem;
import util.AppUtils;

public final class MediaClickListener implements View.OnClickListener {
    // Selects which view's tag holds the link to open.
    public final int kind;
    public final ReplyFragment fragment;
    public final FeedItem item;

    public MediaClickListener(ReplyFragment fragment, FeedItem feedItem, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.item = feedItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        FeedItem item = this.item;
        ReplyFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                int defaultZero = ReplyFragment.DEFAULT_ZERO;
                fragment.getClass();
                // The type comparison ignores case, so VIDEO or Video also take the video path; a
                // null type throws NullPointerException.
                if (item.getType().equalsIgnoreCase("video")) {
                    fragment.openVideoLink(item);
                    return;
                } else {
                    // The URL comes from the view's tag via toString, so the tag must be set when
                    // the view is bound; a missing tag throws NullPointerException.
                    AppUtils.openIntentSafely(fragment.hostActivity, fragment.campaignUrl.getTag().toString());
                    return;
                }
            default:
                int defaultZero2 = ReplyFragment.DEFAULT_ZERO;
                fragment.getClass();
                if (item.getType().equalsIgnoreCase("video")) {
                    fragment.openVideoLink(item);
                    return;
                } else {
                    AppUtils.openIntentSafely(fragment.hostActivity, fragment.urlLinkTextView.getTag().toString());
                    return;
                }
        }
    }
}
