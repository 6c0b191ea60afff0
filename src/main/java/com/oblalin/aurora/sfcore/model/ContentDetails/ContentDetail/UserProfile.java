/*
 * Holds one person's profile as sent in JSON, covering contact details, address parts, photo
 * links, ids, and follow and favourite flags; ContentItem holds one as its author. Being
 * Serializable, it can also be written with Java object streams. Most String setters replace null
 * with an empty string, but setMediumPhotoUrl, setSfUserId and setStreet do not, and neither does
 * any Object setter. Those getters can therefore return null even when only setters were used.
 * Gson fills the fields by reflection, bypassing every setter.
 */
package com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization writes every field here, including the Object-typed flags, so each value they
 * hold must itself be serializable. The String, Boolean and Double values Gson produces for plain
 * JSON scalars are.
 */
public final class UserProfile implements Serializable {
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * canFollow and the other flag fields typed Object keep their JSON type. Under Gson's default
     * handling a JSON true becomes a Boolean, so callers compare or cast rather than read a
     * boolean directly.
     */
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
     * firstLetterOfName is read straight from its own JSON key. Nothing in this class derives it
     * from name, so the two can disagree if only setName is called.
     */
    @SerializedName("firstLetterOfName")
    @Expose
    private String firstLetterOfName;
    @SerializedName("hasProfileImage")
    @Expose
    private Object hasProfileImage;
    /**
     * id, userId, peopleId and sfUserId are four separate keys, and the class never copies one
     * into another.
     */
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        // The address setter stores "" for null independently of street, city, state and country;
        // setting those parts does not rebuild address.
        this.address = (address == null ? "" : address);
    }

    public Object getCanFollow() {
        return canFollow;
    }

    public void setCanFollow(Object canFollow) {
        this.canFollow = canFollow;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = (city == null ? "" : city);
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = (country == null ? "" : country);
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = (department == null ? "" : department);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = (email == null ? "" : email);
    }

    public String getFirstLetterOfName() {
        return firstLetterOfName;
    }

    public void setFirstLetterOfName(String firstLetterOfName) {
        this.firstLetterOfName = (firstLetterOfName == null ? "" : firstLetterOfName);
    }

    public Object getHasProfileImage() {
        return hasProfileImage;
    }

    public void setHasProfileImage(Object hasProfileImage) {
        this.hasProfileImage = hasProfileImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = (id == null ? "" : id);
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = (img == null ? "" : img);
    }

    public Object getIsActive() {
        return isActive;
    }

    public void setIsActive(Object isActive) {
        this.isActive = isActive;
    }

    public Object getIsCurrentUserFollow() {
        return isCurrentUserFollow;
    }

    public void setIsCurrentUserFollow(Object isCurrentUserFollow) {
        this.isCurrentUserFollow = isCurrentUserFollow;
    }

    public Object getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(Object isFavorited) {
        this.isFavorited = isFavorited;
    }

    public Object getIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(Object isFollowing) {
        this.isFollowing = isFollowing;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = (location == null ? "" : location);
    }

    public String getMediumPhotoUrl() {
        return mediumPhotoUrl;
    }

    public void setMediumPhotoUrl(String mediumPhotoUrl) {
        // No null guard here, unlike img, so getMediumPhotoUrl can return null after this call.
        this.mediumPhotoUrl = mediumPhotoUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = (mobile == null ? "" : mobile);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = (name == null ? "" : name);
    }

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = (peopleId == null ? "" : peopleId);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = (phone == null ? "" : phone);
    }

    public String getPhoneExtension() {
        return phoneExtension;
    }

    public void setPhoneExtension(String phoneExtension) {
        this.phoneExtension = (phoneExtension == null ? "" : phoneExtension);
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = (role == null ? "" : role);
    }

    public String getSfUserId() {
        return sfUserId;
    }

    public void setSfUserId(String sfUserId) {
        // sfUserId keeps null as given, while userId, peopleId and id each store "" for null. Code
        // comparing these ids must treat null and "" separately.
        this.sfUserId = sfUserId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = (state == null ? "" : state);
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        // street also stores null unchanged, unlike the city, state and country setters around it.
        this.street = street;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = (title == null ? "" : title);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = (url == null ? "" : url);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        // Null becomes "", so after this call an empty userId means the caller passed either null
        // or an empty string; the two cases can no longer be told apart.
        this.userId = (userId==null?"":userId);
    }
}
