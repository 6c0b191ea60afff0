/*
 * Wraps a user lookup reply. Gson binds the profile under the result key into UserInfo, along with
 * the message, responseTimeStamp and status strings. Anything inherited from ErrorResponse is
 * bound by that class's own fields.
 */
package app.customfield.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.zeus.model.ErrorResponse;

/**
 * This status belongs to the reply envelope. It is separate from UserInfo's status, and each is
 * read from its own JSON level.
 */
public final class UserInfoResponse extends ErrorResponse {

    @SerializedName("result")
    @Expose
    private UserInfo result;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    @SerializedName("status")
    @Expose
    private String status;

    public String getMessage() {
        return message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    /**
     * Null when the reply has no result key.
     */
    public UserInfo getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(UserInfo result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
