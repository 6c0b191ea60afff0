/*
 * Gson-mapped user record whose fields take their JSON keys from @SerializedName, with @Expose
 * marking each one for Gson setups that require it. Gson fills the fields directly by reflection,
 * not through the setters, so an absent or null JSON string leaves its field null. The String
 * setters, by contrast, turn null into an empty string, and the boolean fields stay false when
 * absent.
 */
package profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class representing a user.
 */
public final class UserProfile {

    /**
     * Each field is bound to the JSON key in its annotation; renaming the Java field is harmless,
     * but changing the annotation string changes which key is read and written.
     */
    @SerializedName("about")
    @Expose
    private String about;
    /**
     * Primitive booleans, so an absent or null JSON value leaves false, never null.
     */
    @SerializedName("canFavorite")
    @Expose
    private boolean canFavorite;
    @SerializedName("canFollow")
    @Expose
    private boolean canFollow;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("department")
    @Expose
    private String department;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Getters for these flags keep the is prefix after get, as in getIsActivated, not isActivated.
     */
    @SerializedName("isActivated")
    @Expose
    private boolean isActivated;
    @SerializedName("isDeleted")
    @Expose
    private boolean isDeleted;
    @SerializedName("isFavorited")
    @Expose
    private boolean isFavorited;
    @SerializedName("isFollowing")
    @Expose
    private boolean isFollowing;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("mediumPhotoUrl")
    @Expose
    private String mediumPhotoUrl;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("peopleId")
    @Expose
    private String peopleId;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("phoneExtension")
    @Expose
    private String phoneExtension;
    @SerializedName("sfUserId")
    @Expose
    private String sfUserId;
    /**
     * This String field alone is stored as given by its setter, so it can hold null even after a
     * set call.
     */
    @SerializedName("showInSimpplr")
    @Expose
    private String showInSimpplr;
    @SerializedName("smallPhotoUrl")
    @Expose
    private String smallPhotoUrl;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("userType")
    @Expose
    private String userType;

    /**
     * Null is replaced by an empty string, so a value set this way is never null; a value filled
     * by Gson can still be null.
     */
    public void setAbout(String about) {
        this.about = about == null ? "" : about;
    }

    public void setCity(String city) {
        this.city = city == null ? "" : city;
    }

    public void setCountry(String country) {
        this.country = country == null ? "" : country;
    }

    public void setDepartment(String department) {
        this.department = department == null ? "" : department;
    }

    public void setEmail(String email) {
        this.email = email == null ? "" : email;
    }

    public void setLocation(String location) {
        this.location = location == null ? "" : location;
    }

    public void setMediumPhotoUrl(String mediumPhotoUrl) {
        this.mediumPhotoUrl = mediumPhotoUrl == null ? "" : mediumPhotoUrl;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile == null ? "" : mobile;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    /**
     * For example, setPeopleId(null) followed by getPeopleId() returns an empty string, not null.
     */
    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId == null ? "" : peopleId;
    }

    public void setPhone(String phone) {
        this.phone = phone == null ? "" : phone;
    }

    public void setPhoneExtension(String phoneExtension) {
        this.phoneExtension = phoneExtension == null ? "" : phoneExtension;
    }

    public void setSfUserId(String sfUserId) {
        this.sfUserId = sfUserId == null ? "" : sfUserId;
    }

    public void setSmallPhotoUrl(String smallPhotoUrl) {
        this.smallPhotoUrl = smallPhotoUrl == null ? "" : smallPhotoUrl;
    }

    public void setState(String state) {
        this.state = state == null ? "" : state;
    }

    public void setStreet(String street) {
        this.street = street == null ? "" : street;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public void setUserType(String userType) {
        this.userType = userType == null ? "" : userType;
    }

    /**
     * Returns null if the field was neither set nor present in the parsed JSON, so callers cannot
     * rely on the empty-string default.
     */
    public String getAbout() {
        return about;
    }

    /**
     * Boolean getters use a get prefix rather than is, as in getCanFavorite.
     */
    public boolean getCanFavorite() {
        return canFavorite;
    }

    public boolean getCanFollow() {
        return canFollow;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getDepartment() {
        return department;
    }

    public String getEmail() {
        return email;
    }

    public boolean getIsActivated() {
        return isActivated;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public boolean getIsFollowing() {
        return isFollowing;
    }

    public String getLocation() {
        return location;
    }

    public String getMediumPhotoUrl() {
        return mediumPhotoUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneExtension() {
        return phoneExtension;
    }

    public String getSfUserId() {
        return sfUserId;
    }

    /**
     * May return null even after a set call, since its setter keeps null.
     */
    public String getShowInSimpplr() {
        return showInSimpplr;
    }

    public String getSmallPhotoUrl() {
        return smallPhotoUrl;
    }

    public String getState() {
        return state;
    }

    public String getStreet() {
        return street;
    }

    public String getTitle() {
        return title;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Boolean setters store the value directly; primitives have no null case to replace.
     */
    public void setCanFavorite(boolean canFavorite) {
        this.canFavorite = canFavorite;
    }

    public void setCanFollow(boolean canFollow) {
        this.canFollow = canFollow;
    }

    public void setIsActivated(boolean isActivated) {
        this.isActivated = isActivated;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public void setIsFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    /**
     * Unlike every other String setter here, null is stored as given instead of being replaced
     * with an empty string.
     */
    public void setShowInSimpplr(String showInSimpplr) {
        this.showInSimpplr = showInSimpplr;
    }
}
