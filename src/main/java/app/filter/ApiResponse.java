/*
 * Gson model for a response envelope: status, message, timestamp, debug log lines and a
 * PagedResult payload. All five fields carry @Expose, so they are read and written even by a Gson
 * set to skip fields that lack it. @SerializedName ties each field to its JSON key. A field
 * missing from the JSON stays null, so callers must check before use. The accessors only get and
 * set, with no checks or copies.
 */
package app.filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ApiResponse {
    @Expose
    @SerializedName("debugLogs")
    @Nullable
    private List<String> debugLogs;
    @Expose
    @SerializedName("message")
    @Nullable
    private String message;
    @Expose
    @SerializedName("responseTimeStamp")
    @Nullable
    private String responseTimeStamp;
    /**
     * Holds the page of items together with the token for the next page and the total record
     * count.
     */
    @Expose
    @SerializedName("result")
    @Nullable
    private PagedResult result;
    @Expose
    @SerializedName("status")
    @Nullable
    private String status;

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }

    @Nullable
    public final String getResponseTimeStamp() {
        return this.responseTimeStamp;
    }

    public final void setResponseTimeStamp(@Nullable String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    @Nullable
    public final PagedResult getResult() {
        return this.result;
    }

    public final void setResult(@Nullable PagedResult result) {
        this.result = result;
    }

    @Nullable
    public final List<String> getDebugLogs() {
        return this.debugLogs;
    }

    public final void setDebugLogs(@Nullable List<String> debugLogs) {
        this.debugLogs = debugLogs;
    }
}
