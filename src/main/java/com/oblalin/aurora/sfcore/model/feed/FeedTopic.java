/*
 * Gson-mapped topic record with its author, id, follow state, name and url. Every field is exposed
 * under its own name, and the accessors only store and return values.
 */
package com.oblalin.aurora.sfcore.model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.model.feed.AuthoredBy;

public final class FeedTopic {

    @SerializedName("authoredBy")
    @Expose
    private AuthoredBy authoredBy;

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * A boxed Boolean, so it is null rather than false when the JSON omits it, and unboxing it
     * then throws.
     */
    @SerializedName("isFollowing")
    @Expose
    private Boolean isFollowing;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("url")
    @Expose
    private String url;

    public AuthoredBy getAuthoredBy() {
        return authoredBy;
    }

    public String getId() {
        return id;
    }

    /**
     * May return null; comparing with Boolean.TRUE treats a missing value as not following.
     */
    public Boolean getIsFollowing() {
        return isFollowing;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setAuthoredBy(AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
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

    public void setUrl(String url) {
        this.url = url;
    }
}
