/*
 * Gson model of the details block inside a notification, holding the ids and type of what the
 * notification refers to. The JSON keys mix naming styles: change_type and message_id must stay
 * snake_case in @SerializedName, while the rest are camelCase. A name that does not match its key
 * fails silently and leaves the field null.
 */
package app.notification.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class NotificationDetails {

    @SerializedName("change_type")
    @Expose
    private String changeType;
    @SerializedName("contentId")
    @Expose
    private String contentId;
    @SerializedName("contentType")
    @Expose
    private String contentType;

    public String getChangeType() {
        return changeType;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    @SerializedName("siteId")
    @Expose
    private String siteId;
    /**
     * postId, replyId, siteMbrshpReqId, message_id and campaignId have getters but no setters, so
     * only deserialization fills them.
     */
    @SerializedName("postId")
    @Expose
    private String postId;
    @SerializedName("replyId")
    @Expose
    private String replyId;
    @SerializedName("siteMbrshpReqId")
    @Expose
    private String siteMbrshpReqId;
    @SerializedName("message_id")
    @Expose
    private String message_id;
    @SerializedName("campaignId")
    @Expose
    private String campaignId;

    public String getPostId() {
        return postId;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getSiteMbrshpReqId() {
        return siteMbrshpReqId;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getCampaignId() {
        return campaignId;
    }
}
