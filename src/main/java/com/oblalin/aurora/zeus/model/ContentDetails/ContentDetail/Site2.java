/*
 * Maps a site object from JSON through Gson annotations, holding identifiers, image references, a
 * name and URL, and a set of boolean flags. getId is the one accessor with logic: it chooses
 * between siteId and id. Several setters turn null into an empty string, but Gson assigns fields
 * directly, so a parsed instance may still hold nulls.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import util.AppUtils;

public final class Site2 {
    @Expose
    @SerializedName("access")
    private String access;
    @Expose
    @SerializedName("chatterGroupId")
    private String chatterGroupId;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("img")
    private String img;
    @Expose
    @SerializedName("imgContentDocumentId")
    private String imgContentDocumentId;
    @Expose
    @SerializedName("imgThumbnail")
    private String imgThumbnail;
    /**
     * Boxed Boolean rather than boolean, so this field and isContentManager stay null when the key
     * is absent, while the primitive flags below fall back to false.
     */
    @Expose
    @SerializedName("isActive")
    private Boolean isActive;
    @Expose
    @SerializedName("isContentManager")
    private Boolean isContentManager;
    /**
     * Read through isFollower() and written through setFollower, unlike the other flags, which use
     * getIs and setIs names.
     */
    @Expose
    @SerializedName("isFollower")
    private boolean isFollower;
    @Expose
    @SerializedName("isListed")
    private boolean isListed;
    @Expose
    @SerializedName("isManager")
    private boolean isManager;
    @Expose
    @SerializedName("isMember")
    private boolean isMember;
    @Expose
    @SerializedName("isPrivate")
    private boolean isPrivate;
    @Expose
    @SerializedName("isPublic")
    private boolean isPublic;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("siteId")
    private String siteId;
    @Expose
    @SerializedName("url")
    private String url;

    // Prefers the site id when present, otherwise falls back to the plain id.
    public String getId() {
        // Only siteId is passed to the check; id is returned without one, so when neither field
        // was set the result is null either way.
        if (AppUtils.isValidString(this.siteId)) {
            return this.siteId;
        }
        return this.id;
    }

    public String getAccess() {
        return this.access;
    }

    public String getChatterGroupId() {
        return this.chatterGroupId;
    }

    public String getImg() {
        return this.img;
    }

    public String getImgContentDocumentId() {
        return this.imgContentDocumentId;
    }

    public String getImgThumbnail() {
        return this.imgThumbnail;
    }

    /**
     * Returns the boxed value as is; assigning it to a boolean when the key was missing throws
     * NullPointerException on unboxing.
     */
    public Boolean getIsActive() {
        return this.isActive;
    }

    public Boolean getIsContentManager() {
        return this.isContentManager;
    }

    public boolean getIsListed() {
        return this.isListed;
    }

    public boolean getIsManager() {
        return this.isManager;
    }

    public boolean getIsMember() {
        return this.isMember;
    }

    public boolean getIsPrivate() {
        return this.isPrivate;
    }

    public boolean getIsPublic() {
        return this.isPublic;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the raw siteId without the fallback that getId applies.
     */
    public String getSiteId() {
        return this.siteId;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isFollower() {
        return this.isFollower;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public void setChatterGroupId(String chatterGroupId) {
        // Null becomes an empty string here and in the id, name, siteId and url setters, so values
        // set from code are never null.
        if (chatterGroupId == null) {
            chatterGroupId = "";
        }
        this.chatterGroupId = chatterGroupId;
    }

    public void setId(String id) {
        if (id == null) {
            id = "";
        }
        this.id = id;
    }

    public void setFollower(boolean follower) {
        this.isFollower = follower;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgContentDocumentId(String imgContentDocumentId) {
        this.imgContentDocumentId = imgContentDocumentId;
    }

    public void setImgThumbnail(String imgThumbnail) {
        this.imgThumbnail = imgThumbnail;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsContentManager(Boolean isContentManager) {
        this.isContentManager = isContentManager;
    }

    public void setIsListed(boolean isListed) {
        this.isListed = isListed;
    }

    public void setIsManager(boolean isManager) {
        this.isManager = isManager;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    public void setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setIsPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public void setName(String name) {
        if (name == null) {
            name = "";
        }
        this.name = name;
    }

    public void setSiteId(String siteId) {
        // Storing an empty string instead of null means getId hands "" rather than null to
        // AppUtils.isValidString, and that check decides whether id is returned instead.
        if (siteId == null) {
            siteId = "";
        }
        this.siteId = siteId;
    }

    public void setUrl(String url) {
        if (url == null) {
            url = "";
        }
        this.url = url;
    }
}
