/*
 * Gson model of a reply whose payload is an ItemsPage, carried under result next to status,
 * message, localized message and timestamp strings. It extends ApiError, so the same object can go
 * wherever that type is expected. All setters store values unchanged, null included.
 */
package app.api.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.sfcore.model.ApiError;

public final class ResultResponse extends ApiError {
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
     * Stays null when the reply has no result object, so getResult can return null before any
     * items or next-page token are read.
     */
    @Expose
    @SerializedName("result")
    private ItemsPage result;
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

    public ItemsPage getResult() {
        return this.result;
    }

    public String getStatus() {
        return this.status;
    }

    public void setI18nmessage(String str) {
        this.i18nmessage = str;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public void setResponseTimeStamp(String str) {
        this.responseTimeStamp = str;
    }

    public void setResult(ItemsPage itemsPage) {
        this.result = itemsPage;
    }

    public void setStatus(String str) {
        this.status = str;
    }
}
