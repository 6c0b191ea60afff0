/*
 * Models a user profile from JSON: name, contact numbers, address parts, role, title, photo URLs,
 * several ids and flags typed as Object. Gson fills the fields directly, so JSON nulls and missing
 * keys stay null whatever the setters do. The setters for most String fields replace null with "".
 * setMediumPhotoUrl, setSfUserId and setStreet, placed after the getters, store null unchanged, as
 * do the Object setters for the flags.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class UserProfile {
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("canFollow")
    @Expose
    private Object canFollow;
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
     * firstLetterOfName is read as given from JSON. Nothing here derives it from name, so the two
     * can disagree if only one is set.
     */
    @SerializedName("firstLetterOfName")
    @Expose
    private String firstLetterOfName;
    /**
     * hasProfileImage and the other flags are Object, so they hold a Boolean only when the JSON
     * value is true or false.
     */
    @SerializedName("hasProfileImage")
    @Expose
    private Object hasProfileImage;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("isActive")
    @Expose
    private Object isActive;
    @SerializedName("isCurrentUserFollow")
    @Expose
    private Object isCurrentUserFollow;
    @SerializedName("isFavorited")
    @Expose
    private Object isFavorited;
    @SerializedName("isFollowing")
    @Expose
    private Object isFollowing;
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * mediumPhotoUrl and img are separate keys. img defaults to "" on null through its setter, but
     * mediumPhotoUrl does not.
     */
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
    @SerializedName("role")
    @Expose
    private String role;
    @SerializedName("sfUserId")
    @Expose
    private String sfUserId;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("userId")
    @Expose
    private String userId;

    /**
     * Each setter from here through setUserId swaps null for "", so a setter call never leaves
     * these fields null. Gson parsing bypasses these setters.
     */
    public void setAddress(String address) {
        this.address = address == null ? "" : address;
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

    /**
     * A null input becomes "", so after this call getFirstLetterOfName() returns "" and length
     * checks need no null guard.
     */
    public void setFirstLetterOfName(String firstLetterOfName) {
        this.firstLetterOfName = firstLetterOfName == null ? "" : firstLetterOfName;
    }

    /**
     * id and userId default to "" on null, while sfUserId keeps null, so comparing the ids means
     * handling both empty forms.
     */
    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setImg(String img) {
        this.img = img == null ? "" : img;
    }

    public void setLocation(String location) {
        this.location = location == null ? "" : location;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile == null ? "" : mobile;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId == null ? "" : peopleId;
    }

    public void setPhone(String phone) {
        this.phone = phone == null ? "" : phone;
    }

    public void setPhoneExtension(String phoneExtension) {
        this.phoneExtension = phoneExtension == null ? "" : phoneExtension;
    }

    public void setRole(String role) {
        this.role = role == null ? "" : role;
    }

    public void setState(String state) {
        this.state = state == null ? "" : state;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public void setUrl(String url) {
        this.url = url == null ? "" : url;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    /**
     * Getters return the stored field as is. A value parsed by Gson may be null; for example,
     * getAddress() is null when the JSON had no address key.
     */
    public String getAddress() {
        return address;
    }

    public Object getCanFollow() {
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

    public String getFirstLetterOfName() {
        return firstLetterOfName;
    }

    /**
     * Returns the raw Object. A JSON true gives Boolean.TRUE and a string "true" gives a String,
     * so a cast to Boolean can fail.
     */
    public Object getHasProfileImage() {
        return hasProfileImage;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public Object getIsActive() {
        return isActive;
    }

    public Object getIsCurrentUserFollow() {
        return isCurrentUserFollow;
    }

    public Object getIsFavorited() {
        return isFavorited;
    }

    public Object getIsFollowing() {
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

    public String getRole() {
        return role;
    }

    public String getSfUserId() {
        return sfUserId;
    }

    public String getState() {
        return state;
    }

    /**
     * street can be null even after setStreet, since setStreet stores null unchanged while
     * setState defaults to "".
     */
    public String getStreet() {
        return street;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public void setCanFollow(Object canFollow) {
        this.canFollow = canFollow;
    }

    public void setHasProfileImage(Object hasProfileImage) {
        this.hasProfileImage = hasProfileImage;
    }

    public void setIsActive(Object isActive) {
        this.isActive = isActive;
    }

    public void setIsCurrentUserFollow(Object isCurrentUserFollow) {
        this.isCurrentUserFollow = isCurrentUserFollow;
    }

    public void setIsFavorited(Object isFavorited) {
        this.isFavorited = isFavorited;
    }

    public void setIsFollowing(Object isFollowing) {
        this.isFollowing = isFollowing;
    }

    /**
     * Stores null unchanged, unlike setImg.
     */
    public void setMediumPhotoUrl(String mediumPhotoUrl) {
        this.mediumPhotoUrl = mediumPhotoUrl;
    }

    /**
     * Stores null unchanged, unlike setUserId and setPeopleId.
     */
    public void setSfUserId(String sfUserId) {
        this.sfUserId = sfUserId;
    }

    /**
     * Stores null unchanged, unlike setAddress, setCity, setState and setCountry.
     */
    public void setStreet(String street) {
        this.street = street;
    }
}
