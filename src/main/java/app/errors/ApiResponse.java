/*
 * Gson-mapped response envelope: Gson fills five private fields from the JSON keys named in
 * @SerializedName, and the getters and setters only read and write those fields, adding nothing
 * beyond what ErrorResponse declares.
 */
package app.errors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.database.zeus.tables.Latest;

import com.oblalin.aurora.zeus.model.ErrorResponse;

/**
 * Every field here is a reference type, so any JSON key missing from a response leaves its field
 * null.
 */
public final class ApiResponse extends ErrorResponse {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("result")
    @Expose
    private Latest result;

    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;

    /**
     * Kept as the raw string from the JSON; nothing here parses it into a time.
     */
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;

    @SerializedName("status")
    @Expose
    private String status;

    public String getI18nmessage() {
        return i18nmessage;
    }

    public String getMessage() {
        return message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public Latest getResult() {
        return result;
    }

    public String getStatus() {
        return status;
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

    public void setResult(Latest result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
