/*
 * Holds the decoded body of a server reply, with each field bound by its @SerializedName to a JSON
 * key and marked with @Expose, so a Gson instance that skips unannotated fields still reads and
 * writes all seven. The result payload, status, message, redirect target, timestamp, localized
 * message and debug log lines travel together in one object.
 */
package app.site.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.model.response2.ApiResult;

import java.util.List;

/**
 * Root model of an API response; status carries the outcome reported by the server.
 */
public final class ApiResponse {

    @Expose
    @SerializedName("result")
    private ApiResult result;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives (a string, number,
     * boolean, map or list); callers must check its type before using it.
     */
    @Expose
    @SerializedName("redirectUrl")
    private Object redirectUrl;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    @SerializedName("debugLogs")
    @Expose
    private List<String> debugLogs = null;

    /**
     * Maps null to an empty string, but Gson writes fields directly by reflection, so a decoded
     * reply without this key still leaves message null.
     */
    public void setMessage(String message) {
        this.message = (message == null) ? "" : message;
    }

    /**
     * Same null-to-empty mapping as setMessage; only these two setters apply it, so the other
     * fields keep any null they are given.
     */
    public void setStatus(String status) {
        this.status = (status == null) ? "" : status;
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

    public ApiResult getResult() {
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


    public void setResult(ApiResult result) {
        this.result = result;
    }

}
