/*
 * Gson-mapped envelope for a feed API reply: status, message, localized message, timestamp and
 * debug log fields sit beside a single FeedSummary result. Each field has a plain getter and
 * setter with no checks or side effects. @SerializedName fixes the JSON keys, so renaming a Java
 * field does not change which key is read.
 */
package com.oblalin.aurora.sfcore.model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class FeedApiResponse {

    @SerializedName("debugLogs")
    @Expose
    private List<String > debugLogs = null;
    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    @SerializedName("result")
    @Expose
    private FeedSummary result;
    @SerializedName("status")
    @Expose
    private String status;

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

    public FeedSummary getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setDebugLogs(List<String> list) {
        debugLogs = list;
    }

    public void setI18nmessage(String string){
        i18nmessage = string;
    }

    public void setMessage(String string) {
        message = string;
    }

    public void setResponseTimeStamp(String str) {
        responseTimeStamp=str;
    }


    public void setResult(FeedSummary feedSummary){
        result = feedSummary;
    }

    public void setStatus(String s) {
        status=s;
    }
}
