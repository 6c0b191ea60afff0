/*
 * Holds a JSON API reply as Gson maps it: status, message, localized message, timestamp and a
 * result payload, each read and written through plain accessors.
 */
package api;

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
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * Kept as Object so any payload shape fits; Gson fills an untyped field with its generic
     * forms, such as a map for a JSON object, a list for an array and a double for a number.
     */
    @Expose
    @SerializedName("result")
    private Object result;
    @Expose
    @SerializedName("status")
    private String status;

    public final String getI18nmessage() {
        return this.i18nmessage;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getResponseTimeStamp() {
        return this.responseTimeStamp;
    }

    public final Object getResult() {
        return this.result;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public final void setResult(Object result) {
        this.result = result;
    }

    public final void setStatus(String status) {
        this.status = status;
    }
}
