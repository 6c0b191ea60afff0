/*
 * Holds one activity or feed entry as Gson maps it from JSON. Each annotated field takes the key
 * named in its @SerializedName, and @Expose marks it for a Gson instance built to require that
 * annotation. The entry carries text, timing kept as unparsed strings, image references, carousel
 * and publish flags, link-preview data and authorship. Gson writes fields directly and bypasses
 * the setters, so the setters' null-to-empty rules apply only to code that calls them. A parsed
 * object can still hold null in those strings, except that id starts as an empty string.
 */
package activity.model;

import app.api.model3.Audience;
import app.api.model3.UrlPreview;
import contentmodel2.ExternalLink;
import event.EventDetailDateModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.AuthoredBy2;
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.ImageUrls;
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.ShareSettings;
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.SiteSummary;
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.MediaItem2;
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarouselPlaceholder;

import java.util.List;

/**
 * Being final, it cannot be subclassed. Its implicit no-arg constructor lets Gson create instances
 * and run the field initializers, which is how id gets its empty default.
 */
public final class ActivityItem2 {
    @SerializedName("audience")
    @Expose
    private Audience audience;
    @SerializedName("campaignId")
    @Expose
    private String campaignId;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("modifiedAt")
    @Expose
    private String modifiedAt;
    @SerializedName("networks")
    @Expose
    private ShareSettings networks;
    @SerializedName("recipient")
    @Expose
    private String recipient;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("oembed")
    @Expose
    private ExternalLink oembed;

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Starts empty rather than null, so an entry whose JSON lacks an id key still returns a
     * non-null string from getId. setId keeps that rule by turning null into an empty string.
     */
    @SerializedName("id")
    @Expose
    private String id = "";
    @SerializedName("version")
    @Expose
    private String version;
    /**
     * Boxed, so it is null when the key is absent, and a caller unboxing it to int would throw
     * NullPointerException.
     */
    @SerializedName("order")
    @Expose
    private Integer order;
    @SerializedName("timezoneIso")
    @Expose
    private String timezoneIso;
    @SerializedName("timezoneName")
    @Expose
    private String timezoneName;
    /**
     * Boxed, so null means no offset was sent, as opposed to an offset of zero.
     */
    @SerializedName("timezoneOffset")
    @Expose
    private Long timezoneOffset;
    /**
     * createdAt, startsAt and endsAt are kept exactly as the JSON sent them. Nothing here parses,
     * validates or compares them, so any date arithmetic or ordering is up to the caller.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("startsAt")
    @Expose
    private String startsAt;
    @SerializedName("endsAt")
    @Expose
    private String endsAt;
    /**
     * The four primitive flags (isMultiDay, isAllDay, isPromoted, isNorneTo, isPublished,
     * hasRead) read false when the JSON omits them. This cannot be told apart from an explicit
     * false.
     */
    @SerializedName("isMultiDay")
    @Expose
    private boolean isMultiDay;
    @SerializedName("isAllDay")
    @Expose
    private boolean isAllDay;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("excerpt")
    @Expose
    private String excerpt;
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("defaultDescription")
    @Expose
    private String defaultDescription;
    @SerializedName("html")
    @Expose
    private String html;

    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("imgFile")
    @Expose
    private ImageUrls imgFile;

    @SerializedName("site")
    @Expose
    private SiteSummary site;

    @SerializedName("imgLandscape")
    @Expose
    private String imgLandscape;
    /**
     * The explicit null matches the default, so the list is null rather than empty when the key is
     * absent.
     */
    @SerializedName("listOfTopAlbumImages")
    @Expose
    private List<MediaItem2> listOfTopAlbumImages = null;
    @SerializedName("imgLandscapeFile")
    @Expose
    private ImageUrls imgLandscapeFile;


    /**
     * addedToCarousel, isInHomeCarousel and isActive are boxed, so each has three states: true,
     * false, or null when the key was absent. That differs from the primitive flags, which cannot
     * show absence.
     */
    @SerializedName("addedToCarousel")
    @Expose
    private Boolean addedToCarousel;
    @SerializedName("popularityIndex")
    @Expose
    private Integer popularityIndex;
    @SerializedName("isPromoted")
    @Expose
    private boolean isPromoted;
    @SerializedName("isNorneTo")
    @Expose
    private boolean isNorneTo;
    @SerializedName("isInHomeCarousel")
    @Expose
    private Boolean isInHomeCarousel;
    @SerializedName("isPublished")
    @Expose
    private boolean isPublished;
    /**
     * Two accessor pairs reach this one field: getIsActive/setIsActive and getActive/setActive.
     */
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @SerializedName("hasRead")
    @Expose
    private boolean hasRead;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("provider_name")
    @Expose
    private String providerName;
    @SerializedName("provider_url")
    @Expose
    private String providerUrl;
    /**
     * The thumbnail height and width are strings, so any text the JSON sends, numeric or not, is
     * stored unchanged, and callers must parse it before using it as a number.
     */
    @SerializedName("thumbnail_height")
    @Expose
    private String thumbnailHeight;
    @SerializedName("thumbnail_width")
    @Expose
    private String thumbnailWidth;
    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnailUrl;

    @SerializedName("createdBy")
    @Expose
    private String createdBy;

    @SerializedName("audienceId")
    @Expose
    private String audienceId;
    @SerializedName("authoredBy")
    @Expose
    private AuthoredBy2 authoredBy;

    @SerializedName("publishAt")
    @Expose
    private String publishAt;
    @SerializedName("expireReason")
    @Expose
    private String expireReason;
    @SerializedName("expiredBy")
    @Expose
    private String expiredBy;

    @SerializedName("urlPreview")
    @Expose
    private UrlPreview urlPreview;
    @SerializedName("usefulContent")
    @Expose
    private CarouselPlaceholder usefulContent;
    @SerializedName("campaignUrl")
    @Expose
    private String campaignUrl;
    @SerializedName("author_url")
    @Expose
    private String authorUrl;
    private EventDetailDateModel standardizedEvent;

    public CarouselPlaceholder getUsefulContent() {
        return usefulContent;
    }

    public void setUsefulContent(CarouselPlaceholder usefulContent) {
        this.usefulContent = usefulContent;
    }

    public UrlPreview getUrlPreview() {
        return urlPreview;
    }

    public void setUrlPreview(UrlPreview urlPreview) {
        this.urlPreview = urlPreview;
    }

    public EventDetailDateModel getStandardizedEvent() {
        return standardizedEvent;
    }

    public void setStandardizedEvent(EventDetailDateModel standardizedEvent) {
        this.standardizedEvent = standardizedEvent;
    }

    public SiteSummary getSite() {
        return site;
    }

    public void setSite(SiteSummary site) {
        this.site = site;
    }

    public Audience getAudience() {
        return audience;
    }

    public void setAudience(Audience audience) {
        this.audience = audience;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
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
        // It turns null into an empty string, so after this call getModifiedAt never returns null.
        // For example, setModifiedAt(null) followed by getModifiedAt() yields "". The same rule
        // holds for setType, setStatus, setId, setStartsAt, setEndsAt, setTitle, setCreatedAt and
        // setPublishAt. Every other setter stores null as given.
        this.modifiedAt = modifiedAt == null ? "" : modifiedAt;
    }

    public ShareSettings getNetworks() {
        return networks;
    }

    public void setNetworks(ShareSettings networks) {
        this.networks = networks;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns null when order was never sent or set.
     */
    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt == null ? "" : startsAt;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public void setEndsAt(String endsAt) {
        this.endsAt = endsAt == null ? "" : endsAt;
    }

    public ExternalLink getOembed() {
        return oembed;
    }

    public void setOembed(ExternalLink oembed) {
        this.oembed = oembed;
    }

    /**
     * Returns a primitive, so it never yields null. When the key was absent it reads false.
     */
    public boolean getIsMultiDay() {
        return isMultiDay;
    }

    /**
     * Unboxes into a primitive, so passing null throws NullPointerException. The same holds for
     * setIsAllDay, setIsPromoted, setIsNorneTo, setIsPublished and setHasRead.
     */
    public void setIsMultiDay(Boolean multiDay) {
        isMultiDay = multiDay;
    }

    public boolean getIsAllDay() {
        return isAllDay;
    }

    public void setIsAllDay(Boolean allDay) {
        isAllDay = allDay;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDefaultDescription() {
        return defaultDescription;
    }

    public void setDefaultDescription(String defaultDescription) {
        this.defaultDescription = defaultDescription;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public ImageUrls getImgFile() {
        return imgFile;
    }

    public void setImgFile(ImageUrls imgFile) {
        this.imgFile = imgFile;
    }

    /**
     * May return null. It returns the stored list itself, so changes made through it alter this
     * entry.
     */
    public List<MediaItem2> getListOfTopAlbumImages() {
        return listOfTopAlbumImages;
    }

    /**
     * It stores the reference it is given without copying it, so later changes to the caller's
     * list show up here.
     */
    public void setListOfTopAlbumImages(List<MediaItem2> listOfTopAlbumImages) {
        this.listOfTopAlbumImages = listOfTopAlbumImages;
    }

    public String getImgLandscape() {
        return imgLandscape;
    }

    public void setImgLandscape(String imgLandscape) {
        this.imgLandscape = imgLandscape;
    }

    public ImageUrls getImgLandscapeFile() {
        return imgLandscapeFile;
    }

    public void setImgLandscapeFile(ImageUrls imgLandscapeFile) {
        this.imgLandscapeFile = imgLandscapeFile;
    }


    /**
     * May return null. A condition such as if (getAddedToCarousel()) unboxes the result and throws
     * NullPointerException when the key was absent.
     */
    public Boolean getAddedToCarousel() {
        return addedToCarousel;
    }

    public void setAddedToCarousel(Boolean addedToCarousel) {
        this.addedToCarousel = addedToCarousel;
    }

    public Integer getPopularityIndex() {
        return popularityIndex;
    }

    public void setPopularityIndex(Integer popularityIndex) {
        this.popularityIndex = popularityIndex;
    }

    public boolean getIsPromoted() {
        return isPromoted;
    }

    public void setIsPromoted(Boolean promoted) {
        isPromoted = promoted;
    }

    public boolean getIsNorneTo() {
        return isNorneTo;
    }

    public void setIsNorneTo(Boolean norneTo) {
        isNorneTo = norneTo;
    }

    /**
     * It reads the same field as getInHomeCarousel, so the two always agree.
     */
    public Boolean getIsInHomeCarousel() {
        return isInHomeCarousel;
    }

    public void setIsInHomeCarousel(Boolean inHomeCarousel) {
        isInHomeCarousel = inHomeCarousel;
    }

    public boolean getIsPublished() {
        return isPublished;
    }

    public void setIsPublished(Boolean published) {
        isPublished = published;
    }

    /**
     * It reads the same field as getActive, so a value stored through either setter is seen by
     * both getters.
     */
    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean active) {
        isActive = active;
    }

    public boolean getHasRead() {
        return hasRead;
    }

    public void setHasRead(Boolean hasRead) {
        this.hasRead = hasRead;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getProviderUrl() {
        return providerUrl;
    }

    public void setProviderUrl(String providerUrl) {
        this.providerUrl = providerUrl;
    }

    public String getThumbnailHeight() {
        return thumbnailHeight;
    }

    public void setThumbnailHeight(String thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
    }

    public String getThumbnailWidth() {
        return thumbnailWidth;
    }

    public void setThumbnailWidth(String thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getTimezoneIso() {
        return timezoneIso;
    }

    public void setTimezoneIso(String timezoneIso) {
        this.timezoneIso = timezoneIso;
    }

    public String getTimezoneName() {
        return timezoneName;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    /**
     * Returns null when no offset was sent. Callers unboxing it to long must check for null first.
     */
    public Long getTimezoneOffset() {
        return timezoneOffset;
    }

    public void setTimezoneOffset(Long timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt == null ? "" : createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getAudienceId() {
        return audienceId;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    public AuthoredBy2 getAuthoredBy() {
        return authoredBy;
    }

    public void setAuthoredBy(AuthoredBy2 authoredBy) {
        this.authoredBy = authoredBy;
    }

    /**
     * An alias of getIsActive. A Boolean getter named this way lets code that expects the
     * getActive form reach isActive.
     */
    public Boolean getActive() {
        return isActive;
    }

    public void setActive(Boolean active) {
        this.isActive = active;
    }

    /**
     * An alias of getIsInHomeCarousel that reads isInHomeCarousel.
     */
    public Boolean getInHomeCarousel() {
        return isInHomeCarousel;
    }

    /**
     * Writes the same field as setIsInHomeCarousel, and a null value is kept as null.
     */
    public void setInHomeCarousel(Boolean inHomeCarousel) {
        this.isInHomeCarousel = inHomeCarousel;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt == null ? "" : publishAt;
    }

    public String getExpireReason() {
        return expireReason;
    }

    public void setExpireReason(String expireReason) {
        this.expireReason = expireReason;
    }

    public String getExpiredBy() {
        return expiredBy;
    }

    public void setExpiredBy(String expiredBy) {
        this.expiredBy = expiredBy;
    }

    public String getCampaignUrl() {
        return campaignUrl;
    }

    public void setCampaignUrl(String campaignUrl) {
        this.campaignUrl = campaignUrl;
    }

    public String getAuthorUrl() {
        return authorUrl;
    }

    public void setAuthorUrl(String authorUrl) {
        this.authorUrl = authorUrl;
    }
}
