package errors;

import crash.CrashReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Error callback of subscriptions whose failures are only recorded: each error becomes a
 * non-fatal crash report.
 */
public final class ErrorLogger implements Function1<Throwable, Unit> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    @Override
    public Unit invoke(Throwable error) {
        CrashReporter.logException(error);
        return Unit.INSTANCE;
    }
}
