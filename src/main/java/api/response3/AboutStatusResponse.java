/*
 * Holds a status reply decoded from JSON by Gson, with each field bound to the key in its
 * SerializedName; accessors copy values as they are, except setMessage and setStatus, which store
 * an empty string in place of null.
 */
package api.response3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AboutStatusResponse {

    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("redirectUrl")
    @Expose
    private Object redirectUrl;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    @SerializedName("result")
    @Expose
    private boolean result;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("debugLogs")
    @Expose
    private List<String> debugLogs = null;

    /**
     * Gson fills fields by reflection and does not call this setter, so a message decoded from
     * JSON can still be null; only values passed in here get null turned into an empty string.
     */
    public void setMessage(String message) {
        if(message == null){
            this.message = "";
        } else {
            this.message = message;
        }
    }

    public void setStatus(String status) {
        if(status == null){
            this.status = "";
        } else {
            this.status = status;
        }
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

    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
