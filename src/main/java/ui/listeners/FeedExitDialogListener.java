/*
 * Dialog click listener: kind 0 only dismisses the dialog, while other kinds leave the screen,
 * either by finishing the activity or by routing a back press.
 */
package ui.listeners;

import android.content.DialogInterface;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity;

/**
 *
 * FeedExit Dialog listener: dismisses the dialog, or leaves the current screen.
 */

public final class FeedExitDialogListener implements DialogInterface.OnClickListener {
    public final FeedBaseActivity activity;
    public final int kind;

    public FeedExitDialogListener(FeedBaseActivity activity, int kind) {
        this.kind=kind;
        this.activity=activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind){
            case 0:
                dialogInterface.dismiss();
                break;
                default:
                    // With zero or one back-stack entry nothing is left to pop, so the activity
                    // finishes; with two or more, the back press goes through the dispatcher so
                    // registered callbacks can handle it.
                    if( activity.getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                        activity.finish();
                    } else {
                        activity.getOnBackPressedDispatcher().onBackPressed();
                    }
        }
    }
}
