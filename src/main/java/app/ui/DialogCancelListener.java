/*
 * Cancellation handler that branches on the type fixed at construction: 0 reads one
 * BaseContentFragment's DEFAULT_INDEX, and any other value reads DEFAULT_POSITION from the other
 * package's class.
 */
package app.ui;

import android.content.DialogInterface;

import com.oblalin.aurora.sfcore.contentdetail.util.BaseContentFragment;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int type;

    @Override
    public final void onCancel(DialogInterface dialog) {

        // Only reads the fragment's static field; cancelling needs no further action.
        switch (type) {
            // Returns directly instead of breaking, which has the same effect here.
            case 0:
            {
                int index = BaseContentFragment.DEFAULT_INDEX;
                return;
            }
            // Case 1 and every unlisted type share this branch.
            case 1:
            default:
            {
                int position = com.oblalin.aurora.zeus.content_detail.util.BaseContentFragment.DEFAULT_POSITION;
                break;
            }
        }
    }

    public DialogCancelListener(int i) {
        type = i;
    }

}
