/*
 * Gson-mapped response envelope holding a message, a status string, a timestamp string and one
 * GroupDetail under the result key. It also carries whatever it inherits from ApiError.
 */
package app.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.sfcore.model.ApiError;

public final class GroupResponse extends ApiError {
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * Null when the response has no result key. Check it before calling hasSiteAccess or any other
     * GroupDetail method.
     */
    @Expose
    @SerializedName("result")
    private GroupDetail result;
    @Expose
    @SerializedName("status")
    private String status;

    public String getMessage() {
        return this.message;
    }

    public String getResponseTimeStamp() {
        return this.responseTimeStamp;
    }

    public GroupDetail getResult() {
        return this.result;
    }

    public String getStatus() {
        return this.status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(GroupDetail result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
