/*
 * Holds a user record as Gson maps it from JSON, and serves as the owner type of FileUploadResult.
 * Nested objects become UserMotif, UserPhoto and OutOfOffice, while loosely shaped values are kept
 * as raw Objects. Getters and setters only read and assign, so each field reflects exactly what
 * the last parse or setter stored.
 */
package com.oblalin.aurora.sfcore.model.feed.fileUpload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UserSummary {

    /**
     * additionalLabel, companyName, reputation and title are typed Object. Each holds whatever
     * Gson built for the JSON value (a String, Double, Boolean, map, list or null) and must be
     * type-checked before casting.
     */
    @SerializedName("additionalLabel")
    @Expose
    private Object additionalLabel;
    @SerializedName("communityNickname")
    @Expose
    private String communityNickname;
    @SerializedName("companyName")
    @Expose
    private Object companyName;
    /**
     * displayName, name, firstName, lastName and communityNickname are stored as sent. Nothing
     * here builds one from the others, so they can disagree.
     */
    @SerializedName("displayName")
    @Expose
    private String displayName;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * This is a boxed Boolean and is null when absent. Unboxing it, or isInThisCommunity, in a
     * condition throws NullPointerException when the key is missing.
     */
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @SerializedName("isInThisCommunity")
    @Expose
    private Boolean isInThisCommunity;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * The nested motif object has the same JSON shape as FileMotif but is bound to its own
     * UserMotif class.
     */
    @SerializedName("motif")
    @Expose
    private UserMotif motif;
    @SerializedName("mySubscription")
    @Expose
    private Object mySubscription;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Gson builds this from the nested outOfOffice object, and it is null when the object is
     * absent.
     */
    @SerializedName("outOfOffice")
    @Expose
    private OutOfOffice outOfOffice;
    /**
     * The nested photo object becomes a UserPhoto, which is null when the response has none.
     */
    @SerializedName("photo")
    @Expose
    private UserPhoto photo;
    @SerializedName("reputation")
    @Expose
    private Object reputation;
    @SerializedName("title")
    @Expose
    private Object title;
    /**
     * type and userType are separate keys kept as separate strings; neither is derived from or
     * checked against the other.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("userType")
    @Expose
    private String userType;

    public Object getAdditionalLabel() {
        return additionalLabel;
    }

    public String getCommunityNickname() {
        return communityNickname;
    }

    public Object getCompanyName() {
        return companyName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Boolean getIsInThisCommunity() {
        return isInThisCommunity;
    }

    public String getLastName() {
        return lastName;
    }

    public UserMotif getMotif() {
        return motif;
    }

    public Object getMySubscription() {
        return mySubscription;
    }

    public String getName() {
        return name;
    }

    public OutOfOffice getOutOfOffice() {
        return outOfOffice;
    }

    public UserPhoto getPhoto() {
        return photo;
    }

    public Object getReputation() {
        return reputation;
    }

    public Object getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUserType() {
        return userType;
    }

    public void setAdditionalLabel(Object additionalLabel) {
        this.additionalLabel = additionalLabel;
    }

    public void setCommunityNickname(String communityNickname) {
        this.communityNickname = communityNickname;
    }

    public void setCompanyName(Object companyName) {
        this.companyName = companyName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsInThisCommunity(Boolean isInThisCommunity) {
        this.isInThisCommunity = isInThisCommunity;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMotif(UserMotif motif) {
        this.motif = motif;
    }

    public void setMySubscription(Object mySubscription) {
        this.mySubscription = mySubscription;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutOfOffice(OutOfOffice outOfOffice) {
        this.outOfOffice = outOfOffice;
    }

    public void setPhoto(UserPhoto photo) {
        this.photo = photo;
    }

    public void setReputation(Object reputation) {
        this.reputation = reputation;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

}
