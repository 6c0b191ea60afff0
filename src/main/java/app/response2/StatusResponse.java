/*
 * Gson model of a status reply, each exposed field mapping to the JSON key named in its
 * SerializedName. The status and message setters turn null into an empty string, but Gson fills
 * fields by reflection without calling setters, so values read from JSON can still be null. An
 * absent result reads as false and absent debugLogs as null.
 */
package app.response2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class StatusResponse {

    @SerializedName("result")
    @Expose
    private boolean result;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    @SerializedName("debugLogs")
    @Expose
    private List<String> debugLogs = null;

    /**
     * A null argument is stored as "", so getMessage returns non-null until the field is set by
     * another path.
     */
    public void setMessage(String message) {
        this.message = (message == null?"":message);
    }

    public void setStatus(String status) {
        this.status = (status == null?"":status);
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

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public boolean getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setDebugLogs(List<String> debugLogs) {
        this.debugLogs = debugLogs;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
