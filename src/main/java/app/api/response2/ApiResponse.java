/*
 * Carries one API reply as Gson reads or writes it: two message strings, a timestamp string, a
 * status string and an untyped result. Each field is marked @Expose, so it stays in when Gson is
 * set to skip unexposed fields. Accessors are plain and apply no checks.
 */
package app.api.response2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ApiResponse {

    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;

    /**
     * Typed as Object, so with Gson's default handling a JSON object lands here as a map and a
     * number as a Double, and callers must convert it themselves.
     */
    @Expose
    @SerializedName("result")
    private Object result;

    @Expose
    @SerializedName("status")
    private String status;

    public String getI18nmessage() {
        return this.i18nmessage;
    }

    public String getMessage() {
        return this.message;
    }

    public String getResponseTimeStamp() {
        return this.responseTimeStamp;
    }

    public Object getResult() {
        return this.result;
    }

    public String getStatus() {
        return this.status;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
