/*
 * Holds one content summary as a plain data object that Gson fills from JSON and writes back,
 * mapping each field to the JSON key in its SerializedName annotation. Gson reads and writes the
 * fields directly by reflection, so the getters and setters serve only other code. Fields typed
 * Object take whatever JSON type arrives: with Gson's default settings a number becomes a Double,
 * true or false a Boolean, and a nested object a map.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * `ContentSummary` model class
 */
public final class ContentSummary {

    /**
     * Nested JSON object parsed into a UserProfile; stays null when the key is absent from the
     * input.
     */
    @SerializedName("authoredBy")
    @Expose
    private UserProfile authoredBy;
    @SerializedName("canDelete")
    @Expose
    private Object canDelete;
    @SerializedName("canEdit")
    @Expose
    private Object canEdit;
    @SerializedName("feedUrl")
    @Expose
    private Object feedUrl;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("isEndorsedByCurrentUser")
    @Expose
    private Object isEndorsedByCurrentUser;
    @SerializedName("isFollowing")
    @Expose
    private Object isFollowing;
    @SerializedName("isSelfEndorsed")
    @Expose
    private Object isSelfEndorsed;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Typed Object, so under Gson's default settings a JSON count of 5 arrives as the Double 5.0
     * and callers must cast before using it.
     */
    @SerializedName("talkingAboutCount")
    @Expose
    private Object talkingAboutCount;
    @SerializedName("topicAssignmentId")
    @Expose
    private String topicAssignmentId;
    @SerializedName("topicCount")
    @Expose
    private Object topicCount;
    @SerializedName("topicDisplayName")
    @Expose
    private Object topicDisplayName;
    @SerializedName("topicName")
    @Expose
    private Object topicName;
    @SerializedName("topicid")
    @Expose
    private Object topicid;
    @SerializedName("topicurl")
    @Expose
    private Object topicurl;
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Turns null into the empty string, so an id set here is never null; Gson bypasses this
     * setter, so a deserialized id can still be null.
     */
    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    /**
     * Same null-to-empty rule as setId, and likewise skipped during deserialization.
     */
    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setUrl(String url) {
        this.url = url == null ? "" : url;
    }

    public UserProfile getAuthoredBy() {
        return authoredBy;
    }

    public Object getCanDelete() {
        return canDelete;
    }

    public Object getCanEdit() {
        return canEdit;
    }

    public Object getFeedUrl() {
        return feedUrl;
    }

    /**
     * Can return null after deserialization even though setId never stores null.
     */
    public String getId() {
        return id;
    }

    public Object getIsEndorsedByCurrentUser() {
        return isEndorsedByCurrentUser;
    }

    public Object getIsFollowing() {
        return isFollowing;
    }

    public Object getIsSelfEndorsed() {
        return isSelfEndorsed;
    }

    public String getName() {
        return name;
    }

    public Object getTalkingAboutCount() {
        return talkingAboutCount;
    }

    public String getTopicAssignmentId() {
        return topicAssignmentId;
    }

    public Object getTopicCount() {
        return topicCount;
    }

    public Object getTopicDisplayName() {
        return topicDisplayName;
    }

    public Object getTopicName() {
        return topicName;
    }

    public Object getTopicid() {
        return topicid;
    }

    public Object getTopicurl() {
        return topicurl;
    }

    public String getUrl() {
        return url;
    }

    public void setAuthoredBy(UserProfile authoredBy) {
        this.authoredBy = authoredBy;
    }

    public void setCanDelete(Object canDelete) {
        this.canDelete = canDelete;
    }

    public void setCanEdit(Object canEdit) {
        this.canEdit = canEdit;
    }

    public void setFeedUrl(Object feedUrl) {
        this.feedUrl = feedUrl;
    }

    public void setIsEndorsedByCurrentUser(Object isEndorsedByCurrentUser) {
        this.isEndorsedByCurrentUser = isEndorsedByCurrentUser;
    }

    public void setIsFollowing(Object isFollowing) {
        this.isFollowing = isFollowing;
    }

    public void setIsSelfEndorsed(Object isSelfEndorsed) {
        this.isSelfEndorsed = isSelfEndorsed;
    }

    public void setTalkingAboutCount(Object talkingAboutCount) {
        this.talkingAboutCount = talkingAboutCount;
    }

    /**
     * Unlike setId, setName and setUrl, this stores null as given.
     */
    public void setTopicAssignmentId(String topicAssignmentId) {
        this.topicAssignmentId = topicAssignmentId;
    }

    public void setTopicCount(Object topicCount) {
        this.topicCount = topicCount;
    }

    public void setTopicDisplayName(Object topicDisplayName) {
        this.topicDisplayName = topicDisplayName;
    }

    public void setTopicName(Object topicName) {
        this.topicName = topicName;
    }

    public void setTopicid(Object topicid) {
        this.topicid = topicid;
    }

    /**
     * No setter here checks the runtime type of an Object value, so any type may be stored and
     * later serialized as is.
     */
    public void setTopicurl(Object topicurl) {
        this.topicurl = topicurl;
    }

}
