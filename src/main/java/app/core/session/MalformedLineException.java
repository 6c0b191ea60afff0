package app.core.session;

/**
 * Thrown by LogEntry.parse for a logcat line that does not have the "L/tag (pid): message" shape
 * or that belongs to another process. Unchecked through LogException.
 */
public final class MalformedLineException extends LogException {

    public MalformedLineException() {
        super("malformed logcat line");
    }
}
