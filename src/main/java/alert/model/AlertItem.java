/*
 * Plain Gson model for one alert entry inside the list that ApiResponse carries as its result.
 * Each field maps to the JSON key named in its SerializedName, and each getter and setter only
 * reads or writes that one field. Nested objects arrive as Audience, Author and SiteDetails2,
 * while audienceId and siteId arrive as separate plain strings beside them. Timestamps and the
 * display window stay raw strings and are never parsed here.
 */
package alert.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Expose only matters when the Gson instance is built to exclude fields without it, and every
 * field here carries it, so all of them are read and written either way.
 */
public final class AlertItem {

    @SerializedName("alertId")
    @Expose
    private String alertId;
    @SerializedName("audience")
    @Expose
    private Audience audience;
    @SerializedName("audienceId")
    @Expose
    private String audienceId;
    @SerializedName("authoredBy")
    @Expose
    private Author authoredBy;
    /**
     * canDelete is a primitive boolean, so a response that omits it leaves it false rather than
     * null. recipientCount and seenCount are boxed Integer and stay null instead.
     */
    @SerializedName("canDelete")
    @Expose
    private boolean canDelete;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    /**
     * displayFrom and displayTo are stored as given, and nothing here checks that one comes before
     * the other or that either one parses.
     */
    @SerializedName("displayFrom")
    @Expose
    private String displayFrom;
    @SerializedName("displayTo")
    @Expose
    private String displayTo;
    /**
     * The JSON key matches the field name isDismissible, and Gson binds fields rather than
     * accessors, so the getIsDismissible and setIsDismissible names have no effect on
     * serialization.
     */
    @SerializedName("isDismissible")
    @Expose
    private boolean isDismissible;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("modifiedAt")
    @Expose
    private String modifiedAt;
    @Expose
    @SerializedName("recipient")
    private String recipient;
    /**
     * This field is boxed, so a null-check is needed before unboxing; assigning a null
     * recipientCount to an int throws NullPointerException.
     */
    @Expose
    @SerializedName("recipientCount")
    private Integer recipientCount;
    @Expose
    @SerializedName("seenCount")
    private Integer seenCount;
    /**
     * This is the nested site object, while siteId below is a separate key, and nothing keeps the
     * two equal.
     */
    @Expose
    @SerializedName("site")
    private SiteDetails2 site;
    @Expose
    @SerializedName("siteId")
    private String siteId;
    @Expose
    @SerializedName("status")
    private String status;
    @SerializedName("url")
    @Expose
    private String url;

    public String getAlertId() {
        return alertId;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public Audience getAudience() {
        return audience;
    }

    public void setAudience(Audience audience) {
        this.audience = audience;
    }

    public String getAudienceId() {
        return audienceId;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    public Author getAuthoredBy() {
        return authoredBy;
    }

    public void setAuthoredBy(Author authoredBy) {
        this.authoredBy = authoredBy;
    }

    /**
     * This returns the primitive, so an absent key and an explicit false look the same to callers.
     */
    public boolean getCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDisplayFrom() {
        return displayFrom;
    }

    public void setDisplayFrom(String displayFrom) {
        this.displayFrom = displayFrom;
    }

    public String getDisplayTo() {
        return displayTo;
    }

    public void setDisplayTo(String displayTo) {
        this.displayTo = displayTo;
    }

    public boolean getIsDismissible() {
        return isDismissible;
    }

    public void setIsDismissible(boolean isDismissible) {
        this.isDismissible = isDismissible;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public Integer getRecipientCount() {
        return recipientCount;
    }

    public void setRecipientCount(Integer recipientCount) {
        this.recipientCount = recipientCount;
    }

    public Integer getSeenCount() {
        return seenCount;
    }

    public void setSeenCount(Integer seenCount) {
        this.seenCount = seenCount;
    }

    public SiteDetails2 getSite() {
        return site;
    }

    public void setSite(SiteDetails2 site) {
        this.site = site;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
