/*
 * Gson-mapped envelope for a response whose result is a single boolean, with a timestamp, plain
 * and i18n messages, a status and an optional debugLogs list. Gson sets fields directly and does
 * not call the setters, so parsed message and status can still be null. Only values set through
 * setMessage and setStatus are normalised, with null becoming an empty string. Because result is a
 * primitive, a missing key leaves it false.
 */
package app.model.response3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiResponse {

    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("debugLogs")
    @Expose
    private List<String> debugLogs = null;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private boolean result;

    public void setMessage(String message) {
        // Null is replaced with an empty string so getMessage returns non-null after this setter.
        if (message == null) {
            message = "";
        }
        this.message = message;
    }

    public void setStatus(String status) {
        // Same null-to-empty rule as setMessage, applied to status.
        if (status == null) {
            status = "";
        }
        this.status = status;
    }

    public List<String> getDebugLogs() {
        return debugLogs;
    }

    public String getI18nmessage() {
        return i18nmessage;
    }

    public String getMessage() {
        return message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public boolean getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setDebugLogs(List<String> debugLogs) {
        this.debugLogs = debugLogs;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
