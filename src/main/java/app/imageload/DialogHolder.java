package app.imageload;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.simpplr.cb.arcfield.R;

import app.common.DateConverter;

public final class DialogHolder {
    /**
     * Shared static slot; whoever shows a dialog stores it here so it can be dismissed elsewhere.
     */
    public static Dialog progressDialog;

    static {
        // Constructed only for its side effects during class loading; the instance is discarded.
        new DateConverter(18, 0);
    }

    /** An acknowledge-only dialog with message and, when it is not empty, title. */
    public static void showMessageDialog(Context context, String message, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(true).setMessage(message);
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        builder.setPositiveButton(R.string.common_ok, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /** The error dialog for a failed request: the connection text when offline, else a general one. */
    public static void showErrorDialog(Context context, Throwable throwable) {
        String code = throwable == null ? null : throwable.getMessage();
        String title = "";
        String message;
        if (code != null && code.contains("ERROR_SERVICE_NOT_AVAILABLE")) {
            title = context.getString(R.string.connection_failed);
            message = context.getString(R.string.connection_failed_unable_to_connect);
        } else if (code != null && (code.contains("ERROR_INTERNETCONNECTION") || code.contains("ERROR_TIMEOUT"))) {
            message = context.getString(R.string.internet_fail);
        } else {
            message = context.getString(R.string.error_something_went_wrong);
        }
        showMessageDialog(context, message, title);
    }

    /**
     * Asks to confirm with message: the negative button only closes the dialog, the positive one
     * runs onConfirm.
     */
    public static void bell(Context context, DialogInterface.OnClickListener onConfirm, String message,
                            String negativeText, String positiveText) {
        new AlertDialog.Builder(context)
                .setCancelable(true)
                .setMessage(message)
                .setNegativeButton(negativeText, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(positiveText, onConfirm)
                .show();
    }

    /** Closes the progress dialog stored in progressDialog, if one is showing, and forgets it. */
    public static void hideProgress(Context context) {
        Dialog dialog = progressDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        progressDialog = null;
    }
}
