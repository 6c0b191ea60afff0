/*
 * Gson model of a generic API response envelope: status, messages, a timestamp, optional debug log
 * lines and an ApiResult payload. The setters for message, responseTimeStamp and status turn null
 * into an empty string. Gson fills fields by reflection and skips the setters, so a value parsed
 * from JSON with a missing key can still read back as null. i18nmessage and debugLogs keep null on
 * both paths.
 */
package app.model.response2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiResponse {

    /**
     * Starts as null. getDebugLogs hands back the stored list reference, so callers must check for
     * null before iterating.
     */
    @SerializedName("debugLogs")
    @Expose
    private List<String> debugLogs = null;
    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    @SerializedName("result")
    @Expose
    private ApiResult result;
    @SerializedName("status")
    @Expose
    private String status;

    public void setMessage(String message) {
        this.message = (message == null ? "" : message);
    }
    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = (responseTimeStamp == null ? "" : responseTimeStamp);
    }
    public void setStatus(String status) {
        this.status =(status == null ? "" : status);
    }

    public List<String> getDebugLogs() {
        return debugLogs;
    }

    public void setDebugLogs(List<String> debugLogs) {
        this.debugLogs = debugLogs;
    }

    public String getI18nmessage() {
        return i18nmessage;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public String getMessage() {
        return message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public ApiResult getResult() {
        return result;
    }

    public void setResult(ApiResult result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

}
