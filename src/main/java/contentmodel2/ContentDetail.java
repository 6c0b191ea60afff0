/*
 * Holds a detailed content item as Gson maps it from JSON, including nested author, category and
 * site objects, event timing with time zone data, media counts and links. Counts, the time zone
 * offset and several flags use wrapper types that stay null when their key is missing. isAllDay,
 * isMultiDay and isFromPromoteModal are primitives that fall back to false. Setters store values
 * as given, null included.
 */
package contentmodel2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.model.feed.AuthoredBy;

import app.sites.model.ContentCategory;
import app.sites.model.SiteDetails2;

/**
 * Instances can be changed through every setter and hold no locks.
 */
public final class ContentDetail {
    /**
     * Gson builds the nested AuthoredBy, ContentCategory and SiteDetails2 objects from their own
     * JSON objects; each field is null when its key is absent or null.
     */
    @Expose
    @SerializedName("authoredBy")
    private AuthoredBy authoredBy;
    @Expose
    @SerializedName("category")
    private ContentCategory category;
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("endsAt")
    private String endsAt;
    /**
     * As a Boolean wrapper this can be null, true or false, so callers must check for null before
     * unboxing or get a NullPointerException.
     */
    @Expose
    @SerializedName("hasRead")
    private Boolean hasRead;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * imageCount and videoCount are Integer, so a missing count reads as null, not 0.
     */
    @Expose
    @SerializedName("imageCount")
    private Integer imageCount;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("imgTHUMB720BY480URL")
    private String imgTHUMB720BY480URL;
    /**
     * Primitive, so an absent key leaves false, and Gson skips a JSON null for it, which also
     * keeps false.
     */
    @Expose
    @SerializedName("isAllDay")
    private boolean isAllDay;
    @Expose
    @SerializedName("isFromPromoteModal")
    private boolean isFromPromoteModal;
    @Expose
    @SerializedName("isMultiDay")
    private boolean isMultiDay;
    @Expose
    @SerializedName("isNorneTo")
    private Boolean isNorneTo;
    @Expose
    @SerializedName("isOpenToSubmissions")
    private Boolean isOpenToSubmissions;
    @Expose
    @SerializedName("isPublished")
    private Boolean isPublished;
    @Expose
    @SerializedName("site")
    private SiteDetails2 site;
    @Expose
    @SerializedName("startsAt")
    private String startsAt;
    /**
     * timezoneIso and timezoneName are separate strings, and neither is checked against the other.
     */
    @Expose
    @SerializedName("timezoneIso")
    private String timezoneIso;
    @Expose
    @SerializedName("timezoneName")
    private String timezoneName;
    /**
     * The offset is stored as sent, with no conversion, and is null when absent.
     */
    @Expose
    @SerializedName("timezoneOffset")
    private Long timezoneOffset;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * url, imageUrl and imgTHUMB720BY480URL are separate strings with no fallback between them;
     * any of them can be null.
     */
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("videoCount")
    private Integer videoCount;

    public final AuthoredBy getAuthoredBy() {
        return this.authoredBy;
    }

    public final ContentCategory getCategory() {
        return this.category;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getEndsAt() {
        return this.endsAt;
    }

    /**
     * Returns the wrapper itself; for example, Boolean.TRUE.equals(getHasRead()) yields false for
     * null without throwing.
     */
    public final Boolean getHasRead() {
        return this.hasRead;
    }

    public final String getId() {
        return this.id;
    }

    public final Integer getImageCount() {
        return this.imageCount;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getImgTHUMB720BY480URL() {
        return this.imgTHUMB720BY480URL;
    }

    public final Boolean getIsNorneTo() {
        return this.isNorneTo;
    }

    public final Boolean getIsOpenToSubmissions() {
        return this.isOpenToSubmissions;
    }

    public final Boolean getIsPublished() {
        return this.isPublished;
    }

    public final SiteDetails2 getSite() {
        return this.site;
    }

    public final String getStartsAt() {
        return this.startsAt;
    }

    public final String getTimezoneIso() {
        return this.timezoneIso;
    }

    public final String getTimezoneName() {
        return this.timezoneName;
    }

    /**
     * Unboxing a null result, as in long x = getTimezoneOffset(), throws a NullPointerException.
     */
    public final Long getTimezoneOffset() {
        return this.timezoneOffset;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public final Integer getVideoCount() {
        return this.videoCount;
    }

    /**
     * isAllDay and isMultiDay pair with setAllDay and setMultiDay, while the wrapper flags use
     * setIs names; JSON keys come from the annotations either way.
     */
    public final boolean isAllDay() {
        return this.isAllDay;
    }

    public final boolean isFromPromoteModal() {
        return this.isFromPromoteModal;
    }

    public final boolean isMultiDay() {
        return this.isMultiDay;
    }

    public final void setAllDay(boolean isAllDay) {
        this.isAllDay = isAllDay;
    }

    public final void setAuthoredBy(AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
    }

    public final void setCategory(ContentCategory category) {
        this.category = category;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setEndsAt(String endsAt) {
        this.endsAt = endsAt;
    }

    public final void setFromPromoteModal(boolean isFromPromoteModal) {
        this.isFromPromoteModal = isFromPromoteModal;
    }

    public final void setHasRead(Boolean hasRead) {
        this.hasRead = hasRead;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setImageCount(Integer imageCount) {
        this.imageCount = imageCount;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setImgTHUMB720BY480URL(String imgTHUMB720BY480URL) {
        this.imgTHUMB720BY480URL = imgTHUMB720BY480URL;
    }

    /**
     * Accepts null, which leaves the flag neither true nor false.
     */
    public final void setIsNorneTo(Boolean isNorneTo) {
        this.isNorneTo = isNorneTo;
    }

    public final void setIsOpenToSubmissions(Boolean isOpenToSubmissions) {
        this.isOpenToSubmissions = isOpenToSubmissions;
    }

    public final void setIsPublished(Boolean isPublished) {
        this.isPublished = isPublished;
    }

    public final void setMultiDay(boolean isMultiDay) {
        this.isMultiDay = isMultiDay;
    }

    public final void setSite(SiteDetails2 site) {
        this.site = site;
    }

    public final void setStartsAt(String startsAt) {
        this.startsAt = startsAt;
    }

    public final void setTimezoneIso(String timezoneIso) {
        this.timezoneIso = timezoneIso;
    }

    public final void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    public final void setTimezoneOffset(Long timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setVideoCount(Integer videoCount) {
        this.videoCount = videoCount;
    }
}
