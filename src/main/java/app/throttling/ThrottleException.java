package app.throttling;

/**
 * A config fetch refused because the server throttles this client; the fetch metadata records it
 * as throttled rather than failed.
 */
public class ThrottleException extends Exception {

    /** When the client may fetch again, in epoch milliseconds. */
    public final long throttleEndTimeMillis;

    public ThrottleException(String message, long throttleEndTimeMillis) {
        super(message);
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }
}
