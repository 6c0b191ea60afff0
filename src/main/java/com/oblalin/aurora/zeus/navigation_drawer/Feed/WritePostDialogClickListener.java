/*
 * Handles dialog buttons for the post composer: actions 0 and 1 only dismiss the dialog, 2 and 3
 * also delete the character just before the cursor, and any other value closes WritePostActivity.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity;
import android.content.DialogInterface;

public final class WritePostDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final WritePostActivity activity;

    public WritePostDialogClickListener(final WritePostActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;

            case 2:
                dialog.dismiss();
                // Removes the single character before the selection end. For example, "hi @" with
                // the cursor at 4 becomes "hi ". The selection end must be at least 1, or the
                // range starts at -1.
                int index = activity.inputText.getSelectionEnd();
                activity.inputText.getText().delete(index - 1, index);
                break;
            case 3:
                dialog.dismiss();
                int ind = activity.inputText.getSelectionEnd();
                activity.inputText.getText().delete(ind - 1, ind);
                break;
            default:
                // Finishing the activity tears down the dialog, so this branch skips the explicit
                // dismiss.
                activity.finish();
                break;
        }
    }
}
