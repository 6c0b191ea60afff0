/*
 * Runs deferred UI work on the post-writing screen, chosen by type code: 0 and 1 ask the input
 * method to show the keyboard for the input text, 2 calls hideOfflinemode, and any other value
 * focuses the text and shows the keyboard only when accessibility services are off.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;

public final class WritePostFocusRunnable
		implements Runnable {
	public final int               type;
	public final WritePostActivity activity;

	public WritePostFocusRunnable(WritePostActivity activity, int type) {
		this.type = type;
		this.activity = activity;
	}

	@Override
	public final void run() {
        switch (this.type) {
            case 0: {
                // No focus is requested here, and showSoftInput only opens the keyboard for the
                // focused view, so inputText must already have focus for this to take effect.
                InputMethodManager inputMethodManager = (InputMethodManager) this.activity.inputText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(this.activity.inputText, 0);
                break;
            }
            case 1: {
                InputMethodManager inputMethodManager = (InputMethodManager) this.activity.inputText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(this.activity.inputText, 0);
                break;
            }
            case 2: {
                int defaultCode = WritePostActivity.defaultCode;
                this.activity.hideOfflinemode();
                break;
            }
            default: {
                int defaultCode = WritePostActivity.defaultCode;
                // with accessibility services on, the keyboard is not forced open
                AccessibilityManager accessibilityManager = (AccessibilityManager) this.activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
                if (!accessibilityManager.isEnabled()) {
                    InputMethodManager inputMethodManager = (InputMethodManager) this.activity.inputText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Focus is requested first because the keyboard attaches to the focused view;
                    // without it showSoftInput would not open the keyboard for inputText.
                    this.activity.inputText.requestFocus();
                    inputMethodManager.showSoftInput(this.activity.inputText, 0);
                }
                break;
            }
        }
	}
}
