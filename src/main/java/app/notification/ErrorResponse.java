/*
 * Models an error reply from the notification API, adding Gson-mapped fields to ApiError: a
 * message, a localized message, a status, a timestamp, a redirect target and a NotificationResult
 * payload. Only the message and status setters normalize their input. Every other accessor just
 * stores or returns the raw value.
 */
package app.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.sfcore.model.ApiError;

public final class ErrorResponse extends ApiError {

    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Typed as Object, so Gson stores whatever JSON shape arrives: a string, a number, a map or a
     * list.
     */
    @SerializedName("redirectUrl")
    @Expose
    private Object redirectUrl;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;


    @SerializedName("result")
    @Expose
    private NotificationResult result;


    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Null becomes "", so a message set here is never null. Gson fills fields by reflection
     * without calling setters, so a parsed message can still be null.
     */
    public void setMessage(String message) {
        this.message = message != null ? message : "";
    }

    /**
     * Same null-to-empty rule as setMessage.
     */
    public void setStatus(String status) {
        this.status = status != null ? status : "";
    }

    public String getI18nmessage() {
        return i18nmessage;
    }

    public String getMessage() {
        return message;
    }

    public Object getRedirectUrl() {
        return redirectUrl;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }


    public NotificationResult getResult() {
        return result;
    }


    public String getStatus() {
        return status;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(NotificationResult result) {
        this.result = result;
    }


}
