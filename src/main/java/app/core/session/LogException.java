/*
 * Unchecked base for logging errors, built from either a message or a cause.
 */
package app.core.session;

public abstract class LogException extends RuntimeException {
    public LogException(String msg) {
        super(msg);
    }

    public LogException(Throwable throwable) {
        super(throwable);
    }
}
