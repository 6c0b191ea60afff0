/*
 * Gson fills the fields by reflection from the named keys; a missing key leaves a string field
 * null and a boolean false, so a missing membership reads as not a member.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The site a content item belongs to: its ids, name and access ("public", "private",
 * "unlisted"), and whether the signed-in user is a member or follower.
 */
public final class ChatterGroup {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("siteId")
    @Expose
    private String siteId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The value is kept as the raw string; nothing here checks it against the known values.
     */
    @SerializedName("access")
    @Expose
    private String access;
    /**
     * Both flags are primitives, so an absent key leaves false and cannot be told apart from a
     * real false.
     */
    @SerializedName("isMember")
    @Expose
    private boolean isMember;
    @SerializedName("isFollower")
    @Expose
    private boolean isFollower;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setMember(boolean isMember) {
        this.isMember = isMember;
    }

    public boolean isFollower() {
        return isFollower;
    }

    public void setFollower(boolean isFollower) {
        this.isFollower = isFollower;
    }

    /** Whether the site only broadcasts (members cannot post). */
    @SerializedName("isBroadcast")
    private boolean isBroadcast;

    public boolean isBroadcast() {
        return isBroadcast;
    }
}
