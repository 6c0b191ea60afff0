/*
 * Handles dialog button presses on the post-writing screen: type 1 finishes the activity, while
 * type 0 and any other value dismiss the dialog and remove the character before the cursor in the
 * input text.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import android.content.DialogInterface;

public final class WritePostDialogListener
		implements DialogInterface.OnClickListener {
	public final int               type;
	public final WritePostActivity activity;

	public WritePostDialogListener(WritePostActivity activity, int type) {
		this.type = type;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
        switch (this.type) {
            case 0: {
                int defaultCode = WritePostActivity.defaultCode;
                dialog.dismiss();
                // drop the character just before the cursor
                int selectionEnd = this.activity.inputText.getSelectionEnd();
                this.activity.inputText.getText().delete(selectionEnd - 1, selectionEnd);
                break;
            }
            case 1: {
                int defaultCode = WritePostActivity.defaultCode;
                this.activity.finish();
                break;
            }
            default: {
                int defaultCode = WritePostActivity.defaultCode;
                dialog.dismiss();
                int selectionEnd = this.activity.inputText.getSelectionEnd();
                // Deletes the range that ends at the cursor: with the cursor at 5, the range 4 to
                // 5, one character, is removed.
                this.activity.inputText.getText().delete(selectionEnd - 1, selectionEnd);
                break;
            }
        }
	}
}
