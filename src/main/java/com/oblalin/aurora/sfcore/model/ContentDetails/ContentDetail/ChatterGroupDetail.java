/*
 * Holds one group record that Gson reads from or writes to JSON, with each exposed field tied to a
 * key by @SerializedName. The class computes nothing and is filled in one of two ways. Gson writes
 * the fields directly by reflection and so bypasses the setters, while the five setters for
 * chatterGroupId, id, name, siteId and url replace null with an empty string. Because of that
 * split, those five fields can still be null after parsing, even though their setters never leave
 * them null. The class is Serializable, and all its fields are String, Boolean or boolean.
 */
package com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ChatterGroupDetail implements Serializable {

    @Expose
    @SerializedName("access")
    private String access;

    private Boolean canUploadAllFileTypes;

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
     * Boxed, like isContentManager and canUploadAllFileTypes, so a missing key leaves null rather
     * than false. Unboxing the result of getIsActive() into a boolean then throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("isActive")
    private Boolean isActive;

    /**
     * Primitive flags such as this one read as false when the key is absent, so an absent key and
     * an explicit false cannot be told apart.
     */
    @Expose
    @SerializedName("isBroadcast")
    private boolean isBroadcast;

    @Expose
    @SerializedName("isContentManager")
    private Boolean isContentManager;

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

    public void setChatterGroupId(String chatterGroupId) {
        this.chatterGroupId = chatterGroupId == null ? "" : chatterGroupId;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    /**
     * Follows the same null-to-empty rule as the other four string setters, written as an if/else;
     * for example, setSiteId(null) leaves getSiteId() returning an empty string.
     */
    public void setSiteId(String siteId) {
        if (siteId != null) {
            this.siteId = siteId;
        } else {
            this.siteId = "";
        }
    }

    public void setUrl(String url) { this.url = url == null ? "" : url; }

    public String getAccess() {
        return access;
    }

    public Boolean getCanUploadAllFileTypes() {
        return canUploadAllFileTypes;
    }

    public String getChatterGroupId() {
        return chatterGroupId;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getImgContentDocumentId() {
        return imgContentDocumentId;
    }

    public String getImgThumbnail() {
        return imgThumbnail;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Boolean getIsContentManager() {
        return isContentManager;
    }

    public boolean getIsListed() {
        return isListed;
    }

    public boolean getIsManager() {
        return isManager;
    }

    public boolean getIsMember() {
        return isMember;
    }

    public boolean getIsPrivate() {
        return isPrivate;
    }

    public boolean getIsPublic() {
        return isPublic;
    }

    public String getName() {
        return name;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Named isBroadcast rather than getIsBroadcast like its neighbours. Gson maps fields through
     * their annotations and never calls accessors, so the name does not affect the JSON key.
     */
    public boolean isBroadcast() {
        return isBroadcast;
    }

    public boolean isFollower() {
        return isFollower;
    }

    /**
     * Unlike the five normalizing setters, this setter and the ones after it store the argument as
     * given, null included.
     */
    public void setAccess(String access) {
        this.access = access;
    }

    public void setBroadcast(boolean broadcast) {
        isBroadcast = broadcast;
    }

    public void setCanUploadAllFileTypes(Boolean canUploadAllFileTypes) {
        this.canUploadAllFileTypes = canUploadAllFileTypes;
    }

    public void setFollower(boolean follower) {
        isFollower = follower;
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

    public void setIsActive(Boolean active) {
        isActive = active;
    }

    public void setIsContentManager(Boolean contentManager) {
        isContentManager = contentManager;
    }

    public void setIsListed(boolean listed) {
        isListed = listed;
    }

    public void setIsManager(boolean manager) {
        isManager = manager;
    }

    public void setIsMember(boolean member) {
        isMember = member;
    }

    public void setIsPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public void setIsPublic(boolean aPublic) {
        isPublic = aPublic;
    }
}
