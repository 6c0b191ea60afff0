/*
 * Models the envelope of a listing reply for Gson: status, message, localized message, debug log
 * lines, a response timestamp, and a PagedItemList under the key "result" that holds one page of
 * items and the next page token. All accessors are plain; unlike SyncResponse, setMessage and
 * setStatus store null as given.
 */
package app.ralvonix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ListingResponse {

    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * This stays null when the JSON has no debugLogs key, so callers must check it before
     * iterating.
     */
    @SerializedName("debugLogs")
    @Expose
    private List<String> debugLogs = null;


    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;

    /**
     * This is null when the reply carries no result key, so check it before reading the page
     * inside.
     */
    @SerializedName("result")
    @Expose
    private PagedItemList result;

    @SerializedName("status")
    @Expose
    private String status;

        public List<String> getDebugLogs() {
            return debugLogs;
        }

        public String getI18nmessage() {
            return i18nmessage;
        }

        public String getMessage() {
            return message;
        }


        public String getResponseTimeStamp() {
            return responseTimeStamp;
        }

        public PagedItemList getResult() {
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


        public void setMessage(String message) {
            this.message = message;
        }


        public void setResponseTimeStamp(String responseTimeStamp) {
            this.responseTimeStamp = responseTimeStamp;
        }

        public void setResult(PagedItemList result) {
            this.result = result;
        }

        public void setStatus(String status) {
            this.status = status;
        }
}
