/*
 * Carries one content item's summary as Gson maps it from JSON: ids, category, dates, title,
 * excerpt, image link and a set of boolean flags. Most String setters turn null into an empty
 * string. Gson writes fields directly rather than through setters, so values read from JSON can
 * still be null, and only values set in code follow that rule. Boolean fields fall back to false
 * when their key is missing.
 */
package content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Instances can be changed through every setter and hold no locks.
 */
public final class ContentSummary {
    @Expose
    @SerializedName("authorId")
    private String authorId;
    @Expose
    @SerializedName("categoryId")
    private String categoryId;
    @Expose
    @SerializedName("categoryName")
    private String categoryName;
    /**
     * The annotation string, not the Java field name, must match the JSON key; changing that
     * string stops the value from being read or written.
     */
    @Expose
    @SerializedName("contentDocumentId")
    private String contentDocumentId;
    @Expose
    @SerializedName("contentId")
    private String contentId;
    /**
     * The date fields are plain strings; nothing here parses them or checks their format.
     */
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("endsAt")
    private String endsAt;
    @Expose
    @SerializedName("excerpt")
    private String excerpt;
    /**
     * Primitive booleans cannot be null, so a missing key leaves the default false, and Gson skips
     * a JSON null for a primitive field, which also keeps false.
     */
    @Expose
    @SerializedName("hasRead")
    private boolean hasRead;
    @Expose
    @SerializedName("imgUrl")
    private String imgUrl;
    @Expose
    @SerializedName("isActivatedByFeature")
    private boolean isActivatedByFeature;
    @Expose
    @SerializedName("isAllDay")
    private boolean isAllDay;
    @Expose
    @SerializedName("isDeleted")
    private boolean isDeleted;
    @Expose
    @SerializedName("isFavorited")
    private boolean isFavorited;
    @Expose
    @SerializedName("isMultiDay")
    private boolean isMultiDay;
    @Expose
    @SerializedName("isNorneTo")
    private boolean isNorneTo;
    @Expose
    @SerializedName("isPromoted")
    private boolean isPromoted;
    @Expose
    @SerializedName("isPublished")
    private boolean isPublished;
    @Expose
    @SerializedName("isShowInSimpplrEnabled")
    private boolean isShowInSimpplrEnabled;
    @Expose
    @SerializedName("modifiedAt")
    private String modifiedAt;
    @Expose
    @SerializedName("promoteAt")
    private String promoteAt;
    @Expose
    @SerializedName("promoteTo")
    private String promoteTo;
    @Expose
    @SerializedName("publishAt")
    private String publishAt;
    @Expose
    @SerializedName("publishTo")
    private String publishTo;
    @Expose
    @SerializedName("siteId")
    private String siteId;
    @Expose
    @SerializedName("startsAt")
    private String startsAt;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Null becomes an empty string, so setAuthorId(null) followed by getAuthorId() gives "" rather
     * than null.
     */
    public final void setAuthorId(String authorId) {
        if (authorId == null) {
            authorId = "";
        }

        this.authorId = authorId;
    }

    /**
     * Same null-to-empty rule as setAuthorId; every String setter from here down to setType
     * follows it.
     */
    public final void setCategoryId(String categoryId) {
        if (categoryId == null) {
            categoryId = "";
        }

        this.categoryId = categoryId;
    }

    public final void setCategoryName(String categoryName) {
        if (categoryName == null) {
            categoryName = "";
        }

        this.categoryName = categoryName;
    }

    public final void setContentDocumentId(String contentDocumentId) {
        if (contentDocumentId == null) {
            contentDocumentId = "";
        }

        this.contentDocumentId = contentDocumentId;
    }

    public final void setContentId(String contentId) {
        if (contentId == null) {
            contentId = "";
        }

        this.contentId = contentId;
    }

    public final void setCreatedAt(String createdAt) {
        if (createdAt == null) {
            createdAt = "";
        }

        this.createdAt = createdAt;
    }

    public final void setEndsAt(String endsAt) {
        if (endsAt == null) {
            endsAt = "";
        }

        this.endsAt = endsAt;
    }

    public final void setModifiedAt(String modifiedAt) {
        if (modifiedAt == null) {
            modifiedAt = "";
        }

        this.modifiedAt = modifiedAt;
    }

    public final void setPromoteAt(String promoteAt) {
        if (promoteAt == null) {
            promoteAt = "";
        }

        this.promoteAt = promoteAt;
    }

    public final void setPromoteTo(String promoteTo) {
        if (promoteTo == null) {
            promoteTo = "";
        }

        this.promoteTo = promoteTo;
    }

    public final void setPublishAt(String publishAt) {
        if (publishAt == null) {
            publishAt = "";
        }

        this.publishAt = publishAt;
    }

    public final void setSiteId(String siteId) {
        if (siteId == null) {
            siteId = "";
        }

        this.siteId = siteId;
    }

    public final void setStartsAt(String startsAt) {
        if (startsAt == null) {
            startsAt = "";
        }

        this.startsAt = startsAt;
    }

    public final void setStatus(String status) {
        if (status == null) {
            status = "";
        }

        this.status = status;
    }

    public final void setTitle(String title) {
        if (title == null) {
            title = "";
        }

        this.title = title;
    }

    public final void setType(String type) {
        if (type == null) {
            type = "";
        }

        this.type = type;
    }

    /**
     * Can return null when the object came from JSON without this key, because the setter's rule
     * was never applied.
     */
    public final String getAuthorId() {
        return this.authorId;
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final String getContentDocumentId() {
        return this.contentDocumentId;
    }

    public final String getContentId() {
        return this.contentId;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getEndsAt() {
        return this.endsAt;
    }

    /**
     * The excerpt setter has no null rule, so this may return null however the value was set.
     */
    public final String getExcerpt() {
        return this.excerpt;
    }

    public final boolean getHasRead() {
        return this.hasRead;
    }

    public final String getImgUrl() {
        return this.imgUrl;
    }

    public final String getModifiedAt() {
        return this.modifiedAt;
    }

    public final String getPromoteAt() {
        return this.promoteAt;
    }

    public final String getPromoteTo() {
        return this.promoteTo;
    }

    public final String getPublishAt() {
        return this.publishAt;
    }

    public final String getPublishTo() {
        return this.publishTo;
    }

    public final String getSiteId() {
        return this.siteId;
    }

    public final String getStartsAt() {
        return this.startsAt;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Returns "" after setType(null), but null when Gson read JSON that lacked the type key.
     */
    public final String getType() {
        return this.type;
    }

    public final boolean isActivatedByFeature() {
        return this.isActivatedByFeature;
    }

    public final boolean isAllDay() {
        return this.isAllDay;
    }

    public final boolean isDeleted() {
        return this.isDeleted;
    }

    public final boolean isFavorited() {
        return this.isFavorited;
    }

    public final boolean isMultiDay() {
        return this.isMultiDay;
    }

    public final boolean isNorneTo() {
        return this.isNorneTo;
    }

    public final boolean isPromoted() {
        return this.isPromoted;
    }

    public final boolean isPublished() {
        return this.isPublished;
    }

    public final boolean isShowInSimpplrEnabled() {
        return this.isShowInSimpplrEnabled;
    }

    public final void setActivatedByFeature(boolean isActivatedByFeature) {
        this.isActivatedByFeature = isActivatedByFeature;
    }

    /**
     * Unlike the String setters above, this one stores null as given.
     */
    public final void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    /**
     * Boolean setters copy the value as given; primitives have no null case to turn into a
     * default.
     */
    public final void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    /**
     * Stores null as given, so getImgUrl() can return null even for objects built in code.
     */
    public final void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public final void setIsAllDay(boolean isAllDay) {
        this.isAllDay = isAllDay;
    }

    public final void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public final void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public final void setIsMultiDay(boolean isMultiDay) {
        this.isMultiDay = isMultiDay;
    }

    public final void setIsNorneTo(boolean isNorneTo) {
        this.isNorneTo = isNorneTo;
    }

    public final void setIsPromoted(boolean isPromoted) {
        this.isPromoted = isPromoted;
    }

    /**
     * Keeps null, unlike setPublishAt, which turns null into "".
     */
    public final void setPublishTo(String publishTo) {
        this.publishTo = publishTo;
    }

    public final void setPublished(boolean isPublished) {
        this.isPublished = isPublished;
    }

    public final void setShowInSimpplrEnabled(boolean isShowInSimpplrEnabled) {
        this.isShowInSimpplrEnabled = isShowInSimpplrEnabled;
    }
}
