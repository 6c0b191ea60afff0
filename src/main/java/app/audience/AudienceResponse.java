/*
 * Gson envelope of an audience reply: a status string, a timestamp string and the page under
 * "result". Plain getters and setters.
 */
package app.audience;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AudienceResponse {

    /**
     * Kept as the raw string, with no parsing into a date.
     */
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;

    /**
     * Parsed as an AudiencePage; it is null when "result" is absent, so check it before reading
     * items.
     */
    @Expose
    @SerializedName("result")
    private AudiencePage result;

    @Expose
    @SerializedName("status")
    private String status;

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public AudiencePage getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(AudiencePage result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
