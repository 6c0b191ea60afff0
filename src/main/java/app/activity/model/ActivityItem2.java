/*
 * Holds one activity item as Gson reads it from or writes it to JSON: each @SerializedName field
 * binds to the JSON key it names, and @Expose marks it for inclusion when the Gson instance is
 * built to skip unexposed fields. Gson fills the fields directly by reflection, so the setters
 * matter only to code that builds or edits an item by hand. Ten string setters turn null into an
 * empty string, while the other setters assign their argument unchanged. Primitive boolean flags
 * read as false when their key is missing, while the boxed Boolean, Integer and Long fields read
 * as null.
 */
package app.activity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.audience.Audience;
import app.dates.EventDetailDateModel;
import app.feed.model.FeedItem;
import alert.model.Author;
import com.oblalin.aurora.sfcore.model.Activity.Carousal_new.CarouselContent;
import com.oblalin.aurora.sfcore.model.Activity.Carousal_new.CarouselEmptyPlaceholder;
import com.oblalin.aurora.sfcore.model.Activity.Carousal_new.ImageUrls;
import com.oblalin.aurora.sfcore.model.Activity.Carousal_new.MediaItem2;
import com.oblalin.aurora.sfcore.model.Activity.Carousal_new.SiteInfo;
import com.oblalin.aurora.sfcore.model.Activity.Carousal_new.SocialShareData;

import java.util.List;

/**
 * Final, with only the implicit no-argument constructor, so Gson can construct it and run the
 * field initializers, which keeps id at an empty string when the JSON has no id key.
 */
public final class ActivityItem2 {
    @SerializedName("audience")
    @Expose
    private Audience audience;
    @SerializedName("author_url")
    @Expose
    private String authorUrl;
    @SerializedName("authoredBy")
    @Expose
    private Author authoredBy;
    @SerializedName("campaignId")
    @Expose
    private String campaignId;
    @SerializedName("category")
    @Expose
    private CarouselContent category;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("createdBy")
    @Expose
    private Author createdBy;
    @SerializedName("defaultDescription")
    @Expose
    private String defaultDescription;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("editUrl")
    @Expose
    private String editUrl;
    @SerializedName("editedBy")
    @Expose
    private Author editedBy;
    @SerializedName("endsAt")
    @Expose
    private String endsAt;
    @SerializedName("excerpt")
    @Expose
    private String excerpt;
    /**
     * Primitive flags such as hasRead and hasSeen read as false whenever the JSON omits their key,
     * so an absent flag cannot be told apart from an explicit false.
     */
    @SerializedName("hasRead")
    @Expose
    private boolean hasRead;
    @SerializedName("hasSeen")
    @Expose
    private boolean hasSeen;
    @SerializedName("html")
    @Expose
    private String html;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("imgFile")
    @Expose
    private ImageUrls imgFile;
    @SerializedName("imgLandscape")
    @Expose
    private String imgLandscape;
    @SerializedName("imgLandscapeFile")
    @Expose
    private ImageUrls imgLandscapeFile;
    /**
     * Boxed, unlike most flags here: it stays null when the key is absent, and both getActive and
     * getIsActive hand that null back, so unboxing it in a condition throws NullPointerException.
     */
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @SerializedName("isAllDay")
    @Expose
    private boolean isAllDay;
    @SerializedName("isInHomeCarousel")
    @Expose
    private Boolean isInHomeCarousel;
    @SerializedName("isMultiDay")
    @Expose
    private boolean isMultiDay;
    @SerializedName("isNorneTo")
    @Expose
    private boolean isNorneTo;
    @SerializedName("isPromoted")
    @Expose
    private boolean isPromoted;
    @SerializedName("isPublished")
    @Expose
    private boolean isPublished;
    /**
     * The explicit null initializers on the three list fields match the default, so when the JSON
     * lacks the key the getter returns null rather than an empty list, and callers must check
     * before iterating.
     */
    @SerializedName("listOfFiles")
    @Expose
    private List<Object> listOfFiles = null;
    @SerializedName("listOfInlineImages")
    @Expose
    private List<Object> listOfInlineImages = null;
    @SerializedName("listOfTopAlbumImages")
    @Expose
    private List<MediaItem2> listOfTopAlbumImages = null;
    /**
     * The only field with a non-null starting value, and setId keeps it non-null by mapping null
     * to an empty string, so an item built in code and changed only through setId has a non-null
     * id, possibly empty.
     */
    @SerializedName("id")
    @Expose
    private String id = "";
    @SerializedName("modifiedAt")
    @Expose
    private String modifiedAt;
    @SerializedName("networks")
    @Expose
    private SocialShareData networks;
    @SerializedName("oembed")
    @Expose
    private FeedItem oembed;
    @SerializedName("order")
    @Expose
    private Integer order;
    @SerializedName("provider_name")
    @Expose
    private String providerName;
    @SerializedName("provider_url")
    @Expose
    private String providerUrl;
    @SerializedName("publishAt")
    @Expose
    private String publishAt;
    @SerializedName("recipient")
    @Expose
    private String recipient;
    @SerializedName("site")
    @Expose
    private SiteInfo site;
    @SerializedName("siteId")
    @Expose
    private String siteId;
    private EventDetailDateModel standardizedEvent;
    @SerializedName("startsAt")
    @Expose
    private String startsAt;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("summary")
    @Expose
    private String summary;
    /**
     * Thumbnail height and width are kept as strings, so any arithmetic needs a parse first; for
     * example Integer.parseInt("120") gives 120, while a null, empty or non-numeric value throws
     * NumberFormatException.
     */
    @SerializedName("thumbnail_height")
    @Expose
    private String thumbnailHeight;
    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnailUrl;
    @SerializedName("thumbnail_width")
    @Expose
    private String thumbnailWidth;
    @SerializedName("timezoneIso")
    @Expose
    private String timezoneIso;
    @SerializedName("timezoneName")
    @Expose
    private String timezoneName;
    /**
     * Boxed Long, so it is null when the key is absent, and unboxing it into a long for arithmetic
     * then throws NullPointerException.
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
    @SerializedName("usefulContent")
    @Expose
    private CarouselEmptyPlaceholder usefulContent;
    @SerializedName("version")
    @Expose
    private String version;

    /**
     * Null becomes an empty string here and in the nine other string setters that follow the same
     * pattern, so setCreatedAt(null) followed by getCreatedAt() returns an empty string rather
     * than null; values that Gson writes during parsing bypass this.
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt == null ? "" : createdAt;
    }

    public void setEndsAt(String endsAt) {
        this.endsAt = endsAt == null ? "" : endsAt;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt == null ? "" : modifiedAt;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt == null ? "" : publishAt;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId == null ? "" : siteId;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt == null ? "" : startsAt;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    /**
     * getActive and getIsActive both read isActive, and setActive and setIsActive both write it,
     * so either name of each pair reaches the same state.
     */
    public Boolean getActive() {
        return this.isActive;
    }

    public Audience getAudience() {
        return this.audience;
    }

    public String getAuthorUrl() {
        return this.authorUrl;
    }

    public Author getAuthoredBy() {
        return this.authoredBy;
    }

    public String getCampaignId() {
        return this.campaignId;
    }

    public CarouselContent getCategory() {
        return this.category;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public Author getCreatedBy() {
        return this.createdBy;
    }

    public String getDefaultDescription() {
        return this.defaultDescription;
    }

    public String getDescription() {
        return this.description;
    }

    public String getEditUrl() {
        return this.editUrl;
    }

    public Author getEditedBy() {
        return this.editedBy;
    }

    public String getEndsAt() {
        return this.endsAt;
    }

    public String getExcerpt() {
        return this.excerpt;
    }

    /**
     * hasSeen is read through isHasSeen while hasRead uses getHasRead; both return the primitive,
     * so false covers both an explicit false and a missing key.
     */
    public boolean isHasSeen() {
        return this.hasSeen;
    }

    public boolean getHasRead() {
        return this.hasRead;
    }

    public String getHtml() {
        return this.html;
    }

    public String getId() {
        return this.id;
    }

    public String getImg() {
        return this.img;
    }

    public ImageUrls getImgFile() {
        return this.imgFile;
    }

    public String getImgLandscape() {
        return this.imgLandscape;
    }

    public ImageUrls getImgLandscapeFile() {
        return this.imgLandscapeFile;
    }

    /**
     * Reads the same field as getIsInHomeCarousel; the value is boxed and null when the key was
     * absent, so test it with Boolean.TRUE.equals rather than by unboxing.
     */
    public Boolean getInHomeCarousel() {
        return this.isInHomeCarousel;
    }

    public Boolean getIsActive() {
        return this.isActive;
    }

    public boolean getIsAllDay() {
        return this.isAllDay;
    }

    public Boolean getIsInHomeCarousel() {
        return this.isInHomeCarousel;
    }

    public boolean getIsMultiDay() {
        return this.isMultiDay;
    }

    public boolean getIsNorneTo() {
        return this.isNorneTo;
    }

    public boolean getIsPromoted() {
        return this.isPromoted;
    }

    public boolean getIsPublished() {
        return this.isPublished;
    }

    public List<Object> getListOfFiles() {
        return this.listOfFiles;
    }

    public List<Object> getListOfInlineImages() {
        return this.listOfInlineImages;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by this
     * item and by every later caller.
     */
    public List<MediaItem2> getListOfTopAlbumImages() {
        return this.listOfTopAlbumImages;
    }

    public String getModifiedAt() {
        return this.modifiedAt;
    }

    public SocialShareData getNetworks() {
        return this.networks;
    }

    public FeedItem getOembed() {
        return this.oembed;
    }

    /**
     * Boxed Integer that is null when the JSON has no order key, so comparing items by unboxing
     * this value throws NullPointerException on any such item.
     */
    public Integer getOrder() {
        return this.order;
    }

    public String getProviderName() {
        return this.providerName;
    }

    public String getProviderUrl() {
        return this.providerUrl;
    }

    public String getPublishAt() {
        return this.publishAt;
    }

    public String getRecipient() {
        return this.recipient;
    }

    public SiteInfo getSite() {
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

    public String getSummary() {
        return this.summary;
    }

    public String getThumbnailHeight() {
        return this.thumbnailHeight;
    }

    public String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public String getThumbnailWidth() {
        return this.thumbnailWidth;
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

    public String getUrl() {
        return this.url;
    }

    public CarouselEmptyPlaceholder getUsefulContent() {
        return this.usefulContent;
    }

    public String getVersion() {
        return this.version;
    }

    public void setActive(Boolean active) {
        this.isActive = active;
    }

    public void setAudience(Audience audience) {
        this.audience = audience;
    }

    public void setAuthorUrl(String authorUrl) {
        this.authorUrl = authorUrl;
    }

    public void setAuthoredBy(Author authoredBy) {
        this.authoredBy = authoredBy;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setCategory(CarouselContent category) {
        this.category = category;
    }

    public void setCreatedBy(Author createdBy) {
        this.createdBy = createdBy;
    }

    public void setDefaultDescription(String defaultDescription) {
        this.defaultDescription = defaultDescription;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEditUrl(String editUrl) {
        this.editUrl = editUrl;
    }

    public void setEditedBy(Author editedBy) {
        this.editedBy = editedBy;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    /**
     * Takes a Boolean but stores it into a primitive, so setHasRead(null) throws
     * NullPointerException on unboxing, the same way the flag setters grouped with setIsAllDay do.
     */
    public void setHasRead(Boolean hasRead) {
        this.hasRead = hasRead;
    }

    public void setHasSeen(boolean hasSeen) {
        this.hasSeen = hasSeen;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgFile(ImageUrls imgFile) {
        this.imgFile = imgFile;
    }

    public void setImgLandscape(String imgLandscape) {
        this.imgLandscape = imgLandscape;
    }

    public void setImgLandscapeFile(ImageUrls imgLandscapeFile) {
        this.imgLandscapeFile = imgLandscapeFile;
    }

    public void setInHomeCarousel(Boolean inHomeCarousel) {
        this.isInHomeCarousel = inHomeCarousel;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * Boxed parameter, primitive field: a null argument throws NullPointerException. The same
     * applies to setIsMultiDay, setIsNorneTo, setIsPromoted and setIsPublished.
     */
    public void setIsAllDay(Boolean isAllDay) {
        this.isAllDay = isAllDay;
    }

    public void setIsInHomeCarousel(Boolean isInHomeCarousel) {
        this.isInHomeCarousel = isInHomeCarousel;
    }

    public void setIsMultiDay(Boolean isMultiDay) {
        this.isMultiDay = isMultiDay;
    }

    public void setIsNorneTo(Boolean isNorneTo) {
        this.isNorneTo = isNorneTo;
    }

    public void setIsPromoted(Boolean isPromoted) {
        this.isPromoted = isPromoted;
    }

    public void setIsPublished(Boolean isPublished) {
        this.isPublished = isPublished;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through
     * getListOfFiles; setListOfInlineImages and setListOfTopAlbumImages behave the same way.
     */
    public void setListOfFiles(List<Object> listOfFiles) {
        this.listOfFiles = listOfFiles;
    }

    public void setListOfInlineImages(List<Object> listOfInlineImages) {
        this.listOfInlineImages = listOfInlineImages;
    }

    public void setListOfTopAlbumImages(List<MediaItem2> listOfTopAlbumImages) {
        this.listOfTopAlbumImages = listOfTopAlbumImages;
    }

    public void setNetworks(SocialShareData networks) {
        this.networks = networks;
    }

    public void setOembed(FeedItem oembed) {
        this.oembed = oembed;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setProviderUrl(String providerUrl) {
        this.providerUrl = providerUrl;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setSite(SiteInfo site) {
        this.site = site;
    }

    public void setStandardizedEvent(EventDetailDateModel standardizedEvent) {
        this.standardizedEvent = standardizedEvent;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setThumbnailHeight(String thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setThumbnailWidth(String thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
    }

    public void setTimezoneIso(String timezoneIso) {
        this.timezoneIso = timezoneIso;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    /**
     * Accepts null, which makes getTimezoneOffset return null again, unlike the string setters for
     * dates and ids that map null to an empty string.
     */
    public void setTimezoneOffset(Long timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUsefulContent(CarouselEmptyPlaceholder usefulContent) {
        this.usefulContent = usefulContent;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
