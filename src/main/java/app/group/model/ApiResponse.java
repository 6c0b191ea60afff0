/*
 * Holds one response envelope as Gson maps it: status, message, a localized message and a
 * timestamp, all kept as raw strings, plus the result that wraps a list of groups. Each field's
 * JSON key comes from its @SerializedName, so renaming a Java field does not change the wire
 * format.
 */
package app.group.model;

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
     * Null when the response has no result key, so check getResult() before calling
     * getListOfItems() on it.
     */
    @Expose
    @SerializedName("result")
    private GroupList result;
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

    public GroupList getResult() {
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

    public void setResult(GroupList result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
