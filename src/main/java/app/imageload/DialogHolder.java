package app.imageload;

import android.app.Dialog;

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
}
