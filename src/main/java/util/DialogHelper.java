package util;

import android.content.Context;

import app.util.ErrorReporter;

/**
 * The error dialogs of the feed screens, shown by the app's error reporter.
 */
public final class DialogHelper {

    private static volatile DialogHelper instance;

    private DialogHelper() {
    }

    public static DialogHelper getInstance() {
        if (instance == null) {
            synchronized (DialogHelper.class) {
                if (instance == null) {
                    instance = new DialogHelper();
                }
            }
        }
        return instance;
    }

    /** A failed request of the screen in [context]: the network error dialog; a null error shows nothing. */
    public void showError(Context context, Throwable error) {
        ErrorReporter.getInstance().showError(context, error);
    }
}
