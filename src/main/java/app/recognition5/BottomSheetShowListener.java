/*
 * Reacts to a dialog being shown by posting an ExpandBottomSheetTask for that dialog to the main
 * looper; the variant set at construction picks the task's variant and which dialog class is
 * touched first.
 */
package app.recognition5;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.oblalin.aurora.sfcore.recognition.ui.RecognitionPeopleListBottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialog) {
        switch (variant) {
            case 0: {
                // Reading the static field makes sure the dialog class is initialized
                int i = RecognitionPeopleListBottomSheetDialog.DEFAULT_VALUE;
                // postDelayed with 0 still queues the task, so it runs only after onShow returns
                // and the current main-thread message finishes.
                new Handler(Looper.getMainLooper()).postDelayed(new ExpandBottomSheetTask(dialog, 0), 0);
                break;
            }
            case 1: {
                new Handler(Looper.getMainLooper()).postDelayed(new ExpandBottomSheetTask(dialog, 1), 0);
                break;
            }
            default: {
                // Any variant other than 0 or 1 reads the request code first, then posts with
                // variant 2.
                int i = com.oblalin.aurora.zeus.recognition.ui.RecognitionPeopleListBottomSheetDialog.Companion.getRequestCode();
                new Handler(Looper.getMainLooper()).postDelayed(new ExpandBottomSheetTask(dialog, 2), 0);
                break;
            }
        }
    }

    public final int variant;
    public BottomSheetShowListener(int i) {
        this.variant = i;
    }
}
