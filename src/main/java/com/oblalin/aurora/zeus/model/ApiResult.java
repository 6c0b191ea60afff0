package com.oblalin.aurora.zeus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Common part of the variant-2 API replies: status ("success" or "error"), message and the
 * server's response time stamp.
 */
public class ApiResult {
    @SerializedName("status")
    @Expose
    protected String status;
    @SerializedName("message")
    @Expose
    protected String message;
    @SerializedName("responseTimeStamp")
    @Expose
    protected String responseTimeStamp;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }
}
