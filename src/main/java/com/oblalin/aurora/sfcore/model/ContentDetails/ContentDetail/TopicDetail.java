/*
 * Holds one topic record parsed by Gson, binding each field to its JSON key and building the
 * author from the nested object under "authoredBy". Gson fills fields by reflection, so the
 * null-to-empty rule in setId, setName and setUrl applies only to calls made in code. Fields typed
 * Object hold whatever JSON shape arrives: a String, a Double, a Boolean, a map or a list.
 */
package com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TopicDetail {
    /**
     * Gson parses the nested JSON object into a UserProfile. The field stays null when the key is
     * missing or JSON null.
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
     * A count such as 12 is held as the Double 12.0, so convert through Number before integer use.
     */
    @SerializedName("talkingAboutCount")
    @Expose
    private Object talkingAboutCount;
    /**
     * Declared as String, but its setter applies no null replacement, so null can come back from
     * both parsing and setTopicAssignmentId.
     */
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
    /**
     * Gson matches keys exactly and case-sensitively, so only the lowercase key "topicid" fills
     * this; a "topicId" key would be ignored. topicurl below follows the same rule.
     */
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
     * Null becomes "", matching setName and setUrl, so getId returns non-null after any setter
     * call.
     */
    public void setId(String id) {
        if(id == null)
            id = "";
        this.id = id;
    }

    public void setName(String name) {
        if(name == null)
            name = "";
        this.name = name;
    }

    public void setUrl(String url) {
        if(url == null)
            url = "";
        this.url = url;
    }

    /**
     * May return null when the JSON carried no author, so check before reading from the result.
     */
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

    /**
     * Stores the given reference as is, including null.
     */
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
     * Unlike setId, setName and setUrl, this passes null through unchanged.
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

    /**
     * Plain assignment: null and non-String values are stored as given.
     */
    public void setTopicid(Object topicid) {
        this.topicid = topicid;
    }

    public void setTopicurl(Object topicurl) {
        this.topicurl = topicurl;
    }
}
