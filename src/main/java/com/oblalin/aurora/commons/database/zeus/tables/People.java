/*
 * Room table row and Gson model for one person's profile, keyed by peopleId. Gson fills the
 * private fields from JSON, several of them under keys that differ from the field name. Room
 * stores every field not marked @Ignore, and leaves the ignored fields null or false when it
 * rebuilds an object. Many string setters replace null with an empty string, but Gson writes
 * fields directly, so values parsed from JSON can still be null. getFullName joins the two name
 * parts and skips any null one.
 */
package com.oblalin.aurora.commons.database.zeus.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Room names the table People. rowId is an ordinary column here, not the key.
 */
@Entity
public class People {
    /**
     * Public and without accessors. Room stores it as an int column that stays 0 unless assigned.
     */
    public int rowId;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("about")
    private String about;

    @Expose
    @SerializedName("department")
    private String department;

    @Expose
    @SerializedName("division")
    private String division;

    @Expose
    @SerializedName("employeeNumber")
    private String employeeNumber;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    /**
     * The primary key allows one row per peopleId. setPeopleId turns null into "", which satisfies
     * the NOT NULL column. Every person set with a null id then shares the key "", so a second
     * such person collides with the first.
     */
    @Expose
    @PrimaryKey
    @NonNull
    @SerializedName("peopleId")
    private String peopleId;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("street")
    private String street;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Ignore
    @Expose
    @SerializedName("videoCallUsername")
    private String videoCallUsername;

    @Ignore
    @Expose
    @SerializedName("videoCallProvider")
    private String videoCallProvider;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("smallPhotoUrl")
    private String smallPhotoUrl;

    @Expose
    @SerializedName("birthday")
    private String birthday;

    @Expose
    @SerializedName("companyName")
    private String companyName;

    @Expose
    @SerializedName("coverImageUrlOriginal")
    private String coverImageFile;

    @Expose
    @SerializedName("imMicrosoftTeam")
    private String imMicrosoftTeam;

    @Expose
    @SerializedName("imSkype")
    private String imSkype;

    @Expose
    @SerializedName("imSlack")
    private String imSlack;

    @Expose
    @SerializedName("imZoom")
    private String imZoom;

    /**
     * Read from the JSON key isActive, but stored and accessed as isActivated.
     */
    @Expose
    @SerializedName("isActive")
    private boolean isActivated;

    @Expose
    @SerializedName("isFavorited")
    private boolean isFavorited;

    @Expose
    @SerializedName("isDeleted")
    @Ignore
    private boolean isDeleted;

    @Ignore
    @Expose
    @SerializedName("canFavorite")
    private boolean canFavorite;

    @Ignore
    @Expose
    @SerializedName("canFollow")
    private boolean canFollow;

    @Ignore
    @Expose
    @SerializedName("isFollowing")
    private boolean isFollowing;

    @Expose
    @SerializedName("location")
    private String location;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("phoneExtension")
    private String phoneExtension;

    /**
     * The JSON key profileImageUrlOriginal feeds this field. setMediumPhotoUrl also writes it.
     */
    @Expose
    @SerializedName("profileImageUrlOriginal")
    private String mediumPhotoUrl;

    /**
     * The JSON key is spelled segmentID, with a capital ID.
     */
    @Ignore
    @Expose
    @SerializedName("segmentID")
    private String segmentId;

    @Ignore
    @Expose
    @SerializedName("userType")
    private String userType;

    @Ignore
    @Expose
    @SerializedName("showInSimpplr")
    private String showInSimpplr;

    /**
     * The snake-case key is_app_mgr maps to this stored boolean column.
     */
    @Expose
    @SerializedName("is_app_mgr")
    private boolean isAppManager;

    /**
     * This setter and the next fourteen replace null with an empty string before storing it. For
     * example, setCity(null) makes getCity() return "". Room restores private fields through these
     * setters, so null columns come back as "", while Gson skips the setters and can leave null.
     */
    public final void setAbout(String about) {
        if (about == null) {
            about = "";
        }
        this.about = about;
    }

    public final void setCity(String city) {
        if (city == null) {
            city = "";
        }
        this.city = city;
    }

    public final void setCountry(String country) {
        if (country == null) {
            country = "";
        }
        this.country = country;
    }

    public final void setDepartment(String department) {
        if (department == null) {
            department = "";
        }
        this.department = department;
    }

    public final void setEmail(String email) {
        if (email == null) {
            email = "";
        }
        this.email = email;
    }

    public final void setLocation(String location) {
        if (location == null) {
            location = "";
        }
        this.location = location;
    }

    public final void setMediumPhotoUrl(String mediumPhotoUrl) {
        if (mediumPhotoUrl == null) {
            mediumPhotoUrl = "";
        }
        this.mediumPhotoUrl = mediumPhotoUrl;
    }

    public final void setMobile(String mobile) {
        if (mobile == null) {
            mobile = "";
        }
        this.mobile = mobile;
    }

    public final void setPeopleId(String peopleId) {
        if (peopleId == null) {
            peopleId = "";
        }
        this.peopleId = peopleId;
    }

    public final void setPhone(String phone) {
        if (phone == null) {
            phone = "";
        }
        this.phone = phone;
    }

    public final void setPhoneExtension(String phoneExtension) {
        if (phoneExtension == null) {
            phoneExtension = "";
        }
        this.phoneExtension = phoneExtension;
    }

    public final void setSmallPhotoUrl(String smallPhotoUrl) {
        if (smallPhotoUrl == null) {
            smallPhotoUrl = "";
        }
        this.smallPhotoUrl = smallPhotoUrl;
    }

    public final void setState(String state) {
        if (state == null) {
            state = "";
        }
        this.state = state;
    }

    public final void setStreet(String street) {
        if (street == null) {
            street = "";
        }
        this.street = street;
    }

    public final void setTitle(String title) {
        if (title == null) {
            title = "";
        }
        this.title = title;
    }

    public final String getPhoneExtension() {
        return this.phoneExtension;
    }

    public final String getSegmentId() {
        return this.segmentId;
    }

    public final String getSmallPhotoUrl() {
        return this.smallPhotoUrl;
    }

    public final String getState() {
        return this.state;
    }

    public final String getStreet() {
        return this.street;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getVideoCallProvider() {
        return this.videoCallProvider;
    }

    public final String getVideoCallUsername() {
        return this.videoCallUsername;
    }

    public final boolean isAppManager() {
        return this.isAppManager;
    }

    public final void setAppManager(boolean isAppManager) {
        this.isAppManager = isAppManager;
    }


    /**
     * Setters from here on store their argument as given, so null stays null, unlike the
     * empty-string group above.
     */
    public final void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public final void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public final void setCoverImageFile(String coverImageFile) {
        this.coverImageFile = coverImageFile;
    }

    public final void setDivision(String division) {
        this.division = division;
    }

    public final void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setImMicrosoftTeam(String imMicrosoftTeam) {
        this.imMicrosoftTeam = imMicrosoftTeam;
    }

    public final void setImSkype(String imSkype) {
        this.imSkype = imSkype;
    }

    public final void setImSlack(String imSlack) {
        this.imSlack = imSlack;
    }

    public final void setImZoom(String imZoom) {
        this.imZoom = imZoom;
    }


    public final void setActivated(boolean isActivated) {
        this.isActivated = isActivated;
    }

    public final String getAbout() {
        return this.about;
    }

    public final void setFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public final String getBirthday() {
        return this.birthday;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final boolean canFollow() {
        return this.canFollow;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCompanyName() {
        return this.companyName;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getCoverImageFile() {
        return this.coverImageFile;
    }

    public final String getDepartment() {
        return this.department;
    }

    public final String getDivision() {
        return this.division;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getEmployeeNumber() {
        return this.employeeNumber;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getImMicrosoftTeam() {
        return this.imMicrosoftTeam;
    }

    public final String getImSkype() {
        return this.imSkype;
    }

    public final String getImSlack() {
        return this.imSlack;
    }

    public final String getImZoom() {
        return this.imZoom;
    }





    public final boolean isActivated() {
        return this.isActivated;
    }

    public final boolean isFavorited() {
        return this.isFavorited;
    }

    public final boolean isFollowing() {
        return this.isFollowing;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getMediumPhotoUrl() {
        return this.mediumPhotoUrl;
    }

    public final String getMobile() {
        return this.mobile;
    }

    /**
     * A missing name part is left out, e.g. firstName "Ana" and lastName null give "Ana"; two
     * nulls give an empty string.
     */
    public final String getFullName() {
        if (this.firstName == null) {
            return this.lastName == null ? "" : this.lastName;
        }
        if (this.lastName == null) {
            return this.firstName;
        }
        // An empty string counts as present, not missing. For example, firstName "" and lastName
        // "Li" give " Li", with a leading space.
        return this.firstName + " " + this.lastName;
    }

    public final String getPeopleId() {
        return this.peopleId;
    }

    public final String getPhone() {
        return this.phone;
    }

    /** The person's display name (the `name` column). */
    @SerializedName("name")
    private String name;

    public String getName() {
        return this.name;
    }

    /**
     * Stores null as given, with no empty-string fallback like setCity's.
     */
    public void setName(String name) {
        this.name = name;
    }
}
