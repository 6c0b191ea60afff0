package logs;

import logging.CrashReporter;

/** Log lines of the app's internal services, kept in the crash log. */
public final class InternalLog {
    private InternalLog() {
    }

    public static void log(String tag, String message) {
        CrashReporter.log(tag, message);
    }
}
