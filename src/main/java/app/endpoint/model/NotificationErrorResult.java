/*
 * Gson model of an error reply that adds a message, status, redirect, timestamp and nested
 * notification payload to ErrorResponse. Gson fills fields directly by reflection, so the
 * null-to-empty rule in the message and status setters applies only when code calls those setters,
 * not to parsed JSON.
 */
package app.endpoint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.zeus.model.ErrorResponse;

public final class NotificationErrorResult extends ErrorResponse {
    
    /**
     * @param message the message to set
     */
    public void setMessage(final String message) {
        // A null message is stored as an empty string, so getMessage returns "" rather than null
        // after this call.
        this.message = message == null ? "" : message;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(final String status) {
        this.status = status == null ? "" : status;
    }

    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Typed as Object, so Gson fills it with whatever the JSON holds there, such as a String,
     * Double, Boolean, List or Map.
     */
    @SerializedName("redirectUrl")
    @Expose
    private Object redirectUrl;

    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;

    /**
     * Nested notification payload, which stays null when the key is absent.
     */
    @SerializedName("result")
    @Expose
    private NotificationResponse result;

    @SerializedName("status")
    @Expose
    private String status;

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

    public NotificationResponse getResult() {
        return this.result;
    }

    public String getStatus() {
        return this.status;
    }

    public void setI18nmessage(final String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public void setRedirectUrl(final Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setResponseTimeStamp(final String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(final NotificationResponse result) {
        this.result = result;
    }
}
