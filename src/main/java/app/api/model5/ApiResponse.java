/*
 * Maps a JSON reply envelope with Gson: a status and a message, a timestamp kept as a raw string,
 * and a list of SkillEndorsement entries under "result". Every field is read and written only
 * through plain getters and setters, with no checks.
 */
package app.api.model5;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiResponse {
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;

    /**
     * Starts as null and stays null when the JSON has no "result" key, so callers of getResult
     * must handle null before iterating.
     */
    @SerializedName("result")
    @Expose
    private List<SkillEndorsement> result = null;

    @SerializedName("status")
    @Expose
    private String status;

    public String getMessage() {
        return this.message;
    }

    public String getResponseTimeStamp() {
        return this.responseTimeStamp;
    }

    public List<SkillEndorsement> getResult() {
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

    public void setResult(List<SkillEndorsement> result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
