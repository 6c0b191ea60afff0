/*
 * Room entity and Gson model for one person in search results. Each private field is read from the
 * JSON key named in its @SerializedName and is also stored as a column, while itemId is a plain
 * public column with no JSON annotations. Accessors come in get/set pairs. Most String setters
 * turn null into "", but a few store what they are given, so callers must still expect null from
 * those getters and from any field that Gson filled directly. As an ISearchBaseModel it reports
 * its id from itemId and a fixed model code, so search lists can handle it beside other result
 * kinds.
 */
package com.oblalin.aurora.commons.database.core.tables;

import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.model.profile.CoverImageFile;
import com.oblalin.aurora.commons.model.search.ISearchBaseModel;

import utils.AppUtils;

@Entity
public class People implements ISearchBaseModel {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("department")
    private String department;
    @Expose
    @SerializedName("about")
    private String about;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("peopleId")
    private String peopleId;
    @Expose
    @SerializedName("isDeleted")
    private boolean isDeleted;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("smallPhotoUrl")
    private String smallPhotoUrl;
    /**
     * Filled from the JSON key img, not mediumPhotoUrl, so a payload that sends the photo under
     * mediumPhotoUrl leaves this field null.
     */
    @Expose
    @SerializedName("img")
    private String mediumPhotoUrl;
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("userType")
    private String userType;
    @Expose
    @SerializedName("sfUserId")
    private String sfUserId;
    @Expose
    @SerializedName("showInSimpplr")
    private String showInSimpplr;
    @Expose
    @SerializedName("phone")
    private String phone;
    /**
     * The JSON key is segmentID with a capital ID. A lowercase segmentId key in a payload would
     * not match, and the field would stay null.
     */
    @Expose
    @SerializedName("segmentID")
    private String segmentId;
    @Expose
    @SerializedName("phoneExtension")
    private String phoneExtension;
    @Expose
    @SerializedName("canFavorite")
    private boolean canFavorite;
    @Expose
    @SerializedName("isFollowing")
    private boolean isFollowing;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("canFollow")
    private boolean canFollow;
    @Expose
    @SerializedName("videoCallUsername")
    private String videoCallUsername;
    @Expose
    @SerializedName("isActivated")
    private boolean isActivated;
    @Expose
    @SerializedName("videoCallProvider")
    private String videoCallProvider;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("isSysAdmin")
    private boolean isSysAdmin;
    @Expose
    @SerializedName("isFavorited")
    private boolean isFavorited;
    @Expose
    @SerializedName("isUnlistedManager")
    private boolean isUnlistedManager;
    /**
     * Room cannot store a CoverImageFile as a column by itself, so the converter methods in
     * AppUtils turn it into a storable value and back. Gson maps it as a nested JSON object.
     */
    @Expose
    @SerializedName("coverImageFile")
    @TypeConverters(AppUtils.class)
    private CoverImageFile coverImageFile;
    @Expose
    @SerializedName("isAppManager")
    private boolean isAppManager;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("street")
    private String street;
    public int itemId;


    public final String getDepartment() {
        // Returns the field as it is. It can still be null when Gson filled the object, because
        // Gson writes fields directly and never calls setDepartment.
        return department;
    }

    public final void setDepartment(String s) {
        // Null becomes the empty string, so a value set here never reads back as null. The same
        // rule holds for the other String setters, except those for segmentId, showInSimpplr (and
        // its showInApp alias), videoCallUsername and videoCallProvider.
        this.department = s == null ? "" : s;
    }

    public final String getAbout() {
        return about;
    }

    public final void setAbout(String s) {
        this.about = s == null ? "" : s;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String s) {
        this.title = s == null ? "" : s;
    }

    public final String getEmail() {
        return email;
    }

    public final void setEmail(String s) {
        this.email = s == null ? "" : s;
    }

    public final String getStreet() {
        return street;
    }

    public final void setStreet(String s) {
        this.street = s == null ? "" : s;
    }

    public final CoverImageFile getCoverImageFile() {
        return coverImageFile;
    }

    public final void setCoverImageFile(CoverImageFile coverImageFile) {
        this.coverImageFile = coverImageFile;
    }

    public final boolean canFollow() {
        return canFollow;
    }

    public final void setCanFollow(boolean b) {
        this.canFollow = b;
    }

    public final String getCity() {
        return city;
    }

    public final void setCity(String s) {
        this.city = s == null ? "" : s;
    }

    public final boolean isSysAdmin() {
        return isSysAdmin;
    }

    public final void setSysAdmin(boolean b) {
        this.isSysAdmin = b;
    }

    public final String getCountry() {
        return country;
    }

    public final void setCountry(String s) {
        this.country = s == null ? "" : s;
    }

    public final String getState() {
        return state;
    }

    public final void setState(String s) {
        this.state = s == null ? "" : s;
    }

    public final boolean isActivated() {
        return isActivated;
    }

    public final void setActivated(boolean b) {
        this.isActivated = b;
    }

    public final boolean isFavorited() {
        return isFavorited;
    }

    public final void setFavorited(boolean b) {
        this.isFavorited = b;
    }

    public final boolean isFollowing() {
        return isFollowing;
    }

    public final void setFollowing(boolean b) {
        this.isFollowing = b;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String s) {
        this.name = s == null ? "" : s;
    }

    public final String getLocation() {
        return location;
    }

    public final void setLocation(String s) {
        this.location = s == null ? "" : s;
    }

    public final String getMediumPhotoUrl() {
        return mediumPhotoUrl;
    }

    public final void setMediumPhotoUrl(String s) {
        this.mediumPhotoUrl = s == null ? "" : s;
    }

    public final boolean canFavorite() {
        return canFavorite;
    }

    public final void setCanFavorite(boolean b) {
        this.canFavorite = b;
    }

    public final String getPhoneExtension() {
        return phoneExtension;
    }

    public final void setPhoneExtension(String s) {
        this.phoneExtension = s == null ? "" : s;
    }

    public final String getPhone() {
        return phone;
    }

    public final void setPhone(String s) {
        this.phone = s == null ? "" : s;
    }

    public final String getMobile() {
        return mobile;
    }

    public final void setMobile(String s) {
        this.mobile = s == null ? "" : s;
    }

    public final String getSegmentId() {
        return segmentId;
    }

    public final void setSegmentId(String s) {
        // Stores the argument as given, null included, unlike most setters in this class.
        this.segmentId = s;
    }

    public final String getShowInSimpplr() {
        return showInSimpplr;
    }

    public final void setShowInSimpplr(String s) {
        // No null substitution: a null argument stays null and getShowInSimpplr returns null.
        this.showInSimpplr = s;
    }

    /** The same in-app visibility value, under the name the table adapters read and write. */
    public final String getShowInApp() {
        // Pure delegation to the showInSimpplr pair, so both names read and write the one field
        // and can never hold different values.
        return getShowInSimpplr();
    }

    public final void setShowInApp(String s) {
        // Inherits the no-substitution rule of setShowInSimpplr, so null stays null.
        setShowInSimpplr(s);
    }

    public final String getVideoCallUsername() {
        return videoCallUsername;
    }

    public final void setVideoCallUsername(String s) {
        // Stored as given; null is kept, as with videoCallProvider below.
        this.videoCallUsername = s;
    }

    public final String getVideoCallProvider() {
        return videoCallProvider;
    }

    public final void setVideoCallProvider(String s) {
        this.videoCallProvider = s;
    }

    public final String getSmallPhotoUrl() {
        return smallPhotoUrl;
    }

    public final void setSmallPhotoUrl(String s) {
        this.smallPhotoUrl = s == null ? "" : s;
    }

    public final String getUserType() {
        return userType;
    }

    public final void setUserType(String s) {
        this.userType = s == null ? "" : s;
    }

    public final String getSfUserId() {
        return sfUserId;
    }

    public final void setSfUserId(String s) {
        this.sfUserId = s == null ? "" : s;
    }

    public final boolean isDeleted() {
        return isDeleted;
    }

    public final void setDeleted(boolean b) {
        this.isDeleted = b;
    }

    public final boolean isUnlistedManager() {
        return isUnlistedManager;
    }

    public final void setUnlistedManager(boolean b) {
        this.isUnlistedManager = b;
    }

    public final boolean isAppManager() {
        return isAppManager;
    }

    public final void setAppManager(boolean b) {
        this.isAppManager = b;
    }

    public final String getPeopleId() {
        return peopleId;
    }

    public final void setPeopleId(String s) {
        // Null becomes "", so the id read back after this setter is never null. It is still not
        // the id that getIdOfItem reports.
        this.peopleId = s == null ? "" : s;
    }

    @Override
    public final String getIdOfItem() {
        // Returns the local itemId as text rather than peopleId. For example, itemId 42 gives
        // "42", and an object whose itemId was never assigned gives "0".
        return "" + this.itemId;
    }

    @Override
    public final int getTypeOfModel() {
        // A fixed model code: every People object reports 5, while Recent_search reports 4, so
        // code that branches on this value can tell the two apart.
        return 5;
    }
}
