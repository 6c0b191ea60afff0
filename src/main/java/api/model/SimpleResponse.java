/*
 * Gson model for a generic status reply: a boolean result, status and message text, an i18nmessage
 * string, a timestamp and a redirect value.
 */
package api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SimpleResponse {
    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Typed as Object, so Gson fills it with whatever shape the JSON holds, such as a String, a
     * number or a map.
     */
    @SerializedName("redirectUrl")
    @Expose
    private Object redirectUrl;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    @SerializedName("result")
    @Expose
    private boolean result;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Null becomes an empty string here and in setStatus; values Gson writes into the field
     * directly skip this.
     */
    public void setMessage(String value) {
        if (value == null) {
            value = "";
        }
        this.message = value;
    }

    public void setStatus(String value) {
        if (value == null) {
            value = "";
        }
        this.status = value;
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

    public boolean getResult() {
        return this.result;
    }

    public String getStatus() {
        return this.status;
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

    /**
     * Takes a boxed Boolean and unboxes it, so passing null throws NullPointerException; the field
     * itself stays false when the key is absent.
     */
    public void setResult(Boolean bool) {
        this.result = bool.booleanValue();
    }
}
