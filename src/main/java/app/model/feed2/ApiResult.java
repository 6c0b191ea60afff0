/*
 * Gson-mapped envelope for a feed response. The exposed fields take the timestamp, the i18n and
 * plain messages, the status and a FeedEntityList result from JSON keys of the same names. The
 * success flag is transient, so Gson neither reads nor writes it. Callers set it after the call
 * with setIsAPICallSuccessful and read it back with isAPICallSuccessful.
 */
package app.model.feed2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ApiResult {

    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private FeedEntityList result;

    /**
     * Not filled from JSON, so it stays false until a caller sets it.
     */
    private transient boolean isAPICallSuccessfull;

    public String getI18nmessage() {
        return i18nmessage;
    }

    public String getMessage() {
        return message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    /**
     * Null when the JSON has no result key, so callers must check before reading the item list.
     */
    public FeedEntityList getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public boolean isAPICallSuccessful() {
        return isAPICallSuccessfull;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public void setIsAPICallSuccessful(boolean isAPICallSuccessfull) {
        this.isAPICallSuccessfull = isAPICallSuccessfull;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(FeedEntityList result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
