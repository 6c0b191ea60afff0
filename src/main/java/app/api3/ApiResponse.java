/*
 * Holds one API reply envelope read by Gson: a status, a timestamp, plain and i18n messages, a
 * redirect value, debug logs and an AppConfig result. Gson fills the fields directly by
 * reflection, so values read from JSON skip the null-to-empty rule in the two setters that apply
 * it.
 */
package app.api3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a string, a number as Double,
     * a map or a list.
     */
    @SerializedName("redirectUrl")
    @Expose
    private Object redirectUrl;
    @SerializedName("debugLogs")
    @Expose
    private List<Object> debugLogs = null;
    @SerializedName("result")
    @Expose
    private AppConfig result;

    public void setMessage(String message) {
        // Null becomes "", so setMessage(null) then getMessage() returns "", but a reply lacking
        // "message" still leaves the field null.
        this.message = message==null?"":message;
    }

    public void setStatus(String status) {
        this.status = status==null?"":status;
    }


    public List<Object> getDebugLogs() {
        return debugLogs;
    }

    public void setDebugLogs(List<Object> debugLogs) {
        this.debugLogs = debugLogs;
    }

    public String getI18nmessage() {
        return i18nmessage;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public String getMessage() {
        return message;
    }


    public Object getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public AppConfig getResult() {
        return result;
    }

    public void setResult(AppConfig result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

}
