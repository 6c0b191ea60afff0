package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import android.webkit.ValueCallback;

import app.util3.CoroutineLauncher;

public final class FeedValueCallback implements ValueCallback {
    public final FeedFragment fragment;

    public FeedValueCallback(FeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        // The received value is passed on as a String; anything else throws ClassCastException.
        CoroutineLauncher.launch(this.fragment.getActivity(), (String) obj, false, false);
    }
}
