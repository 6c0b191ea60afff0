/*
 * Gson model of the reply to connecting an app, whose result is an Author. Unlike the share
 * response, every field has a plain getter and setter that stores the value as given, including
 * null.
 */
package share;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import alert.model.Author;

public final class ConnectAppResponse {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Kept as a String here, unlike the Object-typed redirect field in the notification error
     * model.
     */
    @SerializedName("redirectUrl")
    @Expose
    private String redirectUrl;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    /**
     * Holds the author parsed from the "result" key, and is null when that key is absent or null.
     */
    @SerializedName("result")
    @Expose
    private Author result;
    @SerializedName("status")
    @Expose
    private String status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public Author getResult() {
        return result;
    }

    public void setResult(Author result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
