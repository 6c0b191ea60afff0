// Stand-in for the Pendo SDK's floating capture button and its progress dialog.
package sdk.pendo.io.views.listener;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import sdk.pendo.io.i8.b_2;

public class FloatingListenerButton extends ImageButton {

    private static b_2 progressDialog;

    public FloatingListenerButton(Context context) {
        super(context);
    }

    public static synchronized b_2 getProgressDialog() {
        return progressDialog;
    }

    public static synchronized void setProgressDialog(b_2 dialog) {
        progressDialog = dialog;
    }

    /** Closes and forgets the progress dialog. */
    public static synchronized void clearDialogFragment() {
        if (progressDialog != null && progressDialog.getDialog() != null) {
            progressDialog.dismissAllowingStateLoss();
        }
        progressDialog = null;
    }

    /** Shows the button again after a floating guide is done. */
    public static void handleFloatingVisualGuideTask(FloatingListenerButton button) {
        button.setVisibility(View.VISIBLE);
        button.setEnabled(true);
    }

    /** Hides the button while capturing (true) or shows it again (false). */
    public static void b(boolean capturing, FloatingListenerButton button) {
        button.setVisibility(capturing ? View.GONE : View.VISIBLE);
        button.setEnabled(!capturing);
    }
}
