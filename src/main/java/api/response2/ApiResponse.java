/*
 * Gson-bound envelope of a server reply: each @Expose field is filled from the JSON key named in
 * its @SerializedName, and the payload sits in a ResponseResult under "result". Accessors only
 * read and write fields, except setMessage and setStatus, which store an empty string in place of
 * null. Gson writes fields directly by reflection, so that rule covers only explicit setter calls;
 * after parsing, a missing "message" or "status" key still leaves null.
 */
package api.response2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiResponse {

    @SerializedName("AppConfigPollTimeStamp")
    @Expose
    private String AppConfigPollTimeStamp;
    @SerializedName("debugLogs")
    @Expose
    private List<String> debugLogs = null;
    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Declared as Object, so Gson keeps whatever JSON value arrives, such as a String, a Double
     * for a number or a map for an object; callers must check the type before casting.
     */
    @SerializedName("redirectUrl")
    @Expose
    private Object redirectUrl;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    @SerializedName("result")
    @Expose
    private ResponseResult result;
    @SerializedName("status")
    @Expose
    private String status;

    public String getAppConfigPollTimeStamp() {
        return AppConfigPollTimeStamp;
    }

    public List<String> getDebugLogs() {
        return debugLogs;
    }

    public String getI18nmessage() {
        return i18nmessage;
    }

    public String getMessage() {
        return message;
    }

    public Object getRedirectUrl() {
        return redirectUrl;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public ResponseResult getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setAppConfigPollTimeStamp(String appConfigPollTimeStamp) {
        AppConfigPollTimeStamp = appConfigPollTimeStamp;
    }

    public void setDebugLogs(List<String> debugLogs) {
        this.debugLogs = debugLogs;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public void setMessage(String message) {
        // Null becomes "", so a value set here can be compared or printed without a null check.
        if(message == null){
            message = "";
        }
        this.message = message;
    }

    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(ResponseResult result) {
        this.result = result;
    }

    public void setStatus(String status) {
        if(status == null){
            status = "";
        }
        this.status = status;
    }
}
