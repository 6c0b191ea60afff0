/*
 * Models the envelope of a sync reply for Gson: status and message strings, a localized message,
 * debug log lines, two timestamp strings and a nested SyncResult that carries the people changes.
 * Only setMessage and setStatus alter their input, turning null into an empty string.
 */
package app.elrenor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SyncResponse {

    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * It is typed Object, so Gson stores whatever JSON value arrives, such as a String for a JSON
     * string or a map for a JSON object. Callers must check the runtime type before using it.
     */
    @SerializedName("redirectUrl")
    @Expose
    private Object redirectUrl;

    @SerializedName("debugLogs")
    @Expose
    private List<String> debugLogs = null;

    @SerializedName("peoplePollTimeStamp")
    @Expose
    private String peoplePollTimeStamp;

    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("result")
    @Expose
    private SyncResult result;

    public List<String> getDebugLogs() {
        return debugLogs;
    }

    public String getI18nmessage() {
        return i18nmessage;
    }

    public String getMessage() {
        return message;
    }

    public String getPeoplePollTimeStamp() {
        return peoplePollTimeStamp;
    }

    public Object getRedirectUrl() {
        return redirectUrl;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public SyncResult getResult() {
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

    public void setPeoplePollTimeStamp(String peoplePollTimeStamp) {
        this.peoplePollTimeStamp = peoplePollTimeStamp;
    }

    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(SyncResult result) {
        this.result = result;
    }

    /**
     * The null-to-empty rule only applies through this setter. Gson fills fields by reflection, so
     * a parsed reply with no message key still leaves the field null.
     */
    public void setMessage(String message) {
        if (message == null) message = "";
        this.message = message;
    }

    /**
     * This follows the same rule as setMessage: a null argument becomes "", while a status missing
     * from parsed JSON stays null.
     */
    public void setStatus(String status) {
        if (status == null) status = "";
        this.status = status;
    }
}
