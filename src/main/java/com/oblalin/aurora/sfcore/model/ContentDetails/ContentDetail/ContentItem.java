/*
 * Describes one content item inside a content-detail reply, filled by Gson from the JSON keys
 * named in the annotations. The author is parsed into a nested UserProfile and the site into a
 * nested ChatterGroupDetail. String setters swap null for an empty string, while most Object
 * setters store null as given, so callers must null-check those getters.
 */
package com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ContentItem {
    @SerializedName("authoredBy")
    @Expose
    private UserProfile authoredBy;
    /**
     * canDelete and canEdit are Object, so under Gson's default handling a JSON true or false
     * arrives as a Boolean and must be cast before use.
     */
    @SerializedName("canDelete")
    @Expose
    private Object canDelete;
    @SerializedName("canEdit")
    @Expose
    private Object canEdit;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("createdAt")
    @Expose
    private Object createdAt;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Object with no null guard; with Gson's default handling a JSON count of 4 is read as the
     * Double 4.0, not an Integer.
     */
    @SerializedName("pageCount")
    @Expose
    private Object pageCount;
    @SerializedName("publishedPageCount")
    @Expose
    private Object publishedPageCount;
    @SerializedName("site")
    @Expose
    private ChatterGroupDetail site;
    @SerializedName("url")
    @Expose
    private String url;

    public UserProfile getAuthoredBy() {
        return authoredBy;
    }

    public void setAuthoredBy(UserProfile authoredBy) {
        this.authoredBy = authoredBy;
    }

    public Object getCanDelete() {
        return canDelete;
    }

    public void setCanDelete(Object canDelete) {
        this.canDelete = canDelete;
    }

    public Object getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(Object canEdit) {
        this.canEdit = canEdit;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = (categoryId == null ? "" : categoryId);
    }

    public Object getCreatedAt() {
        return createdAt;
    }

    /**
     * Null becomes the String "", so getCreatedAt can return a String even where other calls store
     * another type; callers casting the result must allow for that.
     */
    public void setCreatedAt(Object createdAt) {
        this.createdAt = (createdAt == null ? "" : createdAt);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = (id == null ? "" : id);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = (name == null ? "" : name);
    }

    public Object getPageCount() {
        return pageCount;
    }

    public void setPageCount(Object pageCount) {
        this.pageCount = pageCount;
    }

    public Object getPublishedPageCount() {
        return publishedPageCount;
    }

    public void setPublishedPageCount(Object publishedPageCount) {
        this.publishedPageCount = publishedPageCount;
    }

    public ChatterGroupDetail getSite() {
        return site;
    }

    public void setSite(ChatterGroupDetail site) {
        this.site = site;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = (url == null ? "" : url);
    }
}
