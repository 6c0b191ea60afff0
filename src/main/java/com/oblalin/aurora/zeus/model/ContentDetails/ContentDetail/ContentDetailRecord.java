/*
 * Holds one content item's detail as Gson maps it from JSON. Each field's @SerializedName gives
 * its JSON key, so the getter and setter names play no part in the mapping. Gson writes fields
 * directly rather than through setters, so a String field whose setter turns null into "" can
 * still hold null after parsing, and getBody is the only getter that guards against that. List
 * fields start as null and stay null when their key is absent. Object-typed fields take whatever
 * shape the JSON value has, and the event, calendar and timezone fields have plain accessors with
 * no logic of their own.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import event.EventDetailDateModel;
import app.cache.Announcement;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared final, so it cannot be subclassed. With no constructor written, Gson builds it through
 * the implicit no-argument constructor, which runs field initializers such as body = "" before any
 * JSON value is assigned.
 */
public final class ContentDetailRecord {
    @Expose
    @SerializedName("authoredBy")
    private UserProfile authoredBy;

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
     * Typed as Object, so Gson fills it with the JSON value's own shape: a Boolean for true or
     * false, a String, a Double for any number, or a map for a nested object. Callers must check
     * the runtime type before casting.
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
    /**
     * Nested objects such as category, editedBy and imgFile are parsed by Gson using their own
     * field types and stay null when the key is missing.
     */
    @Expose
    @SerializedName("category")
    private ContentDocument category;
    @Expose
    @SerializedName("contentBodyUrl")
    private String contentBodyUrl;
    @Expose
    @SerializedName("contentId")
    private String contentId;
    /**
     * createdAt, modifiedAt, publishAt, startsAt, endsAt and readAt stay as the raw JSON strings.
     * No date parsing or format check happens in this class.
     */
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("editUrl")
    private String editUrl;
    @Expose
    @SerializedName("editedBy")
    private CommunityMember editedBy;
    @Expose
    @SerializedName("endsAt")
    private String endsAt;
    @Expose
    @SerializedName("excerpt")
    private String excerpt;
    @Expose
    @SerializedName("favoriteContext")
    private String favoriteContext;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Counts are primitive ints, so a missing key leaves 0, which cannot be told apart from an
     * explicit 0 in the JSON.
     */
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
    private ContentFileInfo imgLandscapeFile;
    @Expose
    @SerializedName("imgLayout")
    private String imgLayout;
    @Expose
    @SerializedName("imgOriginal")
    private String imgOriginal;
    @Expose
    @SerializedName("imgOriginalFile")
    private ContentFileRecord imgOriginalFile;
    /**
     * Primitive booleans default to false when their key is absent. Most getters for the
     * is-prefixed fields drop the prefix (getAllDay, getDeleted, getPromoted), while
     * getIsFavorited, getIsLiked and getIsNorneTo keep it, and isMaximumWidth reuses the field's
     * own name.
     */
    @Expose
    @SerializedName("isAllDay")
    private boolean isAllDay;
    @Expose
    @SerializedName("isDeleted")
    private boolean isDeleted;
    @Expose
    @SerializedName("isFavorited")
    private boolean isFavorited;
    @Expose
    @SerializedName("isInHomeCarousel")
    private boolean isInHomeCarousel;
    @Expose
    @SerializedName("isInSiteCarousel")
    private boolean isInSiteCarousel;
    @Expose
    @SerializedName("isLiked")
    private boolean isLiked;
    @Expose
    @SerializedName("isMaximumWidth")
    private boolean isMaximumWidth;
    @Expose
    @SerializedName("isMultiDay")
    private boolean isMultiDay;
    @Expose
    @SerializedName("isNorneTo")
    private boolean isNorneTo;
    @Expose
    @SerializedName("isPromoted")
    private boolean isPromoted;
    @Expose
    @SerializedName("isPublished")
    private boolean isPublished;
    @Expose
    @SerializedName("isTypeActive")
    private boolean isTypeActive;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("likeCount")
    private int likeCount;
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("modifiedAt")
    private String modifiedAt;
    /**
     * Loosely typed like canPost; a JSON timestamp string arrives as a String, while a JSON number
     * arrives as a Double.
     */
    @Expose
    @SerializedName("newsletterLastSentAt")
    private Object newsletterLastSentAt;
    @Expose
    @SerializedName("postCount")
    private int postCount;
    /**
     * Loosely typed like canPost, but its setter stores "" for null, so after setPromoteAt(null) a
     * value that was a Double or a map becomes the String "".
     */
    @Expose
    @SerializedName("promoteAt")
    private Object promoteAt;
    @Expose
    @SerializedName("promoteTo")
    private String promoteTo;
    @Expose
    @SerializedName("publishAt")
    private String publishAt;
    @Expose
    @SerializedName("readAt")
    private String readAt;
    /**
     * Although it holds a count, it is typed as Object, so a JSON 5 arrives as the Double 5.0
     * rather than an int, and callers must convert it themselves.
     */
    @Expose
    @SerializedName("readCount")
    private Object readCount;
    @Expose
    @SerializedName("relevancyScore")
    private Object relevancyScore;
    @Expose
    @SerializedName("site")
    private ChatterGroup site;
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
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("versionId")
    private int versionId;
    @Expose
    @SerializedName("videoCount")
    private int videoCount;
    /**
     * The list fields start as null, and Gson leaves them null when the key is absent, so callers
     * must null-check before iterating. A List<Object> receives the same loose element types as
     * canPost.
     */
    @Expose
    @SerializedName("listOfAlbumImagesAndVideos")
    private List<Object> listOfAlbumImagesAndVideos = null;
    @Expose
    @SerializedName("directions")
    private List<String> directions = null;
    @Expose
    @SerializedName("listOfMedia")
    private List<AlbumMedia> listOfMedia = null;

    @Expose
    @SerializedName("listOfInlineImages")
    private List<InlineImage> listOfInlineImages=null;
    @Expose
    @SerializedName("listOfFiles")
    private List<ExtendedContentDetail> listOfFiles;

    /**
     * Maps null to "", so after setBody(null) getBody() returns "". The field initializer gives
     * the same "" when the JSON has no body key.
     */
    public void setBody(String body) {
        this.body = (body == null) ? "" : body;
    }

    /**
     * A JSON "body": null still replaces the "" initializer with null, because Gson assigns the
     * field directly and skips setBody.
     */
    @Expose
    @SerializedName("body")
    private String body = "";

    @Expose
    @SerializedName("listOfInlineVideos")
    private List<InlineVideo> listOfInlineVideos=null;

    @Expose
    @SerializedName("listOfTopics")
    private List<ContentSummary> listOfTopics;

    /**
     * Bound to the JSON key listOfItems rather than to its own field name. It has a getter but no
     * setter in this class, so its value comes from parsing.
     */
    @Expose
    @SerializedName("listOfItems")
    private List<AlbumMedia> listOfMediaFiles = null;

    /**
     * This setter and the String setters that follow it, through setUrl, store "" in place of
     * null. Their matching getters return the field unchanged, so a null written by Gson still
     * reaches callers.
     */
    public void setContentId(String contentId) {
        this.contentId = (contentId == null) ? "" : contentId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = (createdAt == null) ? "" : createdAt;
    }

    public void setEditUrl(String editUrl) {
        this.editUrl = (editUrl == null) ? "" : editUrl;
    }

    public void setEndsAt(String endsAt) {
        this.endsAt = (endsAt == null) ? "" : endsAt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = (excerpt == null) ? "" : excerpt;
    }

    public void setFavoriteContext(String favoriteContext) {
        this.favoriteContext = (favoriteContext == null) ? "" : favoriteContext;
    }

    public void setId(String id) {
        this.id = (id == null) ? "" : id;
    }

    public void setImg(String img) {
        this.img = (img == null) ? "" : img;
    }

    public void setImgLayout(String imgLayout) {
        this.imgLayout = (imgLayout == null) ? "" : imgLayout;
    }

    public void setLocation(String location) {
        this.location = (location == null) ? "" : location;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = (modifiedAt == null) ? "" : modifiedAt;
    }

    /**
     * The one null-guarded setter for an Object field: null becomes the String "", which changes
     * the runtime type that getPromoteAt later returns.
     */
    public void setPromoteAt(Object promoteAt) {
        this.promoteAt = (promoteAt == null) ? "" : promoteAt;
    }

    public void setPromoteTo(String promoteTo) {
        this.promoteTo = (promoteTo == null) ? "" : promoteTo;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = (publishAt == null) ? "" : publishAt;
    }

    public void setReadAt(String readAt) {
        this.readAt = (readAt == null) ? "" : readAt;
    }

    public void setSiteId(String siteId) {
        this.siteId = (siteId == null) ? "" : siteId;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = (startsAt == null) ? "" : startsAt;
    }

    public void setStatus(String status) {
        this.status = (status == null) ? "" : status;
    }

    public void setSummary(String summary) {
        this.summary = (summary == null) ? "" : summary;
    }

    public void setTitle(String title) {
        this.title = (title == null) ? "" : title;
    }

    public void setType(String type) {
        this.type = (type == null) ? "" : type;
    }

    public void setUrl(String url) {
        this.url = (url == null) ? "" : url;
    }

    public boolean getAllDay() {
        return this.isAllDay;
    }

    public UserProfile getAuthoredBy() {
        return this.authoredBy;
    }

    /**
     * Checks for null because Gson can leave body null when the JSON holds "body": null. Any other
     * value, including "", is returned as it is.
     */
    public String getBody() {
        String str = this.body;
        return str != null ? str : "";
    }

    public boolean getCanDelete() {
        return this.canDelete;
    }

    public boolean getCanEdit() {
        return this.canEdit;
    }

    public boolean getCanModerate() {
        return this.canModerate;
    }

    /**
     * Returns the raw Object, so a caller testing for true must handle a Boolean as well as any
     * String or other shape the JSON supplied.
     */
    public Object getCanPost() {
        return this.canPost;
    }

    public boolean getCanPublishUnpublish() {
        return this.canPublishUnpublish;
    }

    public boolean getCanSendUpdateNotification() {
        return this.canSendUpdateNotification;
    }

    public ContentDocument getCategory() {
        return this.category;
    }

    public String getContentBodyUrl() {
        return this.contentBodyUrl;
    }

    public String getContentId() {
        return this.contentId;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public boolean getDeleted() {
        return this.isDeleted;
    }

    public String getEditUrl() {
        return this.editUrl;
    }

    public CommunityMember getEditedBy() {
        return this.editedBy;
    }

    public String getEndsAt() {
        return this.endsAt;
    }

    public String getExcerpt() {
        return this.excerpt;
    }

    public String getFavoriteContext() {
        return this.favoriteContext;
    }

    public String getId() {
        return this.id;
    }

    public int getImageCount() {
        return this.imageCount;
    }

    public String getImg() {
        return this.img;
    }

    public String getImgCaption() {
        return this.imgCaption;
    }

    public FileAttachment getImgFile() {
        return this.imgFile;
    }

    public String getImgLandscape() {
        return this.imgLandscape;
    }

    public ContentFileInfo getImgLandscapeFile() {
        return this.imgLandscapeFile;
    }

    public String getImgLayout() {
        return this.imgLayout;
    }

    public String getImgOriginal() {
        return this.imgOriginal;
    }

    public ContentFileRecord getImgOriginalFile() {
        return this.imgOriginalFile;
    }

    public boolean getInHomeCarousel() {
        return this.isInHomeCarousel;
    }

    public boolean getInSiteCarousel() {
        return this.isInSiteCarousel;
    }

    public boolean getIsFavorited() {
        return this.isFavorited;
    }

    public boolean getIsLiked() {
        return this.isLiked;
    }

    public boolean getIsNorneTo() {
        return this.isNorneTo;
    }

    public String getLanguage() {
        return this.language;
    }

    public int getLikeCount() {
        return this.likeCount;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this record,
     * and a null field comes back as null.
     */
    public List<Object> getListOfAlbumImagesAndVideos() {
        return this.listOfAlbumImagesAndVideos;
    }

    public List<ExtendedContentDetail> getListOfFiles() {
        return this.listOfFiles;
    }

    public List<InlineImage> getListOfInlineImages() {
        return this.listOfInlineImages;
    }

    public List<InlineVideo> getListOfInlineVideos() {
        return this.listOfInlineVideos;
    }

    public List<AlbumMedia> getListOfMedia() {
        return this.listOfMedia;
    }

    /**
     * Backed by the listOfItems JSON key, separate from getListOfMedia, although both hold
     * AlbumMedia.
     */
    public List<AlbumMedia> getListOfMediaFiles() {
        return this.listOfMediaFiles;
    }

    public List<ContentSummary> getListOfTopics() {
        return this.listOfTopics;
    }

    public String getLocation() {
        return this.location;
    }

    public String getModifiedAt() {
        return this.modifiedAt;
    }

    public boolean getMultiDay() {
        return this.isMultiDay;
    }

    public Object getNewsletterLastSentAt() {
        return this.newsletterLastSentAt;
    }

    public int getPostCount() {
        return this.postCount;
    }

    public Object getPromoteAt() {
        return this.promoteAt;
    }

    public String getPromoteTo() {
        return this.promoteTo;
    }

    public boolean getPromoted() {
        return this.isPromoted;
    }

    public String getPublishAt() {
        return this.publishAt;
    }

    /**
     * Reads publishTo, which is declared further down; in Java, member order does not affect
     * access.
     */
    public String getPublishTo() {
        return this.publishTo;
    }

    public boolean getPublished() {
        return this.isPublished;
    }

    public String getReadAt() {
        return this.readAt;
    }

    public Object getReadCount() {
        return this.readCount;
    }

    public Object getRelevancyScore() {
        return this.relevancyScore;
    }

    public ChatterGroup getSite() {
        return this.site;
    }

    public String getSiteId() {
        return this.siteId;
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

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public boolean getTypeActive() {
        return this.isTypeActive;
    }

    public String getUrl() {
        return this.url;
    }

    public int getVersionId() {
        return this.versionId;
    }

    public int getVideoCount() {
        return this.videoCount;
    }

    /**
     * Named after the field rather than following the getX pattern of the other boolean getters;
     * setMaximumWidth writes the same field.
     */
    public boolean isMaximumWidth() {
        return this.isMaximumWidth;
    }

    public void setAllDay(boolean allDay) {
        this.isAllDay = allDay;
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

    public void setCategory(ContentDocument category) {
        this.category = category;
    }

    public void setContentBodyUrl(String contentBodyUrl) {
        this.contentBodyUrl = contentBodyUrl;
    }

    public void setDeleted(boolean deleted) {
        this.isDeleted = deleted;
    }

    public void setEditedBy(CommunityMember editedBy) {
        this.editedBy = editedBy;
    }

    /**
     * Pairs with getIsFavorited; as with setLiked and getIsLiked, the setter name drops the is
     * prefix that the getter keeps.
     */
    public void setFavorited(boolean favorited) {
        this.isFavorited = favorited;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    /**
     * Unlike the guarded setters near the top, this one stores null as given, as do setLanguage,
     * setImgLandscape, setImgOriginal, setContentBodyUrl and setPublishTo.
     */
    public void setImgCaption(String imgCaption) {
        this.imgCaption = imgCaption;
    }

    public void setImgFile(FileAttachment imgFile) {
        this.imgFile = imgFile;
    }

    public void setImgLandscape(String imgLandscape) {
        this.imgLandscape = imgLandscape;
    }

    public void setImgLandscapeFile(ContentFileInfo imgLandscapeFile) {
        this.imgLandscapeFile = imgLandscapeFile;
    }

    public void setImgOriginal(String imgOriginal) {
        this.imgOriginal = imgOriginal;
    }

    public void setImgOriginalFile(ContentFileRecord imgOriginalFile) {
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

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLiked(boolean liked) {
        this.isLiked = liked;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list change
     * this record too.
     */
    public void setListOfAlbumImagesAndVideos(List<Object> listOfAlbumImagesAndVideos) {
        this.listOfAlbumImagesAndVideos = listOfAlbumImagesAndVideos;
    }

    public void setListOfFiles(List<ExtendedContentDetail> listOfFiles) {
        this.listOfFiles = listOfFiles;
    }

    public void setListOfInlineImages(List<InlineImage> listOfInlineImages) {
        this.listOfInlineImages = listOfInlineImages;
    }

    public void setListOfInlineVideos(List<InlineVideo> listOfInlineVideos) {
        this.listOfInlineVideos = listOfInlineVideos;
    }

    public void setListOfMedia(List<AlbumMedia> listOfMedia) {
        this.listOfMedia = listOfMedia;
    }

    public void setListOfTopics(List<ContentSummary> listOfTopics) {
        this.listOfTopics = listOfTopics;
    }

    public void setMaximumWidth(boolean maximumWidth) {
        this.isMaximumWidth = maximumWidth;
    }

    public void setMultiDay(boolean multiDay) {
        this.isMultiDay = multiDay;
    }

    public void setNorneTo(boolean norneTo) {
        this.isNorneTo = norneTo;
    }

    public void setNewsletterLastSentAt(Object newsletterLastSentAt) {
        this.newsletterLastSentAt = newsletterLastSentAt;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public void setPromoted(boolean promoted) {
        this.isPromoted = promoted;
    }

    /**
     * Stores null unchanged, so getPublishTo can return null even after a setter call, unlike
     * getPromoteTo after setPromoteTo(null).
     */
    public void setPublishTo(String publishTo) {
        this.publishTo = publishTo;
    }

    public void setPublished(boolean published) {
        this.isPublished = published;
    }

    public void setReadCount(Object readCount) {
        this.readCount = readCount;
    }

    public void setRelevancyScore(Object relevancyScore) {
        this.relevancyScore = relevancyScore;
    }

    public void setSite(ChatterGroup site) {
        this.site = site;
    }

    public void setTypeActive(boolean typeActive) {
        this.isTypeActive = typeActive;
    }


    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    @Expose
    @SerializedName("isFeedEnabled")
    private boolean isFeedEnabled;

    @Expose
    @SerializedName("icsDownloadUrl")
    private String icsDownloadUrl;

    /**
     * A boxed Long, so an absent or null key leaves null. Unboxing the result of getTimezoneOffset
     * into a long then throws NullPointerException.
     */
    @Expose
    @SerializedName("timezoneOffset")
    private Long timezoneOffset;

    @Expose
    @SerializedName("outlookWebUrl")
    private String outlookWebUrl;

    @Expose
    @SerializedName("timezoneName")
    private String timezoneName;

    @Expose
    @SerializedName("timezoneIso")
    private String timezoneIso;

    @Expose
    @SerializedName("norneToDetails")
    private Announcement norneToDetails;

    @Expose
    @SerializedName("hasRsvp")
    private boolean hasRsvp;

    @Expose
    @SerializedName("mapUrl")
    private String mapUrl;

    @Expose
    @SerializedName("rsvp")
    private EventInfo rsvp;



    @Expose
    @SerializedName("publishTo")
    private String publishTo;

    @Expose
    @SerializedName("hasDirections")
    private boolean hasDirections;
    @Expose
    @SerializedName("googleCalendarWebUrl")
    private String googleCalendarWebUrl;
    @Expose
    @SerializedName("usefulContent")
    private RatingInfo usefulContent;
    /**
     * Declared as ArrayList rather than List, so Gson builds an ArrayList directly and
     * setListOfOrganizers accepts only that class.
     */
    @Expose
    @SerializedName("listOfOrganizers")
    private ArrayList<UserProfile2> listOfOrganizers = null;
    /**
     * Public as well as having isHasRated and setHasRated, so other code can read or change it
     * without going through the accessors.
     */
    @Expose
    @SerializedName("hasRated")
    public boolean hasRated;

    @Expose
    @SerializedName("hasRead")
    private boolean hasRead;

    @Expose
    @SerializedName("isOpenToSubmissions")
    private boolean isOpenToSubmissions;
    /**
     * A primitive long, so a missing key leaves 0. Compare timezoneOffset, which is null in that
     * case.
     */
    @Expose
    @SerializedName("lastModifiedDateTimeStamp")
    private long lastModifiedDateTimeStamp;

    public List<String> getDirections() {
        return directions;
    }

    public void setDirections(List<String> directions) {
        this.directions = directions;
    }

    EventDetailDateModel eventDetailDateModel;

    public EventDetailDateModel getEventDetailDateModel() {
        return eventDetailDateModel;
    }

    public void setEventDetailDateModel(EventDetailDateModel eventDetailDateModel) {
        this.eventDetailDateModel = eventDetailDateModel;
    }


    public String getOffice365WebUrl() {
        return office365WebUrl;
    }

    public void setOffice365WebUrl(String office365WebUrl) {
        this.office365WebUrl = office365WebUrl;
    }

    public String getOutlookWebUrl() {
        return outlookWebUrl;
    }

    public void setOutlookWebUrl(String outlookWebUrl) {
        this.outlookWebUrl = outlookWebUrl;
    }

public String getTimezoneName() {
        return timezoneName;
        }

public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
        }

public String getTimezoneIso() {
        return timezoneIso;
        }

public void setTimezoneIso(String timezoneIso) {
        this.timezoneIso = timezoneIso;
        }

/**
 * Returns null when the JSON had no offset, so callers need a null check before arithmetic.
 */
public Long getTimezoneOffset() {
        return timezoneOffset;
        }

public void setTimezoneOffset(Long timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
        }


/**
 * Returns isFeedEnabled, a primitive that is false when the key is absent; setFeedEnabled writes
 * the same field.
 */
public boolean getFeedEnabled() {
        return isFeedEnabled;
        }

public void setFeedEnabled(boolean feedEnabled) {
        isFeedEnabled = feedEnabled;
        }


    /**
     * Reads the public hasRated field, so a direct write to that field is visible here at once.
     */
    public boolean isHasRated() {
        return hasRated;
    }

    public void setHasRated(boolean hasRated) {
        this.hasRated = hasRated;
    }

    /**
     * Returns the stored ArrayList itself, so a caller that adds organizers changes this record.
     */
    public ArrayList<UserProfile2> getListOfOrganizers() {
        return listOfOrganizers;
    }

    public void setListOfOrganizers(ArrayList<UserProfile2> listOfOrganizers) {
        this.listOfOrganizers = listOfOrganizers;
    }

    @Expose
    @SerializedName("office365WebUrl")
    private String office365WebUrl;

    /**
     * Returns the raw URL string from the JSON. No check or encoding happens here.
     */
    public String getIcsDownloadUrl() {
        return icsDownloadUrl;
    }

    public void setIcsDownloadUrl(String icsDownloadUrl) {
        this.icsDownloadUrl = icsDownloadUrl;
    }

    /**
     * Null when the usefulContent key is absent, because RatingInfo has no initializer here.
     */
    public RatingInfo getUsefulContent() {
        return usefulContent;
    }

    public void setUsefulContent(RatingInfo usefulContent) {
        this.usefulContent = usefulContent;
    }

    public boolean getHasRead() {
        return hasRead;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public String getGoogleCalendarWebUrl() {
        return googleCalendarWebUrl;
    }

    public void setGoogleCalendarWebUrl(String googleCalendarWebUrl) {
        this.googleCalendarWebUrl = googleCalendarWebUrl;
    }

    public boolean getHasDirections() {
        return hasDirections;
    }

    public void setHasDirections(boolean hasDirections) {
        this.hasDirections = hasDirections;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    /**
     * rsvp and hasRsvp are separate fields set independently, so getHasRsvp can be true while
     * getRsvp returns null, or the other way round.
     */
    public EventInfo getRsvp() {
        return rsvp;
    }

    public void setRsvp(EventInfo rsvp) {
        this.rsvp = rsvp;
    }

    public boolean getHasRsvp() {
        return hasRsvp;
    }

    public void setHasRsvp(boolean hasRsvp) {
        this.hasRsvp = hasRsvp;
    }

    public Announcement getNorneToDetails() {
        return norneToDetails;
    }

    public void setNorneToDetails(Announcement norneToDetails) {
        this.norneToDetails = norneToDetails;
    }

    /**
     * Returns the primitive isOpenToSubmissions, which is false whenever the key is missing from
     * the JSON.
     */
    public boolean getOpenToSubmissions() {
        return isOpenToSubmissions;
    }

    public void setOpenToSubmissions(boolean openToSubmissions) {
        this.isOpenToSubmissions = openToSubmissions;
    }

    /**
     * Returns 0 when the JSON carried no lastModifiedDateTimeStamp.
     */
    public long getLastModifiedDateTimeStamp() {
        return lastModifiedDateTimeStamp;
    }

    public void setLastModifiedDateTimeStamp(long lastModifiedDateTimeStamp) {
        this.lastModifiedDateTimeStamp = lastModifiedDateTimeStamp;
    }

    /** Q&A on the content: whether questions are enabled, and how many there are (as in the sfcore detail). */
    @SerializedName("isQuestionAnswerEnabled")
    private boolean isQuestionAnswerEnabled = false;

    @SerializedName("questionCount")
    private int questionCount = 0;

    /**
     * Neither Q&A field has a setter in this class, so their values change only through parsing.
     */
    public boolean isQuestionAnswerEnabled() {
        return isQuestionAnswerEnabled;
    }

    public int getQuestionCount() {
        return questionCount;
    }
}
