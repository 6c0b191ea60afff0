package app.errors;

import java.util.HashMap;
import java.util.Map;

/**
 * A request the database server refused: the error code for the server's status word and the
 * reason given with it (or the status word itself when none was given).
 */
public final class RequestError {
    public static final int UNKNOWN_ERROR = -999;

    private static final Map<String, Integer> CODES = new HashMap<>();

    static {
        CODES.put("datastale", -1);
        CODES.put("failure", -2);
        CODES.put("permission_denied", -3);
        CODES.put("disconnected", -4);
        CODES.put("expired_token", -6);
        CODES.put("invalid_token", -7);
        CODES.put("maxretries", -8);
        CODES.put("overriddenbyset", -9);
        CODES.put("unavailable", -10);
        CODES.put("network_error", -24);
        CODES.put("write_canceled", -25);
    }

    public final int code;
    public final String message;

    private RequestError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static RequestError fromStatus(String status, String reason) {
        Integer code = CODES.get(status.toLowerCase());
        return new RequestError(code == null ? UNKNOWN_ERROR : code, reason != null ? reason : status);
    }

    @Override
    public String toString() {
        return "RequestError: " + message + " (" + code + ")";
    }
}
