/*
 * Top-level Gson envelope for a paged people reply. status and message describe the outcome,
 * result carries the PagedResult with items and the paging token, and responseTimeStamp and
 * debugLogs are passed through as plain strings. Every field is nullable and no getter supplies a
 * default, so callers must null-check result before reading items.
 */
package app.model.response4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Data model class to store People API response . This is a top-level response class.
 */
public final class ApiResponse {
    @Expose
    @SerializedName("result")
    @Nullable
    private PagedResult result;
    @Expose
    @SerializedName("message")
    @Nullable
    private String message;
    @Expose
    @SerializedName("status")
    @Nullable
    private String status;
    /**
     * The timestamp is kept as the raw string from the JSON and is never parsed into a date.
     */
    @Expose
    @SerializedName("responseTimeStamp")
    @Nullable
    private String responseTimeStamp;
    /**
     * debugLogs is null, not an empty list, when the key is missing.
     */
    @Expose
    @SerializedName("debugLogs")
    @Nullable
    private List<String> debugLogs;

    @Nullable
    public final PagedResult getResult() {
        return this.result;
    }

    public final void setResult(@Nullable PagedResult result) {
        this.result = result;
    }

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
    public final List<String> getDebugLogs() {
        return this.debugLogs;
    }

    public final void setDebugLogs(@Nullable List<String> debugLogs) {
        this.debugLogs = debugLogs;
    }
}
