/*
 * Gson-mapped response envelope that adds a message, a localized message, a timestamp, a status,
 * debug logs and a ResponseResult to the fields of ErrorResponse. Three of the setters replace
 * null with an empty string, but Gson fills fields by reflection without calling setters, so
 * values parsed from JSON can still be null.
 */
package api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.zeus.model.ErrorResponse;

import java.util.List;

public final class ApiResponse extends ErrorResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The elements have no declared type, so Gson builds them as its generic maps, lists, strings,
     * numbers or booleans.
     */
    @SerializedName("debugLogs")
    @Expose
    private List<Object> debugLogs = null;
    @SerializedName("result")
    @Expose
    private ResponseResult result;


    public void setMessage(String message) {
        // Only this setter and the timestamp and status setters coerce null; setI18nmessage,
        // setDebugLogs and setResult store null as given.
        if (message == null) {
            message = "";
        }

        this.message = message;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        if (responseTimeStamp == null) {
            responseTimeStamp = "";
        }

        this.responseTimeStamp = responseTimeStamp;
    }

    public void setStatus(String status) {
        if (status == null) {
            status = "";
        }

        this.status = status;
    }

    public List<Object> getDebugLogs() {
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

    public ResponseResult getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setDebugLogs(List<Object> debugLogs) {
        this.debugLogs = debugLogs;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }



    public void setResult(ResponseResult result) {
        this.result = result;
    }

}
