package app.core.session;

/** Reported to the logger's state listener when the logger must stop all of its executors. */
public class ShutdownException extends RuntimeException {
    public ShutdownException() {
        super();
    }

    public ShutdownException(String message) {
        super(message);
    }
}
