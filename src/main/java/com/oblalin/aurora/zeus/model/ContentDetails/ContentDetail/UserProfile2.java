/*
 * Holds a person's profile as Gson binds it from JSON: contact details, identifiers, organisation
 * fields and boolean relationship flags. Many fields are declared Object, so their runtime type
 * follows the JSON token. The class is java.io.Serializable, so a whole profile can be written
 * with Java serialisation. getImg substitutes a fixed fallback address whenever the stored image
 * string fails AppUtils.isValidString. Most String setters turn null into "", but Gson fills
 * fields by reflection, so parsed values that are null or absent stay null.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import util.AppUtils;

/**
 * Java serialisation writes every non-transient field, so each Object field must hold a
 * serializable value at write time or writeObject throws NotSerializableException.
 */
public final class UserProfile2 implements Serializable{

    @SerializedName("about")
    @Expose
    private Object about;
    @SerializedName("birthday")
    @Expose
    private Object birthday;
    /**
     * A primitive, so a missing or null canFollow reads as false; the same holds for isActive,
     * isFavorited and isFollowing.
     */
    @SerializedName("canFollow")
    @Expose
    private boolean canFollow;

    /**
     * Left as Object, so Gson stores whatever the JSON holds: Boolean for true or false, Double
     * for numbers, String for text, and null when absent. The same applies to the other Object
     * fields such as isManager and relevancyScore.
     */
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
    private String department;
    @SerializedName("email")
    @Expose
    private String email;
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
    private String id;

    @SerializedName("img")
    @Expose
    private String img;

    /**
     * Gson matches the JSON key "isActive" to this field directly; the accessor names getIsActive
     * and setIsActive play no part in binding.
     */
    @SerializedName("isActive")
    @Expose
    private boolean isActive;
    @SerializedName("isFavorited")
    @Expose
    private boolean isFavorited;
    @SerializedName("isFollowing")
    @Expose
    private boolean isFollowing;
    @SerializedName("isManager")
    @Expose
    private Object isManager;
    @SerializedName("isOwner")
    @Expose
    private Object isOwner;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("nickname")
    @Expose
    private Object nickname;
    @SerializedName("orgChartUrl")
    @Expose
    private Object orgChartUrl;
    private String owner_manager;

    @SerializedName("peopleId")
    @Expose
    private String peopleId;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("phoneExtension")
    @Expose
    private String phoneExtension;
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
    private String title;
    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("workAnniversary")
    @Expose
    private Object workAnniversary;


    /**
     * Returns the stored image only when AppUtils.isValidString accepts it. Otherwise it returns a
     * fixed fallback address, so callers never get null from here: with img null or "" as set by
     * setImg(null), the fallback comes back.
     */
    public String getImg() {
        if (AppUtils.isValidString(img))
            return img;
        else
            return "https://intranet.example";
    }

    /**
     * Replaces null with "", so after setAbout(null) the field holds a String even though its
     * declared type is Object.
     */
    public void setAbout(Object about) {
        this.about = about == null ? "" : about;
    }

    /**
     * Null becomes "". The same applies in setEmail through setUserId, which means these fields
     * read back as non-null only after a setter call, not after parsing.
     */
    public void setDepartment(String department) {
        this.department =  department == null ? "" : department;
    }

    public void setEmail(String email) {
        this.email =  email == null ? "" : email;
    }

    public void setId(String id) {
        this.id =  id == null ? "" : id;
    }


    /**
     * Turns null into "", which getImg then treats the same way as an unset image if isValidString
     * rejects it.
     */
    public void setImg(String img) {
        this.img =  img == null ? "" : img;
    }

    public void setLocation(String location) {
        this.location =  location == null ? "" : location;
    }

    public void setMobile(String mobile) {
        this.mobile =  mobile == null ? "" : mobile;
    }

    public void setName(String name) {
        this.name =  name == null ? "" : name;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId =  peopleId == null ? "" : peopleId;
    }

    public void setPhone(String phone) {
        this.phone =  phone == null ? "" : phone;
    }

    public void setPhoneExtension(String phoneExtension) {
        this.phoneExtension =  phoneExtension == null ? "" : phoneExtension;
    }

    public void setTitle(String title) {
        this.title =  title == null ? "" : title;
    }

    public void setUrl(String url) {
        this.url =  url == null ? "" : url;
    }

    public void setUserId(String userId) {
        this.userId =  userId == null ? "" : userId;
    }

    /**
     * Returns the raw Object; callers must check its runtime type, because Gson may have stored a
     * String, Double, map, list or Boolean here.
     */
    public Object getAbout() {
        return about;
    }

    public Object getBirthday() {
        return birthday;
    }

    /**
     * Named get rather than is, and returns false when the key was absent in JSON.
     */
    public boolean getCanFollow() {
        return canFollow;
    }

    public Object getCanMakeManager() {
        return canMakeManager;
    }

    public Object getCanMakeNotManager() {
        return canMakeNotManager;
    }

    public Object getCanMakeOwner() {
        return canMakeOwner;
    }

    public Object getCanRemove() {
        return canRemove;
    }

    public String getDepartment() {
        return department;
    }

    public String getEmail() {
        return email;
    }

    public Object getEndorsedForTopic() {
        return endorsedForTopic;
    }

    public Object getEndorsementsForTopicCount() {
        return endorsementsForTopicCount;
    }

    public Object getHasRead() {
        return hasRead;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns false both for a JSON false and for an absent key; the two cannot be told apart
     * here.
     */
    public boolean getIsActive() {
        return isActive;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public boolean getIsFollowing() {
        return isFollowing;
    }

    public Object getIsManager() {
        return isManager;
    }

    public Object getIsOwner() {
        return isOwner;
    }

    public String getLocation() {
        return location;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public Object getNickname() {
        return nickname;
    }

    public Object getOrgChartUrl() {
        return orgChartUrl;
    }

    /**
     * May return null, since its setter stores null as given and no JSON binding is guaranteed for
     * this field.
     */
    public String getOwner_manager() {
        return owner_manager;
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

    public Object getPhoneRaw() {
        return phoneRaw;
    }

    public Object getRelevancyScore() {
        return relevancyScore;
    }

    public Object getSfUserId() {
        return sfUserId;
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

    public Object getWorkAnniversary() {
        return workAnniversary;
    }

    /**
     * From here on, the setters store their argument unchanged, null included, unlike the
     * normalising String setters above.
     */
    public void setBirthday(Object birthday) {
        this.birthday = birthday;
    }

    public void setCanFollow(boolean canFollow) {
        this.canFollow = canFollow;
    }

    public void setCanMakeManager(Object canMakeManager) {
        this.canMakeManager = canMakeManager;
    }

    public void setCanMakeNotManager(Object canMakeNotManager) {
        this.canMakeNotManager = canMakeNotManager;
    }

    public void setCanMakeOwner(Object canMakeOwner) {
        this.canMakeOwner = canMakeOwner;
    }

    public void setCanRemove(Object canRemove) {
        this.canRemove = canRemove;
    }

    public void setEndorsedForTopic(Object endorsedForTopic) {
        this.endorsedForTopic = endorsedForTopic;
    }

    public void setEndorsementsForTopicCount(Object endorsementsForTopicCount) {
        this.endorsementsForTopicCount = endorsementsForTopicCount;
    }

    public void setHasRead(Object hasRead) {
        this.hasRead = hasRead;
    }

    /**
     * Sets the primitive flag directly; there is no null case for a boolean.
     */
    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public void setIsFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public void setIsManager(Object isManager) {
        this.isManager = isManager;
    }

    public void setIsOwner(Object isOwner) {
        this.isOwner = isOwner;
    }

    public void setNickname(Object nickname) {
        this.nickname = nickname;
    }

    public void setOrgChartUrl(Object orgChartUrl) {
        this.orgChartUrl = orgChartUrl;
    }

    /**
     * Stores null unchanged, so getOwner_manager can return null after this call.
     */
    public void setOwner_manager(String owner_manager) {
        this.owner_manager = owner_manager;
    }

    public void setPhoneRaw(Object phoneRaw) {
        this.phoneRaw = phoneRaw;
    }

    public void setRelevancyScore(Object relevancyScore) {
        this.relevancyScore = relevancyScore;
    }

    public void setSfUserId(Object sfUserId) {
        this.sfUserId = sfUserId;
    }

    /**
     * Any value stored here must be serializable for Java serialisation of the profile to succeed.
     */
    public void setWorkAnniversary(Object workAnniversary) {
        this.workAnniversary = workAnniversary;
    }
}
