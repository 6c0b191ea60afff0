package app.core.session;

/** A send failed in a way worth trying again later (the retrying job backs off). */
public class RetryException extends Exception {
    public RetryException() {
        super();
    }
}
