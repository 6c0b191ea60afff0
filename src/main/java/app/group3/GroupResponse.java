/*
 * Top-level model of a group response as Gson reads it: status, message, i18nmessage and
 * responseTimeStamp are plain strings, and result holds the GroupItemList whose listOfItems
 * carries the GroupItem entries.
 */
package app.group3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** 그룹 응답 데이터를 받아오기 위한 모델 클래스
 */
public final class GroupResponse {

    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * No date parsing happens here; the timestamp keeps whatever text the server sent.
     */
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;

    @SerializedName("result")
    @Expose
    private GroupItemList result;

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

    /**
     * Null when the JSON has no result key, so check it before calling getListOfItems().
     */
    public GroupItemList getResult() {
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

    public void setResult(GroupItemList result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
