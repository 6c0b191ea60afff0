/*
 * Room entity and Gson model for one person shown in a people list tab, keyed by peopleId. Profile
 * fields are nullable and are filled from the JSON keys in their @SerializedName. List placement
 * fields (tabName, rank, listType, isPinned, itemType, peopleCount, isComingFromSearch,
 * smallPhotoUrl) are plain public columns with no JSON annotations; only tabName and itemType have
 * non-default initial values. recordDate starts at construction time and is stored through
 * DateConverter. getPhotoUrl is the one derived value, choosing among img, mediumPhotoUrl and a
 * fixed default address.
 */
package com.oblalin.aurora.commons.database.core.tables;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import converters.DateConverter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import app.image2.ViewUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Entity
public class PeopleTabModel {

    @SerializedName("date")
    @TypeConverters(DateConverter.class)
    @NotNull
    private Date recordDate = new Date();

    @Expose
    @SerializedName("about")
    @Nullable
    private String about;

    /**
     * Boolean wrappers like this one stay null when the JSON omits the key, so "absent" can be
     * told apart from false. Unboxing a null one to boolean in a caller throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("isActive")
    @Nullable
    private Boolean isActive;

    @Expose
    @SerializedName("id")
    @Nullable
    private String id;

    @Expose
    @SerializedName("birthday")
    @Nullable
    private String birthday;

    @Expose
    @SerializedName("canFollow")
    @Nullable
    private Boolean canFollow;

    @Expose
    @SerializedName("city")
    @Nullable
    private String city;

    @Expose
    @SerializedName("companyName")
    @Nullable
    private String companyName;

    @Expose
    @SerializedName("country")
    @Nullable
    private String country;

    @Expose
    @SerializedName("department")
    @Nullable
    private String department;

    @Expose
    @SerializedName("division")
    @Nullable
    private String division;

    @Expose
    @SerializedName("email")
    @Nullable
    private String email;

    @Expose
    @SerializedName("isFavorited")
    @Nullable
    private Boolean isFavorited;

    @Expose
    @SerializedName("isFollowing")
    @Nullable
    private Boolean isFollowing;

    /**
     * One of four storage-service connection flags. Their accessors drop the "has" prefix, as in
     * getConnectedDropboxAccount and setConnectedDropboxAccount.
     */
    @Expose
    @SerializedName("hasConnectedDropboxAccount")
    @Nullable
    private Boolean hasConnectedDropboxAccount;

    @Expose
    @SerializedName("hasConnectedGoogleDriveAccount")
    @Nullable
    private Boolean hasConnectedGoogleDriveAccount;

    @Expose
    @SerializedName("hasConnectedOneDriveAccount")
    @Nullable
    private Boolean hasConnectedOneDriveAccount;

    @Expose
    @SerializedName("hasConnectedSharePointAccount")
    @Nullable
    private Boolean hasConnectedSharePointAccount;


    @Expose
    @SerializedName("hireDate")
    @Nullable
    private String hireDate;


    /**
     * Raw image address from the JSON key img. getPhotoUrl gives it priority over mediumPhotoUrl.
     */
    @Expose
    @SerializedName("img")
    @Nullable
    private String img;

    @Expose
    @SerializedName("location")
    @Nullable
    private String location;

    @Expose
    @SerializedName("mediumPhotoUrl")
    @Nullable
    private String mediumPhotoUrl = "http://intranet.example";

    @Expose
    @SerializedName("mobile")
    @Nullable
    private String mobile;


    @Expose
    @SerializedName("name")
    @Nullable
    private String name;


    @Expose
    @SerializedName("nickname")
    @Nullable
    private String nickname;

    @Expose
    @SerializedName("peopleId")
    @PrimaryKey
    @NotNull
    private String peopleId = "";

    /**
     * Defaults to "peopleList" for each new object. rank, listType and isPinned below have no
     * annotations and start at 0, null and false.
     */
    public  String tabName = "peopleList";
    public int rank;
    public String listType;
    public boolean isPinned;

    @Expose
    @SerializedName("phone")
    @Nullable
    private String phone;

    @Expose
    @SerializedName("phoneExtension")
    @Nullable
    private String phoneExtension;

    @Expose
    @SerializedName("sfUserId")
    @Nullable
    private String sfUserId;

    @Expose
    @SerializedName("state")
    @Nullable
    private String state;

    @Expose
    @SerializedName("title")
    @Nullable
    private String title;

    @Expose
    @SerializedName("url")
    @Nullable
    private String url;


    @Expose
    @SerializedName("videoCallUsername")
    @Nullable
    private String videoCallUsername;

    @Expose
    @SerializedName("videoCallProvider")
    @Nullable
    private String videoCallProvider;



    // Prefers img, then mediumPhotoUrl, else the default URL.
    public final String getPhotoUrl() {
        // Example: with img holding a photo address that isNotEmptyNorNull accepts, img is
        // returned even though mediumPhotoUrl still holds its default. With img and mediumPhotoUrl
        // both null, neither check passes and the literal default is returned.
        return ViewUtils.isNotEmptyNorNull(img) ? img  : ( ViewUtils.isNotEmptyNorNull(mediumPhotoUrl) ? mediumPhotoUrl : "http://intranet.example");
    }


    /**
     * Returns the wrapper as stored, possibly null. The getter drops the "is" prefix of the field,
     * as do getFollowing and getFavorited.
     */
    public final Boolean getActive() {
        return this.isActive;
    }

    public final Boolean getFollowing() {
        return this.isFollowing;
    }



    public final Boolean getFavorited() {
        return this.isFavorited;
    }



    /**
     * Setters in this class store the argument as given, null included, unlike the People setters,
     * which turn null into "".
     */
    public final void setAbout(@Nullable String about) {
        this.about = about;
    }

    public final void setActive(@Nullable Boolean isActive) {
        this.isActive = isActive;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setBirthday(@Nullable String birthday) {
        this.birthday = birthday;
    }

    public final void setCanFollow(@Nullable Boolean canFollow) {
        this.canFollow = canFollow;
    }


    public final void setCity(@Nullable String city) {
        this.city = city;
    }

    public final void setCompanyName(@Nullable String companyName) {
        this.companyName = companyName;
    }

    public final void setCountry(@Nullable String country) {
        this.country = country;
    }


    public final void setDepartment(@Nullable String department) {
        this.department = department;
    }

    public final void setDivision(@Nullable String division) {
        this.division = division;
    }

    public final void setEmail(@Nullable String email) {
        this.email = email;
    }

    public final void setFavorited(@Nullable Boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public final void setFollowing(@Nullable Boolean isFollowing) {
        this.isFollowing = isFollowing;
    }



    public final void setConnectedDropboxAccount(@Nullable Boolean hasConnectedDropboxAccount) {
        this.hasConnectedDropboxAccount = hasConnectedDropboxAccount;
    }

    public final void setConnectedGoogleDriveAccount(@Nullable Boolean hasConnectedGoogleDriveAccount) {
        this.hasConnectedGoogleDriveAccount = hasConnectedGoogleDriveAccount;
    }

    public final void setConnectedOneDriveAccount(@Nullable Boolean hasConnectedOneDriveAccount) {
        this.hasConnectedOneDriveAccount = hasConnectedOneDriveAccount;
    }

    public final void setConnectedSharePointAccount(@Nullable Boolean hasConnectedSharePointAccount) {
        this.hasConnectedSharePointAccount = hasConnectedSharePointAccount;
    }

    public final void setHireDate(@Nullable String hireDate) {
        this.hireDate = hireDate;
    }

    /** The stored image url as it is (getImageUrl applies the fallbacks). */
    @Nullable
    public final String getImg() {
        return img;
    }

    public final void setImg(@Nullable String img) {
        this.img = img;
    }

    public final void setLocation(@Nullable String location) {
        this.location = location;
    }

    public final void setMediumPhotoUrl(@Nullable String mediumPhotoUrl) {
        this.mediumPhotoUrl = mediumPhotoUrl;
    }

    public final void setMobile(@Nullable String mobile) {
        this.mobile = mobile;
    }


    public final void setRecordDate(@NotNull Date recordDate) {
        this.recordDate = recordDate;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setNickname(@Nullable String nickname) {
        this.nickname = nickname;
    }

    /**
     * Changes the primary key. A row already stored under the old id is not renamed, so saving
     * this object again writes a new row, or conflicts, under the new id.
     */
    public final void setPeopleId(@NotNull String peopleId) {
        this.peopleId = peopleId;
    }

    public final void setPhone(@Nullable String phone) {
        this.phone = phone;
    }

    public final void setPhoneExtension(@Nullable String phoneExtension) {
        this.phoneExtension = phoneExtension;
    }

    public final void setSfUserId(@Nullable String sfUserId) {
        this.sfUserId = sfUserId;
    }


    public final void setState(@Nullable String state) {
        this.state = state;
    }


    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }


    public final void setVideoCallProvider(@Nullable String videoCallProvider) {
        this.videoCallProvider = videoCallProvider;
    }

    public final void setVideoCallUsername(@Nullable String videoCallUsername) {
        this.videoCallUsername = videoCallUsername;
    }

    @Nullable
    public final String getAbout() {
        return this.about;
    }

    @Nullable
    public final String getBirthday() {
        return this.birthday;
    }

    @Nullable
    public final Boolean getCanFollow() {
        return this.canFollow;
    }

    @Nullable
    public final String getCity() {
        return this.city;
    }

    @Nullable
    public final String getCompanyName() {
        return this.companyName;
    }

    @Nullable
    public final String getCountry() {
        return this.country;
    }


    @NotNull
    public final Date getRecordDate() {
        // Returns the construction time unless setRecordDate or a row load has replaced it.
        return this.recordDate;
    }


    @Nullable
    public final String getDepartment() {
        return this.department;
    }

    @Nullable
    public final String getDivision() {
        return this.division;
    }

    @Nullable
    public final String getEmail() {
        return this.email;
    }

    @Nullable
    public final Boolean getConnectedDropboxAccount() {
        return this.hasConnectedDropboxAccount;
    }

    @Nullable
    public final Boolean getConnectedGoogleDriveAccount() {
        return this.hasConnectedGoogleDriveAccount;
    }

    @Nullable
    public final Boolean getConnectedOneDriveAccount() {
        return this.hasConnectedOneDriveAccount;
    }

    @Nullable
    public final Boolean getConnectedSharePointAccount() {
        return this.hasConnectedSharePointAccount;
    }

    @Nullable
    public final String getHireDate() {
        return this.hireDate;
    }

    @Nullable
    public final String getId() {
        // id comes from a separate JSON key, distinct from peopleId, and is not the primary key.
        return this.id;
    }

    @Nullable
    public final String getLocation() {
        return this.location;
    }

    @Nullable
    public final String getMediumPhotoUrl() {
        return this.mediumPhotoUrl;
    }

    @Nullable
    public final String getMobile() {
        return this.mobile;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getNickname() {
        return this.nickname;
    }

    @NotNull
    public final String getPeopleId() {
        return this.peopleId;
    }

    @Nullable
    public final String getPhone() {
        return this.phone;
    }

    @Nullable
    public final String getPhoneExtension() {
        return this.phoneExtension;
    }

    @Nullable
    public final String getSfUserId() {
        return this.sfUserId;
    }

    @Nullable
    public final String getState() {
        return this.state;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    @Nullable
    public final String getVideoCallProvider() {
        return this.videoCallProvider;
    }

    @Nullable
    public final String getVideoCallUsername() {
        return this.videoCallUsername;
    }

    /** The list row kind this person was stored for (the table's itemType column, never null). */
    public String itemType = "";

    /** The people count shown with the row's list (the table's peopleCount column). */
    public int peopleCount;

    /** Whether the row came from a search rather than the plain list. */
    public boolean isComingFromSearch;

    /** The person's small photo address. */
    public String smallPhotoUrl;
}
