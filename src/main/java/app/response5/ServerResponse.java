package app.response5;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The model representing the Server response.
 */
public final class ServerResponse {

    /**
     * The message.
     */
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Returns the message response.
     * @return the message.
     */
    public String getMessage() {
        // May be null when the payload had no "message" key, since Gson bypasses the setter.
        return message;
    }


    /**
     * Setter for message response.
     *
     * @param message the message to be set.
     */
    public void setMessage(final String message) {
        // Null becomes an empty string, so a null passed here never reaches the field; Gson can
        // still leave it null.
        this.message = (message == null) ? "" :message;
    }


    /**
     * The status response.
     */
    @SerializedName("status")
    @Expose
    private String status;


    /**
     * Returns the status response.
     * @return the status.
     */
    public String getStatus() {
        return status;
    }


    /**
     * Setter for status string
     *
     * @param status the status
     */
    public void setStatus(final String status) {
        // Same rule as the message setter: null is stored as an empty string.
        this.status = (status == null) ? "" :status;
    }



    /**
     * The result list of the response.
     */
    @SerializedName("result")
    @Expose
    private List<Object> result = null;

    /**
     * The response time stamp.
     */
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;

    /**
     * Returns the responseTimeStamp object.
     * @return the responseTimeStamp.
     */
    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    /**
     * Returns the result list of the response.
     *
     * @return the result list.
     */
    public List<Object> getResult() {
        // Stays null, not an empty list, when the payload lacks "result".
        return result;
    }

    /**
     * Setter for the result.
     *
     * @param result the value of result.
     */
    public void setResult(final List<Object> result) {
        this.result = result;
    }

    /**
     * The debug logs response.
     */
    @SerializedName("debugLogs")
    @Expose
    private List<Object> debugLogs = null;
    /**
     * Returns the debugLogs object.
     * @return the debugLogs.
     */
    public List<Object> getDebugLogs() {
        // Stays null when "debugLogs" is absent; callers must check before iterating.
        return debugLogs;
    }

    /**
     * Setter for the debugLogs logs.
     *
     * @param debugLogs the value of debugLogs.
     */
    public void setDebugLogs(final List<Object> debugLogs) {
        this.debugLogs = debugLogs;
    }

    /**
     * I18N message associated with response.
     */
    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;

    /**
     * Returns the I18N message.
     * @return the I18N message.
     */
    public String getI18nmessage() {
        return i18nmessage;
    }

    /**
     * Setter for I18N message.
     *
     * @param i18nmessage to be set.
     */
    public void setI18nmessage(final String i18nmessage) {
        // Unlike message and status, null is stored as given.
        this.i18nmessage = i18nmessage;
    }

    /**
     * Setter for the response time stamp.
     *
     * @param responseTimeStamp value to be set.
     */
    public void setResponseTimeStamp(final String responseTimeStamp) {
        // Stored as received; no parsing or null substitution happens here.
        this.responseTimeStamp = responseTimeStamp;
    }

}
