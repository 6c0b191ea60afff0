package app.utils;

import app.core.session.LogEntry;
import app.core.session.MalformedLineException;

/** Reads the lines of a stored log file back into log entries. */
public final class DateConverter {

    /** The entry of one logcat line written by this process, or null for any other line. */
    public LogEntry parse(String line) {
        try {
            return LogEntry.parse(android.os.Process.myPid(), line);
        } catch (MalformedLineException e) {
            return null;
        }
    }
}
