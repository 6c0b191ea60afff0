/*
 * Copies window focus changes into a flag on the fragment chosen by kind.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

import android.view.ViewTreeObserver;

import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragment;
import com.oblalin.aurora.zeus.utils.BaseFragment;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {

    public final BaseFragment fragment;
    public final int kind;

    public WindowFocusListener(BaseFragment baseFragment, int choreographerKind) {
        this.kind = choreographerKind;
        this.fragment = baseFragment;
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        // Kind 0 stores focus in ReplyFragment.isReplyEnabled, so losing focus sets it false; any
        // other kind stores it in FeedFragment.shouldRefresh. The fragment must be of the class
        // its kind casts to.
        switch (this.kind) {
            case 0:
                ((ReplyFragment) this.fragment).isReplyEnabled = z;
                return;
            default:
                ((FeedFragment) this.fragment).shouldRefresh = z;
                return;
        }
    }
}
