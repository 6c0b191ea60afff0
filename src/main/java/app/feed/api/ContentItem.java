/*
 * Gson-mapped record of one feed entry, delivered inside ItemPage.listOfItems. Each JSON key lands
 * in the field of the same name; string fields stay null when a key is absent and boolean fields
 * stay false, since Gson leaves unmatched fields at their Java defaults. Timestamps are kept as
 * raw strings, and nothing here parses or checks them. Getters and setters pass values through
 * unchanged, so any normalisation has to happen in the code that reads the item.
 */
package app.feed.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ContentItem {

    /**
     * Ids and names come in pairs, authorId with authorName and categoryId with categoryName;
     * nothing here keeps a pair consistent.
     */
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
    /**
     * Two separate identifiers, contentDocumentId and contentId, both stored exactly as received.
     */
    @SerializedName("contentDocumentId")
    @Expose
    private String contentDocumentId;
    @SerializedName("contentId")
    @Expose
    private String contentId;
    /**
     * createdAt, modifiedAt and publishAt hold the server's date text verbatim, so ordering them
     * as strings is not the same as ordering by time.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("excerpt")
    @Expose
    private String excerpt;
    /**
     * Primitive boolean, so a JSON null or a missing hasRead reads as false rather than as
     * unknown.
     */
    @SerializedName("hasRead")
    @Expose
    private boolean hasRead;
    /**
     * Read through isHasSeen, whereas the other boolean getters here use a get prefix, which
     * matters to anything that locates accessors by name.
     */
    @SerializedName("hasSeen")
    @Expose
    private boolean hasSeen;
    /**
     * Two independent image references, landscape and default, either of which may be null.
     */
    @SerializedName("imgLandscape")
    @Expose
    private String imgLandscape;
    @SerializedName("imgUrl")
    @Expose
    private String imgUrl;
    /**
     * The isX booleans below keep the is prefix from their JSON keys, so their accessors are named
     * getIsX and setIsX.
     */
    @SerializedName("isActivatedByFeature")
    @Expose
    private boolean isActivatedByFeature;
    /**
     * A deleted item still parses into a full object; filtering on this flag is left to callers.
     */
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
    /**
     * publishTo is free text, separate from the boolean isNorneTo; neither is checked against the
     * other.
     */
    @SerializedName("publishTo")
    @Expose
    private String publishTo;
    @SerializedName("siteId")
    @Expose
    private String siteId;
    /**
     * Stored as given, unlike ApiResponse.setStatus, which turns null into an empty string.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * A plain string; no mapping to an enum takes place in this class.
     */
    @SerializedName("type")
    @Expose
    private String type;

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getContentDocumentId() {
        return contentDocumentId;
    }

    public void setContentDocumentId(String contentDocumentId) {
        this.contentDocumentId = contentDocumentId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public boolean getHasRead() {
        return hasRead;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public boolean isHasSeen() {
        return hasSeen;
    }

    public void setHasSeen(boolean hasSeen) {
        this.hasSeen = hasSeen;
    }

    public String getImgLandscape() {
        return imgLandscape;
    }

    public void setImgLandscape(String imgLandscape) {
        this.imgLandscape = imgLandscape;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean getIsActivatedByFeature() {
        return isActivatedByFeature;
    }

    public void setIsActivatedByFeature(boolean isActivatedByFeature) {
        this.isActivatedByFeature = isActivatedByFeature;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public boolean getIsNorneTo() {
        return isNorneTo;
    }

    public void setIsNorneTo(boolean isNorneTo) {
        this.isNorneTo = isNorneTo;
    }

    public boolean getIsShowInSimpplrEnabled() {
        return isShowInSimpplrEnabled;
    }

    public void setIsShowInSimpplrEnabled(boolean isShowInSimpplrEnabled) {
        this.isShowInSimpplrEnabled = isShowInSimpplrEnabled;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt;
    }

    public String getPublishTo() {
        return publishTo;
    }

    public void setPublishTo(String publishTo) {
        this.publishTo = publishTo;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
