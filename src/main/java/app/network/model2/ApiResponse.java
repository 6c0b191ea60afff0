/*
 * Gson model of a server reply envelope: a status, a plain and a localized message, an optional
 * redirect, a timestamp and an untyped result, each bound to its JSON key and marked for Gson
 * instances that skip fields without @Expose.
 */
package app.network.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

 public final class ApiResponse {

    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("redirectUrl")
    private Object redirectUrl;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * Declared as Object, so Gson fills it with whatever the JSON holds, such as a map, a list or
     * a number, and callers must cast it.
     */
    @Expose
    @SerializedName("result")
    private Object result;
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * These two setters turn null into an empty string; Gson writes fields directly without
     * setters, so a reply missing either key still reads null.
     */
    public void setMessage(String message) {
        this.message = message != null ? message : "";
    }

    public void setStatus(String status) {
        this.status = status != null ? status : "";
    }

    public String getI18nmessage() {
        return i18nmessage;
    }

    public String getMessage() {
        return message;
    }

    public Object getRedirectUrl() { return redirectUrl; }

    public String getResponseTimeStamp() { return responseTimeStamp; }
    public Object getResult() { return result; }
    public String getStatus() { return status; }

    public void setI18nmessage(String i18nmessage) { this.i18nmessage = i18nmessage; }
    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
