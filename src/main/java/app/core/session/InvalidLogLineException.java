/*
 * Unchecked error for a rejected log line, caught by DispatchingCallable kind 0.
 */
package app.core.session;

public final class InvalidLogLineException extends LogException {

    public InvalidLogLineException(String msg) {
        super(msg);
    }
}
