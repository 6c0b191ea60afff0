/*
 * Holds one JSON response envelope for a people list, which Gson fills field by field through the
 * @SerializedName keys, with the payload nested in Result. Only setMessage and setStatus change
 * their input, turning null into an empty string. Gson writes fields directly by reflection, so a
 * null in parsed JSON still reaches those fields unchanged.
 */
package com.oblalin.aurora.commons.model.people;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllPeople {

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
     * Typed as Object, so Gson stores whatever JSON value arrives here: a string, a number as
     * Double, a map or a list.
     */
    @SerializedName("redirectUrl")
    @Expose
    private Object redirectUrl;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    @SerializedName("result")
    @Expose
    private Result result = null;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Callers get "" rather than null for a missing message, so getMessage after this call never
     * returns null.
     */
    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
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

    public Result getResult() {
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

    public void setResult(Result result) {
        this.result = result;
    }



}
