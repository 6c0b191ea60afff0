package com.oblalin.aurora.zeus.model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.model.feed.AuthoredBy;

/**
 * Feed Topic Model
 */

public final class FeedTopic {

    /**
     * The topic's id is read from the JSON key topic_id, not id, unlike the other feed models.
     */
    @SerializedName("authoredBy")

    @Expose

    private AuthoredBy authoredBy;

    /**
     * The Java field is named id but the wire key is topic_id; renaming either side breaks
     * parsing.
     */
    @SerializedName("topic_id")
    @Expose
    private String id;
    /**
     * Boxed Boolean, so it is null, not false, when the key is absent; unboxing it then throws.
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

    /**
     *
     * @return
     * The authoredBy
     */

    public AuthoredBy getAuthoredBy()

    {

        return authoredBy;

    }

    /**
     *
     * @param authoredBy
     * The authoredBy
     */

    public void setAuthoredBy(AuthoredBy authoredBy)
    {

        this.authoredBy = authoredBy;

    }

    /**
     *
     * @return
     * The id
     */
    public String getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The isFollowing
     */
    public Boolean getIsFollowing() {
        return isFollowing;
    }

    /**
     *
     * @param isFollowing
     * The isFollowing
     */
    public void setIsFollowing(Boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    /**
     *
     * @return
     * The name
     */
    public String getName() {
        return name;
    }

    /**
     *
     * @param name
     * The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * @return
     * The url
     */
    public String getUrl() {
        return url;
    }

    /**
     *
     * @param url
     * The url
     */
    public void setUrl(String url) {
        this.url = url;
    }

}
