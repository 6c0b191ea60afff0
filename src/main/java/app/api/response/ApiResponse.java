/*
 * A Gson envelope for an API reply: status, message, timestamp and redirect URL strings, plus a
 * result object of type OrgConfig, each bound to the JSON key of the same name. The timestamp
 * stays the raw string from the JSON, since nothing here parses it. Keys missing from the JSON
 * leave their fields null, and the setters store values as given.
 */
package app.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.network.model2.OrgConfig;

public final class ApiResponse {
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A top-level field of its own, separate from anything inside result; neither is copied into
     * the other.
     */
    @SerializedName("redirectUrl")
    @Expose
    private String redirectUrl;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    /**
     * The result payload: the connected app's client id, secret and redirect URL.
     */
    @SerializedName("result")
    @Expose
    private OrgConfig result;
    /**
     * A free string; no allowed values are defined or checked here.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getMessage() {
        return this.message;
    }

    public String getRedirectUrl() {
        return this.redirectUrl;
    }

    public String getResponseTimeStamp() {
        return this.responseTimeStamp;
    }

    public OrgConfig getResult() {
        return this.result;
    }

    public String getStatus() {
        return this.status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(OrgConfig result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
