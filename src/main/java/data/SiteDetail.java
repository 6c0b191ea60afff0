/*
 * Carries one site's JSON as Gson reads it by each field's @SerializedName key, and hands the
 * values back through plain getters and setters. Nothing is checked or derived. Access stays the
 * raw string from the payload, and the five relation flags are stored independently, so a
 * combination such as owner without member is kept exactly as sent.
 */
package data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A site as the membership buttons see it: id, name, access ("public", "private", "unlisted") and
 * the signed-in user's relation to it (member, follower, manager, owner, pending request).
 */
public final class SiteDetail {
    @SerializedName("siteId")
    @Expose
    private String siteId;
    /**
     * The JSON key "name" is fixed by the annotation, so the field can be renamed without changing
     * what is read or written.
     */
    @SerializedName("name")
    @Expose
    private String siteName;
    @SerializedName("access")
    @Expose
    private String access;
    /**
     * The flags are primitives, so a key missing from the payload leaves them false rather than
     * null.
     */
    @SerializedName("isAccessRequested")
    @Expose
    private boolean isAccessRequested;
    @SerializedName("isFollower")
    @Expose
    private boolean isFollower;
    @SerializedName("isManager")
    @Expose
    private boolean isManager;
    @SerializedName("isMandatory")
    @Expose
    private boolean isMandatory;
    @SerializedName("isMember")
    @Expose
    private boolean isMember;
    @SerializedName("isOwner")
    @Expose
    private boolean isOwner;

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public boolean isAccessRequested() {
        return isAccessRequested;
    }

    public void setIsAccessRequested(boolean isAccessRequested) {
        this.isAccessRequested = isAccessRequested;
    }

    public boolean isFollower() {
        return isFollower;
    }

    public void setIsFollower(boolean isFollower) {
        this.isFollower = isFollower;
    }

    public boolean isManager() {
        return isManager;
    }

    public void setIsManager(boolean isManager) {
        this.isManager = isManager;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void setIsOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }
}
