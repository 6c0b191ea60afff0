/*
 * Holds one person's profile as parsed from JSON by Gson, with each annotated field bound to the
 * JSON key named in its @SerializedName. Gson writes fields directly by reflection and does not
 * call setters, so the null-to-empty rule in the String setters covers only values set in code.
 * Parsed fields whose key is missing from the JSON stay null. Fields typed Object take whatever
 * JSON shape arrives. getImg is the only getter that substitutes a value instead of returning the
 * stored field.
 */
package com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail;

import util.AppUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor, so every field starts at its
 * Java default (null or false) until parsing or a setter fills it.
 */
public final class PersonProfile {
    /**
     * Gson turns a JSON value read into an Object field into a String, a Double for any number, a
     * Boolean, a map for an object or a list for an array, so callers must check the runtime type
     * before casting.
     */
    @SerializedName("about")
    @Expose
    private Object about;
    @SerializedName("birthday")
    @Expose
    private Object birthday;
    /**
     * Being primitive, this stays false when the key is absent or JSON null, so false cannot tell
     * "not allowed" from "not sent"; isFavorited and isFollowing below behave the same way.
     */
    @SerializedName("canFollow")
    @Expose
    private boolean canFollow;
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
    /**
     * A JSON count arrives as a Double, for example 3 becomes 3.0, so read it with ((Number)
     * value).intValue() rather than casting to Integer.
     */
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
    @SerializedName("isActive")
    @Expose
    private Object isActive;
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
    /**
     * Like the other Object fields, a numeric score here is held as a Double at run time.
     */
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

    private String owner_manager;

    // Falls back to a default address when no usable image is set
    public String getImg() {
        // Whether the stored value counts as usable is decided by AppUtils.isValidText, not by a
        // null check here. When that check fails, the fixed fallback is returned. Gson
        // serialization reads the field itself, so serialized output still carries the raw img.
        if(AppUtils.isValidText(img))
            return img;
        else
            return "https://portal.example";
    }

    /**
     * Null is replaced by "", so after this call about is a String even though parsed values of
     * this field may be a Double, Boolean, map or list.
     */
    public void setAbout(Object about) {
        if(about == null)
            about = "";
        this.about = about;
    }

    /**
     * This and every String setter down to setUserId store "" in place of null, so the matching
     * getter returns non-null after a setter call.
     */
    public void setDepartment(String department) {
        if(department == null)
            department = "";
        this.department = department;
    }

    public void setEmail(String email) {
        if(email == null)
            email = "";
        this.email = email;
    }

    public void setId(String id) {
        if(id == null) {
            id = "";
        }
        this.id = id;
    }

    /**
     * setImg(null) stores "", and getImg then hands out the fallback or the stored text according
     * to AppUtils.isValidText.
     */
    public void setImg(String img) {
        if(img == null) {
            img = "";
        }
        this.img = img;
    }

    public void setLocation(String location) {
        if(location == null)
            location = "";
        this.location = location;
    }

    public void setMobile(String mobile) {
        if(mobile == null)
            mobile = "";
        this.mobile = mobile;
    }

    public void setName(String name) {
        if(name == null)
            name = "";
        this.name = name;
    }

    public void setPeopleId(String peopleId) {
        if(peopleId == null)
            peopleId = "";
        this.peopleId = peopleId;
    }

    public void setPhone(String phone) {
        if(phone == null)
            phone = "";
        this.phone = phone;
    }

    public void setPhoneExtension(String phoneExtension) {
        if(phoneExtension == null)
            phoneExtension = "";
        this.phoneExtension = phoneExtension;
    }

    public void setTitle(String title) {
        if(title == null)
            title = "";
        this.title = title;
    }

    public void setUrl(String url) {
        if(url == null)
            url = "";
        this.url = url;
    }

    /**
     * Any identifier set this way is never null afterwards, but a userId filled by Gson from a
     * missing key still is.
     */
    public void setUserId(String userId) {
        if(userId == null)
            userId = "";
        this.userId = userId;
    }

    public Object getAbout() {
        return about;
    }

    public Object getBirthday() {
        return birthday;
    }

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

    public Object getIsActive() {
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
     * Returns whatever setOwner_manager or Gson last stored, which may be null because no default
     * is applied.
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
     * From here on, each setter stores its argument as given, null included, unlike the String
     * setters above.
     */
    public void setBirthday(Object birthday) {
        this.birthday = birthday;
    }

    /**
     * Only primitive setters such as this one and setIsFavorited/setIsFollowing cannot receive
     * null.
     */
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

    public void setIsActive(Object isActive) {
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
     * No null replacement here, so getOwner_manager can return null even when set through code.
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

    public void setWorkAnniversary(Object workAnniversary) {
        this.workAnniversary = workAnniversary;
    }
}
