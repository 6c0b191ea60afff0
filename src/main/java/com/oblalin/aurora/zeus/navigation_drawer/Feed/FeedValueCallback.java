/*
 * Passes each string value it receives to the app's deeplink opener, using the fragment's activity
 * as context; values that are not strings fail the cast.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import android.webkit.ValueCallback;

import strings.StringUtils;

public final class FeedValueCallback implements ValueCallback {
    public final FeedFragment fragment;

    public FeedValueCallback(FeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        StringUtils.openDeeplink(this.fragment.getActivity(), (String) obj, false, false);
    }
}
