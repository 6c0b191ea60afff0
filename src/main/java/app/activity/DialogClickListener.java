/*
 * Handles a dialog button for a FeedBaseActivity. Kind 0 only dismisses the dialog. Any other kind
 * leaves the current screen: it finishes the activity when backStackCount is 1 or less, and
 * otherwise goes back one step through invokeSuperBackPressed.
 */
package app.activity;

import android.content.DialogInterface;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final FeedBaseActivity activity;

    public DialogClickListener(FeedBaseActivity activity,int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                // The return keeps kind 0 from falling through to the back navigation below.
                return;
        }

        FeedBaseActivity newName = activity;
        if (newName.backStackCount <= 1) {
            newName.finish();
        } else {
            FeedBaseActivity.invokeSuperBackPressed(newName);
        }
    }
}
