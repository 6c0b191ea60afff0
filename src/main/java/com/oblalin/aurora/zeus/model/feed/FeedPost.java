/*
 * Holds one feed post as Gson reads it from JSON, plus local display and request state that
 * callers set afterwards. Annotated fields map to JSON keys of the same name. Nested posts arrive
 * through item, result and listOfPost, so a post can contain further FeedPost objects of the same
 * shape. Apart from the constructor defaults, getImgUrl's thumbnail fallback, clearAttachedFiles
 * and getRecognitionAwardedBy, which builds a fresh object from authoredBy, the methods each get
 * or set a single field. Counts and flags are independent fields with no cross-checks, so updating
 * a like or comment state means setting each related field.
 */
package com.oblalin.aurora.zeus.model.feed;

import android.text.Spannable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.model.feed.AuthoredBy;
import com.oblalin.aurora.commons.model.people.PeopleItem;
import com.oblalin.aurora.commons.model.recognition.RecognitionAwardedBy;
import com.oblalin.aurora.zeus.model.feed.campaign.Metadata;

import java.util.HashMap;
import java.util.List;

import activity.model.ActivityItem2;
import contentmodel2.ContentDetail;
import contentmodel2.ExternalLink;
import event.EventDetailDateModel;
import app.events7.PostedOn;
import app.sites.model.SiteDetails2;
import app.util2.AppConstants;
import util.AppUtils;
import app.util2.FeedType2;

public final class FeedPost
{
    @SerializedName("addressedTo")
    @Expose
    private AddressedTo addressedTo;
    /**
     * Fields with no annotation, like this package-private list, are still mapped by name under
     * Gson's defaults but are skipped by a Gson built with excludeFieldsWithoutExposeAnnotation.
     * In that mode they hold only what setters store.
     */
    List<AttachedFile> attachedImagesFiles;
    /**
     * Set only through its setter; no method here derives it from listOfAutherCommented or
     * authoredBy.
     */
    private String autherNameListForGrouping;
    @SerializedName("authoredBy")
    @Expose
    private AuthoredBy authoredBy;
    @SerializedName("body")
    @Expose
    private String body;
    /**
     * Kept separate from body, and nothing in this class converts one into the other, so callers
     * must update both when the text changes.
     */
    private String bodyRealText;
    @SerializedName("campaign")
    @Expose
    private ActivityItem2 campaign;
    /**
     * Each can* flag is a primitive boolean that defaults to false when its key is missing from
     * the JSON.
     */
    @SerializedName("canChangeTopics")
    @Expose
    private boolean canChangeTopics;
    @SerializedName("canDelete")
    @Expose
    private boolean canDelete;
    @SerializedName("canEdit")
    @Expose
    private boolean canEdit;
    @SerializedName("canFavorite")
    @Expose
    private boolean canFavorite;
    @SerializedName("canShare")
    @Expose
    private boolean canShare;
    private String chattergroupSiteId;
    /**
     * A boxed Integer, unlike likeCount. It stays null when the key is absent, so unboxing
     * getCommentCount's result without a null check can throw.
     */
    @SerializedName("commentCount")
    @Expose
    private Integer commentCount;
    private String contentId;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("createdSite")
    @Expose
    private CreatedSite createdSite;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("endsAt")
    @Expose
    private String endsAt;
    private String errorCode;
    /**
     * eventStandardDate and standardizedEvent share a type but are separate fields with separate
     * accessors; setting one leaves the other unchanged.
     */
    private EventDetailDateModel eventStandardDate;
    private ExternalLink externalLink;
    private String externalLinkUniqueId;
    @SerializedName("feedElementType")
    @Expose
    private String feedElementType;
    /**
     * Holds a FeedType2 value that callers assign; it starts null.
     */
    private FeedType2 feedListingTypes;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * imageUrl is what getImgUrl falls back to when the thumbnail below is rejected.
     */
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    /**
     * This is the preferred image source in getImgUrl. Read raw through getImgTHUMB720BY480URL, it
     * bypasses the validity and marker check.
     */
    @SerializedName("imgTHUMB720BY480URL")
    @Expose
    private String imgTHUMB720BY480URL;
    @SerializedName("isAllDay")
    @Expose
    private boolean isAllDay;
    /**
     * isExternalShare and shareExtensionBoolean are separate local flags with their own accessors;
     * setting one does not change the other.
     */
    private boolean isExternalShare;
    @SerializedName("isFavorited")
    @Expose
    private boolean isFavorited;
    @SerializedName("isLiked")
    @Expose
    private boolean isLiked;
    @SerializedName("isMultiDay")
    @Expose
    private boolean isMultiDay;
    /**
     * A nested post of the same type. Together with result and listOfPost, this makes the model
     * recursive, and Gson fills each level from the matching JSON object.
     */
    @SerializedName("item")
    @Expose
    private FeedPost item;
    @SerializedName("likeCount")
    @Expose
    private int likeCount;
    @SerializedName("likeId")
    @Expose
    private String likeId;
    @SerializedName("link")
    @Expose
    private ContentDetail link;
    /**
     * A list of AuthoredBy entries set by callers, unrelated to recentComments, which Gson fills
     * from JSON.
     */
    private List<AuthoredBy> listOfAutherCommented;
    @SerializedName("listOfFiles")
    @Expose
    private List<FeedFile> listOfFiles;
    @SerializedName("listOfLinks")
    @Expose
    private List<String> listOfLinks;
    @SerializedName("listOfMentions")
    @Expose
    private List<FeedMention> listOfMentions;
    @SerializedName("listOfPost")
    @Expose
    private List<FeedPost> listOfPost;
    @SerializedName("listOfTopics")
    @Expose
    private List<FeedTopic> listOfTopics;
    private String message;
    /**
     * Public, and also reachable through getMetadata and setMetadata, so direct writes bypass the
     * setter.
     */
    @SerializedName("metadata")
    @Expose
    public Metadata metadata;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Marked transient, so Gson neither reads nor writes it. After parsing it still holds the
     * empty string set by the constructor until setNextPageToken runs.
     */
    private transient String nextPageToken;
    @SerializedName("originalPost")
    @Expose
    private FeedSource originalPost;
    @SerializedName("poll")
    @Expose
    private FeedPoll poll;
    /**
     * A public field with no JSON annotation. getPosition and setPosition work on the same value,
     * which defaults to 0.
     */
    public int position;
    @SerializedName("postCount")
    @Expose
    private int postCount;
    /**
     * postStatus is unannotated local state, distinct from the JSON-mapped postType below.
     */
    private String postStatus;
    @SerializedName("postType")
    @Expose
    private String postType;
    @SerializedName("postedOn")
    @Expose
    private PostedOn postedOn;
    /**
     * A FeedPage rather than a list; it is null when the key is absent.
     */
    @SerializedName("recentComments")
    @Expose
    private FeedPage recentComments;
    @SerializedName("recognitionAwardId")
    private String recognitionAwardId;
    @SerializedName("requestId")
    @Expose
    private int requestId;
    /**
     * response and result are public, unannotated fields. result is again a FeedPost, so a post
     * can wrap another full post alongside item.
     */
    public String response;
    private int responseCode;
    public FeedPost result;
    /**
     * A keyed map of PeopleItem entries supplied by the caller. The getter returns this same
     * HashMap, so edits made through it change the post.
     */
    private HashMap<String, PeopleItem> selectedPeopleIds;
    private boolean shareExtensionBoolean;
    @SerializedName("site")
    @Expose
    private SiteDetails2 site;
    private String siteId;
    /**
     * An Android Spannable rather than a plain string. Keep it in step with body or bodyRealText
     * yourself, since no method here builds it from them.
     */
    private Spannable spannableText;
    private EventDetailDateModel standardizedEvent;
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
     * A boxed Long, so a missing timezoneOffset stays null; treat getTimezoneOffset's result as
     * nullable before unboxing.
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
    List<AuthoredBy> userMentionedList;
    /**
     * Marked transient, so Gson neither reads nor writes it. Because Gson creates posts through
     * the no-arg constructor, the initializer still runs and parsed posts start with true.
     */
    private transient boolean isShowMoreShowing = true;
    /**
     * Transient like the flag above and false by default. Nothing in this class reads it except
     * its getter, and access to it is unsynchronized.
     */
    private transient boolean isLikeUnlikeApiCallExecuting = false;
    
    /**
     * Spells out null for the four JSON lists, which is also their default, and sets nextPageToken
     * to an empty string instead of null. attachedImagesFiles is left null here.
     */
    public FeedPost() {
        this.listOfTopics = null;
        this.listOfMentions = null;
        this.listOfLinks = null;
        this.listOfFiles = null;
        this.nextPageToken = "";
    }
    
    /**
     * Example: a thumbnail URL that AppUtils.isValidString accepts and that lacks the marker is
     * returned as is. With a null thumbnail, or one containing the marker, imageUrl is returned
     * instead, and it may itself be null.
     */
    public String getImgUrl() {
        // Falls back to the full image when the thumbnail is missing or marked as unusable
        if (AppUtils.isValidString(this.imgTHUMB720BY480URL) && !this.imgTHUMB720BY480URL.contains(AppConstants.INVALID_THUMBNAIL_MARKER)) {
            return this.imgTHUMB720BY480URL;
        }
        return this.imageUrl;
    }
    
    /**
     * Requires setAttachedImagesFiles to have stored a non-null, modifiable list first. The
     * constructor does not create one, so calling this on a fresh post throws
     * NullPointerException.
     */
    public void clearAttachedFiles() {
        this.attachedImagesFiles.clear();
    }

    public AddressedTo getAddressedTo() {
        return this.addressedTo;
    }
    
    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this post.
     */
    public List<AttachedFile> getAttachedImagesFiles() {
        return this.attachedImagesFiles;
    }
    
    public String getAutherNameListForGrouping() {
        return this.autherNameListForGrouping;
    }
    
    public AuthoredBy getAuthoredBy() {
        return this.authoredBy;
    }
    
    public String getBody() {
        return this.body;
    }
    
    public String getBodyRealText() {
        return this.bodyRealText;
    }
    
    public ActivityItem2 getCampaign() {
        return this.campaign;
    }
    
    public boolean getCanChangeTopics() {
        return this.canChangeTopics;
    }
    
    public boolean getCanDelete() {
        return this.canDelete;
    }
    
    public boolean getCanEdit() {
        return this.canEdit;
    }
    
    public boolean getCanFavorite() {
        return this.canFavorite;
    }
    
    public boolean getCanShare() {
        return this.canShare;
    }
    
    public String getChattergroupSiteId() {
        return this.chattergroupSiteId;
    }
    
    public Integer getCommentCount() {
        return this.commentCount;
    }
    
    public String getContentId() {
        return this.contentId;
    }
    
    public String getCreatedAt() {
        return this.createdAt;
    }
    
    public CreatedSite getCreatedSite() {
        return this.createdSite;
    }
    
    public String getDescription() {
        return this.description;
    }
    
    public String getEndsAt() {
        return this.endsAt;
    }
    
    public String getErrorCode() {
        return this.errorCode;
    }
    
    public EventDetailDateModel getEventStandardDate() {
        return this.eventStandardDate;
    }
    
    public ExternalLink getExternalLink() {
        return this.externalLink;
    }
    
    public String getExternalLinkUniqueId() {
        return this.externalLinkUniqueId;
    }
    
    public String getFeedElementType() {
        return this.feedElementType;
    }
    
    public FeedType2 getFeedListingTypes() {
        return this.feedListingTypes;
    }
    
    public String getId() {
        return this.id;
    }
    
    public String getImgTHUMB720BY480URL() {
        return this.imgTHUMB720BY480URL;
    }
    
    public boolean getIsAllDay() {
        return this.isAllDay;
    }
    
    public boolean getIsFavorited() {
        return this.isFavorited;
    }
    
    public boolean getIsLiked() {
        return this.isLiked;
    }
    
    public boolean getIsMultiDay() {
        return this.isMultiDay;
    }
    
    public FeedPost getItem() {
        return this.item;
    }
    
    public int getLikeCount() {
        return this.likeCount;
    }
    
    public String getLikeId() {
        return this.likeId;
    }
    
    public ContentDetail getLink() {
        return this.link;
    }
    
    public List<AuthoredBy> getListOfAutherCommented() {
        return this.listOfAutherCommented;
    }
    
    public List<FeedFile> getListOfFiles() {
        return this.listOfFiles;
    }
    
    public List<String> getListOfLinks() {
        return this.listOfLinks;
    }
    
    public List<FeedMention> getListOfMentions() {
        return this.listOfMentions;
    }
    
    public List<FeedPost> getListOfPost() {
        return this.listOfPost;
    }
    
    public List<FeedTopic> getListOfTopics() {
        return this.listOfTopics;
    }
    
    public String getMessage() {
        return this.message;
    }
    
    public Metadata getMetadata() {
        return this.metadata;
    }
    
    public String getName() {
        return this.name;
    }
    
    /**
     * Returns the empty string on a new or freshly parsed post, or whatever setNextPageToken last
     * stored, which may be null.
     */
    public String getNextPageToken() {
        return this.nextPageToken;
    }
    
    public FeedSource getOriginalPost() {
        return this.originalPost;
    }
    
    public FeedPoll getPoll() {
        return this.poll;
    }
    
    public int getPosition() {
        return this.position;
    }
    
    public int getPostCount() {
        return this.postCount;
    }
    
    public String getPostStatus() {
        return this.postStatus;
    }
    
    public String getPostType() {
        return this.postType;
    }
    
    public PostedOn getPostedOn() {
        return this.postedOn;
    }
    
    public FeedPage getRecentComments() {
        return this.recentComments;
    }
    
    public String getRecognitionAwardId() {
        return this.recognitionAwardId;
    }
    
    /**
     * Builds a new RecognitionAwardedBy on each call from authoredBy's image, name and id, with
     * the id passed for both of the last two arguments. It throws NullPointerException when
     * authoredBy is null.
     */
    public RecognitionAwardedBy getRecognitionAwardedBy() {
        return new RecognitionAwardedBy(this.authoredBy.getImg(), this.authoredBy.getName(), this.authoredBy.getId(), this.authoredBy.getId());
    }
    
    public int getRequestId() {
        return this.requestId;
    }
    
    public String getResponse() {
        return this.response;
    }
    
    public int getResponseCode() {
        return this.responseCode;
    }
    
    public FeedPost getResult() {
        return this.result;
    }
    
    public HashMap<String, PeopleItem> getSelectedPeopleIds() {
        return this.selectedPeopleIds;
    }
    
    public SiteDetails2 getSite() {
        return this.site;
    }
    
    public String getSiteId() {
        return this.siteId;
    }
    
    public Spannable getSpannableText() {
        return this.spannableText;
    }
    
    public EventDetailDateModel getStandardizedEvent() {
        return this.standardizedEvent;
    }
    
    public String getStartsAt() {
        return this.startsAt;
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
    
    public List<AuthoredBy> getUserMentionedList() {
        return this.userMentionedList;
    }
    
    public boolean isExternalShare() {
        return this.isExternalShare;
    }
    
    public boolean isLikeUnlikeApiCallExecuting() {
        return this.isLikeUnlikeApiCallExecuting;
    }
    
    public boolean isShareExtensionBoolean() {
        return this.shareExtensionBoolean;
    }
    
    public boolean isShowMoreShowing() {
        return this.isShowMoreShowing;
    }
    
    public void setAddressedTo(final AddressedTo addressedTo) {
        this.addressedTo = addressedTo;
    }
    
    /**
     * Counterpart of getIsAllDay; unlike setIsLiked and setIsFavorited, this setter name has no
     * Is.
     */
    public void setAllDay(final boolean isAllDay) {
        this.isAllDay = isAllDay;
    }
    
    public void setAttachedImagesFiles(final List<AttachedFile> attachedImagesFiles) {
        this.attachedImagesFiles = attachedImagesFiles;
    }
    
    public void setAutherNameListForGrouping(final String autherNameListForGrouping) {
        this.autherNameListForGrouping = autherNameListForGrouping;
    }
    
    public void setAuthoredBy(final AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
    }
    
    public void setBody(final String body) {
        this.body = body;
    }
    
    public void setBodyRealText(final String bodyRealText) {
        this.bodyRealText = bodyRealText;
    }
    
    public void setCampaign(final ActivityItem2 campaign) {
        this.campaign = campaign;
    }
    
    public void setCanChangeTopics(final boolean canChangeTopics) {
        this.canChangeTopics = canChangeTopics;
    }
    
    public void setCanDelete(final boolean canDelete) {
        this.canDelete = canDelete;
    }
    
    public void setCanEdit(final boolean canEdit) {
        this.canEdit = canEdit;
    }
    
    public void setCanFavorite(final boolean canFavorite) {
        this.canFavorite = canFavorite;
    }
    
    public void setCanShare(final boolean canShare) {
        this.canShare = canShare;
    }
    
    public void setChattergroupSiteId(final String chattergroupSiteId) {
        this.chattergroupSiteId = chattergroupSiteId;
    }
    
    public void setCommentCount(final Integer commentCount) {
        this.commentCount = commentCount;
    }
    
    public void setContentId(final String contentId) {
        this.contentId = contentId;
    }
    
    public void setCreatedAt(final String createdAt) {
        this.createdAt = createdAt;
    }
    
    public void setCreatedSite(final CreatedSite createdSite) {
        this.createdSite = createdSite;
    }
    
    public void setDescription(final String description) {
        this.description = description;
    }
    
    public void setEndsAt(final String endsAt) {
        this.endsAt = endsAt;
    }
    
    public void setErrorCode(final String errorCode) {
        this.errorCode = errorCode;
    }
    
    public void setEventStandardDate(final EventDetailDateModel eventStandardDate) {
        this.eventStandardDate = eventStandardDate;
    }
    
    public void setExternalLink(final ExternalLink externalLink) {
        this.externalLink = externalLink;
    }
    
    public void setExternalLinkUniqueId(final String externalLinkUniqueId) {
        this.externalLinkUniqueId = externalLinkUniqueId;
    }
    
    public void setExternalShare(final boolean isExternalShare) {
        this.isExternalShare = isExternalShare;
    }
    
    public void setFeedElementType(final String feedElementType) {
        this.feedElementType = feedElementType;
    }
    
    public void setFeedListingTypes(final FeedType2 feedListingTypes) {
        this.feedListingTypes = feedListingTypes;
    }
    
    public void setId(final String id) {
        this.id = id;
    }
    
    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }
    
    public void setImgTHUMB720BY480URL(final String imgTHUMB720BY480URL) {
        this.imgTHUMB720BY480URL = imgTHUMB720BY480URL;
    }
    
    public void setIsFavorited(final boolean isFavorited) {
        this.isFavorited = isFavorited;
    }
    
    /**
     * Changes only isLiked. likeCount and likeId are separate fields, so a like or unlike has to
     * set all three to keep them consistent.
     */
    public void setIsLiked(final boolean isLiked) {
        this.isLiked = isLiked;
    }
    
    public void setItem(final FeedPost item) {
        this.item = item;
    }
    
    /**
     * Stores the count as given with no lower bound, so decrementing past 0 yields a negative
     * value.
     */
    public void setLikeCount(final int likeCount) {
        this.likeCount = likeCount;
    }
    
    public void setLikeId(final String likeId) {
        this.likeId = likeId;
    }
    
    public void setLikeUnlikeApiCallExecuting(final boolean isLikeUnlikeApiCallExecuting) {
        this.isLikeUnlikeApiCallExecuting = isLikeUnlikeApiCallExecuting;
    }
    
    public void setLink(final ContentDetail link) {
        this.link = link;
    }
    
    public void setListOfAutherCommented(final List<AuthoredBy> listOfAutherCommented) {
        this.listOfAutherCommented = listOfAutherCommented;
    }
    
    public void setListOfFiles(final List<FeedFile> listOfFiles) {
        this.listOfFiles = listOfFiles;
    }
    
    public void setListOfLinks(final List<String> listOfLinks) {
        this.listOfLinks = listOfLinks;
    }
    
    public void setListOfMentions(final List<FeedMention> listOfMentions) {
        this.listOfMentions = listOfMentions;
    }
    
    public void setListOfPost(final List<FeedPost> listOfPost) {
        this.listOfPost = listOfPost;
    }
    
    public void setListOfTopics(final List<FeedTopic> listOfTopics) {
        this.listOfTopics = listOfTopics;
    }
    
    public void setMessage(final String message) {
        this.message = message;
    }
    
    public void setMetadata(final Metadata metadata) {
        this.metadata = metadata;
    }
    
    public void setMultiDay(final boolean isMultiDay) {
        this.isMultiDay = isMultiDay;
    }
    
    public void setName(final String name) {
        this.name = name;
    }
    
    /**
     * Accepts null, which replaces the empty-string default that getNextPageToken otherwise
     * returns.
     */
    public void setNextPageToken(final String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }
    
    public void setOriginalPost(final FeedSource originalPost) {
        this.originalPost = originalPost;
    }
    
    public void setPoll(final FeedPoll poll) {
        this.poll = poll;
    }
    
    public void setPosition(final int position) {
        this.position = position;
    }
    
    public void setPostCount(final int postCount) {
        this.postCount = postCount;
    }
    
    public void setPostStatus(final String postStatus) {
        this.postStatus = postStatus;
    }
    
    public void setPostType(final String postType) {
        this.postType = postType;
    }
    
    public void setPostedOn(final PostedOn postedOn) {
        this.postedOn = postedOn;
    }
    
    public void setRecentComments(final FeedPage recentComments) {
        this.recentComments = recentComments;
    }
    
    public void setRecognitionAwardId(final String recognitionAwardId) {
        this.recognitionAwardId = recognitionAwardId;
    }
    
    public void setRecognitionAwardedBy(final RecognitionAwardedBy authoredBy) {
        this.authoredBy = this.authoredBy;
    }
    
    public void setRequestId(final int requestId) {
        this.requestId = requestId;
    }
    
    public void setResponse(final String response) {
        this.response = response;
    }
    
    public void setResponseCode(final int responseCode) {
        this.responseCode = responseCode;
    }
    
    public void setResult(final FeedPost result) {
        this.result = result;
    }
    
    /**
     * Stores the caller's map by reference, so later changes to that map are seen by this post.
     */
    public void setSelectedPeopleIds(final HashMap<String, PeopleItem> selectedPeopleIds) {
        this.selectedPeopleIds = selectedPeopleIds;
    }
    
    public void setShareExtensionBoolean(final boolean shareExtensionBoolean) {
        this.shareExtensionBoolean = shareExtensionBoolean;
    }
    
    /**
     * Changes only the transient flag, so the value is lost when the post is serialized and parsed
     * again.
     */
    public void setShowMoreShowing(final boolean isShowMoreShowing) {
        this.isShowMoreShowing = isShowMoreShowing;
    }
    
    public void setSite(final SiteDetails2 site) {
        this.site = site;
    }
    
    public void setSiteId(final String siteId) {
        this.siteId = siteId;
    }
    
    public void setSpannableText(final Spannable spannableText) {
        this.spannableText = spannableText;
    }
    
    public void setStandardizedEvent(final EventDetailDateModel standardizedEvent) {
        this.standardizedEvent = standardizedEvent;
    }
    
    public void setStartsAt(final String startsAt) {
        this.startsAt = startsAt;
    }
    
    public void setTimezoneIso(final String timezoneIso) {
        this.timezoneIso = timezoneIso;
    }
    
    public void setTimezoneName(final String timezoneName) {
        this.timezoneName = timezoneName;
    }
    
    public void setTimezoneOffset(final Long timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }
    
    public void setTitle(final String title) {
        this.title = title;
    }
    
    public void setType(final String type) {
        this.type = type;
    }
    
    public void setUrl(final String url) {
        this.url = url;
    }
    
    /**
     * Stores the list by reference like the other list setters. It is independent of
     * listOfMentions, which Gson fills from JSON.
     */
    public void setUserMentionedList(final List<AuthoredBy> userMentionedList) {
        this.userMentionedList = userMentionedList;
    }
}
