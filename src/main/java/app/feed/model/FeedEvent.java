/*
 * Models one feed event as Gson fills it from JSON. It covers the author, category and site, title
 * and description, start and end times, media counts and links, and flags for reading, publishing
 * and submissions. Every field carries @Expose, so each one is serialized even when Gson excludes
 * fields lacking that annotation. The class only stores values: times stay as strings, and nothing
 * is validated or derived.
 */
package app.feed.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.model.feed.AuthoredBy;

import app.site.model.FeedCategory;
import app.site.model.SiteInfo;

public final class FeedEvent {

    @SerializedName("authoredBy")
    @Expose
    private AuthoredBy authoredBy;
    @SerializedName("category")
    @Expose
    private FeedCategory category;
    /**
     * Kept as the raw JSON string; nothing here parses dates, so comparing or formatting them is
     * left to callers.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("endsAt")
    @Expose
    private String endsAt;
    /**
     * Boxed Boolean, so an absent key leaves null, which is not the same as false; unboxing it
     * without a check throws NullPointerException.
     */
    @SerializedName("hasRead")
    @Expose
    private Boolean hasRead;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Boxed, so an absent count reads as null instead of 0.
     */
    @SerializedName("imageCount")
    @Expose
    private Integer imageCount;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("imgTHUMB720BY480URL")
    @Expose
    private String imgTHUMB720BY480URL;
    /**
     * Primitive boolean, so an absent key leaves false, and a missing flag cannot be told apart
     * from an explicit false.
     */
    @SerializedName("isAllDay")
    @Expose
    private boolean isAllDay;
    @SerializedName("isFromPromoteModal")
    @Expose
    private boolean isFromPromoteModal;
    @SerializedName("isMultiDay")
    @Expose
    private boolean isMultiDay;
    /**
     * Boxed like the other nullable flags; the name is the JSON key as given.
     */
    @SerializedName("isNorneTo")
    @Expose
    private Boolean isNorneTo;

    @SerializedName("isOpenToSubmissions")
    @Expose
    private Boolean isOpenToSubmissions;

    @SerializedName("isPublished")
    @Expose
    private Boolean isPublished;

    @SerializedName("site")
    @Expose
    private SiteInfo site;
    @SerializedName("startsAt")
    @Expose
    private String startsAt;
    @SerializedName("timezoneIso")
    @Expose
    private String timezoneIso;
    @SerializedName("timezoneName")
    @Expose
    private String timezoneName;
    /**
     * Boxed Long that is null when absent; its unit is whatever the JSON sends, since nothing here
     * converts it.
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

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("videoCount")
    @Expose
    private Integer videoCount;


    public AuthoredBy getAuthoredBy() {
        return authoredBy;
    }

    public FeedCategory getCategory() {
        return category;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public Boolean getHasRead() {
        return hasRead;
    }

    public String getId() {
        return id;
    }

    public Integer getImageCount() {
        return imageCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImgTHUMB720BY480URL() {
        return imgTHUMB720BY480URL;
    }


    /**
     * Returns the boxed value as stored, which may be null when the JSON lacked the key.
     */
    public Boolean getIsNorneTo() {
        return isNorneTo;
    }

    public Boolean getIsOpenToSubmissions() {
        return isOpenToSubmissions;
    }

    public Boolean getIsPublished() {
        return isPublished;
    }

    public SiteInfo getSite() {
        return site;
    }


    public String getStartsAt() {
        return startsAt;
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

    public String getUrl() {
        return url;
    }

    public Integer getVideoCount() {
        return videoCount;
    }

    /**
     * Gson reads and writes the field itself, not this getter, so the is-style accessor names do
     * not change the JSON key isAllDay.
     */
    public boolean isAllDay() {
        return isAllDay;
    }

    public boolean isFromPromoteModal() {
        return isFromPromoteModal;
    }

    public boolean isMultiDay() {
        return isMultiDay;
    }

    public void setAllDay(boolean allDay) {
        isAllDay = allDay;
    }

    public void setAuthoredBy(AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
    }

    public void setCategory(FeedCategory category) {
        this.category = category;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndsAt(String endsAt) {
        this.endsAt = endsAt;
    }

    /**
     * Same pattern as setAllDay: only the Java method name differs from the JSON key
     * isFromPromoteModal.
     */
    public void setFromPromoteModal(boolean fromPromoteModal) {
        isFromPromoteModal = fromPromoteModal;
    }

    public void setHasRead(Boolean hasRead) {
        this.hasRead = hasRead;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageCount(Integer imageCount) {
        this.imageCount = imageCount;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImgTHUMB720BY480URL(String imgTHUMB720BY480URL) {
        this.imgTHUMB720BY480URL = imgTHUMB720BY480URL;
    }


    public void setIsNorneTo(Boolean isNorneTo) {
        this.isNorneTo = isNorneTo;
    }

    public void setIsOpenToSubmissions(Boolean isOpenToSubmissions) {
        this.isOpenToSubmissions = isOpenToSubmissions;
    }

    public void setIsPublished(Boolean isPublished) {
        this.isPublished = isPublished;
    }

    /**
     * Sets the primitive field, so a value written here can never be null, unlike the boxed flags.
     */
    public void setMultiDay(boolean multiDay) {
        isMultiDay = multiDay;
    }

    public void setSite(SiteInfo site) {
        this.site = site;
    }


    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt;
    }

    public void setTimezoneIso(String timezoneIso) {
        this.timezoneIso = timezoneIso;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    /**
     * Accepts null, which returns the offset to the absent state.
     */
    public void setTimezoneOffset(Long timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Accepts null, after which the count reads as absent, not zero.
     */
    public void setVideoCount(Integer videoCount) {
        this.videoCount = videoCount;
    }
}
