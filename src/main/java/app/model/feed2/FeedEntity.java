/*
 * Gson-mapped record for one feed item inside FeedEntityList. It holds the item's id, name, url
 * and feedUrl, its author as a FeedAuthor, its talkingAboutCount, and the canEdit, canDelete and
 * isFollowing flags. The flags and the count are boxed types, so a key missing from the JSON
 * leaves them null rather than false or zero. Callers must null-check them before unboxing or
 * comparing with primitives.
 */
package app.model.feed2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class FeedEntity {
    @SerializedName("canEdit")
    @Expose
    private Boolean canEdit;
    @SerializedName("authoredBy")
    @Expose
    private FeedAuthor authoredBy;
    @SerializedName("feedUrl")
    @Expose
    private String feedUrl;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("canDelete")
    @Expose
    private Boolean canDelete;
    /**
     * Boxed, so an absent key gives null; unboxing it into an int throws NullPointerException.
     */
    @SerializedName("talkingAboutCount")
    @Expose
    private Integer talkingAboutCount;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("isFollowing")
    @Expose
    private Boolean isFollowing;
    @SerializedName("url")
    @Expose
    private String url;

    public FeedAuthor getAuthoredBy() {
        return authoredBy;
    }

    public Boolean getCanDelete() {
        return canDelete;
    }

    public Boolean getCanEdit() {
        return canEdit;
    }

    public String getFeedUrl() {
        return feedUrl;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns a Boolean that may be null; using it directly in an if condition throws
     * NullPointerException when the key was absent.
     */
    public Boolean getIsFollowing() {
        return isFollowing;
    }

    public String getName() {
        return name;
    }

    public Integer getTalkingAboutCount() {
        return talkingAboutCount;
    }

    public String getUrl() {
        return url;
    }

    public void setAuthoredBy(FeedAuthor authoredBy) {
        this.authoredBy = authoredBy;
    }

    public void setCanDelete(Boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setCanEdit(Boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setFeedUrl(String feedUrl) {
        this.feedUrl = feedUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFollowing(Boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTalkingAboutCount(Integer talkingAboutCount) {
        this.talkingAboutCount = talkingAboutCount;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
