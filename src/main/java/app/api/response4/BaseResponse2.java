/*
 * Gson model of a generic API reply: status, message, localized message, timestamp, an untyped
 * redirect target and optional debug log lines, each serialized under its own field name. Only the
 * message and status setters normalize input, turning null into an empty string; the other setters
 * store what they get. Gson fills fields directly rather than through setters, so values read from
 * JSON can still be null.
 */
package app.api.response4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class BaseResponse2 {
    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Declared as Object, so Gson maps whatever JSON value arrives here to a generic type such as
     * a string, number, list or map.
     */
    @Expose
    @SerializedName("redirectUrl")
    private Object redirectUrl;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("debugLogs")
    private List<String> debugLogs = null;


    public void setMessage(String str) {
        this.message = str == null ? "" : str;
    }

    public void setStatus(String str) {
        this.status = str == null ? "" : str;
    }

    public List<String> getDebugLogs() {
        return this.debugLogs;
    }

    public String getI18nmessage() {
        return this.i18nmessage;
    }

    public String getMessage() {
        return this.message;
    }

    public Object getRedirectUrl() {
        return this.redirectUrl;
    }

    public String getResponseTimeStamp() {
        return this.responseTimeStamp;
    }

    public String getStatus() {
        return this.status;
    }

    public void setDebugLogs(List<String> list) {
        this.debugLogs = list;
    }

    public void setI18nmessage(String str) {
        this.i18nmessage = str;
    }

    public void setRedirectUrl(Object obj) {
        this.redirectUrl = obj;
    }

    public void setResponseTimeStamp(String str) {
        this.responseTimeStamp = str;
    }
}
