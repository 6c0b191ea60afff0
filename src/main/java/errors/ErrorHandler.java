package errors;

import com.oblalin.aurora.sfcore.NetworkActivity;

import crash.CrashReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Error handling of the variant-1 screens: INSTANCE records a subscription's failure as a
 * non-fatal crash report, and the static methods show the network error dialog for an error key.
 */
public final class ErrorHandler implements Function1<Throwable, Unit> {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    private ErrorHandler() {
    }

    @Override
    public Unit invoke(Throwable error) {
        CrashReporter.logException(error);
        return Unit.INSTANCE;
    }

    public static void showNetworkError(String key, NetworkActivity activity) {
        if (activity != null) {
            activity.showNetworkFailError(new Throwable(key));
        }
    }

    public static void showError(String key, NetworkActivity activity) {
        showNetworkError(key, activity);
    }
}
