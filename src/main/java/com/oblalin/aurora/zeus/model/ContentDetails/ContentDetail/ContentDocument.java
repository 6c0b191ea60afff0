/*
 * Models a content document from JSON: its author as a UserProfile, the ChatterGroup under site,
 * ids, name, URL, page counts and permission flags. Gson builds the nested objects and fills the
 * fields directly. The setters for categoryId, createdAt, id, name and url replace null with "",
 * while the rest keep what they are given.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class ContentDocument {
    @SerializedName("authoredBy")

    @Expose
    private UserProfile authoredBy;
    /**
     * canDelete and canEdit are Object, so they hold a Boolean only when the JSON has a true or
     * false value.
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
     * With Gson's default Object handling, a numeric pageCount comes back as a Double, for example
     * 12 as 12.0.
     */
    @SerializedName("pageCount")

    @Expose
    private Object pageCount;
    @SerializedName("publishedPageCount")

    @Expose
    private Object publishedPageCount;
    @SerializedName("site")

    @Expose
    private ChatterGroup site;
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
        this.categoryId = categoryId == null ? "" : categoryId;
    }

    public Object getCreatedAt() {
        return createdAt;
    }

    /**
     * createdAt is typed Object but defaults to "" on null, so a caller may find a String here
     * even where a parsed value had another type.
     */
    public void setCreatedAt(Object createdAt) {
        this.createdAt = createdAt == null ? "" : createdAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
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

    /**
     * Returns null when the JSON carried no site object, so callers must check before reading into
     * it.
     */
    public ChatterGroup getSite() {
        return site;
    }

    public void setSite(ChatterGroup site) {
        this.site = site;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url == null ? "" : url;
    }

}
