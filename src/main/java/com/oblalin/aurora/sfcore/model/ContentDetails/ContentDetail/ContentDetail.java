/*
 * Holds one content item as it is exchanged in JSON through Gson. Each exposed field is bound to
 * the key named in its @SerializedName, and Gson fills or reads those fields directly by
 * reflection rather than through the accessors. Application code reads values with the getters and
 * changes them with the setters. One group of String setters, plus setPromoteAt, turn a null
 * argument into an empty string, while every other setter stores its argument unchanged. The one
 * unannotated field, eventDetailDateModel, is filled only by its setter, and each method touches a
 * single field, so calls may come in any order.
 */
package com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.dates.EventDetailDateModel;
import app.network.model.Announcement;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, and Gson uses it. The field initializers below
 * therefore run before JSON values are applied, and they remain in place for any key the JSON
 * leaves out.
 */
public final class ContentDetail {

    /**
     * Primitive flags like this one stay false when the key is absent, because Gson does not touch
     * a field whose key is missing. An absent flag therefore cannot be told apart from an explicit
     * false.
     */
    @Expose
    @SerializedName("isAllDay")
    private boolean isAllDay;
    @Expose
    @SerializedName("authoredBy")
    private UserProfile authoredBy;
    @Expose
    @SerializedName("body")
    private String body;
    @Expose
    @SerializedName("canDelete")
    private boolean canDelete;
    @Expose
    @SerializedName("canEdit")
    private boolean canEdit;
    @Expose
    @SerializedName("canModerate")
    private boolean canModerate;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives. With default Gson settings a
     * string becomes String, a boolean becomes Boolean, a number becomes Double and an object
     * becomes a map, so callers must check the type before casting.
     */
    @Expose
    @SerializedName("canPost")
    private Object canPost;
    @Expose
    @SerializedName("canPublishUnpublish")
    private boolean canPublishUnpublish;
    @Expose
    @SerializedName("canSendUpdateNotification")
    private boolean canSendUpdateNotification;
    @Expose
    @SerializedName("category")
    private ContentItem category;
    @Expose
    @SerializedName("contentBodyUrl")
    private String contentBodyUrl;
    @Expose
    @SerializedName("contentId")
    private String contentId;
    @Expose
    @SerializedName("contentSubType")
    private String contentSubType;
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("isDeleted")
    private boolean isDeleted;
    /**
     * The explicit null equals the Java default, so an absent key leaves the list null and callers
     * need a null check before iterating. The same holds for every list field below.
     */
    @Expose
    @SerializedName("directions")
    private List<String> directions = null;
    @Expose
    @SerializedName("editUrl")
    private String editUrl;
    @Expose
    @SerializedName("editedBy")
    private PersonSearchResult editedBy;
    @Expose
    @SerializedName("endsAt")
    private String endsAt;
    @Expose
    @SerializedName("excerpt")
    private String excerpt;
    @Expose
    @SerializedName("expiresAt")
    private String expiresAt;
    @Expose
    @SerializedName("favoriteContext")
    private String favoriteContext;
    @Expose
    @SerializedName("isFeedEnabled")
    private boolean isFeedEnabled;
    @Expose
    @SerializedName("googleCalendarWebUrl")
    private String googleCalendarWebUrl;
    @Expose
    @SerializedName("hasDirections")
    private boolean hasDirections;
    @Expose
    @SerializedName("hasRead")
    private boolean hasRead;
    @Expose
    @SerializedName("hasRsvp")
    private boolean hasRsvp;
    /**
     * Unlike the other fields this one is public, so it can be read or written directly as well as
     * through isHasRated and setHasRated.
     */
    @Expose
    @SerializedName("hasRated")
    public boolean hasRated;
    @Expose
    @SerializedName("icsDownloadUrl")
    private String icsDownloadUrl;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("imageCount")
    private int imageCount;
    @Expose
    @SerializedName("img")
    private String img;
    @Expose
    @SerializedName("imgCaption")
    private String imgCaption;
    @Expose
    @SerializedName("imgFile")
    private FileAttachment imgFile;
    @Expose
    @SerializedName("imgLandscape")
    private String imgLandscape;
    @Expose
    @SerializedName("imgLandscapeFile")
    private SerializableContentDetail imgLandscapeFile;
    @Expose
    @SerializedName("imgLayout")
    private String imgLayout;
    @Expose
    @SerializedName("imgOriginal")
    private String imgOriginal;
    @Expose
    @SerializedName("imgOriginalFile")
    private PlainContentDetail imgOriginalFile;
    @Expose
    @SerializedName("isInHomeCarousel")
    private boolean isInHomeCarousel;
    @Expose
    @SerializedName("isInSiteCarousel")
    private boolean isInSiteCarousel;
    @Expose
    @SerializedName("isFavorited")
    private boolean isFavorited;
    @Expose
    @SerializedName("isLiked")
    private boolean isLiked;
    @Expose
    @SerializedName("isNorneTo")
    private boolean isNorneTo;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("lastDismissedAt")
    private String lastDismissedAt;
    /**
     * Primitive long, so a missing key reads back as 0 rather than null.
     */
    @Expose
    @SerializedName("lastModifiedDateTimeStamp")
    private long lastModifiedDateTimeStamp;
    @Expose
    @SerializedName("likeCount")
    private int likeCount;
    /**
     * Elements are typed as Object, so each JSON element becomes whatever Gson's default Object
     * handling yields, such as a map for a JSON object, rather than a typed media model.
     */
    @Expose
    @SerializedName("listOfAlbumImagesAndVideos")
    private List<Object> listOfAlbumImagesAndVideos = null;
    @Expose
    @SerializedName("listOfFiles")
    private List<ExtendedContentDetail> listOfFiles = null;
    /**
     * The Java name differs from the JSON key listOfInlineImages. The accessors follow the key
     * (getListOfInlineImages, setListOfInlineImages), so searching for the field name alone misses
     * them.
     */
    @Expose
    @SerializedName("listOfInlineImages")
    private List<NullableContentDetail> inlineImages = null;
    @Expose
    @SerializedName("listOfInlineVideos")
    private List<InlineVideo> listOfInlineVideos = null;
    @Expose
    @SerializedName("listOfMedia")
    private List<AlbumMedia> listOfMedia = null;
    @Expose
    @SerializedName("listOfOrganizers")
    private List<PersonProfile> listOfOrganizers = null;
    @Expose
    @SerializedName("listOfTopics")
    private List<TopicDetail> listOfTopics = null;
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("mapUrl")
    private String mapUrl;
    @Expose
    @SerializedName("modifiedAt")
    private String modifiedAt;
    @Expose
    @SerializedName("isMultiDay")
    private boolean isMultiDay;
    @Expose
    @SerializedName("norneToDetails")
    private Announcement norneToDetails;
    @Expose
    @SerializedName("newsletterLastSentAt")
    private Object newsletterLastSentAt;
    @Expose
    @SerializedName("isOpenToSubmissions")
    private boolean isOpenToSubmissions;
    @Expose
    @SerializedName("office365WebUrl")
    private String office365WebUrl;
    @Expose
    @SerializedName("outlookWebUrl")
    private String outlookWebUrl;
    @Expose
    @SerializedName("postCount")
    private int postCount;
    /**
     * Object-typed. After setPromoteAt(null) it holds the empty String, whereas a JSON null or an
     * absent key leaves it null, so callers may meet either.
     */
    @Expose
    @SerializedName("promoteAt")
    private Object promoteAt;
    @Expose
    @SerializedName("promoteTo")
    private String promoteTo;
    @Expose
    @SerializedName("isPromoted")
    private boolean isPromoted;
    @Expose
    @SerializedName("publishAt")
    private String publishAt;
    @Expose
    @SerializedName("publishTo")
    private String publishTo;
    @Expose
    @SerializedName("isPublished")
    private boolean isPublished;
    /**
     * The initializer matches the int default, so a missing key yields a count of 0.
     */
    @Expose
    @SerializedName("questionCount")
    private int questionCount = 0;
    @Expose
    @SerializedName("readAt")
    private String readAt;
    /**
     * Typed Object, so under default Gson settings a numeric count arrives as a Double. For
     * example, JSON 12 reads back as 12.0 and needs a cast to Number and intValue() to become an
     * int.
     */
    @Expose
    @SerializedName("readCount")
    private Object readCount;
    @Expose
    @SerializedName("relevancyScore")
    private Object relevancyScore;
    @Expose
    @SerializedName("rsvp")
    private EventRsvpDetail rsvp;
    @Expose
    @SerializedName("site")
    private ChatterGroupDetail site;
    @Expose
    @SerializedName("siteId")
    private String siteId;
    @Expose
    @SerializedName("startsAt")
    private String startsAt;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("summary")
    private String summary;
    @Expose
    @SerializedName("timezoneIso")
    private String timezoneIso;
    @Expose
    @SerializedName("timezoneName")
    private String timezoneName;
    /**
     * Boxed Long, so it is null when the key is absent or null. Assigning getTimezoneOffset() to a
     * primitive long in that case throws NullPointerException on unboxing.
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
    @Expose
    @SerializedName("isTypeActive")
    private boolean isTypeActive;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("usefulContent")
    private RatingStatus usefulContent;
    @Expose
    @SerializedName("videoCount")
    private int videoCount;
    @Expose
    @SerializedName("isMaximumWidth")
    private boolean isMaximumWidth;
    /**
     * The initializer matches the boolean default, so question and answer support reads as off
     * unless the JSON or setQuestionAnswerEnabled says otherwise.
     */
    @Expose
    @SerializedName("isQuestionAnswerEnabled")
    private boolean isQuestionAnswerEnabled = false;

    EventDetailDateModel eventDetailDateModel;


    /**
     * Maps null to the empty string: setBody(null) makes getBody() return "". Values that Gson
     * assigns bypass this, so after parsing {"body":null} getBody() still returns null.
     */
    public void setBody(String body) {
        this.body = body == null ? "" : body;
    }

    /**
     * Same null-to-empty rule as setBody. It applies only to calls made through this method, not
     * to values that Gson assigns.
     */
    public void setContentId(String contentId) {
        this.contentId = contentId == null ? "" : contentId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt == null ? "" : createdAt;
    }

    public void setEditUrl(String editUrl) {
        this.editUrl = editUrl == null ? "" : editUrl;
    }

    public void setEndsAt(String endsAt) {
        this.endsAt = endsAt == null ? "" : endsAt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt == null ? "" : excerpt;
    }

    public void setFavoriteContext(String favoriteContext) {
        this.favoriteContext = favoriteContext == null ? "" : favoriteContext;
    }

    /**
     * A null id becomes "". A later null check on getId() therefore cannot tell that no id was
     * supplied, and callers should test isEmpty() as well.
     */
    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setImg(String img) {
        this.img = img == null ? "" : img;
    }

    public void setImgLayout(String imgLayout) {
        this.imgLayout = imgLayout == null ? "" : imgLayout;
    }

    public void setLocation(String location) {
        this.location = location == null ? "" : location;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt == null ? "" : modifiedAt;
    }

    /**
     * Applies the empty-string default to an Object field, so the stored value changes type.
     * setPromoteAt(null) leaves getPromoteAt() returning the String "", and getPromoteAt() == null
     * is then false.
     */
    public void setPromoteAt(Object promoteAt) {
        this.promoteAt = promoteAt == null ? "" : promoteAt;
    }

    public void setPromoteTo(String promoteTo) {
        this.promoteTo = promoteTo == null ? "" : promoteTo;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt == null ? "" : publishAt;
    }

    public void setReadAt(String readAt) {
        this.readAt = readAt == null ? "" : readAt;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId == null ? "" : siteId;
    }

    /**
     * The value stays a raw string with no parsing or validation. Because null becomes "", a date
     * parser fed getStartsAt() must handle the empty string.
     */
    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt == null ? "" : startsAt;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }

    public void setSummary(String summary) {
        this.summary = summary == null ? "" : summary;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    public void setUrl(String url) {
        this.url = url == null ? "" : url;
    }


    /**
     * The getters for is-prefixed flags drop the "is" prefix, for example getAllDay, getDeleted
     * and getPromoted. The exceptions are getIsFavorited, getIsLiked and getIsNorneTo, so look
     * for the exact name when searching for them.
     */
    public boolean getAllDay() {
        return isAllDay;
    }

    public UserProfile getAuthoredBy() {
        return authoredBy;
    }

    public String getBody() {
        return body;
    }

    public boolean getCanDelete() {
        return canDelete;
    }

    public boolean getCanEdit() {
        return canEdit;
    }

    public boolean getCanModerate() {
        return canModerate;
    }

    public Object getCanPost() {
        return canPost;
    }

    public boolean getCanPublishUnpublish() {
        return canPublishUnpublish;
    }

    public boolean getCanSendUpdateNotification() {
        return canSendUpdateNotification;
    }

    public ContentItem getCategory() {
        return category;
    }

    public String getContentBodyUrl() {
        return contentBodyUrl;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentSubType() {
        return contentSubType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public boolean getDeleted() {
        return isDeleted;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every later
     * reader of this object. It is null when the key was absent.
     */
    public List<String> getDirections() {
        return directions;
    }

    public String getEditUrl() {
        return editUrl;
    }

    public PersonSearchResult getEditedBy() {
        return editedBy;
    }

    public String getEndsAt() {
        return endsAt;
    }

    /**
     * Returns null until setEventDetailDateModel has been called on this instance, since neither
     * Gson nor any other method here fills the field.
     */
    public EventDetailDateModel getEventDetailDateModel() {
        return eventDetailDateModel;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public String getFavoriteContext() {
        return favoriteContext;
    }

    public boolean getFeedEnabled() {
        return isFeedEnabled;
    }

    public String getGoogleCalendarWebUrl() {
        return googleCalendarWebUrl;
    }

    public boolean getHasDirections() {
        return hasDirections;
    }

    public boolean getHasRead() {
        return hasRead;
    }

    public boolean getHasRsvp() {
        return hasRsvp;
    }

    public String getIcsDownloadUrl() {
        return icsDownloadUrl;
    }

    /**
     * Returns null for a parsed object without an id key, but "" after setId(null). Callers
     * comparing ids should handle both.
     */
    public String getId() {
        return id;
    }

    public int getImageCount() {
        return imageCount;
    }

    public String getImg() {
        return img;
    }

    public String getImgCaption() {
        return imgCaption;
    }

    public FileAttachment getImgFile() {
        return imgFile;
    }

    public String getImgLandscape() {
        return imgLandscape;
    }

    public SerializableContentDetail getImgLandscapeFile() {
        return imgLandscapeFile;
    }

    public String getImgLayout() {
        return imgLayout;
    }

    public String getImgOriginal() {
        return imgOriginal;
    }

    public PlainContentDetail getImgOriginalFile() {
        return imgOriginalFile;
    }

    public boolean getInHomeCarousel() {
        return isInHomeCarousel;
    }

    public boolean getInSiteCarousel() {
        return isInSiteCarousel;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public boolean getIsLiked() {
        return isLiked;
    }

    public boolean getIsNorneTo() {
        return isNorneTo;
    }

    public String getLanguage() {
        return language;
    }

    public String getLastDismissedAt() {
        return lastDismissedAt;
    }

    public long getLastModifiedDateTimeStamp() {
        return lastModifiedDateTimeStamp;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public List<Object> getListOfAlbumImagesAndVideos() {
        return listOfAlbumImagesAndVideos;
    }

    public List<ExtendedContentDetail> getListOfFiles() {
        return listOfFiles;
    }

    public List<NullableContentDetail> getListOfInlineImages() {
        return inlineImages;
    }

    public List<InlineVideo> getListOfInlineVideos() {
        return listOfInlineVideos;
    }

    public List<AlbumMedia> getListOfMedia() {
        return listOfMedia;
    }

    public List<PersonProfile> getListOfOrganizers() {
        return listOfOrganizers;
    }

    public List<TopicDetail> getListOfTopics() {
        return listOfTopics;
    }

    public String getLocation() {
        return location;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public boolean getMultiDay() {
        return isMultiDay;
    }

    public Announcement getNorneToDetails() {
        return norneToDetails;
    }

    public Object getNewsletterLastSentAt() {
        return newsletterLastSentAt;
    }

    public String getOffice365WebUrl() {
        return office365WebUrl;
    }

    public boolean getOpenToSubmissions() {
        return isOpenToSubmissions;
    }

    public String getOutlookWebUrl() {
        return outlookWebUrl;
    }

    public int getPostCount() {
        return postCount;
    }

    /**
     * Returns null, the empty String left by setPromoteAt(null), or whatever type Gson produced
     * for the JSON value.
     */
    public Object getPromoteAt() {
        return promoteAt;
    }

    public String getPromoteTo() {
        return promoteTo;
    }

    public boolean getPromoted() {
        return isPromoted;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public String getPublishTo() {
        return publishTo;
    }

    public boolean getPublished() {
        return isPublished;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public String getReadAt() {
        return readAt;
    }

    public Object getReadCount() {
        return readCount;
    }

    public Object getRelevancyScore() {
        return relevancyScore;
    }

    public EventRsvpDetail getRsvp() {
        return rsvp;
    }

    public ChatterGroupDetail getSite() {
        return site;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public String getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getTimezoneIso() {
        return timezoneIso;
    }

    public String getTimezoneName() {
        return timezoneName;
    }

    /**
     * May return null; see the field for the unboxing rule.
     */
    public Long getTimezoneOffset() {
        return timezoneOffset;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean getTypeActive() {
        return isTypeActive;
    }

    public String getUrl() {
        return url;
    }

    public RatingStatus getUsefulContent() {
        return usefulContent;
    }

    public int getVideoCount() {
        return videoCount;
    }

    /**
     * Reads the public hasRated field. This getter and the two after it keep the is prefix, unlike
     * the getters described above.
     */
    public boolean isHasRated() {
        return hasRated;
    }

    public boolean isMaximumWidth() {
        return isMaximumWidth;
    }

    public boolean isQuestionAnswerEnabled() {
        return isQuestionAnswerEnabled;
    }

    /**
     * From here on every setter stores its argument as given, with no null-to-empty default. For
     * example, setExpiresAt(null) leaves getExpiresAt() returning null; only the setters above
     * this point apply that rule.
     */
    public void setAllDay(boolean allDayEvent) {
        this.isAllDay = allDayEvent;
    }

    public void setAuthoredBy(UserProfile authoredBy) {
        this.authoredBy = authoredBy;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setCanModerate(boolean canModerate) {
        this.canModerate = canModerate;
    }

    public void setCanPost(Object canPost) {
        this.canPost = canPost;
    }

    public void setCanPublishUnpublish(boolean canPublishUnpublish) {
        this.canPublishUnpublish = canPublishUnpublish;
    }

    public void setCanSendUpdateNotification(boolean canSendUpdateNotification) {
        this.canSendUpdateNotification = canSendUpdateNotification;
    }

    public void setCategory(ContentItem category) {
        this.category = category;
    }

    public void setContentBodyUrl(String contentBodyUrl) {
        this.contentBodyUrl = contentBodyUrl;
    }

    public void setContentSubType(String contentSubType) {
        this.contentSubType = contentSubType;
    }

    public void setDeleted(boolean deleted) {
        this.isDeleted = deleted;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list show
     * through getDirections.
     */
    public void setDirections(List<String> directions) {
        this.directions = directions;
    }

    public void setEditedBy(PersonSearchResult editedBy) {
        this.editedBy = editedBy;
    }

    /**
     * The only way this field is filled. It neither reads nor alters startsAt, endsAt or any other
     * field, so nothing here keeps them consistent.
     */
    public void setEventDetailDateModel(EventDetailDateModel eventDetailDateModel) {
        this.eventDetailDateModel = eventDetailDateModel;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    /**
     * Writes isFavorited, which is read back by getIsFavorited, not by a getFavorited method.
     */
    public void setFavorited(boolean favorited) {
        this.isFavorited = favorited;
    }

    public void setFeedEnabled(boolean feedEnabled) {
        this.isFeedEnabled = feedEnabled;
    }

    public void setGoogleCalendarWebUrl(String googleCalendarWebUrl) {
        this.googleCalendarWebUrl = googleCalendarWebUrl;
    }

    public void setHasDirections(boolean hasDirections) {
        this.hasDirections = hasDirections;
    }

    /**
     * Writes the same public field that other code may also assign directly.
     */
    public void setHasRated(boolean hasRated) {
        this.hasRated = hasRated;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public void setHasRsvp(boolean hasRsvp) {
        this.hasRsvp = hasRsvp;
    }

    public void setIcsDownloadUrl(String icsDownloadUrl) {
        this.icsDownloadUrl = icsDownloadUrl;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public void setImgCaption(String imgCaption) {
        this.imgCaption = imgCaption;
    }

    public void setImgFile(FileAttachment imgFile) {
        this.imgFile = imgFile;
    }

    public void setImgLandscape(String imgLandscape) {
        this.imgLandscape = imgLandscape;
    }

    public void setImgLandscapeFile(SerializableContentDetail imgLandscapeFile) {
        this.imgLandscapeFile = imgLandscapeFile;
    }

    public void setImgOriginal(String imgOriginal) {
        this.imgOriginal = imgOriginal;
    }

    public void setImgOriginalFile(PlainContentDetail imgOriginalFile) {
        this.imgOriginalFile = imgOriginalFile;
    }

    public void setInHomeCarousel(boolean inHomeCarousel) {
        this.isInHomeCarousel = inHomeCarousel;
    }

    public void setInSiteCarousel(boolean inSiteCarousel) {
        this.isInSiteCarousel = inSiteCarousel;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastDismissedAt(String lastDismissedAt) {
        this.lastDismissedAt = lastDismissedAt;
    }

    public void setLastModifiedDateTimeStamp(long lastModifiedDateTimeStamp) {
        this.lastModifiedDateTimeStamp = lastModifiedDateTimeStamp;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * Writes isLiked, which is read back by getIsLiked.
     */
    public void setLiked(boolean liked) {
        this.isLiked = liked;
    }

    public void setListOfAlbumImagesAndVideos(List<Object> listOfAlbumImagesAndVideos) {
        this.listOfAlbumImagesAndVideos = listOfAlbumImagesAndVideos;
    }

    public void setListOfFiles(List<ExtendedContentDetail> listOfFiles) {
        this.listOfFiles = listOfFiles;
    }

    /**
     * Stores into the inlineImages field, which Gson writes out under the key listOfInlineImages.
     */
    public void setListOfInlineImages(List<NullableContentDetail> inlineImages) {
        this.inlineImages = inlineImages;
    }

    public void setListOfInlineVideos(List<InlineVideo> listOfInlineVideos) {
        this.listOfInlineVideos = listOfInlineVideos;
    }

    public void setListOfMedia(List<AlbumMedia> listOfMedia) {
        this.listOfMedia = listOfMedia;
    }

    public void setListOfOrganizers(List<PersonProfile> listOfOrganizers) {
        this.listOfOrganizers = listOfOrganizers;
    }

    public void setListOfTopics(List<TopicDetail> listOfTopics) {
        this.listOfTopics = listOfTopics;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public void setMaximumWidth(boolean maximumWidth) {
        isMaximumWidth = maximumWidth;
    }

    public void setMultiDay(boolean multiDay) {
        this.isMultiDay = multiDay;
    }

    /**
     * Writes isNorneTo. It is the setter paired with getIsNorneTo, despite the differing name
     * pattern.
     */
    public void setNorneTo(boolean norneTo) {
        this.isNorneTo = norneTo;
    }

    public void setNorneToDetails(Announcement norneToDetails) {
        this.norneToDetails = norneToDetails;
    }

    public void setNewsletterLastSentAt(Object newsletterLastSentAt) {
        this.newsletterLastSentAt = newsletterLastSentAt;
    }

    public void setOffice365WebUrl(String office365WebUrl) {
        this.office365WebUrl = office365WebUrl;
    }

    /**
     * The parameter is named canAnswerQuestion, but the value goes only into isOpenToSubmissions
     * and is read back through getOpenToSubmissions. It does not touch isQuestionAnswerEnabled or
     * questionCount.
     */
    public void setOpenToSubmissions(boolean canAnswerQuestion) {
        this.isOpenToSubmissions = canAnswerQuestion;
    }

    public void setOutlookWebUrl(String outlookWebUrl) {
        this.outlookWebUrl = outlookWebUrl;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public void setPromoted(boolean promoted) {
        isPromoted = promoted;
    }

    public void setPublishTo(String publishTo) {
        this.publishTo = publishTo;
    }

    public void setPublished(boolean published) {
        this.isPublished = published;
    }


    /**
     * Independent of setOpenToSubmissions and setQuestionCount; setting any one of them leaves the
     * others as they were.
     */
    public void setQuestionAnswerEnabled(boolean questionAnswerEnabled) {
        this.isQuestionAnswerEnabled = questionAnswerEnabled;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    /**
     * Accepts any Object, so a caller may store an Integer here while Gson-parsed objects hold a
     * Double. Code reading getReadCount should handle both, for instance through
     * Number.intValue().
     */
    public void setReadCount(Object readCount) {
        this.readCount = readCount;
    }

    public void setRelevancyScore(Object relevancyScore) {
        this.relevancyScore = relevancyScore;
    }

    public void setRsvp(EventRsvpDetail rsvp) {
        this.rsvp = rsvp;
    }

    public void setSite(ChatterGroupDetail site) {
        this.site = site;
    }

    public void setTimezoneIso(String timezoneIso) {
        this.timezoneIso = timezoneIso;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    /**
     * Accepts null, which getTimezoneOffset then returns unchanged.
     */
    public void setTimezoneOffset(Long timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public void setTypeActive(boolean typeActive) {
        this.isTypeActive = typeActive;
    }

    public void setUsefulContent(RatingStatus usefulContent) {
        this.usefulContent = usefulContent;
    }

    /**
     * No range check: a negative count is stored as given, and nothing here ties it to imageCount
     * or the media lists.
     */
    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }


}
