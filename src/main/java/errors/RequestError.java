package errors;

/**
 * A failed request to the realtime database, as the server reported it: its status (for example
 * "permission_denied" or "datastale") and the reason it gave, if any.
 */
public final class RequestError {

    private final String status;
    private final String message;

    private RequestError(String status, String message) {
        this.status = status;
        this.message = message;
    }

    /** The error for a non-null [status]; without a [reason] the status is the message. */
    public static RequestError fromStatus(String status, String reason) {
        return new RequestError(status, reason != null ? reason : status);
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "RequestError: " + message;
    }
}
