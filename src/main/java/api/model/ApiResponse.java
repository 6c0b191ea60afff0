/*
 * Gson model for a response envelope that wraps an OrgConfig result with a status string, a
 * message and a numeric error code.
 */
package api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ApiResponse {
    @SerializedName("result")
    @Expose
    private OrgConfig result;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays 0 when the key is absent, because the field is a primitive int.
     */
    @SerializedName("error_code")
    @Expose
    private int errorCode;

    /**
     * Turns a null status into an empty string; Gson fills fields by reflection, so a null parsed
     * from JSON skips this setter and stays null.
     */
    public void setStatus(String value) {
        if (value == null) {
            value = "";
        }
        this.status = value;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getMessage() {
        return this.message;
    }

    public OrgConfig getResult() {
        return this.result;
    }

    public String getStatus() {
        return this.status;
    }

    public void setErrorCode(int i) {
        this.errorCode = i;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public void setResult(OrgConfig orgConfig) {
        this.result = orgConfig;
    }
}
