/*
 * Gson envelope for a reply that carries an error code, a message, a status and, as its result, an
 * organisation configuration parsed into OrgConfig2.
 */
package app.network.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ServiceResponse {

    /**
     * Primitive int, so an absent error_code reads as 0, the same as an explicit 0.
     */
    @Expose
    @SerializedName("error_code")
    private int errorCode;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("result")
    private OrgConfig2 result;
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Only the status setter maps null to an empty string; setMessage stores null as it is given.
     */
    public void setStatus(String status) {
        this.status = status != null ? status : "";
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public OrgConfig2 getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(OrgConfig2 result) {
        this.result = result;
    }
}
