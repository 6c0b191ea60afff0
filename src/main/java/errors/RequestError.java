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
        this.code = codeOf(status);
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

    /** The numeric code of the status as the realtime database defines it (-1 data stale ... -999 unknown). */
    public final int code;

    private static int codeOf(String status) {
        switch (status.toLowerCase(java.util.Locale.US)) {
            case "datastale": return -1;
            case "failure": return -2;
            case "permission_denied": return -3;
            case "disconnected": return -4;
            case "expired_token": return -6;
            case "invalid_token": return -7;
            case "maxretries": return -8;
            case "overriddenbyset": return -9;
            case "unavailable": return -10;
            case "network_error": return -24;
            case "write_canceled": return -25;
            default: return -999;
        }
    }
}
