/*
 * Gson model of a carousel content entry holding an id, name, url, author and site, mapped by
 * their serialized names with plain getters and setters.
 */
package com.oblalin.aurora.sfcore.model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import alert.model.Author;

public final class CarouselContent {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("authoredBy")
    @Expose
    private Author authoredBy;

    public void setId(String id) {
        // Null is turned into an empty string, so an id set through this setter is never null.
        // Gson fills fields by reflection without calling this setter, so a parsed id can still be
        // null.
        if(id==null)
            id = "";
        this.id = id;
    }

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("site")
    @Expose
    private SiteInfo site;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @SerializedName("url")
    @Expose
    private String url;

    public Author getAuthoredBy() {
        return authoredBy;
    }

    public void setAuthoredBy(Author authoredBy) {
        this.authoredBy = authoredBy;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SiteInfo getSite() {
        return site;
    }

    public void setSite(SiteInfo site) {
        this.site = site;
    }

}
