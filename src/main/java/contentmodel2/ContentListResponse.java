/*
 * Holds a content-list reply as Gson maps it from JSON: status, message, localized message,
 * timestamp and one ContentPage result, all with plain accessors and all null when their key is
 * missing.
 */
package contentmodel2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ContentListResponse {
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
     * Typed as ContentPage, so Gson builds the page and its posts and comments directly, instead
     * of the generic maps an Object field would hold.
     */
    @Expose
    @SerializedName("result")
    private ContentPage result;
    @Expose
    @SerializedName("status")
    private String status;

    public final String getI18nmessage() {
        return this.i18nmessage;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getResponseTimeStamp() {
        return this.responseTimeStamp;
    }

    public final ContentPage getResult() {
        return this.result;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public final void setResult(ContentPage result) {
        this.result = result;
    }

    public final void setStatus(String status) {
        this.status = status;
    }
}
