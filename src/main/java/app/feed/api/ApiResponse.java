/*
 * Gson-mapped envelope of a feed reply: a status, messages, a timestamp, debug lines, an untyped
 * redirect value and the ItemPage carried under "result". Each key is read into the field of the
 * same name, and only the message and status setters change what they store.
 */
package app.feed.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiResponse {

    @SerializedName("debugLogs")
    @Expose
    private List<String> debugLogs = null;
    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives: a string, number,
     * map, list or null.
     */
    @SerializedName("redirectUrl")
    @Expose
    private Object redirectUrl;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    @SerializedName("result")
    @Expose
    private ItemPage result;
    @SerializedName("status")
    @Expose
    private String status;

    public List<String> getDebugLogs() {
        return debugLogs;
    }

    public void setDebugLogs(List<String> debugLogs) {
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

    public void setMessage(String message) {
        // Maps null to "" so getMessage is non-null after any setter call; Gson writes fields by
        // reflection, so a null or missing key in parsed JSON still leaves it null.
        if(message == null) {
            this.message = "";
        } else {
            this.message = message;
        }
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

    public ItemPage getResult() {
        return result;
    }

    public void setResult(ItemPage result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        // Same null-to-empty rule as setMessage.
        if(status == null) {
            this.status = "";
        } else {
            this.status = status;
        }
    }

}
