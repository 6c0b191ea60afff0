/*
 * Holds a single article item as Gson decodes it from JSON, with each field bound to the key of
 * the same name and read or written through plain accessors that do no validation or conversion.
 * Ids, timestamps and URLs stay as the raw strings the server sent, so any parsing or formatting
 * happens in callers. A key missing from the JSON leaves its field at the Java default, null for
 * strings and false for booleans, so an absent flag and a false flag look the same.
 */
package app.articles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Final, with only the implicit no-argument constructor; Gson uses that constructor and then
 * writes the annotated fields directly by reflection, so the setters below are not called while
 * parsing.
 */
public final class Article {

    @SerializedName("authorId")
    @Expose
    private String authorId;
    @SerializedName("authorName")
    @Expose
    private String authorName;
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
     * createdAt, modifiedAt and publishAt are strings with no format checked here; comparing them
     * as strings orders them by time only if the server always uses one fixed, sortable format.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("excerpt")
    @Expose
    private String excerpt;
    /**
     * As a primitive, hasRead cannot express unknown: a response without this key gives false, the
     * same as an explicit false.
     */
    @SerializedName("hasRead")
    @Expose
    private boolean hasRead;
    @SerializedName("hasSeen")
    @Expose
    private boolean hasSeen;
    @SerializedName("imgLandscapeUrl")
    @Expose
    private String imgLandscapeUrl;
    @SerializedName("imgUrl")
    @Expose
    private String imgUrl;
    @SerializedName("isActivatedByFeature")
    @Expose
    private boolean isActivatedByFeature;
    @SerializedName("isDeleted")
    @Expose
    private boolean isDeleted;
    @SerializedName("isFavorited")
    @Expose
    private boolean isFavorited;
    @SerializedName("isNorneTo")
    @Expose
    private boolean isNorneTo;
    @SerializedName("isShowInSimpplrEnabled")
    @Expose
    private boolean isShowInSimpplrEnabled;
    @SerializedName("modifiedAt")
    @Expose
    private String modifiedAt;
    @SerializedName("publishAt")
    @Expose
    private String publishAt;
    @SerializedName("publishTo")
    @Expose
    private String publishTo;
    @SerializedName("siteId")
    @Expose
    private String siteId;
    @SerializedName("siteImgContentDocumentId")
    @Expose
    private String siteImgContentDocumentId;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private String type;

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getContentDocumentId() {
        return contentDocumentId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public boolean getHasRead() {
        return hasRead;
    }

    public String getImgLandscapeUrl() {
        return imgLandscapeUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean getIsActivatedByFeature() {
        return isActivatedByFeature;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public boolean getIsNorneTo() {
        return isNorneTo;
    }

    public boolean getIsShowInSimpplrEnabled() {
        return isShowInSimpplrEnabled;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public String getPublishTo() {
        return publishTo;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteImgContentDocumentId() {
        return siteImgContentDocumentId;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * hasSeen is the only flag read through an is-prefixed getter, while the others use
     * get-prefixed names such as getHasRead, so code or tooling that finds accessors by name must
     * expect both forms.
     */
    public boolean isHasSeen() {
        return hasSeen;
    }

    /**
     * Setters store the argument as given, null included, with no checks; contrast
     * ArticleResponse, whose message and status setters replace null with an empty string.
     */
    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setContentDocumentId(String contentDocumentId) {
        this.contentDocumentId = contentDocumentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public void setHasSeen(boolean hasSeen) {
        this.hasSeen = hasSeen;
    }

    public void setImgLandscapeUrl(String imgLandscapeUrl) {
        this.imgLandscapeUrl = imgLandscapeUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsActivatedByFeature(boolean isActivatedByFeature) {
        this.isActivatedByFeature = isActivatedByFeature;
    }

    /**
     * isDeleted is only a stored flag; nothing in this class hides or removes an article when it
     * is true.
     */
    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public void setIsNorneTo(boolean isNorneTo) {
        this.isNorneTo = isNorneTo;
    }

    public void setIsShowInSimpplrEnabled(boolean isShowInSimpplrEnabled) {
        this.isShowInSimpplrEnabled = isShowInSimpplrEnabled;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt;
    }

    public void setPublishTo(String publishTo) {
        this.publishTo = publishTo;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSiteImgContentDocumentId(String siteImgContentDocumentId) {
        this.siteImgContentDocumentId = siteImgContentDocumentId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
