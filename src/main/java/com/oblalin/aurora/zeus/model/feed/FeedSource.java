package com.oblalin.aurora.zeus.model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.model.feed.AuthoredBy;

/*
 * Feed Source Model
 */
public final class FeedSource {


    /**
     * All three fields map to JSON keys of the same name; authoredBy is the shared author model.
     */
    @SerializedName("authoredBy")

    @Expose

    private AuthoredBy authoredBy;

    /**
     * Null when the JSON carries no id key.
     */
    @SerializedName("id")
    @Expose
    private String id;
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
