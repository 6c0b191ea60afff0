/*
 * Serializable Gson model of one content entry: author, category, site, images, read and favorite
 * flags, event times and timezone. Most accessors just read or write a field. getImgLandscapeUrl,
 * getImgUrl and getThumbUrl instead pick an image address by walking fixed fallback chains over
 * imgLandscapeFile, imgFile, the plain URL strings, img and site. Because those three depend on
 * several fields at once, one image setter can change more than one of their results. siteDetail
 * and standardizedEvent have no Gson annotations: a Gson built to exclude fields without @Expose
 * skips them, and otherwise Gson matches them by field name.
 */
package model.content;

import app.util.AppUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.SerializableContentDetail;
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ChatterGroupDetail;
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.UserProfile;

import java.io.Serializable;

import app.network.model.Announcement;
import app.dates.EventDetailDateModel;
import site.SiteDetail;

/**
 * Java serialization writes every non-transient field, so each non-null field object here must
 * itself be Serializable or writing fails with NotSerializableException; with no serialVersionUID
 * declared, the computed default changes whenever fields change, and older serialized copies then
 * no longer read back.
 */
public final class ContentItem implements Serializable {

    @SerializedName("authorId")
    @Expose
    private String authorId;
    @SerializedName("authorName")
    @Expose
    private String authorName;
    @SerializedName("authoredBy")
    @Expose
    private UserProfile authoredBy;
    @SerializedName("carousalType")
    @Expose
    private String carousalType;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("contentDocumentId")
    @Expose
    private String contentDocumentId;
    @SerializedName("contentId")
    @Expose
    private String contentId;
    /**
     * Date and time values such as createdAt, endsAt, modifiedAt, publishAt and startsAt are kept
     * as the raw strings received; this class parses none of them.
     */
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
     * Primitive flags become false when the key is missing or JSON null, since Gson does not
     * assign null to a primitive.
     */
    @SerializedName("hasRead")
    @Expose
    private boolean hasRead;
    @SerializedName("hasSeen")
    @Expose
    private boolean hasSeen;
    @SerializedName("img")
    @Expose
    private String img;
    /**
     * Read by getImgUrl for its 240x180 thumbnail and by getThumbUrl for its 720x480 thumbnail and
     * its id.
     */
    @SerializedName("imgFile")
    @Expose
    private SerializableContentDetail imgFile;
    /**
     * Its 720x480 thumbnail URL is the first choice of both getImgLandscapeUrl and getThumbUrl.
     */
    @SerializedName("imgLandscapeFile")
    @Expose
    private SerializableContentDetail imgLandscapeFile;
    /**
     * No plain getter exists; getImgLandscapeUrl returns this value only after both landscape file
     * URLs fail its check.
     */
    @SerializedName("imgLandscapeUrl")
    @Expose
    private String imgLandscapeUrl;
    /**
     * getImgUrl returns this value ahead of any file detail whenever it passes
     * AppUtils.isValidText.
     */
    @SerializedName("imgUrl")
    @Expose
    private String imgUrl;
    @SerializedName("isActivatedByFeature")
    @Expose
    private boolean isActivatedByFeature;
    @SerializedName("isAllDay")
    @Expose
    private boolean isAllDay;
    /**
     * Its accessors are isContentRead and setContentRead, not the getIs/setIs pattern of the other
     * flags.
     */
    @SerializedName("isContentRead")
    @Expose
    private boolean isContentRead;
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
    @SerializedName("norneToDetails")
    @Expose
    private Announcement norneToDetails;
    @SerializedName("publishAt")
    @Expose
    private String publishAt;
    @SerializedName("publishTo")
    @Expose
    private String publishTo;
    /**
     * getThumbUrl's last source: it builds a URL from this group's image document id.
     */
    @SerializedName("site")
    @Expose
    private ChatterGroupDetail site;

    private SiteDetail siteDetail;
    @SerializedName("siteId")
    @Expose
    private String siteId;
    /**
     * getThumbUrl ignores this field and reads site.getImgContentDocumentId() instead.
     */
    @SerializedName("siteImgContentDocumentId")
    @Expose
    private String siteImgContentDocumentId;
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
     * A wrapper type, so a missing key gives null rather than 0; unboxing that null throws
     * NullPointerException.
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

    /**
     * Tries the landscape 720x480 thumbnail, then the landscape full-size URL, then
     * imgLandscapeUrl, taking each only if AppUtils.isValidText accepts it. img is the last resort
     * and is returned unchecked, so the result can be null or empty. Example: with no landscape
     * file and imgLandscapeUrl set to "", img is returned.
     */
    public String getImgLandscapeUrl() {
        if(imgLandscapeFile!=null && AppUtils.isValidText(imgLandscapeFile.getImgTHUMB720BY480URL())){
            return imgLandscapeFile.getImgTHUMB720BY480URL();
        }
        if (imgLandscapeFile!=null && AppUtils.isValidText(imgLandscapeFile.getImgFullURL())) {
            return imgLandscapeFile.getImgFullURL();
        }
        if (AppUtils.isValidText(imgLandscapeUrl)) {
            return imgLandscapeUrl;
        }
        return img;
    }

    /**
     * Reverses the landscape getter's priority: the stored imgUrl string wins, then the imgFile
     * 240x180 thumbnail, then img unchecked, which may be null. imgFile's full URL and its 720x480
     * thumbnail are not consulted here.
     */
    public String getImgUrl() {
        if (AppUtils.isValidText(imgUrl)) {
            return imgUrl;
        }

        if (imgFile!=null && AppUtils.isValidText(imgFile.getImgTHUMB240BY180URL())) {
            return imgFile.getImgTHUMB240BY180URL();
        }
        return img;
    }

    /**
     * Returns "" rather than null when no source yields an address, and never looks at img, imgUrl
     * or imgLandscapeUrl.
     */
    public String getThumbUrl() {

        // These first two steps test only for null, so an empty-string thumbnail is returned and
        // stops the search, while the later steps require AppUtils.isValidText.
        if(imgLandscapeFile!=null && imgLandscapeFile.getImgTHUMB720BY480URL()!=null){
            return imgLandscapeFile.getImgTHUMB720BY480URL();
        }
        if (imgFile!=null && imgFile.getImgTHUMB720BY480URL()!=null) {
            return imgFile.getImgTHUMB720BY480URL();
        }

        // When no thumbnail URL is found, a content URL is built from a file id, landscape file
        // before imgFile. Thumbnail URLs are all tried before any id, so an imgLandscapeFile
        // holding only an id loses to an imgFile that has a 720x480 URL.
        if (imgLandscapeFile!=null && AppUtils.isValidText(imgLandscapeFile.getId())) {
            return AppUtils.buildSimpleFileContentUrl(imgLandscapeFile.getId());
        }

        if (imgFile!=null && AppUtils.isValidText(imgFile.getId())) {
            return AppUtils.buildSimpleFileContentUrl(imgFile.getId());
        }

        if (site!=null && AppUtils.isValidText(site.getImgContentDocumentId())) {
            return AppUtils.buildSimpleFileContentUrl(site.getImgContentDocumentId());
        }

        if (site!=null && AppUtils.isValidText(site.getImgContentDocumentId())) {
            return AppUtils.buildSimpleFileContentUrl(site.getImgContentDocumentId());
        }

        return "";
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

    public String getImg() {
        return img;
    }

    public SerializableContentDetail getImgFile() {
        return imgFile;
    }

    public SerializableContentDetail getImgLandscapeFile() {
        return imgLandscapeFile;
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

    /** When the item was last changed (the modifiedAt value); listings sort by it. */
    public String getModifiedDate() {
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

    public ChatterGroupDetail getSite() {
        return site;
    }

    public SiteDetail getSiteDetail() {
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

    /**
     * Writes isContentRead only; hasRead and hasSeen are separate fields with their own setters.
     */
    public void setContentRead(boolean contentRead) {
        isContentRead = contentRead;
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

    /**
     * Replacing imgFile can change what getImgUrl and getThumbUrl return, since both fall back to
     * it.
     */
    public void setImgFile(SerializableContentDetail imgFile) {
        this.imgFile = imgFile;
    }

    /**
     * Replacing imgLandscapeFile affects getImgLandscapeUrl and getThumbUrl, which check it first.
     */
    public void setImgLandscapeFile(SerializableContentDetail imgLandscapeFile) {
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

    /**
     * Replacing site changes the final fallback of getThumbUrl.
     */
    public void setSite(ChatterGroupDetail site) {
        this.site = site;
    }

    public void setSiteDetail(SiteDetail siteDetail) {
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
}
