/*
 * Models one feed comment that Gson reads from and writes to JSON, using the key names given in
 * @SerializedName for the fields marked @Expose. Fields without @Expose use their own names as
 * keys, unless the Gson instance is built to exclude them. Gson fills fields directly through
 * reflection, so the setters matter only to code that builds or edits a comment after parsing.
 * Most accessors read or write one field without checks; setAttachedImagesFiles is the exception,
 * appending instead of replacing.
 */
package com.oblalin.aurora.zeus.model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.model.feed.AuthoredBy;
import contentmodel2.ContentDetail;
import contentmodel2.ExternalLink;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed Comment Model
 */

public final class FeedComment {

    @SerializedName("authoredBy")
    @Expose
    private AuthoredBy authoredBy;
    @SerializedName("body")
    @Expose
    private String body;

    private String bodyRealText;

    @SerializedName("canDelete")
    @Expose
    private boolean canDelete;
    @SerializedName("canEdit")
    @Expose
    private boolean canEdit;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    private String externalLinkUniqueId;

    /**
     * Unannotated primitive, so it is false after parsing unless the JSON has a highlight key and
     * unannotated fields are not excluded.
     */
    private boolean highlight;
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("isLiked")
    @Expose
    private boolean isLiked;

    /**
     * Integer rather than int, so it is null when the key is missing or null in the JSON; unboxing
     * the result of getLikeCount would then throw NullPointerException.
     */
    @SerializedName("likeCount")
    @Expose
    private Integer likeCount;

    @SerializedName("likeId")
    @Expose
    private String likeId;

    @SerializedName("link")
    @Expose
    private ContentDetail link;

    @SerializedName("postType")
    @Expose
    private String postType;

    /**
     * Primitive int, so a missing key leaves it at 0.
     */
    @SerializedName("requestId")
    @Expose
    private int requestId;

    /**
     * These list fields start as null, so when the JSON lacks the key their getters return null
     * rather than an empty list.
     */
    @SerializedName("listOfMentions")
    @Expose
    private List<FeedMention> listOfMentions = null;
    @SerializedName("listOfTopics")
    @Expose
    private List<FeedTopic> listOfTopics = null;
    @SerializedName("listOfFiles")
    @Expose
    private List<FeedFile> listOfFiles = null;

    /**
     * Not annotated, unlike link, which maps the JSON link key to a ContentDetail; this one holds
     * a separate ExternalLink set through setExternalLink.
     */
    private ExternalLink externalLink = null;
    @SerializedName("listOfLinks")
    @Expose
    private List<String> listOfLinks = null;

    /**
     * transient, so Gson by default and Java serialization skip it, and each parsed copy starts at
     * false.
     */
    private transient boolean isLikeUnlikeApiCallExecuting=false;


    /**
     * Starts as an empty ArrayList so getAttachedImagesFiles and setAttachedImagesFiles work
     * before anything is attached.
     */
    private List<AttachedFile> attachedImagesFiles=new ArrayList<>();

    public List<AttachedFile> getAttachedImagesFiles() {
        // Returns the live list, so adding to the result changes this comment.
        return attachedImagesFiles;
    }

    public void setAttachedImagesFiles(List<AttachedFile> attachedImagesFiles) {
        // Appends rather than replaces: calling it twice with lists of 2 and 3 files leaves 5
        // entries, and passing null throws NullPointerException from addAll.
        this.attachedImagesFiles.addAll(attachedImagesFiles);
    }

    /**
     * @return The authoredBy
     */
    public AuthoredBy getAuthoredBy() {
        return authoredBy;
    }

    /**
     * @param authoredBy The authoredBy
     */
    public void setAuthoredBy(AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
    }

    /**
     * @return The body
     */
    public String getBody() {
        return body;
    }

    /**
     * @param body The body
     */
    public void setBody(String body) {
        this.body = body;
    }

    public String getBodyRealText() {
        return bodyRealText;
    }

    public void setBodyRealText(String bodyRealText) {
        this.bodyRealText = bodyRealText;
    }

    /**
     * @return The canDelete
     */
    public boolean getCanDelete() {
        return canDelete;
    }

    /**
     * @param canDelete The canDelete
     */
    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    /**
     * @return The canEdit
     */
    public boolean getCanEdit() {
        return canEdit;
    }

    /**
     * @param canEdit The canEdit
     */
    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    /**
     * @return The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * @param createdAt The createdAt
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }


    public ExternalLink getExternalLink() {
        return externalLink;
    }

    public void setExternalLink(ExternalLink externalLink) {
        this.externalLink = externalLink;
    }

    public String getExternalLinkUniqueId() {
        return externalLinkUniqueId;
    }

    public void setExternalLinkUniqueId(String externalLinkUniqueId) {
        this.externalLinkUniqueId = externalLinkUniqueId;
    }

    public boolean getHighlight() {
        return highlight;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The isLiked
     */
    public boolean getIsLiked() {
        return isLiked;
    }

    /**
     * @param isLiked The isLiked
     */
    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    /**
     * @return The likeCount
     */
    public Integer getLikeCount() {
        return likeCount;
    }

    /**
     * @param likeCount The likeCount
     */
    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * @return The likeId
     */
    public String getLikeId() {
        return likeId;
    }

    /**
     * @param likeId The likeId
     */
    public void setLikeId(String likeId) {
        this.likeId = likeId;
    }

    /**
     * @return The link
     */
    public ContentDetail getLink() {
        return link;
    }

    /**
     * @param link The link
     */
    public void setLink(ContentDetail link) {
        this.link = link;
    }

    /**
     * @return The listOfFiles
     */
    public List<FeedFile> getListOfFiles() {
        return listOfFiles;
    }

    /**
     * @param listOfFiles The listOfFiles
     */
    public void setListOfFiles(List<FeedFile> listOfFiles) {
        // Stores the given list reference with no copy, unlike FeedPage.setListOfRecentComments.
        this.listOfFiles = listOfFiles;
    }

    /**
     * @return The listOfLinks
     */
    public List<String> getListOfLinks() {
        return listOfLinks;
    }

    /**
     * @param listOfLinks The listOfLinks
     */
    public void setListOfLinks(List<String> listOfLinks) {
        this.listOfLinks = listOfLinks;
    }

    /**
     * @return The listOfMentions
     */
    public List<FeedMention> getListOfMentions() {
        return listOfMentions;
    }

    /**
     * @param listOfMentions The listOfMentions
     */
    public void setListOfMentions(List<FeedMention> listOfMentions) {
        this.listOfMentions = listOfMentions;
    }

    /**
     * @return The listOfTopics
     */
    public List<FeedTopic> getListOfTopics() {
        return listOfTopics;
    }

    /**
     * @param listOfTopics The listOfTopics
     */
    public void setListOfTopics(List<FeedTopic> listOfTopics) {
        this.listOfTopics = listOfTopics;
    }

    /**
     * @return The postType
     */
    public String getPostType() {
        return postType;
    }

    /**
     * @param postType The postType
     */
    public void setPostType(String postType) {
        this.postType = postType;
    }

    /**
     * @return The requestId
     */
    public int getRequestId() {
        return requestId;
    }

    /**
     * @param requestId The requestId
     */
    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public boolean isLikeUnlikeApiCallExecuting() {
        // Reports the transient flag written by setLikeUnlikeApiCallExecuting; once set it stays
        // true until a caller sets it back to false.
        return isLikeUnlikeApiCallExecuting;
    }

    public void setLikeUnlikeApiCallExecuting(boolean likeUnlikeApiCallExecuting) {
        isLikeUnlikeApiCallExecuting = likeUnlikeApiCallExecuting;
    }

    /** The moderation outcome of the comment; "removed" when moderators took it down. */
    @Expose
    @SerializedName("moderationResult")
    private com.oblalin.aurora.sfcore.model.feed.ModerationResult2 moderationResult;

    public com.oblalin.aurora.sfcore.model.feed.ModerationResult2 getModerationResult() {
        // Null when the JSON has no moderationResult key.
        return moderationResult;
    }

    public void setModerationResult(com.oblalin.aurora.sfcore.model.feed.ModerationResult2 moderationResult) {
        this.moderationResult = moderationResult;
    }
}
