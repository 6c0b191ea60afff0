/*
 * Carries the envelope of a comment request: status text, a plain and a localized message, a
 * response timestamp kept as a string, and the CommentPage under result.
 */
package app.feed.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CommentResponse {

    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Kept as the raw string from the JSON; nothing here parses it or handles time zones.
     */
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;

    /**
     * Null when the response JSON has no result object, so callers must check it before reading
     * the page's items or token.
     */
    @SerializedName("result")
    @Expose
    private CommentPage result;

    @SerializedName("status")
    @Expose
    private String status;

    public String getI18nmessage() {
        return this.i18nmessage;
    }

    public String getMessage() {
        return this.message;
    }

    public String getResponseTimeStamp() {
        return this.responseTimeStamp;
    }

    public CommentPage getResult() {
        return this.result;
    }

    public String getStatus() {
        return this.status;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(CommentPage result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
