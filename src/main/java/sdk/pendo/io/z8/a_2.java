/*
 * Shows feedback after a capture: either a fail dialog on the top activity, or the progress
 * dialog's content swapped for a success layout while it is still showing. The public methods hand
 * off to private overloads, which are told apart by parameter type.
 */
package sdk.pendo.io.z8;

import app.album.listeners.NavigationClickListener;
import app.dispatch.PostRunnable;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import sdk.pendo.io.R;
import sdk.pendo.io.lifecycle.ActivityTracker;
import sdk.pendo.io.views.listener.FloatingListenerButton;

public class a_2 {

    public static void a() {
        FloatingListenerButton.clearDialogFragment();

        ActivityTracker tracker = ActivityTracker.getInstance();
        final Activity topActivity = tracker.getTopActivity();

        // The dialog is added to the top activity's fragment manager under the tag error, so a top
        // activity must exist at this point.
        sdk.pendo.io.i8.a_2.a(R.layout.pnd_capture_fail, R.id.imageViewFail).show(topActivity.getFragmentManager(),
                "error");
    }

    private static void a(View capturedView) {
        FloatingListenerButton.clearDialogFragment();
    }

    private static void a(final sdk.pendo.io.i8.b_2 progressDialog) {
        if ((progressDialog != null) && (progressDialog.getDialog() != null) && progressDialog.getDialog().isShowing()) {
            final Dialog dialog = progressDialog.getDialog();

            dialog.setContentView(R.layout.pnd_capture_successful);

            // new Handler() binds to the calling thread's looper, so this must run on a thread
            // that has one; the runnable fires after 5000 ms.
            new Handler().postDelayed(new PostRunnable(13), 5000);

            ImageView imageViewSuccess = dialog.findViewById(R.id.imageViewSuccess);
            ((View) imageViewSuccess.getParent()).setOnClickListener(new NavigationClickListener(9));

            dialog.show();
        }
    }

    public static void b() {
        ActivityTracker tracker = ActivityTracker.getInstance();
        final Activity topActivity = tracker.getTopActivity();

        // With no activity on top there is nothing to run on, so only the dialog fragment is
        // cleared.
        if (topActivity == null) {
            FloatingListenerButton.clearDialogFragment();
            return;
        }

        final sdk.pendo.io.i8.b_2 progressDialog = FloatingListenerButton.getProgressDialog();
        topActivity.runOnUiThread(new sdk.pendo.io.actions.b_2(progressDialog, 4));
    }

    public static void b(View capturedView) {
        a(capturedView);
    }

    public static void c(sdk.pendo.io.i8.b_2 progressDialog) {
        a(progressDialog);
    }
}
