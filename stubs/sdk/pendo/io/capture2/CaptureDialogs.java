// Stand-in for the Pendo SDK's capture dialog helpers.
package sdk.pendo.io.capture2;

import sdk.pendo.io.dialog.ProgressDialogFragment;

public final class CaptureDialogs {

    private CaptureDialogs() {
    }

    public static void closeProgressDialog(ProgressDialogFragment dialog) {
        if (dialog != null && dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }
}
