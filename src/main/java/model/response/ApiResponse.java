/*
 * Gson model for the envelope around an API reply. It carries a status, a plain message and an
 * i18n message, the server timestamp kept as a raw string, and a result object holding the listed
 * items. It has only getters and setters; any key missing from the JSON leaves its field null.
 */
package model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ApiResponse {

    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    /**
     * The nested object is parsed into ApiResultData; it is null when the reply has no "result"
     * key.
     */
    @SerializedName("result")
    @Expose
    private ApiResultData result;
    @SerializedName("status")
    @Expose
    private String status;
    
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

    public ApiResultData getResult() {
        return result;
    }

    public void setResult(ApiResultData result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
