/*
 * Gson envelope for a content list reply: it extends ApiError and adds a message, an i18n message,
 * a timestamp, a status and a ContentFeed under "result". Accessors are plain field reads and
 * writes; unlike ApiResponse, a null passed to setMessage or setStatus is stored as null.
 */
package model.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ContentListResponse extends com.oblalin.aurora.sfcore.model.ApiError {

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
     * Stays null when the reply has no "result" key, so check it before reading lists or tokens
     * from the feed.
     */
    @SerializedName("result")
    @Expose
    private ContentFeed result;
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

    public ContentFeed getResult() {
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

    public void setResult(ContentFeed result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
