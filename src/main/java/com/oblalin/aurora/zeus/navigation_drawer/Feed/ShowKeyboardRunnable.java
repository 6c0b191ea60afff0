/*
 * Shows the soft keyboard for WritePostActivity's inputText and looks up the input-method service
 * from that view's context.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardRunnable implements Runnable {
    public final int caseIndex;
    public final WritePostActivity activity;

    public ShowKeyboardRunnable(WritePostActivity writePostActivity, int i) {
        this.caseIndex = i;
        this.activity = writePostActivity;
    }

    @Override
    public final void run() {
        // Both branches run the same call, so caseIndex has no effect on the result.
        switch (this.caseIndex) {
            case 0:
                ((InputMethodManager) this.activity.inputText.getContext().getSystemService("input_method")).showSoftInput(this.activity.inputText, 0);
                return;
            default:
                ((InputMethodManager) this.activity.inputText.getContext().getSystemService("input_method")).showSoftInput(this.activity.inputText, 0);
                return;
        }
    }
}
