/*
 * Models the outer JSON envelope of an events request, carrying status text, messages and a
 * timestamp around an EventPage result, all as plain fields with pass-through accessors.
 */
package app.events6;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class EventResponse {

    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    /**
     * Null when the JSON has no result key, so callers should check it before reading any of the
     * three event lists.
     */
    @SerializedName("result")
    @Expose
    private EventPage result;
    @SerializedName("status")
    @Expose
    private String status;

    public String getI18nmessage() {
        return i18nmessage;
    }

    public String getMessage() {
        return message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public EventPage getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    /**
     * Unlike ArticleResponse.setMessage, this stores null as given, so getMessage can return null
     * here, whether after parsing or after this setter.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(EventPage result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
