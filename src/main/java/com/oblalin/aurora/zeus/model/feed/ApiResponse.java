/*
 * Gson maps a feed API reply onto this mutable envelope: status, message, i18nmessage and
 * responseTimeStamp arrive as raw strings, debugLogs as a list, and the payload as a FeedUpdate in
 * result. Each field carries both @SerializedName with its own name and @Expose, so it is read and
 * written whether or not the Gson instance requires @Expose. Getters return the stored references
 * unchanged.
 */
package com.oblalin.aurora.zeus.model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiResponse
{
    @SerializedName("debugLogs")
    @Expose
    private List<String> debugLogs;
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
    private FeedUpdate result;
    @SerializedName("status")
    @Expose
    private String status;
    
    /**
     * Gson builds instances through this no-arg constructor. Setting debugLogs to null matches the
     * field default, so an absent key leaves it null.
     */
    public ApiResponse() {
        this.debugLogs = null;
    }
    
    public List<String> getDebugLogs() {
        return this.debugLogs;
    }
    
    public String getI18nmessage() {
        return this.i18nmessage;
    }
    
    public String getMessage() {
        return this.message;
    }
    
    public String getResponseTimeStamp() {
        return this.responseTimeStamp;
    }
    
    public FeedUpdate getResult() {
        return this.result;
    }
    
    public String getStatus() {
        return this.status;
    }
    
    public void setDebugLogs(final List<String> debugLogs) {
        this.debugLogs = debugLogs;
    }
    
    public void setI18nmessage(final String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }
    
    public void setMessage(final String message) {
        this.message = message;
    }
    
    public void setResponseTimeStamp(final String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }
    
    public void setResult(final FeedUpdate result) {
        this.result = result;
    }
    
    public void setStatus(final String status) {
        this.status = status;
    }
}
