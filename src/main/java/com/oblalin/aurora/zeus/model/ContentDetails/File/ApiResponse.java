/*
 * Wraps one Gson-parsed API reply. It holds status and message texts, the i18nmessage text, debug
 * log lines, a list of sites, a redirect value and a timestamp. The payload itself sits in result
 * as a FileDetails.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.File;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiResponse {
    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;
    /**
     * The explicit null initializer matches the default; Gson replaces it only when the key is
     * present, so an absent list remains null rather than empty.
     */
    @Expose
    @SerializedName("debugLogs")
    private List<String> debugLogs = null;
    /**
     * Elements are typed Object, so Gson builds a generic value for each entry, such as a map for
     * a JSON object.
     */
    @Expose
    @SerializedName("listOfSite")
    private List<Object> listOfSite = null;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Declared Object, so a string, null or any other JSON shape is accepted without a parse
     * error.
     */
    @Expose
    @SerializedName("redirectUrl")
    private Object redirectUrl;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    @Expose
    @SerializedName("result")
    private FileDetails result;
    @Expose
    @SerializedName("status")
    private String status;

    public List<String> getDebugLogs() {
        return this.debugLogs;
    }

    public String getI18nmessage() {
        return this.i18nmessage;
    }

    public List<Object> getListOfSite() {
        return this.listOfSite;
    }

    public String getMessage() {
        return this.message;
    }

    public Object getRedirectUrl() {
        return this.redirectUrl;
    }

    public String getResponseTimeStamp() {
        return this.responseTimeStamp;
    }

    public FileDetails getResult() {
        return this.result;
    }

    public String getStatus() {
        return this.status;
    }

    public void setDebugLogs(List<String> debugLogs) {
        this.debugLogs = debugLogs;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public void setListOfSite(List<Object> listOfSite) {
        this.listOfSite = listOfSite;
    }

    public void setMessage(String message) {
        // This setter and setStatus store an empty string in place of null; values written by Gson
        // during parsing do not pass through them.
        if (message == null) {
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

    public void setResult(FileDetails result) {
        this.result = result;
    }

    public void setStatus(String status) {
        if (status == null) {
            status = "";
        }
        this.status = status;
    }
}
