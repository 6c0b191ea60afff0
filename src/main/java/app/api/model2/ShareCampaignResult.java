/*
 * Gson model for an API reply: an ActivityItem2 result plus the reply's timestamp, status and
 * message strings, each read from the JSON key of the same name through plain getters and setters
 * that do no checking.
 */
package app.api.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.activity.model.ActivityItem2;

public final class ShareCampaignResult {

    @SerializedName("result")
    @Expose
    private ActivityItem2 result;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public ActivityItem2 getResult() {
        return result;
    }

    public void setResult(ActivityItem2 result) {
        this.result = result;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
