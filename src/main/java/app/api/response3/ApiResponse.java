/*
 * A Gson model of a server reply holding status, message, localized message, redirect target,
 * timestamp, debug logs and an ItemPage result. Each field has @Expose and a @SerializedName key
 * matching its JSON name.
 */
package app.api.response3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiResponse {
    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("redirectUrl")
    @Expose
    private Object redirectUrl;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    @SerializedName("result")
    @Expose
    private ItemPage result;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("debugLogs")
    @Expose
    private List<String> debugLogs = null;

    /**
     * Null becomes an empty string here, but Gson fills fields directly without calling setters
     * and can still leave message null.
     */
    public void setMessage(String newMessage) {
        if (newMessage == null) {
            newMessage = "";
        }
        this.message = newMessage;
    }

    public void setStatus(String newStatus) {
        // Follows the same null-to-empty rule as setMessage; all the remaining setters store null
        // as given.
        String str = "";
        if (newStatus == null) {
            newStatus = str;
        }
        this.status = newStatus;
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

    public Object getRedirectUrl() {
        return this.redirectUrl;
    }

    public String getResponseTimeStamp() {
        return this.responseTimeStamp;
    }

    public ItemPage getResult() {
        return this.result;
    }

    public String getStatus() {
        return this.status;
    }

    public void setDebugLogs(List<String> list) {
        this.debugLogs = list;
    }

    public void setI18nmessage(String value) {
        this.i18nmessage = value;
    }

    public void setRedirectUrl(Object value) {
        this.redirectUrl = value;
    }

    public void setResponseTimeStamp(String value) {
        this.responseTimeStamp = value;
    }

    public void setResult(ItemPage ItemPage) {
        this.result = ItemPage;
    }
}
