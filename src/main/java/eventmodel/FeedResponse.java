/*
 * Wraps one event-feed reply: Gson fills the status, message, localized message and timestamp
 * strings, and parses the result object into an EventPage. A key missing from the JSON leaves its
 * field null.
 */
package eventmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class FeedResponse {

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
     * getResult returns null when the reply has no result object, so check it before reading any
     * lists or tokens.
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

    public void setI18nmessage(String str) {
        this.i18nmessage = str;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public void setResponseTimeStamp(String str) {
        this.responseTimeStamp = str;
    }

    /**
     * Replaces the parsed page; passing null makes getResult return null.
     */
    public void setResult(EventPage eventPage) {
        this.result = eventPage;
    }

    public void setStatus(String str) {
        this.status = str;
    }
}
