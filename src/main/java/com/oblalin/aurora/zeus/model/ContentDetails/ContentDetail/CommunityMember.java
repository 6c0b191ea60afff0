/*
 * Holds one community member record read from JSON by Gson, with personal details, contact
 * numbers, identifiers and a set of permission and status flags, each bound to its JSON key by
 * @SerializedName. Every field is declared as Object, so the runtime type follows the JSON value,
 * and callers must check it before casting. Gson assigns the fields by reflection rather than
 * through the setters, so a JSON null or a missing key leaves a field null. Only the nine setters
 * for about, department, email, id, location, mobile, phone, phoneExtension and title turn a null
 * argument into an empty string. The others store exactly what they are given.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class is final and declares no constructor, so it has only the implicit no-argument
 * constructor, which Gson can call to create an instance before assigning fields.
 */
@SuppressWarnings("unused")
public final class CommunityMember {

    @SerializedName("about")
    @Expose
    private Object about;
    @SerializedName("birthday")
    @Expose
    private Object birthday;
    @SerializedName("canFollow")
    @Expose
    private Object canFollow;
    @SerializedName("canMakeManager")
    @Expose
    private Object canMakeManager;
    @SerializedName("canMakeNotManager")
    @Expose
    private Object canMakeNotManager;
    @SerializedName("canMakeOwner")
    @Expose
    private Object canMakeOwner;
    @SerializedName("canRemove")
    @Expose
    private Object canRemove;
    @SerializedName("department")
    @Expose
    private Object department;
    @SerializedName("email")
    @Expose
    private Object email;
    @SerializedName("endorsedForTopic")
    @Expose
    private Object endorsedForTopic;
    /**
     * Under Gson's default handling of Object targets, a numeric count like this arrives as a
     * Double. A JSON 3 reads back as 3.0 and needs an explicit intValue() to become an int.
     */
    @SerializedName("endorsementsForTopicCount")

    @Expose
    private Object endorsementsForTopicCount;
    @SerializedName("hasRead")

    @Expose
    private Object hasRead;
    @SerializedName("id")

    @Expose
    private Object id;
    @SerializedName("img")

    @Expose
    private Object img;
    /**
     * Flags such as isActive hold a Boolean when the JSON carries true or false. The Object type
     * accepts any JSON value, though, so a string "true" would come through as a String and fail a
     * cast to Boolean.
     */
    @SerializedName("isActive")

    @Expose
    private Object isActive;
    @SerializedName("isFavorited")

    @Expose
    private Object isFavorited;
    @SerializedName("isFollowing")

    @Expose
    private Object isFollowing;
    @SerializedName("isManager")

    @Expose
    private Object isManager;
    @SerializedName("isOwner")

    @Expose
    private Object isOwner;
    @SerializedName("location")

    @Expose
    private Object location;
    @SerializedName("mobile")

    @Expose
    private Object mobile;
    @SerializedName("name")

    @Expose
    private Object name;
    @SerializedName("nickname")

    @Expose
    private Object nickname;
    @SerializedName("orgChartUrl")

    @Expose
    private Object orgChartUrl;
    @SerializedName("peopleId")

    @Expose
    private Object peopleId;
    @SerializedName("phone")

    @Expose
    private Object phone;
    @SerializedName("phoneExtension")

    @Expose
    private Object phoneExtension;
    @SerializedName("phoneRaw")

    @Expose
    private Object phoneRaw;
    @SerializedName("relevancyScore")

    @Expose
    private Object relevancyScore;
    @SerializedName("sfUserId")

    @Expose
    private Object sfUserId;
    @SerializedName("title")

    @Expose
    private Object title;
    @SerializedName("url")

    @Expose
    private Object url;
    @SerializedName("userId")

    @Expose
    private Object userId;
    @SerializedName("workAnniversary")

    @Expose
    private Object workAnniversary;

    /**
     * Returns null when the JSON had no about key or held a null value, since Gson writes the
     * field directly. It returns an empty string only after setAbout(null) has been called.
     */
    public Object getAbout() {
        return about;
    }

    /**
     * A null argument is stored as "", so setAbout(null) followed by getAbout() yields "" rather
     * than null. A non-null value of any type is kept as is.
     */
    public void setAbout(Object about) {
        this.about = about == null ? "" : about;
    }

    public Object getBirthday() {
        return birthday;
    }

    /**
     * Unlike setAbout, this keeps null, so getBirthday() can return null whether the value came
     * from Gson or from a caller.
     */
    public void setBirthday(Object birthday) {
        this.birthday = birthday;
    }

    public Object getCanFollow() {
        return canFollow;
    }

    public void setCanFollow(Object canFollow) {
        this.canFollow = canFollow;
    }

    public Object getCanMakeManager() {
        return canMakeManager;
    }

    public void setCanMakeManager(Object canMakeManager) {
        this.canMakeManager = canMakeManager;
    }

    public Object getCanMakeNotManager() {
        return canMakeNotManager;
    }

    public void setCanMakeNotManager(Object canMakeNotManager) {
        this.canMakeNotManager = canMakeNotManager;
    }

    public Object getCanMakeOwner() {
        return canMakeOwner;
    }

    public void setCanMakeOwner(Object canMakeOwner) {
        this.canMakeOwner = canMakeOwner;
    }

    public Object getCanRemove() {
        return canRemove;
    }

    public void setCanRemove(Object canRemove) {
        this.canRemove = canRemove;
    }

    public Object getDepartment() {
        return department;
    }

    /**
     * Defaults null to "" like setAbout. The stored value may still be a non-String object when
     * one is passed in.
     */
    public void setDepartment(Object department) {
        this.department = department == null ? "" : department;
    }

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email == null ? "" : email;
    }

    public Object getEndorsedForTopic() {
        return endorsedForTopic;
    }

    public void setEndorsedForTopic(Object endorsedForTopic) {
        this.endorsedForTopic = endorsedForTopic;
    }

    public Object getEndorsementsForTopicCount() {
        return endorsementsForTopicCount;
    }

    public void setEndorsementsForTopicCount(Object endorsementsForTopicCount) {
        this.endorsementsForTopicCount = endorsementsForTopicCount;
    }

    public Object getHasRead() {
        return hasRead;
    }

    public void setHasRead(Object hasRead) {
        this.hasRead = hasRead;
    }

    public Object getId() {
        return id;
    }

    /**
     * id defaults to "" on null, while peopleId, sfUserId and userId keep null. Code treating
     * identifiers as empty should therefore expect both "" and null.
     */
    public void setId(Object id) {
        this.id = id == null ? "" : id;
    }

    public Object getImg() {
        return img;
    }

    public void setImg(Object img) {
        this.img = img;
    }

    public Object getIsActive() {
        return isActive;
    }

    public void setIsActive(Object isActive) {
        this.isActive = isActive;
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

    public Object getIsManager() {
        return isManager;
    }

    public void setIsManager(Object isManager) {
        this.isManager = isManager;
    }

    public Object getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(Object isOwner) {
        this.isOwner = isOwner;
    }

    public Object getLocation() {
        return location;
    }

    public void setLocation(Object location) {
        this.location = location == null ? "" : location;
    }

    public Object getMobile() {
        return mobile;
    }

    public void setMobile(Object mobile) {
        this.mobile = mobile == null ? "" : mobile;
    }

    public Object getName() {
        return name;
    }

    /**
     * name keeps null, unlike title, so callers reading both must guard name against null
     * themselves.
     */
    public void setName(Object name) {
        this.name = name;
    }

    public Object getNickname() {
        return nickname;
    }

    public void setNickname(Object nickname) {
        this.nickname = nickname;
    }

    public Object getOrgChartUrl() {
        return orgChartUrl;
    }

    public void setOrgChartUrl(Object orgChartUrl) {
        this.orgChartUrl = orgChartUrl;
    }

    public Object getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(Object peopleId) {
        this.peopleId = peopleId;
    }

    public Object getPhone() {
        return phone;
    }

    /**
     * phone and phoneExtension default to "" on null, but phoneRaw keeps null.
     */
    public void setPhone(Object phone) {
        this.phone = phone == null ? "" : phone;
    }

    public Object getPhoneExtension() {
        return phoneExtension;
    }

    public void setPhoneExtension(Object phoneExtension) {
        this.phoneExtension = phoneExtension == null ? "" : phoneExtension;
    }

    public Object getPhoneRaw() {
        return phoneRaw;
    }

    public void setPhoneRaw(Object phoneRaw) {
        this.phoneRaw = phoneRaw;
    }

    public Object getRelevancyScore() {
        return relevancyScore;
    }

    public void setRelevancyScore(Object relevancyScore) {
        this.relevancyScore = relevancyScore;
    }

    public Object getSfUserId() {
        return sfUserId;
    }

    public void setSfUserId(Object sfUserId) {
        this.sfUserId = sfUserId;
    }

    public Object getTitle() {
        return title;
    }

    /**
     * title is the last of the nine setters that replace null with "".
     */
    public void setTitle(Object title) {
        this.title = title == null ? "" : title;
    }

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public Object getWorkAnniversary() {
        return workAnniversary;
    }

    /**
     * Stores the value unchanged, null included.
     */
    public void setWorkAnniversary(Object workAnniversary) {
        this.workAnniversary = workAnniversary;
    }

}
