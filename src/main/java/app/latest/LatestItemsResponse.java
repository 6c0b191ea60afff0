package app.latest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.sfcore.model.ApiError;

/**
 * The model for the latest items response.
 */

public final class LatestItemsResponse extends ApiError {

    /**
     * The message received in the response.
     */
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The result of this response which contains the latest items.
     */
    @SerializedName("result")
    @Expose
    private LatestItemsPage result;

    /**
     * The response time stamp.
     */
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;

    /**
     * The status of this response.
     */
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * The internationalization message.
     */
    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;

    /**
     * Returns the internationalization message received in the response.
     *
     * @return the internationalization message as described above.
     */
    public String getI18nmessage() {
        // May be null; nothing here substitutes a default.
        return i18nmessage;
    }

    /**
     * Returns the message received in the response.
     *
     * @return the message as described above.
     */
    public String getMessage() {
        // This getter and its field belong to this class alone, separate from any message state in
        // ApiError.
        return message;
    }

    /**
     * Returns the time stamp received in this response.
     *
     * @return the response time stamp as described above.
     */
    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    /**
     * Returns the result of this response.
     *
     * @return the result as described above.
     */
    public LatestItemsPage getResult() {
        // Null when the payload had no "result", so callers check before reading the page.
        return result;
    }

    /**
     * Returns the status received in the response.
     *
     * @return the status as described above.
     */
    public String getStatus() {
        // Status is kept as the raw string received; no mapping to a code happens here.
        return status;
    }

    /**
     * Setter for the internationalization message.
     *
     * @param i18nmessage to be set.
     */
    public void setI18nmessage(final String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    /**
     * Setter for the message received in response.
     *
     * @param message to be set.
     */
    public void setMessage(final String message) {
        // Null is stored as given, unlike the empty-string rule in ServerResponse.
        this.message = message;
    }

    /**
     * Setter for the response time stamp.
     *
     * @param responseTimeStamp to be set.
     */
    public void setResponseTimeStamp(final String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    /**
     * Setter for the result of this response.
     *
     * @param result to be set.
     */
    public void setResult(final LatestItemsPage result) {
        // Replaces the whole page; the previous page object is not merged.
        this.result = result;
    }

    /**
     * Setter for the status of this response.
     *
     * @param status to be set.
     */
    public void setStatus(final String status) {
        // Null is stored as given.
        this.status = status;
    }

}
