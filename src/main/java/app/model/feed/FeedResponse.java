/*
 * Gson model of a feed response envelope. Each field is filled from the JSON key named in its
 * @SerializedName, with the post payload in result as a FeedPost, and is read or replaced through
 * plain getters and setters. Keys absent from the JSON leave their fields null.
 */
package app.model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.sfcore.model.feed.FeedPost;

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
    @SerializedName("result")
    @Expose
    private FeedPost result;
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

    public FeedPost getResult() {
        return result;
    }

    public String getStatus() {
        return status;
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

    public void setResult(FeedPost result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
