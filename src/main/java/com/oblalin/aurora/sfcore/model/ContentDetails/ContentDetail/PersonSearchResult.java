package com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a person search hit; every field is Object, so each value arrives as whatever
 * JSON type the server sent: String, Double, Boolean, a Map-like object, a List, or null.
 */
public final class PersonSearchResult {
    /**
     * Because types are not fixed, code reading these fields must check the runtime type instead
     * of casting directly.
     */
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
    /**
     * With an Object field Gson turns a JSON number into a Double, so a score of 3 reads back as
     * 3.0.
     */
    @SerializedName("relevancyScore")
    @Expose
    private Object relevancyScore;
    /**
     * Identifier fields keep whatever JSON type arrived, so a numeric id is a Double, not a
     * String.
     */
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
     *
     * @return
     * The about
     */
    public Object getAbout() {
        return about;
    }

    /**
     *
     * @param about
     * The about
     */
    public void setAbout(Object about) {
        // Null becomes the String "", so after this call the field is never null, though Gson
        // parsing bypasses this and may leave it null.
        this.about = (about==null?"":about);
    }

    /**
     *
     * @return
     * The birthday
     */
    public Object getBirthday() {
        return birthday;
    }

    /**
     *
     * @param birthday
     * The birthday
     */
    public void setBirthday(Object birthday) {
        this.birthday = birthday;
    }

    /**
     *
     * @return
     * The canFollow
     */
    public Object getCanFollow() {
        return canFollow;
    }

    /**
     *
     * @param canFollow
     * The canFollow
     */
    public void setCanFollow(Object canFollow) {
        this.canFollow = canFollow;
    }

    /**
     *
     * @return
     * The canMakeManager
     */
    public Object getCanMakeManager() {
        return canMakeManager;
    }

    /**
     *
     * @param canMakeManager
     * The canMakeManager
     */
    public void setCanMakeManager(Object canMakeManager) {
        this.canMakeManager = canMakeManager;
    }

    /**
     *
     * @return
     * The canMakeNotManager
     */
    public Object getCanMakeNotManager() {
        return canMakeNotManager;
    }

    /**
     *
     * @param canMakeNotManager
     * The canMakeNotManager
     */
    public void setCanMakeNotManager(Object canMakeNotManager) {
        this.canMakeNotManager = canMakeNotManager;
    }

    /**
     *
     * @return
     * The canMakeOwner
     */
    public Object getCanMakeOwner() {
        return canMakeOwner;
    }

    /**
     *
     * @param canMakeOwner
     * The canMakeOwner
     */
    public void setCanMakeOwner(Object canMakeOwner) {
        this.canMakeOwner = canMakeOwner;
    }

    /**
     *
     * @return
     * The canRemove
     */
    public Object getCanRemove() {
        return canRemove;
    }

    /**
     *
     * @param canRemove
     * The canRemove
     */
    public void setCanRemove(Object canRemove) {
        this.canRemove = canRemove;
    }

    /**
     *
     * @return
     * The department
     */
    public Object getDepartment() {
        return department;
    }

    /**
     *
     * @param department
     * The department
     */
    public void setDepartment(Object department) {
        // Same null-to-"" rule as setAbout; only some setters in this class apply it.
        this.department = (department==null?"":department);
    }

    /**
     *
     * @return
     * The email
     */
    public Object getEmail() {
        return email;
    }

    /**
     *
     * @param email
     * The email
     */
    public void setEmail(Object email) {
        this.email = (email==null?"":email);
    }

    /**
     *
     * @return
     * The endorsedForTopic
     */
    public Object getEndorsedForTopic() {
        return endorsedForTopic;
    }

    /**
     *
     * @param endorsedForTopic
     * The endorsedForTopic
     */
    public void setEndorsedForTopic(Object endorsedForTopic) {
        this.endorsedForTopic = endorsedForTopic;
    }

    /**
     *
     * @return
     * The endorsementsForTopicCount
     */
    public Object getEndorsementsForTopicCount() {
        return endorsementsForTopicCount;
    }

    /**
     *
     * @param endorsementsForTopicCount
     * The endorsementsForTopicCount
     */
    public void setEndorsementsForTopicCount(Object endorsementsForTopicCount) {
        this.endorsementsForTopicCount = endorsementsForTopicCount;
    }

    /**
     *
     * @return
     * The hasRead
     */
    public Object getHasRead() {
        return hasRead;
    }

    /**
     *
     * @param hasRead
     * The hasRead
     */
    public void setHasRead(Object hasRead) {
        this.hasRead = hasRead;
    }

    /**
     *
     * @return
     * The id
     */
    public Object getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(Object id) {
        // Null becomes "", so code comparing ids set through here sees "" rather than null.
        this.id = (id==null?"":id);
    }

    /**
     *
     * @return
     * The img
     */
    public Object getImg() {
        return img;
    }

    /**
     *
     * @param img
     * The img
     */
    public void setImg(Object img) {
        // Stores null as given, unlike setId.
        this.img = img;
    }

    /**
     *
     * @return
     * The isActive
     */
    public Object getIsActive() {
        return isActive;
    }

    /**
     *
     * @param isActive
     * The isActive
     */
    public void setIsActive(Object isActive) {
        this.isActive = isActive;
    }

    /**
     *
     * @return
     * The isFavorited
     */
    public Object getIsFavorited() {
        return isFavorited;
    }

    /**
     *
     * @param isFavorited
     * The isFavorited
     */
    public void setIsFavorited(Object isFavorited) {
        this.isFavorited = isFavorited;
    }

    /**
     *
     * @return
     * The isFollowing
     */
    public Object getIsFollowing() {
        return isFollowing;
    }

    /**
     *
     * @param isFollowing
     * The isFollowing
     */
    public void setIsFollowing(Object isFollowing) {
        this.isFollowing = isFollowing;
    }

    /**
     *
     * @return
     * The isManager
     */
    public Object getIsManager() {
        return isManager;
    }

    /**
     *
     * @param isManager
     * The isManager
     */
    public void setIsManager(Object isManager) {
        this.isManager = isManager;
    }

    /**
     *
     * @return
     * The isOwner
     */
    public Object getIsOwner() {
        return isOwner;
    }

    /**
     *
     * @param isOwner
     * The isOwner
     */
    public void setIsOwner(Object isOwner) {
        this.isOwner = isOwner;
    }

    /**
     *
     * @return
     * The location
     */
    public Object getLocation() {
        return location;
    }

    /**
     *
     * @param location
     * The location
     */
    public void setLocation(Object location) {
        this.location = (location==null?"":location);
    }

    /**
     *
     * @return
     * The mobile
     */
    public Object getMobile() {
        return mobile;
    }

    /**
     *
     * @param mobile
     * The mobile
     */
    public void setMobile(Object mobile) {
        this.mobile = (mobile==null?"":mobile);
    }

    /**
     *
     * @return
     * The name
     */
    public Object getName() {
        return name;
    }

    /**
     *
     * @param name
     * The name
     */
    public void setName(Object name) {
        // Stores null as given, though most contact fields map null to "".
        this.name = name;
    }

    /**
     *
     * @return
     * The nickname
     */
    public Object getNickname() {
        return nickname;
    }

    /**
     *
     * @param nickname
     * The nickname
     */
    public void setNickname(Object nickname) {
        this.nickname = nickname;
    }

    /**
     *
     * @return
     * The orgChartUrl
     */
    public Object getOrgChartUrl() {
        return orgChartUrl;
    }

    /**
     *
     * @param orgChartUrl
     * The orgChartUrl
     */
    public void setOrgChartUrl(Object orgChartUrl) {
        this.orgChartUrl = orgChartUrl;
    }

    /**
     *
     * @return
     * The peopleId
     */
    public Object getPeopleId() {
        return peopleId;
    }

    /**
     *
     * @param peopleId
     * The peopleId
     */
    public void setPeopleId(Object peopleId) {
        // Stores null as given, unlike setId.
        this.peopleId = peopleId;
    }

    /**
     *
     * @return
     * The phone
     */
    public Object getPhone() {
        return phone;
    }

    /**
     *
     * @param phone
     * The phone
     */
    public void setPhone(Object phone) {
        // Null becomes "", matching mobile and phoneExtension but not phoneRaw.
        this.phone = (phone==null?"":phone);
    }

    /**
     *
     * @return
     * The phoneExtension
     */
    public Object getPhoneExtension() {
        return phoneExtension;
    }

    /**
     *
     * @param phoneExtension
     * The phoneExtension
     */
    public void setPhoneExtension(Object phoneExtension) {
        this.phoneExtension = (phoneExtension == null?"": phoneExtension);
    }

    /**
     *
     * @return
     * The phoneRaw
     */
    public Object getPhoneRaw() {
        return phoneRaw;
    }

    /**
     *
     * @param phoneRaw
     * The phoneRaw
     */
    public void setPhoneRaw(Object phoneRaw) {
        // Stores null as given, unlike the formatted phone setters.
        this.phoneRaw = phoneRaw;
    }

    /**
     *
     * @return
     * The relevancyScore
     */
    public Object getRelevancyScore() {
        return relevancyScore;
    }

    /**
     *
     * @param relevancyScore
     * The relevancyScore
     */
    public void setRelevancyScore(Object relevancyScore) {
        this.relevancyScore = relevancyScore;
    }

    /**
     *
     * @return
     * The sfUserId
     */
    public Object getSfUserId() {
        return sfUserId;
    }

    /**
     *
     * @param sfUserId
     * The sfUserId
     */
    public void setSfUserId(Object sfUserId) {
        this.sfUserId = sfUserId;
    }

    /**
     *
     * @return
     * The title
     */
    public Object getTitle() {
        return title;
    }

    /**
     *
     * @param title
     * The title
     */
    public void setTitle(Object title) {
        // Null becomes "", while url and userId keep null.
        this.title = (title==null?"":title);
    }

    /**
     *
     * @return
     * The url
     */
    public Object getUrl() {
        return url;
    }

    /**
     *
     * @param url
     * The url
     */
    public void setUrl(Object url) {
        this.url = url;
    }

    /**
     *
     * @return
     * The userId
     */
    public Object getUserId() {
        return userId;
    }

    /**
     *
     * @param userId
     * The userId
     */
    public void setUserId(Object userId) {
        // Stores null as given, unlike setId.
        this.userId = userId;
    }

    /**
     *
     * @return
     * The workAnniversary
     */
    public Object getWorkAnniversary() {
        return workAnniversary;
    }

    /**
     *
     * @param workAnniversary
     * The workAnniversary
     */
    public void setWorkAnniversary(Object workAnniversary) {
        this.workAnniversary = workAnniversary;
    }

}
