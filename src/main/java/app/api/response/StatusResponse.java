/*
 * A Gson holder for a status reply carrying a status, a message, an i18nmessage string and a
 * response timestamp, each bound to the JSON key of the same name.
 */
package app.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class StatusResponse {
    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * setMessage and setStatus turn null into an empty string, but Gson fills fields by reflection
     * without calling setters, so a parsed reply can still hold null in them.
     */
    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }

    public String getI18nmessage() {
        return this.i18nmessage;
    }

    public String getMessage() {
        return this.message;
    }

    public String getResponseTimeStamp() {
        return this.responseTimeStamp;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * Unlike setMessage and setStatus, this setter and setResponseTimeStamp store null as given.
     */
    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }
}
