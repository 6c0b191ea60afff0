/*
 * Carries a response that adds debug log lines to the usual status, message, result and timestamp
 * strings. Gson fills each field from its @SerializedName key and leaves it null when the key is
 * absent.
 */
package app.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/** 디버그 로그를 포함한 응답 정보를 담기 위한 클래스
 */
public final class DebugResponse {
    /**
     * Gson builds an ArrayList for this List type and reads each array element as a string, so a
     * nested object element fails the parse.
     */
    @SerializedName("debugLogs")
    @Expose
    @Nullable
    private List<String> debugLogs;
    @SerializedName("message")
    @Expose
    @Nullable
    private String message;
    @SerializedName("responseTimeStamp")
    @Expose
    @Nullable
    private String responseTimeStamp;
    /**
     * Typed as String, so only a string, number or boolean result parses; an object result fails
     * here.
     */
    @SerializedName("result")
    @Expose
    @Nullable
    private String result;
    @SerializedName("status")
    @Expose
    @Nullable
    private String status;
    @Nullable
    public final List<String> getDebugLogs() {
        return debugLogs;
    }

    @Nullable
    public final String getMessage() {
        return message;
    }

    @Nullable
    public final String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    @Nullable
    public final String getResult() {
        return result;
    }

    @Nullable
    public final String getStatus() {
        return status;
    }

    public final void setDebugLogs(@Nullable List<String> debugLogs) {
        this.debugLogs = debugLogs;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    public final void setResponseTimeStamp(@Nullable String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public final void setResult(@Nullable String result) {
        this.result = result;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }
}
