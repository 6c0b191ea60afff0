/*
 * Gson maps each JSON key named in @SerializedName onto the private field beside it, and @Expose
 * keeps that field when only exposed fields are serialized. The fields are read and written only
 * through plain getters and setters. isOwner derives the owner check from owner_member instead of
 * storing it.
 */
package app.ralvonix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A person in a site's member, follower or people listing; owner_member holds the person's
 * role in the site ("owner", "member", ...).
 */
public final class PeopleItem2 {

    /**
     * Stays null until Gson reads a peopleId key or setPeopleId is called, and each String field
     * below behaves the same way.
     */
    @SerializedName("peopleId")
    @Expose
    private String peopleId;

    /** The person's user id on the data server, sent with peopleId when a profile is opened. */
    @SerializedName("sfUserId")
    @Expose
    private String sfUserId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("profileImg")
    @Expose
    private String profileImg;

    @SerializedName("mediumPhotoUrl")
    @Expose
    private String mediumPhotoUrl;

    @SerializedName("img")
    @Expose
    private String img;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("department")
    @Expose
    private String department;

    @SerializedName("location")
    @Expose
    private String location;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * The underscore name matches the JSON key and carries into the accessor names getOwner_member
     * and setOwner_member, so renaming the field also changes the accessors callers use.
     */
    @SerializedName("owner_member")
    @Expose
    private String owner_member;

    /**
     * A primitive, so a reply without isFavorited leaves it false rather than null.
     */
    @SerializedName("isFavorited")
    @Expose
    private boolean isFavorited;

    /** The person's roles on the site (e.g. OWNER, MANAGER), as the member list sends them. */
    @SerializedName("userType")
    @Expose
    private String userType;

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public String getSfUserId() {
        return sfUserId;
    }

    public void setSfUserId(String sfUserId) {
        this.sfUserId = sfUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    public String getMediumPhotoUrl() {
        return mediumPhotoUrl;
    }

    public void setMediumPhotoUrl(String mediumPhotoUrl) {
        this.mediumPhotoUrl = mediumPhotoUrl;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOwner_member() {
        return owner_member;
    }

    public void setOwner_member(String owner_member) {
        this.owner_member = owner_member;
    }

    /**
     * The getter keeps the field's "is" name while the setter drops it (setFavorited), following
     * the JavaBean naming for booleans.
     */
    public boolean isFavorited() {
        return isFavorited;
    }

    public void setFavorited(boolean favorited) {
        isFavorited = favorited;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /** True when the person owns the site the listing belongs to. */
    public boolean isOwner() {
        // contains is a case-sensitive substring test: "owner" and "site_owner" give true, while
        // "Owner", "member" and null give false.
        return owner_member != null && owner_member.contains("owner");
    }
}
