/*
 * Holds one person both as a Room table row keyed by peopleId and as a JSON record that Gson fills
 * by the key in each @SerializedName. Room maps the private fields to columns through their
 * getters and setters, and the public fields directly. DateConverter turns date into a storable
 * value. Most accessors only pass a field through. getImageUrl chooses among img, mediumPhotoUrl
 * and a fixed default address, and getFullName joins the two name fields. Besides profile data,
 * each row carries list bookkeeping such as listType, pageSize, sortKey and isSelected, none of
 * which has a Gson annotation.
 */
package com.oblalin.aurora.commons.database.zeus.tables;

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

/**
 * With no tableName given, Room names the table after the class, so renaming the class also
 * renames the table.
 */
@Entity()
public class PeopleTabModel {

    // Prefers the image, then the medium photo, then a default URL.
    public final String getImageUrl() {
        // Each candidate is tested with ViewUtils.isNotEmptyNorNull rather than a bare null check.
        // mediumPhotoUrl starts out as the same fixed address as the last branch, so a person with
        // no img gets that address from this second branch unless mediumPhotoUrl was replaced.
        // Example: img null and mediumPhotoUrl "m.jpg" returns "m.jpg".
        if (ViewUtils.isNotEmptyNorNull(img)) {
            return this.img;
        } else if (ViewUtils.isNotEmptyNorNull(mediumPhotoUrl)) {
            return mediumPhotoUrl;
        } else {
            // Reached only when both img and mediumPhotoUrl fail the check, for example after
            // setMediumPhotoUrl(null) on a person whose img is empty.
            return "http://company.example";
        }
    }

    /**
     * Public and unannotated, so Room still stores it as a column, but nothing in this class reads
     * or writes it.
     */
    public String sortKey;

    @Nullable
    @Expose
    @SerializedName("img")
    private String img;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Nullable
    @Expose
    @SerializedName("about")
    private String about;
    @Nullable
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Nullable
    @Expose
    @SerializedName("title")
    private String title;
    @Nullable
    @Expose
    @SerializedName("phone")
    private String phone;
    @Nullable
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Nullable
    @Expose
    @SerializedName("location")
    private String location;
    @Nullable
    @Expose
    @SerializedName("department")
    private String department;
    @Nullable
    @Expose
    @SerializedName("division")
    private String division;

    /**
     * The flags are boxed Boolean so that a key missing from the JSON stays null, which can be
     * told apart from an explicit false. Unboxing one into a boolean while it is null throws
     * NullPointerException.
     */
    @Nullable
    @Expose
    @SerializedName("canFollow")
    private Boolean canFollow;
    @Nullable
    @Expose
    @SerializedName("isActive")
    private Boolean isActive;

    @Nullable
    @Expose
    @SerializedName("city")
    private String city;
    @Nullable
    @Expose
    @SerializedName("isFavorited")
    private Boolean isFavorited;
    /**
     * hireDate and birthday are kept as the text received. Only the date field goes through
     * DateConverter.
     */
    @Nullable
    @Expose
    @SerializedName("hireDate")
    private String hireDate;
    /**
     * Stored separately from peopleId. Only peopleId is the table's primary key.
     */
    @Nullable
    @Expose
    @SerializedName("id")
    private String id;

    @Nullable
    @Expose
    @SerializedName("videoCallUsername")
    private String videoCallUsername;
    @Nullable
    @Expose
    @SerializedName("country")
    private String country;

    @Nullable
    @Expose
    @SerializedName("sfUserId")
    private String sfUserId;
    @Nullable
    @Expose
    @SerializedName("isFollowing")
    private Boolean isFollowing;
    @Nullable
    @Expose
    @SerializedName("hasConnectedDropboxAccount")
    private Boolean hasConnectedDropboxAccount;
    @Nullable
    @Expose
    @SerializedName("phoneExtension")
    private String phoneExtension;
    @Nullable
    @Expose
    @SerializedName("hasConnectedGoogleDriveAccount")
    private Boolean hasConnectedGoogleDriveAccount;
    @Nullable
    @Expose
    @SerializedName("state")
    private String state;
    @Nullable
    @Expose
    @SerializedName("birthday")
    private String birthday;
    @Nullable
    @Expose
    @SerializedName("hasConnectedOneDriveAccount")
    private Boolean hasConnectedOneDriveAccount;
    @Nullable
    @Expose
    @SerializedName("nickname")
    private String nickname;
    @Nullable
    @Expose
    @SerializedName("hasConnectedSharePointAccount")
    private Boolean hasConnectedSharePointAccount;
    /**
     * Starts as an empty string so a newly built object has a non-null key. Room keeps one row per
     * distinct key, so two objects left at this default share the same key.
     */
    @NotNull
    @Expose
    @SerializedName("peopleId")
    @PrimaryKey
    private String peopleId = "";
    @Nullable
    @Expose
    @SerializedName("videoCallProvider")
    private String videoCallProvider;
    @Nullable
    @Expose
    @SerializedName("companyName")
    private String companyName;
    /**
     * A plain public flag. Room keeps it as a column, so a value saved with the row comes back
     * when the row is read.
     */
    public boolean isSelected;
    @Nullable
    @Expose
    @SerializedName("url")
    private String url;

    @Nullable
    @Expose
    @SerializedName("profileImageUrlOriginal")
    private String profileImageUrlOriginal;
    /**
     * Gson builds the object through its no-argument constructor, so JSON that omits this key
     * leaves this default in place, and getImageUrl then returns it.
     */
    @Nullable
    @Expose
    @SerializedName("mediumPhotoUrl")
    private String mediumPhotoUrl = "http://company.example";

    @SerializedName("date")
    @TypeConverters(DateConverter.class)
    @NotNull
    private Date date = new Date();
    /**
     * Every new row gets "peopleList" unless a caller assigns another value before saving.
     */
    public String listType = "peopleList";

    @Nullable
    public final String getAbout() {
        return this.about;
    }

    public final void setAbout(@Nullable String about) {
        this.about = about;
    }

    @Nullable
    public final Boolean getIsActive() {
        return this.isActive;
    }

    public final void setIsActive(@Nullable Boolean isActive) {
        this.isActive = isActive;
    }

    @Nullable
    public final String getBirthday() {
        return this.birthday;
    }

    public final void setBirthday(@Nullable String birthday) {
        this.birthday = birthday;
    }

    @Nullable
    public final Boolean getCanFollow() {
        return this.canFollow;
    }

    public final void setCanFollow(@Nullable Boolean canFollow) {
        this.canFollow = canFollow;
    }

    @Nullable
    public final String getCity() {
        return this.city;
    }

    public final void setCity(@Nullable String city) {
        this.city = city;
    }

    @Nullable
    public final String getCompanyName() {
        return this.companyName;
    }

    public final void setCompanyName(@Nullable String companyName) {
        this.companyName = companyName;
    }

    @Nullable
    public final String getCountry() {
        return this.country;
    }

    public final void setCountry(@Nullable String country) {
        this.country = country;
    }

    @NotNull
    public final Date getDate() {
        return this.date;
    }

    public final void setDate(@NotNull Date date) {
        this.date = date;
    }

    @Nullable
    public final String getDepartment() {
        return this.department;
    }

    public final void setDepartment(@Nullable String department) {
        this.department = department;
    }

    @Nullable
    public final String getDivision() {
        return this.division;
    }

    public final void setDivision(@Nullable String division) {
        this.division = division;
    }

    @Nullable
    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(@Nullable String email) {
        this.email = email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Nullable
    public final Boolean getHasConnectedDropboxAccount() {
        return this.hasConnectedDropboxAccount;
    }

    public final void setHasConnectedDropboxAccount(@Nullable Boolean hasConnectedDropboxAccount) {
        this.hasConnectedDropboxAccount = hasConnectedDropboxAccount;
    }

    @Nullable
    public final Boolean getHasConnectedGoogleDriveAccount() {
        return this.hasConnectedGoogleDriveAccount;
    }

    public final void setHasConnectedGoogleDriveAccount(@Nullable Boolean hasConnectedGoogleDriveAccount) {
        this.hasConnectedGoogleDriveAccount = hasConnectedGoogleDriveAccount;
    }

    @Nullable
    public final Boolean getHasConnectedOneDriveAccount() {
        return this.hasConnectedOneDriveAccount;
    }

    public final void setHasConnectedOneDriveAccount(@Nullable Boolean hasConnectedOneDriveAccount) {
        this.hasConnectedOneDriveAccount = hasConnectedOneDriveAccount;
    }

    @Nullable
    public final Boolean getHasConnectedSharePointAccount() {
        return this.hasConnectedSharePointAccount;
    }

    public final void setHasConnectedSharePointAccount(@Nullable Boolean hasConnectedSharePointAccount) {
        this.hasConnectedSharePointAccount = hasConnectedSharePointAccount;
    }

    @Nullable
    public final String getHireDate() {
        return this.hireDate;
    }

    public final void setHireDate(@Nullable String hireDate) {
        this.hireDate = hireDate;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    /** The stored image url as it is (getImageUrl applies the fallbacks). */
    @Nullable
    public final String getImg() {
        return img;
    }

    /**
     * A value set here wins over mediumPhotoUrl in getImageUrl whenever it passes
     * ViewUtils.isNotEmptyNorNull.
     */
    public final void setImg(@Nullable String img) {
        this.img = img;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Nullable
    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(@Nullable String location) {
        this.location = location;
    }

    @Nullable
    public final String getMediumPhotoUrl() {
        return this.mediumPhotoUrl;
    }

    /**
     * Setting null, or a value ViewUtils.isNotEmptyNorNull rejects, makes getImageUrl fall through
     * to its fixed default when img is also rejected.
     */
    public final void setMediumPhotoUrl(@Nullable String mediumPhotoUrl) {
        this.mediumPhotoUrl = mediumPhotoUrl;
    }

    @Nullable
    public final String getMobile() {
        return this.mobile;
    }

    public final void setMobile(@Nullable String mobile) {
        this.mobile = mobile;
    }

    /**
     * Joins the names with one space and no trimming: "Ann" and "Lee" give "Ann Lee", and an empty
     * first name gives a leading space.
     */
    @NotNull
    public final String getFullName() {
        return this.firstName + ' ' + this.lastName;
    }

    @Nullable
    public final String getNickname() {
        return this.nickname;
    }

    public final void setNickname(@Nullable String nickname) {
        this.nickname = nickname;
    }

    @NotNull
    public final String getPeopleId() {
        return this.peopleId;
    }

    public final void setPeopleId(@NotNull String peopleId) {
        this.peopleId = peopleId;
    }

    @Nullable
    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(@Nullable String phone) {
        this.phone = phone;
    }

    @Nullable
    public final String getPhoneExtension() {
        return this.phoneExtension;
    }

    public final void setPhoneExtension(@Nullable String phoneExtension) {
        this.phoneExtension = phoneExtension;
    }

    @Nullable
    public final String getProfileImageUrlOriginal() {
        return this.profileImageUrlOriginal;
    }

    public final void setProfileImageUrlOriginal(@Nullable String profileImageUrlOriginal) {
        this.profileImageUrlOriginal = profileImageUrlOriginal;
    }

    @Nullable
    public final String getSfUserId() {
        return this.sfUserId;
    }

    public final void setSfUserId(@Nullable String sfUserId) {
        this.sfUserId = sfUserId;
    }

    @Nullable
    public final String getState() {
        return this.state;
    }

    public final void setState(@Nullable String state) {
        this.state = state;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }

    @Nullable
    public final String getVideoCallProvider() {
        return this.videoCallProvider;
    }

    public final void setVideoCallProvider(@Nullable String videoCallProvider) {
        this.videoCallProvider = videoCallProvider;
    }

    @Nullable
    public final String getVideoCallUsername() {
        return this.videoCallUsername;
    }

    public final void setVideoCallUsername(@Nullable String videoCallUsername) {
        this.videoCallUsername = videoCallUsername;
    }

    /**
     * Public int column that defaults to 0 until a caller sets it.
     */
    public int pageSize;

    @Nullable
    public final Boolean getIsFollowing() {
        return this.isFollowing;
    }

    public final void setIsFollowing(@Nullable Boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    @Nullable
    public final Boolean getIsFavorited() {
        return this.isFavorited;
    }

    public final void setIsFavorited(@Nullable Boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    /** The list row kind this person was stored for (the table's itemType column, never null). */
    public String itemType = "";

    /** The people count shown with the row's list (the table's peopleCount column). */
    public int peopleCount;

    /** Whether the row came from a search rather than the plain list. */
    public boolean isComingFromSearch;

    /** The person's small photo address. */
    public String smallPhotoUrl;

    /** The person's display name (the `name` column). */
    @SerializedName("name")
    private String name;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
