/*
 * Gson-mapped envelope of a status reply: four string fields for the message, its localized form,
 * the server timestamp and the status, plus a result holding a PersonList. The getters and setters
 * only copy references and apply no defaults, so any key missing from the JSON leaves its field
 * null.
 */
package api.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ApiStatusResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    /**
     * Kept as the raw string the server sends; nothing here parses it into a time.
     */
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("result")
    @Expose
    private PersonList result;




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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public PersonList getResult() {
        return result;
    }

    public void setResult(PersonList result) {
        this.result = result;
    }


}
