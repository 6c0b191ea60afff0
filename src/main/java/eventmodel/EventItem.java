/*
 * Holds one event as Gson reads it from JSON: each @SerializedName field takes the JSON key of the
 * same name, and @Expose marks it for a Gson built to handle only exposed fields. Times and dates
 * are kept as strings, with the time zone given three ways. Two more fields, a standardized date
 * model and a grouping date, have no annotations and are filled by callers through their setters.
 * getGroupDate falls back to the start time whenever no valid grouping date has been set.
 */
package eventmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.model.feed.AuthoredBy;
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ChatterGroup;

import event.EventDetailDateModel;
import util.AppUtils;

public final class EventItem {

    @SerializedName("authorId")
    @Expose
    private String authorId;
    /**
     * A nested JSON object, parsed by Gson into an AuthoredBy.
     */
    @SerializedName("authoredBy")
    @Expose
    private AuthoredBy authoredBy;
    @SerializedName("contentId")
    @Expose
    private String contentId;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("endsAt")
    @Expose
    private String endsAt;
    @SerializedName("excerpt")
    @Expose
    private String excerpt;
    /**
     * Primitive booleans read false when the JSON omits the key, so an absent flag cannot be told
     * from a sent false.
     */
    @SerializedName("hasRead")
    @Expose
    private boolean hasRead;
    @SerializedName("hasSeen")
    @Expose
    private boolean hasSeen;
    @SerializedName("isActivatedByFeature")
    @Expose
    private boolean isActivatedByFeature;
    @SerializedName("isAllDay")
    @Expose
    private boolean isAllDay;
    @SerializedName("isDeleted")
    @Expose
    private boolean isDeleted;
    @SerializedName("isFavorited")
    @Expose
    private boolean isFavorited;
    @SerializedName("isMultiDay")
    @Expose
    private boolean isMultiDay;
    @SerializedName("isNorneTo")
    @Expose
    private boolean isNorneTo;
    @SerializedName("isShowInSimpplrEnabled")
    @Expose
    private boolean isShowInSimpplrEnabled;
    @SerializedName("modifiedAt")
    @Expose
    private String modifiedAt;
    @SerializedName("publishAt")
    @Expose
    private String publishAt;
    @SerializedName("publishTo")
    @Expose
    private String publishTo;
    /**
     * The nested site object is parsed as a ChatterGroup, while siteId below holds its id as a
     * separate string.
     */
    @SerializedName("site")
    @Expose
    private ChatterGroup site;
    @SerializedName("siteId")
    @Expose
    private String siteId;
    @SerializedName("startsAt")
    @Expose
    private String startsAt;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("timezoneIso")
    @Expose
    private String timezoneIso;
    @SerializedName("timezoneName")
    @Expose
    private String timezoneName;
    /**
     * A boxed Long, so unlike the boolean fields it stays null when the key is absent; callers
     * must check before unboxing.
     */
    @SerializedName("timezoneOffset")
    @Expose
    private Long timezoneOffset;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private String type;

    private EventDetailDateModel standardizedEvent;
    private String groupDate;

    /**
     * When AppUtils.isValidString rejects groupDate, for example when it was never set, startsAt
     * is returned instead, and that may itself be null.
     */
    public String getGroupDate() {
        return AppUtils.isValidString(groupDate) ? groupDate : getStartsAt();
    }

    public String getAuthorId() {
        return this.authorId;
    }

    public AuthoredBy getAuthoredBy() {
        return this.authoredBy;
    }

    public String getContentId() {
        return this.contentId;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public String getEndsAt() {
        return this.endsAt;
    }

    public String getExcerpt() {
        return this.excerpt;
    }

    public boolean getHasRead() {
        return this.hasRead;
    }

    public boolean getIsActivatedByFeature() {
        return this.isActivatedByFeature;
    }

    public boolean getIsAllDay() {
        return this.isAllDay;
    }

    public boolean getIsDeleted() {
        return this.isDeleted;
    }

    public boolean getIsFavorited() {
        return this.isFavorited;
    }

    public boolean getIsMultiDay() {
        return this.isMultiDay;
    }

    public boolean getIsNorneTo() {
        return this.isNorneTo;
    }

    public boolean getIsShowInSimpplrEnabled() {
        return this.isShowInSimpplrEnabled;
    }

    public String getModifiedAt() {
        return this.modifiedAt;
    }

    public String getPublishAt() {
        return this.publishAt;
    }

    public String getPublishTo() {
        return this.publishTo;
    }

    public ChatterGroup getSite() {
        return this.site;
    }

    public String getSiteId() {
        return this.siteId;
    }

    public EventDetailDateModel getStandardizedEvent() {
        return this.standardizedEvent;
    }

    public String getStartsAt() {
        return this.startsAt;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTimezoneIso() {
        return this.timezoneIso;
    }

    public String getTimezoneName() {
        return this.timezoneName;
    }

    public Long getTimezoneOffset() {
        return this.timezoneOffset;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Unlike the other boolean getters this one uses the is prefix; it reads the same kind of
     * field.
     */
    public boolean isHasSeen() {
        return hasSeen;
    }

    public void setAuthorId(String str) {
        this.authorId = str;
    }

    public void setAuthoredBy(AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
    }

    public void setContentId(String str) {
        this.contentId = str;
    }

    public void setCreatedAt(String str) {
        this.createdAt = str;
    }

    public void setEndsAt(String str) {
        this.endsAt = str;
    }

    public void setExcerpt(String str) {
        this.excerpt = str;
    }

    /**
     * Overrides what getGroupDate returns; setting a value that isValidString rejects brings back
     * the startsAt fallback.
     */
    public void setGroupDate(String groupDate) {
        this.groupDate = groupDate;
    }

    public void setHasRead(boolean z) {
        this.hasRead = z;
    }

    public void setHasSeen(boolean z) {
        this.hasSeen = z;
    }

    public void setIsActivatedByFeature(boolean z) {
        this.isActivatedByFeature = z;
    }

    public void setIsAllDay(boolean z) {
        this.isAllDay = z;
    }

    public void setIsDeleted(boolean z) {
        this.isDeleted = z;
    }

    public void setIsFavorited(boolean z) {
        this.isFavorited = z;
    }

    public void setIsMultiDay(boolean z) {
        this.isMultiDay = z;
    }

    public void setIsNorneTo(boolean z) {
        this.isNorneTo = z;
    }

    public void setIsShowInSimpplrEnabled(boolean z) {
        this.isShowInSimpplrEnabled = z;
    }

    public void setModifiedAt(String str) {
        this.modifiedAt = str;
    }

    public void setPublishAt(String str) {
        this.publishAt = str;
    }

    public void setPublishTo(String str) {
        this.publishTo = str;
    }

    public void setSite(ChatterGroup group) {
        this.site = group;
    }

    public void setSiteId(String str) {
        this.siteId = str;
    }

    /**
     * Set only through this method in the shown code; Gson does not fill it when it reads only
     * exposed fields.
     */
    public void setStandardizedEvent(EventDetailDateModel eventDetailDateModel) {
        this.standardizedEvent = eventDetailDateModel;
    }

    /**
     * Also changes getGroupDate's result whenever no valid groupDate is set.
     */
    public void setStartsAt(String str) {
        this.startsAt = str;
    }

    public void setStatus(String str) {
        this.status = str;
    }

    public void setTimezoneIso(String str) {
        this.timezoneIso = str;
    }

    public void setTimezoneName(String str) {
        this.timezoneName = str;
    }

    /**
     * Accepts null, which clears the offset; getTimezoneOffset then returns null.
     */
    public void setTimezoneOffset(Long l) {
        this.timezoneOffset = l;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setType(String str) {
        this.type = str;
    }
}
