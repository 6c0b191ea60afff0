/*
 * Holds one JSON reply envelope as Gson maps it. Message, status and responseTimeStamp stay raw
 * strings, while result nests a UserProfile. Each @SerializedName key ties one JSON property to
 * one field, and the getters and setters only read and replace those fields.
 */
package customfields;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ProfileResponse {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    /**
     * Null when the JSON has no result property, so callers must check it before reading any
     * profile data.
     */
    @SerializedName("result")
    @Expose
    private UserProfile result;
    @SerializedName("status")
    @Expose
    private String status;

    public String getMessage() {
        return message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public UserProfile getResult() {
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

    public void setResult(UserProfile result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
