/*
 * Room table row and Gson model for one site in a list, keyed by siteId, carrying the site's
 * flags, permissions, counts and texts read from JSON. Gson fills the annotated private fields by
 * their serialized names, and Room stores every field not marked @Ignore, so landingPage exists
 * only on objects parsed from JSON. rowId, tag, lastUpdated and itemType have no JSON names and
 * are set locally through setters or their public fields. Most accessors read or write a single
 * field; isMandatory and isMandatoryEnrolled instead combine two flags.
 */
package com.oblalin.aurora.commons.database.zeus.tables;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.model.zeus.Category;
import com.oblalin.aurora.commons.model.zeus.ImgFile;

import java.util.Date;

import converter.ImgFileConverter;

import strings.StringUtils;

/**
 * With no tableName given, Room names the table after the class, Latest.
 */
@Entity
public class Latest {

    @ColumnInfo(name = "postion")
    public int rowId;

    @SerializedName("category")
    @TypeConverters(StringUtils.class)
    private Category category;

    @Expose
    @SerializedName("categoryName")
    private String categoryName;

    @Expose
    @NonNull
    @PrimaryKey
    @SerializedName("siteId")
    public String siteId;

    @Expose
    @SerializedName("categoryId")
    private String categoryId;

    /**
     * Saved as a single column through ImgFileConverter. It is separate from the img, imgThumbnail
     * and imgUrl strings, which are plain columns.
     */
    @Expose
    @SerializedName("imgFile")
    @TypeConverters(ImgFileConverter.class)
    private ImgFile imgFile;

    public String tag;

    /**
     * Kept in a column named "date". There is no getter, so code reads the public field, and
     * setLastUpdated is the only setter.
     */
    @ColumnInfo(name = "date")
    public Date lastUpdated;

    /** The stored itemType column (what kind of list item the row is). */
    public String itemType;

    /**
     * The accessors that follow are final. Except for isMandatory and isMandatoryEnrolled, each
     * reads or writes one field with no null or range checks. Room reaches private stored fields
     * through a matching getter and setter, so renaming an accessor can break the generated code.
     */
    public final String getInformationTitle() {
        return this.informationTitle;
    }

    public final void setHasContent(boolean hasContent) {
        this.hasContent = hasContent;
    }

    public final boolean isAboutEnabled() {
        return this.isAboutEnabled;
    }

    public final void setHasEvents(boolean hasEvents) {
        this.hasEvents = hasEvents;
    }

    public final boolean isAccessRequested() {
        return this.isAccessRequested;
    }

    public final void setHasPages(boolean hasPages) {
        this.hasPages = hasPages;
    }

    public final boolean isActivated() {
        return this.isActivated;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    public final void setImg(String img) {
        this.img = img;
    }

    public final boolean isAlbumEnabled() {
        return this.isAlbumEnabled;
    }

    public final void setImgFile(ImgFile imgFile) {
        this.imgFile = imgFile;
    }

    public final boolean isBroadcast() {
        return this.isBroadcast;
    }

    public final void setImgThumbnail(String imgThumbnail) {
        this.imgThumbnail = imgThumbnail;
    }

    public final boolean isContentManager() {
        return this.isContentManager;
    }

    public final void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public final boolean isDeleted() {
        return this.isDeleted;
    }

    public final void setInformation(String information) {
        this.information = information;
    }

    public final boolean isEventEnabled() {
        return this.isEventEnabled;
    }

    public final void setInformationTitle(String informationTitle) {
        this.informationTitle = informationTitle;
    }

    public final boolean isFavorited() {
        return this.isFavorited;
    }

    public final void setAboutEnabled(boolean isAboutEnabled) {
        this.isAboutEnabled = isAboutEnabled;
    }

    public final boolean isFeatured() {
        return this.isFeatured;
    }

    public final void setAccessRequested(boolean isAccessRequested) {
        this.isAccessRequested = isAccessRequested;
    }

    public final boolean isFeedEnabled() {
        return this.isFeedEnabled;
    }

    public final void setActivated(boolean isActivated) {
        this.isActivated = isActivated;
    }

    public final boolean isFileEnabled() {
        return this.isFileEnabled;
    }

    public final void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * Gives the same result as isMandatory(), with the operands swapped. For example,
     * isInMandatorySubscription true and isMandatory false returns true from both methods.
     */
    public final boolean isMandatoryEnrolled() {
        return this.isInMandatorySubscription || this.isMandatory;
    }

    public final void setAlbumEnabled(boolean isAlbumEnabled) {
        this.isAlbumEnabled = isAlbumEnabled;
    }

    public final boolean isListed() {
        return this.isListed;
    }

    public final void setBroadcast(boolean isBroadcast) {
        this.isBroadcast = isBroadcast;
    }

    public final boolean isManager() {
        return this.isManager;
    }

    public final void setContentManager(boolean isContentManager) {
        this.isContentManager = isContentManager;
    }

    /**
     * This is not a plain read of the isMandatory field. After setMandatory(false), it still
     * returns true while isInMandatorySubscription is true. Use isInMandatorySubscription() when
     * only the subscription flag is wanted.
     */
    public final boolean isMandatory() {
        return this.isMandatory || this.isInMandatorySubscription;
    }

    public final void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public final boolean isMember() {
        return this.isMember;
    }

    public final void setEventEnabled(boolean isEventEnabled) {
        this.isEventEnabled = isEventEnabled;
    }

    public final boolean isOwner() {
        return this.isOwner;
    }

    public final void setFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public final boolean isPageEnabled() {
        return this.isPageEnabled;
    }

    public final void setFeatured(boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    public final boolean isPrivate() {
        return this.isPrivate;
    }

    /**
     * Named getIsRestricted/setIsRestricted rather than the isX/setX form the other boolean pairs
     * use, so callers must use these names.
     */
    public final boolean getIsRestricted() {
        return this.isRestricted;
    }

    public final void setIsRestricted(boolean isRestricted) {
        this.isRestricted = isRestricted;
    }

    public final String getItemType() {
        return this.itemType;
    }

    public final void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public final void setFeedEnabled(boolean isFeedEnabled) {
        this.isFeedEnabled = isFeedEnabled;
    }

    public final boolean isPublic() {
        return this.isPublic;
    }

    public final void setFileEnabled(boolean isFileEnabled) {
        this.isFileEnabled = isFileEnabled;
    }

    /**
     * The method name differs from the field it reads. setShowInAppEnabled writes the same field,
     * and Gson fills it from the key that matches the field's own name.
     */
    public final boolean isShowInAppEnabled() {
        return this.isShowInSimpplrEnabled;
    }

    /**
     * Sets only the subscription flag. isMandatory() and isMandatoryEnrolled() still return true
     * if the isMandatory field is true.
     */
    public final void setInMandatorySubscription(boolean isInMandatorySubscription) {
        this.isInMandatorySubscription = isInMandatorySubscription;
    }

    @Expose
    @SerializedName("landingPage")
    @Ignore

    private String landingPage = null;

    public final String getLandingPage() {
        return this.landingPage;
    }

    public final void setListed(boolean isListed) {
        this.isListed = isListed;
    }

    /**
     * managerCount, memberCount and members are three separate ints read from three JSON keys.
     * None is derived from another, and each is 0 when its key is absent.
     */
    public final int getManagerCount() {
        return this.managerCount;
    }

    public final void setManager(boolean isManager) {
        this.isManager = isManager;
    }

    public final String getAbout() {
        return this.about;
    }

    public final int getMemberCount() {
        return this.memberCount;
    }

    public final void setMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public final String getAboutUrl() {
        return this.aboutUrl;
    }

    /**
     * Reads members, not memberCount. setMembers and setMemberCount write different fields, so
     * setting one leaves the other unchanged.
     */
    public final int getMembers() {
        return this.members;
    }

    public final void setMember(boolean isMember) {
        this.isMember = isMember;
    }

    public final String getAccess() {
        return this.access;
    }

    public final String getName() {
        return this.name;
    }

    public final void setOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    /**
     * The can* permission flags come only from JSON or their setters. Nothing here derives them
     * from isManager, isOwner or isContentManager.
     */
    public final boolean canActivateDeactivate() {
        return this.canActivateDeactivate;
    }

    public final String getId() {
        return this.id;
    }

    public final void setPageEnabled(boolean isPageEnabled) {
        this.isPageEnabled = isPageEnabled;
    }

    public final boolean canCreateAlbum() {
        return this.canCreateAlbum;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public final boolean canCreateEvent() {
        return this.canCreateEvent;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public final boolean canCreatePage() {
        return this.canCreatePage;
    }

    /**
     * Independent of followerCount; setFollower does not change the count, and setFollowerCount
     * does not change this flag.
     */
    public final boolean isFollower() {
        return this.isFollower;
    }

    public final void setShowInAppEnabled(boolean isShowInSimpplrEnabled) {
        this.isShowInSimpplrEnabled = isShowInSimpplrEnabled;
    }

    public final boolean canEdit() {
        return this.canEdit;
    }

    public final void setAbout(String about) {
        this.about = about;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final Category getCategory() {
        return this.category;
    }

    public final void setAboutUrl(String aboutUrl) {
        this.aboutUrl = aboutUrl;
    }

    public final void setManagerCount(int managerCount) {
        this.managerCount = managerCount;
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final void setAccess(String access) {
        this.access = access;
    }

    public final void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final void setCanActivateDeactivate(boolean canActivateDeactivate) {
        this.canActivateDeactivate = canActivateDeactivate;
    }

    public final void setMembers(int members) {
        this.members = members;
    }


    public final String getChatterGroupId() {
        return this.chatterGroupId;
    }

    public final void setCanCreateAlbum(boolean canCreateAlbum) {
        this.canCreateAlbum = canCreateAlbum;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getContentDocumentId() {
        return this.contentDocumentId;
    }

    public final void setCanCreateEvent(boolean canCreateEvent) {
        this.canCreateEvent = canCreateEvent;
    }

    /**
     * The only setter for rowId. There is no getter, so the value is read through the public
     * field.
     */
    public final void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setCanCreatePage(boolean canCreatePage) {
        this.canCreatePage = canCreatePage;
    }

    /**
     * Returns the primary key, which is distinct from getId() and getIdentifier(); both of those
     * return the JSON id field.
     */
    public final String getSiteId() {
        return this.siteId;
    }

    /** The stored subscription flag alone (isMandatory() also counts isMandatory). */
    public final boolean isInMandatorySubscription() {
        return this.isInMandatorySubscription;
    }

    public final void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public final String getEditUrl() {
        return this.editUrl;
    }

    public final void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final int getFollowerCount() {
        return this.followerCount;
    }

    /**
     * Replaces only the category object. categoryId and categoryName are written by their own
     * setters and may then no longer match it.
     */
    public final void setCategory(Category category) {
        this.category = category;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final boolean hasAlbums() {
        return this.hasAlbums;
    }


    public final void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public final boolean hasContent() {
        return this.hasContent;
    }

    public final void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public final boolean hasEvents() {
        return this.hasEvents;
    }

    public final void setChatterGroupId(String chatterGroupId) {
        this.chatterGroupId = chatterGroupId;
    }

    public final boolean hasPages() {
        return this.hasPages;
    }

    public final void setContentDocumentId(String contentDocumentId) {
        this.contentDocumentId = contentDocumentId;
    }


    /**
     * Returns the same value as getId(); both read the id field, not siteId.
     */
    public final String getIdentifier() {
        return this.id;
    }

    public final void setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }


    public final String getImg() {
        return this.img;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final ImgFile getImgFile() {
        return this.imgFile;
    }

    public final void setEditUrl(String editUrl) {
        this.editUrl = editUrl;
    }


    public final String getImgThumbnail() {
        return this.imgThumbnail;
    }

    public final void setFollower(boolean isFollower) {
        this.isFollower = isFollower;
    }
    public final String getImgUrl() {
        return this.imgUrl;
    }

    public final void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public final String getInformation() {
        return this.information;
    }
    public final void setHasAlbums(boolean hasAlbums) {
        this.hasAlbums = hasAlbums;
    }


    /**
     * Fields from here down default to false, 0 or null when the JSON has no key for them, because
     * Gson leaves absent fields as construction set them. Each one is also a stored column named
     * after the field.
     */
    @Expose
    @SerializedName("information")
    private String information;

    @Expose
    @SerializedName("informationTitle")
    private String informationTitle;

    @Expose
    @SerializedName("isActive")
    private boolean isActive;

    @Expose
    @SerializedName("isActivated")
    private boolean isActivated;

    @Expose
    @SerializedName("isAboutEnabled")
    private boolean isAboutEnabled;

    @Expose
    @SerializedName("isAlbumEnabled")
    private boolean isAlbumEnabled;

    @Expose
    @SerializedName("isFeedEnabled")
    private boolean isFeedEnabled;

    @Expose
    @SerializedName("isEventEnabled")
    private boolean isEventEnabled;

    @Expose
    @SerializedName("isPageEnabled")
    private boolean isPageEnabled;

    @Expose
    @SerializedName("isBroadcast")
    private boolean isBroadcast;

    @Expose
    @SerializedName("isContentManager")
    private boolean isContentManager;

    @Expose
    @SerializedName("isDeleted")
    private boolean isDeleted;

    @Expose
    @SerializedName("isFavorited")
    private boolean isFavorited;

    @Expose
    @SerializedName("isFeatured")
    private boolean isFeatured;

    @Expose
    @SerializedName("isFileEnabled")
    private boolean isFileEnabled;

    @Expose
    @SerializedName("isInMandatorySubscription")
    private boolean isInMandatorySubscription;

    @Expose
    @SerializedName("isListed")
    private boolean isListed;

    @Expose
    @SerializedName("isManager")
    private boolean isManager;

    @Expose
    @SerializedName("isMember")
    private boolean isMember;

    @Expose
    @SerializedName("isOwner")
    private boolean isOwner;

    /**
     * This field has no getter of its own. isMandatory() and isMandatoryEnrolled() both OR it with
     * isInMandatorySubscription.
     */
    @Expose
    @SerializedName("isMandatory")
    private boolean isMandatory;

    @Expose
    @SerializedName("isPrivate")
    private boolean isPrivate;

    /** Whether the site is restricted; the site's about header shows the restricted badge for it. */
    @Expose
    @SerializedName("isRestricted")
    private boolean isRestricted;

    @Expose
    @SerializedName("isPublic")
    private boolean isPublic;

    @Expose
    @SerializedName("isShowInSimpplrEnabled")
    private boolean isShowInSimpplrEnabled;

    @Expose
    @SerializedName("about")
    private String about;

    @Expose
    @SerializedName("isAccessRequested")
    private boolean isAccessRequested;

    @Expose
    @SerializedName("aboutUrl")
    private String aboutUrl;

    @Expose
    @SerializedName("access")
    private String access;

    @Expose
    @SerializedName("canActivateDeactivate")
    private boolean canActivateDeactivate;

    @Expose
    @SerializedName("canCreateAlbum")
    private boolean canCreateAlbum;

    @Expose
    @SerializedName("canCreateEvent")
    private boolean canCreateEvent;

    @Expose
    @SerializedName("canCreatePage")
    private boolean canCreatePage;

    @Expose
    @SerializedName("canEdit")
    private boolean canEdit;

    @Expose
    @SerializedName("chatterGroupId")
    private String chatterGroupId;

    @Expose
    @SerializedName("contentDocumentId")
    private String contentDocumentId;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("editUrl")
    private String editUrl;

    @Expose
    @SerializedName("followerCount")
    private int followerCount;

    @Expose
    @SerializedName("hasAlbums")
    private boolean hasAlbums;

    @Expose
    @SerializedName("hasContent")
    private boolean hasContent;

    @Expose
    @SerializedName("hasEvents")
    private boolean hasEvents;

    @Expose
    @SerializedName("hasPages")
    private boolean hasPages;

    /**
     * The JSON id, stored as a plain column separate from siteId. Room does not use it for row
     * identity.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("img")
    private String img;

    @Expose
    @SerializedName("imgThumbnail")
    private String imgThumbnail;

    @Expose
    @SerializedName("imgUrl")
    private String imgUrl;

    @Expose
    @SerializedName("isFollower")
    private boolean isFollower;

    @Expose
    @SerializedName("managerCount")
    private int managerCount;

    @Expose
    @SerializedName("memberCount")
    private int memberCount;

    @Expose
    @SerializedName("members")
    private int members;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("url")
    private String url;


}
