/*
 * Models the outer JSON envelope of an article request: status and message text, diagnostic extras
 * such as debug logs and a timestamp, and the result holding an ArticlePage. Gson fills fields by
 * reflection, so the null-to-empty defaulting in the message and status setters applies only when
 * code calls them, and a parsed response can still hold null in either field.
 */
package app.articles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ArticleResponse {

    @SerializedName("debugLogs")
    @Expose
    private List<String> debugLogs = null;
    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Typed Object, so Gson yields whatever JSON shape arrives, for example a String for a JSON
     * string, a map for a JSON object, or null; callers must check the type before using it.
     */
    @SerializedName("redirectUrl")
    @Expose
    private Object redirectUrl;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    @SerializedName("result")
    @Expose
    private ArticlePage result;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * A null argument is stored as an empty string, so after setMessage(null) getMessage() returns
     * "" rather than null.
     */
    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    /**
     * Same rule as setMessage: setStatus(null) leaves status as "".
     */
    public void setStatus(String status) {
        this.status = status == null ? "" : status;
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

    public ArticlePage getResult() {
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

    public void setResult(ArticlePage result) {
        this.result = result;
    }
}
