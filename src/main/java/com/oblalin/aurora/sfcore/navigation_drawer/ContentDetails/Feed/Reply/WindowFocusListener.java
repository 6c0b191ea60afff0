/*
 * Copies window focus changes into a flag on the owning fragment: ReplyFragment.isPolling for type
 * 0, FeedFragment.isFirstLoad for any other type.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import android.view.ViewTreeObserver;

import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment;
import com.oblalin.aurora.sfcore.utils.BaseFragment;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final int type;
    public final BaseFragment fragment;

    public WindowFocusListener(BaseFragment baseFragment, int type) {
        this.type = type;
        this.fragment = baseFragment;
    }

    @Override
    // android.view.ViewTreeObserver.OnWindowFocusChangeListener
    public final void onWindowFocusChanged(boolean hasFocus) {
        int type = this.type;
        // The fragment is cast according to type, so a mismatched pair throws ClassCastException.
        // ReplyEventConsumer reads isPolling before it shows its dialog.
        if (type == 0) {
            ((ReplyFragment) this.fragment).isPolling = hasFocus;
        } else {
            ((FeedFragment) this.fragment).isFirstLoad = hasFocus;
        }
    }
}
