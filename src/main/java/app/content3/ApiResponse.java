/*
 * Gson model of a reply envelope holding a status string, a plain and an i18n message, a timestamp
 * string and a ContentFeed under "result", on top of whatever ErrorResponse already holds. Each
 * field is bound to its JSON key by @SerializedName and is read or replaced through a plain getter
 * and setter, with no checks.
 */
package app.content3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.zeus.model.ErrorResponse;

public final class ApiResponse extends ErrorResponse {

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
     * Stays null when the reply has no "result" key, because Gson leaves absent fields untouched,
     * so readers of getResult() must allow for null.
     */
    @Expose
    @SerializedName("result")
    private ContentFeed result;
    @Expose
    @SerializedName("status")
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
