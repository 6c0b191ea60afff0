/*
 * Runs one of two deferred actions on a ReplyFragment, chosen by mode. Mode 0 focuses the comment
 * box and shows the keyboard. Any other mode clears reply highlights.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class ReplyRunnable implements Runnable {

    public final int mode;
    public final ReplyFragment fragment;

    public ReplyRunnable(ReplyFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch(mode) {
            case 0:
                // Focus the comment box and bring up the keyboard.
                InputMethodManager mgr = (InputMethodManager) fragment.getCommentEditText().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                fragment.getCommentEditText().requestFocus();
                // Flag 0 requests the keyboard with no extra options; it goes to the comment field
                // that was just focused.
                mgr.showSoftInput(fragment.getCommentEditText(), 0);
                break;

            default:
                // Clear any highlighted reply and refresh its row.
                if (fragment.getReplies() != null && fragment.getReplies().size() > 0) {
                    for (int i = 0; i < fragment.getReplies().size(); i++) {
                        if (fragment.getReplies().get(i).getHighlight()) {
                            fragment.getReplies().get(i).setHighlight(false);
                            // Only rows whose highlight actually changed are redrawn. For example,
                            // if only reply 2 of 5 was highlighted, one notifyItemChanged(2) call
                            // is made.
                            fragment.repliesAdapter.notifyItemChanged(i);
                        }
                    }
                }
                break;
        }
    }
}
