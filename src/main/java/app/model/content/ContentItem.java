/*
 * Holds one content record as plain fields that Gson maps to and from JSON. Each String or boolean
 * field is tied by @SerializedName to a key spelled like the field, and @Expose keeps it when Gson
 * is set to skip unannotated fields. Gson writes these fields directly by reflection, so the
 * setters run only when other code calls them. Most String setters turn null into an empty string,
 * but setExcerpt, setImgUrl and setPublishTo store null as given. A key missing from the JSON
 * leaves its String null and its boolean false.
 */
package app.model.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ContentItem
{
    /**
     * The annotation value, not the field name, sets the JSON key, so renaming this field leaves
     * the wire format unchanged.
     */
    @SerializedName("authorId")
    @Expose
    private String authorId;

    @SerializedName("categoryId")
    @Expose
    private String categoryId;

    @SerializedName("categoryName")
    @Expose
    private String categoryName;

    @SerializedName("contentDocumentId")
    @Expose
    private String contentDocumentId;

    @SerializedName("contentId")
    @Expose
    private String contentId;

    /**
     * This timestamp, like the other time fields, stays a raw string; this class does no parsing
     * or format check.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    @SerializedName("endsAt")
    @Expose
    private String endsAt;

    @SerializedName("isActivatedByFeature")
    @Expose
    private boolean isActivatedByFeature;

    @SerializedName("isAllDay")
    @Expose
    private boolean isAllDay;

    @SerializedName("isDeleted")
    @Expose
    private boolean isDeleted;

    @SerializedName("isFavorited")
    @Expose
    private boolean isFavorited;

    @SerializedName("isMultiDay")
    @Expose
    private boolean isMultiDay;

    @SerializedName("isPromoted")
    @Expose
    private boolean isPromoted;

    @SerializedName("isNorneTo")
    @Expose
    private boolean isNorneTo;

    @SerializedName("isPublished")
    @Expose
    private boolean isPublished;

    @SerializedName("isShowInSimpplrEnabled")
    @Expose
    private boolean isShowInSimpplrEnabled;

    @SerializedName("modifiedAt")
    @Expose
    private String modifiedAt;

    @SerializedName("promoteAt")
    @Expose
    private String promoteAt;

    @SerializedName("promoteTo")
    @Expose
    private String promoteTo;

    @SerializedName("publishAt")
    @Expose
    private String publishAt;

    @SerializedName("publishTo")
    @Expose
    private String publishTo;

    @SerializedName("siteId")
    @Expose
    private String siteId;

    @SerializedName("startsAt")
    @Expose
    private String startsAt;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("excerpt")
    @Expose
    private String excerpt;

    /**
     * Gson leaves this false when the JSON has no hasRead key, so getHasRead returns false for
     * such records.
     */
    @SerializedName("hasRead")
    @Expose
    private boolean hasRead;

    @SerializedName("imgUrl")
    @Expose
    private String imgUrl;

    /**
     * Maps null to an empty string, for example setAuthorId(null) followed by getAuthorId()
     * returns "" rather than null; every String setter from here to setType follows the same rule.
     */
    public final void setAuthorId(String authorId)
    {
        this.authorId = (null != authorId) ? authorId : "";
    }

    public final void setCategoryId(String categoryId)
    {
        this.categoryId = (null != categoryId) ? categoryId : "";
    }

    public final void setCategoryName(String categoryName)
    {
        this.categoryName = (null != categoryName) ? categoryName : "";
    }

    public final void setContentDocumentId(String contentDocumentId)
    {
        this.contentDocumentId = (null != contentDocumentId) ? contentDocumentId : "";
    }

    public final void setContentId(String contentId)
    {
        this.contentId = (null != contentId) ? contentId : "";
    }

    public final void setCreatedAt(String createdAt)
    {
        this.createdAt = (null != createdAt) ? createdAt : "";
    }

    public final void setEndsAt(String endsAt)
    {
        this.endsAt = (null != endsAt) ? endsAt : "";
    }

    public final void setModifiedAt(String modifiedAt)
    {
        this.modifiedAt = (null != modifiedAt) ? modifiedAt : "";
    }

    public final void setPromoteAt(String promoteAt)
    {
        this.promoteAt = (null != promoteAt) ? promoteAt : "";
    }

    public final void setPromoteTo(String promoteTo)
    {
        this.promoteTo = (null != promoteTo) ? promoteTo : "";
    }

    public final void setPublishAt(String publishAt)
    {
        this.publishAt = (null != publishAt) ? publishAt : "";
    }

    public final void setSiteId(String siteId)
    {
        this.siteId = (null != siteId) ? siteId : "";
    }

    public final void setStartsAt(String startsAt)
    {
        this.startsAt = (null != startsAt) ? startsAt : "";
    }

    public final void setStatus(String status)
    {
        this.status = (null != status) ? status : "";
    }

    public final void setTitle(String title)
    {
        this.title = (null != title) ? title : "";
    }

    public final void setType(String type)
    {
        this.type = (null != type) ? type : "";
    }

    /**
     * Can still return null even though setAuthorId never stores one, because Gson fills the field
     * from JSON without calling the setter.
     */
    public final String getAuthorId()
    {
        return authorId;
    }

    public final String getCategoryId()
    {
        return categoryId;
    }

    public final String getCategoryName()
    {
        return categoryName;
    }

    public final String getContentDocumentId()
    {
        return contentDocumentId;
    }

    public final String getContentId()
    {
        return contentId;
    }

    public final String getCreatedAt()
    {
        return createdAt;
    }

    public final String getEndsAt()
    {
        return endsAt;
    }

    /**
     * May return null, because setExcerpt keeps null arguments and Gson leaves a missing excerpt
     * key as null.
     */
    public final String getExcerpt()
    {
        return excerpt;
    }

    public final boolean getHasRead()
    {
        return hasRead;
    }

    public final String getImgUrl()
    {
        return imgUrl;
    }

    public final String getModifiedAt()
    {
        return modifiedAt;
    }

    public final String getPromoteAt()
    {
        return promoteAt;
    }

    public final String getPromoteTo()
    {
        return promoteTo;
    }

    public final String getPublishAt()
    {
        return publishAt;
    }

    /**
     * Unlike getPromoteTo, this can also return null after a call to setPromoteTo's neighbour
     * setPublishTo, which stores its argument unchecked.
     */
    public final String getPublishTo()
    {
        return publishTo;
    }

    public final String getSiteId()
    {
        return siteId;
    }

    public final String getStartsAt()
    {
        return startsAt;
    }

    public final String getStatus()
    {
        return status;
    }

    public final String getTitle()
    {
        return title;
    }

    public final String getType()
    {
        return type;
    }

    /**
     * Boolean getters use the is prefix that matches the field name, while getHasRead uses get; a
     * key missing from the JSON yields false.
     */
    public final boolean isActivatedByFeature()
    {
        return isActivatedByFeature;
    }

    public final boolean isAllDay()
    {
        return isAllDay;
    }

    public final boolean isDeleted()
    {
        return isDeleted;
    }

    public final boolean isFavorited()
    {
        return isFavorited;
    }

    public final boolean isMultiDay()
    {
        return isMultiDay;
    }

    public final boolean isNorneTo()
    {
        return isNorneTo;
    }

    public final boolean isPromoted()
    {
        return isPromoted;
    }

    public final boolean isPublished()
    {
        return isPublished;
    }

    public final boolean isShowInSimpplrEnabled()
    {
        return isShowInSimpplrEnabled;
    }

    /**
     * This setter drops the Is from the field name, as setPublished does, while setIsAllDay and
     * several others keep it.
     */
    public final void setActivatedByFeature(boolean activatedByFeature)
    {
        isActivatedByFeature = activatedByFeature;
    }

    /**
     * Stores null as given, with no empty-string fallback, so callers of getExcerpt must handle
     * null.
     */
    public final void setExcerpt(String excerpt)
    {
        this.excerpt = excerpt;
    }

    public final void setHasRead(boolean hasRead)
    {
        this.hasRead = hasRead;
    }

    /**
     * Works like setExcerpt: a null URL stays null and getImgUrl returns it as such.
     */
    public final void setImgUrl(String imgUrl)
    {
        this.imgUrl = imgUrl;
    }

    /**
     * Sets the field that isAllDay reads; Gson fills the same field from the isAllDay key without
     * calling this method.
     */
    public final void setIsAllDay(boolean allDay)
    {
        isAllDay = allDay;
    }

    public final void setIsDeleted(boolean deleted)
    {
        isDeleted = deleted;
    }

    public final void setIsFavorited(boolean favorited)
    {
        isFavorited = favorited;
    }

    public final void setIsMultiDay(boolean multiDay)
    {
        isMultiDay = multiDay;
    }

    public final void setIsNorneTo(boolean norneTo)
    {
        isNorneTo = norneTo;
    }

    public final void setIsPromoted(boolean promoted)
    {
        isPromoted = promoted;
    }

    /**
     * Stores null unchanged, unlike setPromoteTo, which replaces null with an empty string.
     */
    public final void setPublishTo(String publishTo)
    {
        this.publishTo = publishTo;
    }

    public final void setPublished(boolean published)
    {
        isPublished = published;
    }

    public final void setShowInSimpplrEnabled(boolean showInSimpplrEnabled)
    {
        isShowInSimpplrEnabled = showInSimpplrEnabled;
    }
}
