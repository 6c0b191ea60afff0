/*
 * Gson-mapped feed post or comment carrying its author, body, edit and delete rights, like state,
 * mentions, topics, links, files and moderation data, plus client-side fields set by app code.
 * Fields marked @Expose are the JSON ones. Unmarked fields such as bodyRealText, externalLink and
 * attachedImagesFiles are still handled by Gson unless it is built to include only exposed fields,
 * while Gson's default settings skip the transient like flag. Most setters store the given value,
 * but setAttachedImagesFiles appends to the list the constructor creates.
 */
package com.oblalin.aurora.sfcore.model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.model.feed.AuthoredBy;
import com.oblalin.aurora.commons.model.report.ToxicityResult;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.FeedEvent;
import app.feed.model.FeedItem;

public final class FeedPost2 {
    @SerializedName("authoredBy")
    @Expose
    private AuthoredBy authoredBy;

    @SerializedName("body")
    @Expose
    private String body;

    @SerializedName("canDelete")
    @Expose
    private boolean canDelete;
    @SerializedName("canEdit")
    @Expose
    private boolean canEdit;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("listOfLinks")
    @Expose
    private List<String> listOfLinks;
    @SerializedName("listOfMentions")
    @Expose
    private List<FeedMention> listOfMentions;
    @SerializedName("listOfTopics")
    @Expose
    private List<FeedTopic> listOfTopics;
    @SerializedName("likeCount")
    @Expose
    private Integer likeCount;
    @SerializedName("isLiked")
    @Expose
    private boolean isLiked;
    @SerializedName("likeId")
    @Expose
    private String likeId;
    /**
     * An int, so it reads 0 when the JSON omits it.
     */
    @SerializedName("requestId")
    @Expose
    private int requestId;
    /**
     * Set to null both here and in the constructor, so it stays null when the JSON has no
     * listOfFiles.
     */
    @SerializedName("listOfFiles")
    @Expose
    private List<FeedFile> listOfFiles = null;

    @SerializedName("postType")
    @Expose
    private String postType;
    @SerializedName("link")
    @Expose
    private FeedEvent link;
    @SerializedName("moderationResult")
    private ModerationResult2 moderationResult;

    private String bodyRealText;

    /**
     * Transient, so Gson's default settings neither write nor read it. It starts false from the
     * constructor on every new object, including deserialized ones.
     */
    private transient boolean isLikeUnlikeApiCallExecuting;


    /**
     * Not annotated and set through setExternalLink; it is separate from the link field that the
     * JSON fills.
     */
    private FeedItem externalLink;

    private String externalLinkUniqueId;

    private List<AttachedFile> attachedImagesFiles;

    /**
     * Not annotated, and false until setHighlight runs.
     */
    private boolean highlight;

    /**
     * likeCount starts at 0 and attachedImagesFiles at an empty list, so both can be used before
     * any setter runs; the other lists stay null until set.
     */
    public FeedPost2() {
        isLikeUnlikeApiCallExecuting = false;

        likeCount = 0;
        listOfLinks = null;
        listOfMentions = null;
        listOfTopics = null;
        listOfFiles = null;
        externalLink = null;
        attachedImagesFiles = new ArrayList<>();
    }

    /**
     * Returns the live list, so a caller that adds to it changes this post.
     */
    public List<AttachedFile> getAttachedImagesFiles() {
        return attachedImagesFiles;
    }

    public AuthoredBy getAuthoredBy() {
        return authoredBy;
    }

    public String getBody() {
        return body;
    }

    public String getBodyRealText() {
        return bodyRealText;
    }

    public boolean getCanDelete() {
        return canDelete;
    }

    public boolean getCanEdit() {
        return canEdit;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public FeedItem getExternalLink() {
        return externalLink;
    }

    public String getExternalLinkUniqueId() {
        return externalLinkUniqueId;
    }

    public boolean getHighlight() {
        return highlight;
    }

    public String getId() {
        return id;
    }

    public boolean getIsLiked() {
        return isLiked;
    }

    /**
     * Boxed, so it can return null if null is set or the JSON holds an explicit null, even though
     * the constructor starts it at 0.
     */
    public Integer getLikeCount() {
        return likeCount;
    }

    public String getLikeId() {
        return likeId;
    }

    public FeedEvent getLink() {
        return link;
    }

    public List<FeedFile> getListOfFiles() {
        return listOfFiles;
    }

    public List<String> getListOfLinks() {
        return listOfLinks;
    }

    public List<FeedMention> getListOfMentions() {
        return listOfMentions;
    }

    public List<FeedTopic> getListOfTopics() {
        return listOfTopics;
    }

    public ModerationResult2 getModerationResult() {
        return moderationResult;
    }

    public String getPostType() {
        return postType;
    }

    public int getRequestId() {
        return requestId;
    }

    public ToxicityResult getToxicityResult() {
        return toxicityResult;
    }

    public boolean isLikeUnlikeApiCallExecuting() {
        return isLikeUnlikeApiCallExecuting;
    }

    public void setAttachedImagesFiles(List<AttachedFile> attachedImagesFiles) {
        // Appends rather than replaces: two calls with lists of 2 and 3 files leave 5 entries. A
        // null argument throws, and nothing here clears the list.
        this.attachedImagesFiles.addAll(attachedImagesFiles);
    }

    public void setAuthoredBy(AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setBodyRealText(String bodyRealText) {
        this.bodyRealText = bodyRealText;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setExternalLink(FeedItem externalLink) {
        this.externalLink = externalLink;
    }

    public void setExternalLinkUniqueId(String externalLinkUniqueId) {
        this.externalLinkUniqueId = externalLinkUniqueId;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikeId(String likeId) {
        this.likeId = likeId;
    }

    public void setLikeUnlikeApiCallExecuting(boolean likeUnlikeApiCallExecuting) {
        isLikeUnlikeApiCallExecuting = likeUnlikeApiCallExecuting;
    }

    public void setLink(FeedEvent link) {
        this.link = link;
    }

    public void setListOfFiles(List<FeedFile> listOfFiles) {
        this.listOfFiles = listOfFiles;
    }

    public void setListOfLinks(List<String> listOfLinks) {
        this.listOfLinks = listOfLinks;
    }

    public void setListOfMentions(List<FeedMention> listOfMentions) {
        this.listOfMentions = listOfMentions;
    }

    public void setListOfTopics(List<FeedTopic> listOfTopics) {
        this.listOfTopics = listOfTopics;
    }

    public void setModerationResult(ModerationResult2 moderationResult) {
        this.moderationResult = moderationResult;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setToxicityResult(ToxicityResult toxicityResult) {
        this.toxicityResult = toxicityResult;
    }

    /**
     * Has no annotation, so Gson maps it under its field name unless Gson is limited to exposed
     * fields.
     */
    private ToxicityResult toxicityResult;

}
