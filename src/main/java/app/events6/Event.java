/*
 * Holds one event decoded by Gson, with start, end and timezone data kept as the raw values the
 * server sent, plus two fields not bound to any JSON key. groupDate and standardizedEvent carry no
 * Gson annotations, so a Gson built to require @Expose skips them and they are filled only through
 * their setters; otherwise Gson binds them under their own names. getGroupDate falls back to
 * startsAt whenever AppUtils.isValidText rejects the stored groupDate, so an event with no group
 * date reports its start time instead.
 */
package app.events6;

import app.dates.EventDetailDateModel;
import util.AppUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Event {

    @SerializedName("authorId")
    @Expose
    private String authorId;
    @SerializedName("contentId")
    @Expose
    private String contentId;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    /**
     * startsAt and endsAt are plain strings; the isAllDay and isMultiDay flags come from the
     * server separately and are not derived from these values here.
     */
    @SerializedName("endsAt")
    @Expose
    private String endsAt;
    @SerializedName("excerpt")
    @Expose
    private String excerpt;
    /**
     * Not annotated, unlike its neighbours; see getGroupDate for how its value is read back.
     */
    private String groupDate;
    @SerializedName("hasRead")
    @Expose
    private boolean hasRead;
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
    @SerializedName("siteId")
    @Expose
    private String siteId;
    /**
     * Not annotated either; it holds an EventDetailDateModel only once a caller sets it, and stays
     * null until then.
     */
    private EventDetailDateModel standardizedEvent;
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
     * A boxed Long, so unlike the boolean flags it stays null when the key is absent; unboxing it
     * into a long without a null check throws NullPointerException.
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

    /**
     * Chooses at read time: whenever AppUtils.isValidText rejects groupDate, returns startsAt
     * instead, which may itself be null. The stored field and this getter can therefore disagree,
     * so a value passed to setGroupDate does not always come back.
     */
    public String getGroupDate() {
        return AppUtils.isValidText(groupDate) ? groupDate : startsAt;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public boolean getHasRead() {
        return hasRead;
    }

    public boolean getIsActivatedByFeature() {
        return isActivatedByFeature;
    }

    public boolean getIsAllDay() {
        return isAllDay;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public boolean getIsMultiDay() {
        return isMultiDay;
    }

    public boolean getIsNorneTo() {
        return isNorneTo;
    }

    public boolean getIsShowInSimpplrEnabled() {
        return isShowInSimpplrEnabled;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public String getPublishTo() {
        return publishTo;
    }

    public String getSiteId() {
        return siteId;
    }

    public EventDetailDateModel getStandardizedEvent() {
        return standardizedEvent;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public String getStatus() {
        return status;
    }

    public String getTimezoneIso() {
        return timezoneIso;
    }

    public String getTimezoneName() {
        return timezoneName;
    }

    public Long getTimezoneOffset() {
        return timezoneOffset;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEndsAt(String endsAt) {
        this.endsAt = endsAt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    /**
     * Stores the value as given, with no check; getGroupDate decides on each call whether to use
     * it.
     */
    public void setGroupDate(String groupDate) {
        this.groupDate = groupDate;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public void setIsActivatedByFeature(boolean isActivatedByFeature) {
        this.isActivatedByFeature = isActivatedByFeature;
    }

    public void setIsAllDay(boolean isAllDay) {
        this.isAllDay = isAllDay;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public void setIsMultiDay(boolean isMultiDay) {
        this.isMultiDay = isMultiDay;
    }

    public void setIsNorneTo(boolean isNorneTo) {
        this.isNorneTo = isNorneTo;
    }

    public void setIsShowInSimpplrEnabled(boolean isShowInSimpplrEnabled) {
        this.isShowInSimpplrEnabled = isShowInSimpplrEnabled;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt;
    }

    public void setPublishTo(String publishTo) {
        this.publishTo = publishTo;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    /**
     * Assigns the reference as given; this class never builds or changes the model itself.
     */
    public void setStandardizedEvent(EventDetailDateModel standardizedEvent) {
        this.standardizedEvent = standardizedEvent;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimezoneIso(String timezoneIso) {
        this.timezoneIso = timezoneIso;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    public void setTimezoneOffset(Long timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
