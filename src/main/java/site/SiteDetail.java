/*
 * Gson fills these fields from the reply keys named in each @SerializedName, and the screens read
 * and change the site through the accessors. Many fields have more than one accessor name, such as
 * isIsOwner and getIsOwner or getName and getSiteName, and each pair reaches the same field, so
 * callers may use either. The count getters turn a missing count into 0, and the three person
 * lists start empty, so a reply without them gives an empty list rather than null.
 */
package site;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.ralvonix.PeopleItem2;
import sitemodel.CategoryModel;

/** A site as the site detail and listing replies describe it (filled by Gson). */
public class SiteDetail {

    /**
     * A reply may name the site by siteId, by id or by both. The two are stored apart and neither
     * getter falls back to the other, so a caller must read the one its reply fills.
     */
    @SerializedName("siteId") @Expose private String siteId;
    @SerializedName("id") @Expose private String id;
    @SerializedName("name") @Expose private String name;
    @SerializedName("title") @Expose private String title;
    @SerializedName("description") @Expose private String description;
    @SerializedName("access") @Expose private String access;
    @SerializedName("landingPage") @Expose private String landingPage;
    @SerializedName("chatterGroupId") @Expose private String chatterGroupId;
    @SerializedName("imgContentDocumentId") @Expose private String imgContentDocumentId;
    /**
     * These counts are boxed Integers, so a reply without the key leaves null here; getMembers and
     * getFollowerCount then report 0.
     */
    @SerializedName("members") @Expose private Integer members;
    @SerializedName("followerCount") @Expose private Integer followerCount;
    /**
     * The JSON key isMember lands in member. The methods isMember, getIsMember, setMember and
     * setIsMember all read or write this one field.
     */
    @SerializedName("isMember") @Expose private boolean member;
    /**
     * The field is public, so it can be set directly as well as through setFollower; isFollower
     * reads the same value.
     */
    @SerializedName("isFollower") @Expose public boolean follower;
    @SerializedName("isAccessRequested") @Expose private boolean isAccessRequested;
    @SerializedName("isFavorited") @Expose private boolean isFavorited;
    /**
     * A missing boolean key leaves false, because primitives can't be null. For example, a reply
     * without isOwner reads as not the owner.
     */
    @SerializedName("isOwner") @Expose private boolean isOwner;
    @SerializedName("isManager") @Expose private boolean isManager;
    @SerializedName("isMandatory") @Expose private boolean isMandatory;
    @SerializedName("isInMandatorySubscription") @Expose private boolean inMandatorySubscription;
    @SerializedName("isFeatured") @Expose private boolean isFeatured;
    @SerializedName("isBroadcast") @Expose private boolean broadcast;
    @SerializedName("isPrivate") @Expose private boolean privateSite;
    @SerializedName("isQuestionAnswerEnabled") @Expose private boolean questionAnswerEnabled;
    /**
     * The three has-flags have getters but no setters; because they are public, they are changed
     * by writing the field.
     */
    @SerializedName("hasPages") @Expose public boolean hasPages;
    @SerializedName("hasEvents") @Expose public boolean hasEvents;
    @SerializedName("hasAlbums") @Expose public boolean hasAlbums;
    @SerializedName("canUploadAllFileTypes") @Expose private Boolean canUploadAllFileTypes;
    @SerializedName("category") @Expose private CategoryModel category;
    /**
     * The person lists start as empty lists, so a reply that leaves a key out still gives an empty
     * list. A reply with an explicit null replaces the list with null.
     */
    @SerializedName("followerList") @Expose private List<PeopleItem2> followerList = new ArrayList<>();
    @SerializedName("memberList") @Expose private List<PeopleItem2> memberList = new ArrayList<>();
    /**
     * managerList has no setter; it is filled only from the reply or changed through the list its
     * getter returns.
     */
    @SerializedName("managerList") @Expose private List<PeopleItem2> managerList = new ArrayList<>();
    @SerializedName("owner") @Expose private PeopleItem2 owner;
    @SerializedName("isContentManager") @Expose private boolean isContentManager;
    /**
     * This field is filled only from the reply; it has a getter and no setter.
     */
    @SerializedName("imgTHUMB720BY480URL") @Expose private String imgTHUMB720BY480URL;

    public String getSiteId() { return siteId; }
    public void setSiteId(String siteId) { this.siteId = siteId; }
    public String getId() { return id; }
    /** The site's owner; the about screen's member lists mark that person. */
    public PeopleItem2 getOwner() { return owner; }
    public void setOwner(PeopleItem2 owner) { this.owner = owner; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    /** The site's name, under the name the membership screens read. */
    public String getSiteName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    /** The site's About text. */
    public String getDescription() { return description; }
    public String getAccess() { return access; }
    public void setAccess(String access) { this.access = access; }
    public String getLandingPage() { return landingPage; }
    public void setLandingPage(String landingPage) { this.landingPage = landingPage; }
    public String getChatterGroupId() { return chatterGroupId; }
    public void setChatterGroupId(String chatterGroupId) { this.chatterGroupId = chatterGroupId; }
    public String getImgContentDocumentId() { return imgContentDocumentId; }
    public void setImgContentDocumentId(String imgContentDocumentId) { this.imgContentDocumentId = imgContentDocumentId; }
    /**
     * Turns a missing count into 0, so unboxing the result never fails. For example, no members
     * key gives 0, and members 12 gives 12.
     */
    public Integer getMembers() { return members == null ? 0 : members; }
    public void setMembers(Integer members) { this.members = members; }
    public Integer getFollowerCount() { return followerCount == null ? 0 : followerCount; }
    public void setFollowerCount(Integer followerCount) { this.followerCount = followerCount; }
    public boolean isMember() { return member; }
    public void setMember(boolean value) { this.member = value; }
    public boolean isFollower() { return follower; }
    public void setFollower(boolean value) { this.follower = value; }
    /**
     * isIsAccessRequested, getIsAccessRequested and isAccessRequested all return this one field,
     * and setIsAccessRequested is its only setter.
     */
    public boolean isIsAccessRequested() { return isAccessRequested; }
    public void setIsAccessRequested(boolean value) { this.isAccessRequested = value; }
    /**
     * Owner, manager, mandatory and featured each have an isIs getter and a getIs getter over the
     * same field.
     */
    public boolean isIsOwner() { return isOwner; }
    public void setIsOwner(boolean value) { this.isOwner = value; }
    public boolean isIsManager() { return isManager; }
    public void setIsManager(boolean value) { this.isManager = value; }
    public boolean isIsMandatory() { return isMandatory; }
    public void setIsMandatory(boolean value) { this.isMandatory = value; }
    public boolean isInMandatorySubscription() { return inMandatorySubscription; }
    public void setInMandatorySubscription(boolean value) { this.inMandatorySubscription = value; }
    public boolean isIsFeatured() { return isFeatured; }
    public void setIsFeatured(boolean value) { this.isFeatured = value; }
    /** On a broadcast site only owners and managers post. */
    public boolean isBroadcast() { return broadcast; }
    public void setBroadcast(boolean value) { this.broadcast = value; }
    public boolean isPrivate() { return privateSite; }
    public void setPrivate(boolean value) { this.privateSite = value; }
    public boolean isQuestionAnswerEnabled() { return questionAnswerEnabled; }
    /** Null when the reply does not say; the post screen then keeps its own file-type rule. */
    public Boolean getCanUploadAllFileTypes() { return canUploadAllFileTypes; }
    public void setCanUploadAllFileTypes(Boolean value) { this.canUploadAllFileTypes = value; }
    public void setQuestionAnswerEnabled(boolean value) { this.questionAnswerEnabled = value; }
    public boolean getIsMember() { return member; }
    public void setIsMember(boolean value) { this.member = value; }
    public boolean getIsAccessRequested() { return isAccessRequested; }
    public boolean isAccessRequested() { return isAccessRequested; }
    /**
     * setFavorited and setIsFavorited both write the same field; isFavorited is its only getter.
     */
    public boolean isFavorited() { return isFavorited; }
    public void setFavorited(boolean value) { this.isFavorited = value; }
    public void setIsFavorited(boolean value) { this.isFavorited = value; }
    public boolean getIsOwner() { return isOwner; }
    public boolean getIsManager() { return isManager; }
    public boolean getIsMandatory() { return isMandatory; }
    public boolean getIsFeatured() { return isFeatured; }
    public boolean hasPages() { return hasPages; }
    public boolean hasEvents() { return hasEvents; }
    public boolean hasAlbums() { return hasAlbums; }
    public CategoryModel getCategory() { return category; }
    public void setCategory(CategoryModel category) { this.category = category; }
    /**
     * Each list getter returns the stored list itself, so adding to that list changes this site.
     * After a setter is called with null, the getter returns null.
     */
    public List<PeopleItem2> getFollowerList() { return followerList; }
    public void setFollowerList(List<PeopleItem2> followerList) { this.followerList = followerList; }
    public List<PeopleItem2> getMemberList() { return memberList; }
    public void setMemberList(List<PeopleItem2> memberList) { this.memberList = memberList; }
    public List<PeopleItem2> getManagerList() { return managerList; }
    public boolean isContentManager() { return isContentManager; }
    public String getImgTHUMB720BY480URL() { return imgTHUMB720BY480URL; }
}
