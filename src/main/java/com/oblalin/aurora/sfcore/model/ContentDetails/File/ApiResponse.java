/*
 * Wraps a file-detail API reply as Gson maps it, with status and message text around a FileDetails
 * result, plus optional debug logs and a site list. setStatus and setMessage replace null with an
 * empty string. Gson writes fields directly, so after parsing either field can still be null when
 * its key is missing or null.
 */
package com.oblalin.aurora.sfcore.model.ContentDetails.File;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiResponse {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Typed as Object rather than String, so a default Gson yields null, a String, a Double, a
     * Boolean, a map or a list, depending on the JSON.
     */
    @Expose
    @SerializedName("redirectUrl")
    private Object redirectUrl;

    @Expose
    @SerializedName("result")
    private FileDetails result;

    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;

    /**
     * The explicit null matches the default. A reply without debugLogs or listOfSite leaves these
     * fields null rather than empty lists, so check for null before iterating.
     */
    @Expose
    @SerializedName("debugLogs")
    private List<String> debugLogs = null;

    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;

    @Expose
    @SerializedName("listOfSite")
    private List<Object> listOfSite = null;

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

    public List<Object> getListOfSite() {
        return listOfSite;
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

    public FileDetails getResult() {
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

    public void setListOfSite(List<Object> listOfSite) {
        this.listOfSite = listOfSite;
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
}
