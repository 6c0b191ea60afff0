/*
 * Gson model of a reply envelope whose result is a FolderListing, with status, message, localized
 * message, debug logs, redirect URL and timestamp fields.
 */
package files;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ListResponse {
    @Expose
    @SerializedName("debugLogs")
    private List<String> debugLogs = null;
    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("redirectUrl")
    private Object redirectUrl;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    @Expose
    @SerializedName("result")
    private FolderListing result;
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Null becomes the empty string here and in setStatus, but Gson fills fields directly, so a
     * reply missing "message" or "status" still leaves them null.
     */
    public void setMessage(String str) {
        if (str == null) {
            str = "";
        }
        this.message = str;
    }

    public void setStatus(String str) {
        if (str == null) {
            str = "";
        }
        this.status = str;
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

    public FolderListing getResult() {
        return this.result;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * Unlike setMessage and setStatus, this and the remaining setters store null as given.
     */
    public void setDebugLogs(List<String> list) {
        this.debugLogs = list;
    }

    public void setI18nmessage(String str) {
        this.i18nmessage = str;
    }

    public void setRedirectUrl(Object obj) {
        this.redirectUrl = obj;
    }

    public void setResponseTimeStamp(String str) {
        this.responseTimeStamp = str;
    }

    public void setResult(FolderListing folderListing) {
        this.result = folderListing;
    }
}
