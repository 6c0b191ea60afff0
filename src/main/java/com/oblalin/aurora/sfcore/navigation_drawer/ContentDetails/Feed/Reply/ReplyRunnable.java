/*
 * Runs deferred work on ReplyFragment, with type choosing the task. Type 0 refreshes the view-all
 * button if the fragment is still added. Type 1 focuses the reply box and opens the soft keyboard.
 * Any other value clears reply highlights.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import android.view.inputmethod.InputMethodManager;

import com.oblalin.aurora.sfcore.model.feed.FeedPost2;

import java.util.ArrayList;

public final class ReplyRunnable implements Runnable {
    public final int type;
    public final ReplyFragment fragment;

    public ReplyRunnable(ReplyFragment replyFragment, int type) {
        this.type = type;
        this.fragment = replyFragment;
    }

    @Override
    public final void run() {
        int type = this.type;
        if (type != 0) {
            if (type != 1) {
                ReplyFragment replyFragment = this.fragment;
                ArrayList<FeedPost2> arrayList = replyFragment.replyList;
                if (arrayList == null || arrayList.size() <= 0) {
                    return;
                }
                // Each highlighted reply is cleared, and only its own position is redrawn. For
                // example, with three replies and only index 1 highlighted, just
                // notifyItemChanged(1) runs.
                int size = replyFragment.replyList.size();
                for (int i = 0; i < size; i++) {
                    FeedPost2 feedPost2 = replyFragment.replyList.get(i);
                    if (feedPost2.getHighlight()) {
                        replyFragment.replyList.get(i).setHighlight(false);
                        replyFragment.replyAdapter.notifyItemChanged(i);
                    }
                }
                return;
            }
            ReplyFragment replyFragment2 = this.fragment;
            // showSoftInput acts on the focused view, so requestFocus is called before it.
            InputMethodManager inputMethodManager = (InputMethodManager) replyFragment2.replyEditText.getContext().getSystemService("input_method");
            replyFragment2.replyEditText.requestFocus();
            inputMethodManager.showSoftInput(replyFragment2.replyEditText, 0);
            return;
        }
        ReplyFragment replyFragment3 = this.fragment;
        int defaultZero = ReplyFragment.DEFAULT_ZERO;
        if (!replyFragment3.isAdded()) {
            return;
        }
        replyFragment3.setupViewAllButton();
    }
}
