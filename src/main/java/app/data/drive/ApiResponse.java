/*
 * Holds the top-level JSON reply that Gson fills by the @SerializedName keys: a status string, a
 * message with a separate i18nmessage, a timestamp string, and an ItemListResult that carries the
 * items and the paging token. Keys missing from the JSON leave their fields null. Values are kept
 * exactly as received, with no parsing or checking.
 */
package app.data.drive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ApiResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private ItemListResult result;
    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    /**
     * Kept as the raw string; nothing here turns it into a time.
     */
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;

    public String getI18nmessage() {
        return i18nmessage;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public ItemListResult getResult() {
        return result;
    }

    public void setResult(ItemListResult result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
