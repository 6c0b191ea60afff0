/*
 * Gson model of one row in a content feed, holding an item's identity, author, site, images, read
 * and favourite flags and event timing as the reply sent them, mostly as raw strings with no
 * parsing. Each annotated field is bound to its JSON key and reached through a getter and setter.
 * getImgUrl chooses among three image sources, and calculateStartDate turns the event's timezone,
 * start and end strings into display text. The transient fields are skipped by Gson and hold null
 * until setItem or calculateStartDate fills them, while siteDetail and standardizedEvent carry no
 * annotations and have setters of their own.
 */
package app.content3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ContentFileInfo;
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ChatterGroup;
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.UserProfile;

import app.cache.Announcement;

import util.AppUtils;

import app.model3.GroupInfo;

import event.EventDetailDateModel;

public final class ContentItem {

    @Expose
    @SerializedName("authorId")
    private String authorId;
    @Expose
    @SerializedName("authorName")
    private String authorName;
    /**
     * Full profile of the author, kept alongside the flat authorId and authorName values; nothing
     * here keeps the three in step.
     */
    @Expose
    @SerializedName("authoredBy")
    private UserProfile authoredBy;
    /**
     * Bound to the key as it is spelled there, so changing the spelling in the annotation would
     * stop the value from being read.
     */
    @Expose
    @SerializedName("carousalType")
    private String carousalType;
    @Expose
    @SerializedName("categoryId")
    private String categoryId;
    @Expose
    @SerializedName("categoryName")
    private String categoryName;
    @Expose
    @SerializedName("contentDocumentId")
    private String contentDocumentId;
    @Expose
    @SerializedName("contentId")
    private String contentId;
    /**
     * Timestamps such as createdAt, modifiedAt, publishAt, startsAt and endsAt stay as the strings
     * the reply sent; only calculateStartDate reads startsAt and endsAt.
     */
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("endsAt")
    private String endsAt;
    @Expose
    @SerializedName("excerpt")
    private String excerpt;
    @Expose
    @SerializedName("hasRead")
    private boolean hasRead;
    @Expose
    @SerializedName("hasSeen")
    private boolean hasSeen;
    @Expose
    @SerializedName("img")
    private String img;
    /**
     * Fallback source for getImgUrl when imgUrl does not pass the validity check; only its 240 by
     * 180 thumbnail URL is used.
     */
    @Expose
    @SerializedName("imgFile")
    private ContentFileInfo imgFile;
    @Expose
    @SerializedName("imgLandscape")
    private String imgLandscape;
    /**
     * The landscape image fields have plain getters only and take no part in the fallback of
     * getImgUrl.
     */
    @Expose
    @SerializedName("imgLandscapeFile")
    private ContentFileInfo imgLandscapeFile;
    @Expose
    @SerializedName("imgLandscapeUrl")
    private String imgLandscapeUrl;
    @Expose
    @SerializedName("imgUrl")
    private String imgUrl;
    @Expose
    @SerializedName("isActivatedByFeature")
    private boolean isActivatedByFeature;
    /**
     * isAllDay and isMultiDay are passed as they stand to the event date formatter in
     * calculateStartDate.
     */
    @Expose
    @SerializedName("isAllDay")
    private boolean isAllDay;
    /**
     * Read through isContentRead() and written through setContentRead(), unlike the getIsX and
     * setIsX pairs of the other flags.
     */
    @Expose
    @SerializedName("isContentRead")
    private boolean isContentRead;
    @Expose
    @SerializedName("isDeleted")
    private boolean isDeleted;
    @Expose
    @SerializedName("isFavorited")
    private boolean isFavorited;
    @Expose
    @SerializedName("isMultiDay")
    private boolean isMultiDay;
    /**
     * Also returned by isNorneTo() further down; both accessors read this one field.
     */
    @Expose
    @SerializedName("isNorneTo")
    private boolean isNorneTo;
    @Expose
    @SerializedName("isShowInSimpplrEnabled")
    private boolean isShowInSimpplrEnabled;
    @Expose
    @SerializedName("modifiedAt")
    private String modifiedAt;
    @Expose
    @SerializedName("norneToDetails")
    private Announcement norneToDetails;
    @Expose
    @SerializedName("publishAt")
    private String publishAt;
    @Expose
    @SerializedName("publishTo")
    private String publishTo;
    /**
     * The group object from the reply, separate from the siteId string and from siteDetail, which
     * is a GroupInfo.
     */
    @Expose
    @SerializedName("site")
    private ChatterGroup site;
    /**
     * Has no JSON annotation, unlike its neighbours, and is set through setSiteDetail.
     */
    private GroupInfo siteDetail;
    @Expose
    @SerializedName("siteId")
    private String siteId;
    @Expose
    @SerializedName("siteImgContentDocumentId")
    private String siteImgContentDocumentId;
    /**
     * Of type event.EventDetailDateModel, which calculateStartDate does not touch; that method
     * builds an app.dates.EventDetailDateModel and keeps only two strings from it.
     */
    private EventDetailDateModel standardizedEvent;

    @Expose
    @SerializedName("startsAt")
    private String startsAt;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * timezoneIso, timezoneName and timezoneOffset describe the event's own zone and feed
     * calculateStartDate, while the user's zone comes from AppPreferences instead.
     */
    @Expose
    @SerializedName("timezoneIso")
    private String timezoneIso;
    @Expose
    @SerializedName("timezoneName")
    private String timezoneName;
    /**
     * A boxed Long, so a missing key leaves null here, and calculateStartDate passes 0L in that
     * case.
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
     * Returns the first usable image: imgUrl if AppUtils.isValidString accepts it, else the
     * thumbnail URL of imgFile when imgFile exists and that URL passes the same check, else img
     * with no check at all, so the result may still be null or empty.
     */
    public String getImgUrl() {
        if (AppUtils.isValidString(imgUrl)) {
            return imgUrl;
        }
        // imgFile is tested for null before its thumbnail is read, so an item without imgFile
        // falls through to img instead of throwing.
        if (imgFile != null && AppUtils.isValidString(imgFile.getImgTHUMB240BY180URL())) {
            return imgFile.getImgTHUMB240BY180URL();
        }

        return img;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public UserProfile getAuthoredBy() {
        return authoredBy;
    }

    public String getCarousalType() {
        return carousalType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getContentDocumentId() {
        return contentDocumentId;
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

    public boolean getHasSeen() {
        return hasSeen;
    }

    /**
     * Raw img value, without the fallback that getImgUrl applies.
     */
    public String getImg() {
        return img;
    }

    public ContentFileInfo getImgFile() {
        return imgFile;
    }

    public String getImgLandscape() {
        return imgLandscape;
    }

    public ContentFileInfo getImgLandscapeFile() {
        return imgLandscapeFile;
    }

    public String getImgLandscapeUrl() {
        return imgLandscapeUrl;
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

    public Announcement getNorneToDetails() {
        return norneToDetails;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public String getPublishTo() {
        return publishTo;
    }

    public ChatterGroup getSite() {
        return site;
    }

    public GroupInfo getSiteDetail() {
        return siteDetail;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteImgContentDocumentId() {
        return siteImgContentDocumentId;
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

    public boolean isContentRead() {
        return isContentRead;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setAuthoredBy(UserProfile authoredBy) {
        this.authoredBy = authoredBy;
    }

    public void setCarousalType(String carousalType) {
        this.carousalType = carousalType;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setContentDocumentId(String contentDocumentId) {
        this.contentDocumentId = contentDocumentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentRead(boolean isContentRead) {
        this.isContentRead = isContentRead;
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

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public void setHasSeen(boolean hasSeen) {
        this.hasSeen = hasSeen;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgFile(ContentFileInfo imgFile) {
        this.imgFile = imgFile;
    }

    public void setImgLandscape(String imgLandscape) {
        this.imgLandscape = imgLandscape;
    }

    public void setImgLandscapeFile(ContentFileInfo imgLandscapeFile) {
        this.imgLandscapeFile = imgLandscapeFile;
    }

    public void setImgLandscapeUrl(String imgLandscapeUrl) {
        this.imgLandscapeUrl = imgLandscapeUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public void setNorneToDetails(Announcement norneToDetails) {
        this.norneToDetails = norneToDetails;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt;
    }

    public void setPublishTo(String publishTo) {
        this.publishTo = publishTo;
    }

    public void setSite(ChatterGroup site) {
        this.site = site;
    }

    public void setSiteDetail(GroupInfo siteDetail) {
        this.siteDetail = siteDetail;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSiteImgContentDocumentId(String siteImgContentDocumentId) {
        this.siteImgContentDocumentId = siteImgContentDocumentId;
    }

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

    @SerializedName("id")
    private String id;

    /**
     * The only name field of the row; authorName and categoryName come from their own keys.
     */
    @SerializedName("name")
    private String name;

    /**
     * peopleId, firstName and lastName have getters but no setters here, so this class offers no
     * way to change them after parsing.
     */
    @SerializedName("peopleId")
    private String peopleId;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    /** The author this row stands for in author lists; set after parsing, not read from JSON. */
    private transient app.content.model.AuthorItem item;

    /**
     * Reads the same field as getIsNorneTo, so either accessor gives the same answer.
     */
    public boolean isNorneTo() {
        return isNorneTo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public app.content.model.AuthorItem getItem() {
        return item;
    }

    public void setItem(app.content.model.AuthorItem item) {
        this.item = item;
    }
    /** Filled by calculateStartDate for event rows; the reply never carries them. */
    private transient String startDate;
    /**
     * Also transient, so Gson neither reads nor writes it, and it stays null until
     * calculateStartDate gets past its check.
     */
    private transient String monthDate;

    /**
     * Returns null until calculateStartDate has run with both timezones present; getMonthDate
     * behaves the same.
     */
    public String getStartDate() {
        return startDate;
    }

    public String getMonthDate() {
        return monthDate;
    }

    /**
     * Fills startDate and monthDate for an event row from its timing fields, as the site content
     * list items do. Only when both the signed-in user's timezone and the event's timezoneIso are
     * known; otherwise both keep what they held (null for a fresh item).
     */
    public void calculateStartDate(android.content.Context context) {
        // The user's zone is read from AppPreferences on each call, so calling again after that
        // preference is set can fill fields that an earlier call left alone.
        if (coroutines.CoroutineLauncher.hasValue(app.core.state.AppPreferences.getUserTimezoneIso())
                && coroutines.CoroutineLauncher.hasValue(timezoneIso)) {
            // A new EventDateFormatter(0) is built on each call and asked for index 0. Null timing
            // values become "" or 0L first, so the formatter never gets null for timezoneName,
            // timezoneOffset, startsAt or endsAt. The locale comes from the app-wide AppContext
            // rather than from the passed context, and the user's current zone comes from
            // AppPreferences.
            app.dates.EventDetailDateModel model = new app.util.EventDateFormatter(0).createEventDateInfoWithIndex(
                    timezoneIso, context, 0,
                    timezoneName != null ? timezoneName : "",
                    timezoneOffset != null ? timezoneOffset : 0L,
                    startsAt != null ? startsAt : "",
                    endsAt != null ? endsAt : "",
                    isAllDay, isMultiDay,
                    locale.LocaleManager.Companion.getLocaleFor(base.AppContext.getInstance()),
                    app.core.state.AppPreferences.getCurrentUserTimeZone());
            // Only startDate and monthDate are kept from the model; standardizedEvent is left as
            // it was.
            startDate = model.startDate;
            monthDate = model.monthDate;
        }
    }
}
