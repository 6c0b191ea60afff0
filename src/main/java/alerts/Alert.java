/*
 * Holds one alert as Gson decodes it from JSON, with each field bound to the JSON key named in its
 * SerializedName annotation. The audience, author and site are nested objects that decode into
 * their own classes. Ids, timestamps, status and url stay as raw strings, and nothing here parses
 * or checks them. Gson writes the fields directly by reflection, so the setters serve code that
 * builds or edits an alert by hand.
 */
package alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class is final and has only the implicit no-argument constructor, so every reference field
 * starts null and each primitive starts false until Gson or a setter fills it.
 */
public final class Alert {

    @Expose
    @SerializedName("alertId")
    private String alertId;
    /**
     * This nested object is null when the JSON has no "audience" key. It is decoded apart from
     * audienceId, and the two are never checked against each other.
     */
    @Expose
    @SerializedName("audience")
    private AlertAudience audience;
    @Expose
    @SerializedName("audienceId")
    private String  audienceId;
    @Expose
    @SerializedName("authoredBy")
    private AlertAuthor authoredBy;
    /**
     * The field is primitive, so an absent or null "canDelete" key leaves it false rather than
     * null.
     */
    @Expose
    @SerializedName("canDelete")
    private boolean canDelete;
    /**
     * This timestamp, like displayFrom, displayTo and modifiedAt, is kept as the JSON string; this
     * class does no comparing or formatting.
     */
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("displayFrom")
    private String displayFrom;
    @Expose
    @SerializedName("displayTo")
    private String displayTo;
    /**
     * Like canDelete, it decodes to false when the key is missing.
     */
    @Expose
    @SerializedName("isDismissible")
    private boolean isDismissible;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("modifiedAt")
    private String modifiedAt;
    @Expose
    @SerializedName("recipient")
    private String recipient;
    /**
     * The count is boxed, so a missing key stays null. Callers must check before unboxing, because
     * auto-unboxing null throws NullPointerException.
     */
    @Expose
    @SerializedName("recipientCount")
    private Integer recipientCount;
    @Expose
    @SerializedName("seenCount")
    private Integer seenCount;
    /**
     * The nested site object is filled from the "site" key, apart from the flat "siteId" key
     * below.
     */
    @Expose
    @SerializedName("site")
    private AlertSite site;
    @Expose
    @SerializedName("siteId")
    private String siteId;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("url")
    private String url;

    public String getAlertId() {
        return this.alertId;
    }

    public AlertAudience getAudience() {
        return this.audience;
    }

    public String getAudienceId() {
        return this.audienceId;
    }

    public AlertAuthor getAuthoredBy() {
        return this.authoredBy;
    }

    public boolean getCanDelete() {
        return this.canDelete;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public String getDisplayFrom() {
        return this.displayFrom;
    }

    public String getDisplayTo() {
        return this.displayTo;
    }

    /**
     * A result of false covers both an explicit false and a missing key.
     */
    public boolean getIsDismissible() {
        return this.isDismissible;
    }

    public String getMessage() {
        return this.message;
    }

    public String getModifiedAt() {
        return this.modifiedAt;
    }

    public String getRecipient() {
        return this.recipient;
    }

    public Integer getRecipientCount() {
        return this.recipientCount;
    }

    public Integer getSeenCount() {
        return this.seenCount;
    }

    public AlertSite getSite() {
        return this.site;
    }

    public String getSiteId() {
        return this.siteId;
    }

    public String getStatus() {
        return this.status;
    }

    public String getUrl() {
        return this.url;
    }

    public void setAlertId(String value) {
        this.alertId = value;
    }

    public void setAudience(AlertAudience value) {
        this.audience = value;
    }

    public void setAudienceId(String value) {
        this.audienceId = value;
    }

    public void setAuthoredBy(AlertAuthor value) {
        this.authoredBy = value;
    }

    public void setCanDelete(boolean value) {
        this.canDelete = value;
    }

    public void setCreatedAt(String value) {
        this.createdAt = value;
    }

    public void setDisplayFrom(String value) {
        this.displayFrom = value;
    }

    public void setDisplayTo(String value) {
        this.displayTo = value;
    }

    public void setIsDismissible(boolean value) {
        this.isDismissible = value;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public void setModifiedAt(String value) {
        this.modifiedAt = value;
    }

    public void setRecipient(String value) {
        this.recipient = value;
    }

    public void setRecipientCount(Integer value) {
        this.recipientCount = value;
    }

    public void setSeenCount(Integer value) {
        this.seenCount = value;
    }

    public void setSite(AlertSite value) {
        this.site = value;
    }

    public void setSiteId(String value) {
        this.siteId = value;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    public void setUrl(String value) {
        this.url = value;
    }
}
