/*
 * Holds one home-screen item as a flat record that is both filled from JSON by Gson and stored as
 * a table row by Room. Gson maps each JSON key named in @SerializedName onto its field, and Room
 * persists every field as a column, using the named converter classes for the Category, ImgFile
 * and Date values. The siteId field is the row key, so siteId must be non-null before the object
 * is inserted. The position and item type fields carry no JSON mapping and are meant to be set in
 * code after parsing.
 */
package com.oblalin.aurora.commons.model.home;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import converter.DateConverter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.model.site.Category;
import com.oblalin.aurora.commons.model.site.ImgFile;

import java.util.Date;

import drawable.DrawableUtils;

import list.ListUtils;

/**
 * Room builds a table from this class and creates instances through the implicit no-arg
 * constructor, which Gson also uses. Fields therefore start at null, false or 0 and keep those
 * values when a JSON key is absent.
 */
@Entity
public class Latest {

    @SerializedName("about")
    @Expose
    private String about;
    @SerializedName("aboutUrl")
    @Expose
    private String aboutUrl;
    @SerializedName("access")
    @Expose
    private String access;
    /**
     * These primitive booleans cannot hold null. A missing JSON key and an explicit false both
     * read back as false, so callers cannot tell the two apart.
     */
    @SerializedName("canActivateDeactivate")
    @Expose
    private boolean canActivateDeactivate;
    @SerializedName("canCreateAlbum")
    @Expose
    private boolean canCreateAlbum;
    @SerializedName("canCreateEvent")
    @Expose
    private boolean canCreateEvent;
    @SerializedName("canCreatePage")
    @Expose
    private boolean canCreatePage;
    @SerializedName("canEdit")
    @Expose
    private boolean canEdit;
    @SerializedName("category")
    @TypeConverters(DrawableUtils.class)
    private Category category;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("chatterGroupId")
    @Expose
    private String chatterGroupId;
    @SerializedName("contentDocumentId")
    @Expose
    private String contentDocumentId;
    /**
     * Neither annotation is present here. A default Gson instance would look for a JSON key
     * literally named "date", and an expose-only instance skips the field. Room stores it through
     * DateConverter, because SQLite has no native date column type.
     */
    @TypeConverters(DateConverter.class)
    private Date date;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("editUrl")
    @Expose
    private String editUrl;
    @SerializedName("isFollower")
    @Expose
    private boolean isFollower;
    /**
     * Gson reads this count as a Java int. A JSON value outside the int range, or a fractional
     * one, makes parsing fail instead of being truncated.
     */
    @SerializedName("followerCount")
    @Expose
    private int followerCount;
    @SerializedName("hasAlbums")
    @Expose
    private boolean hasAlbums;
    @SerializedName("hasContent")
    @Expose
    private boolean hasContent;
    @SerializedName("hasEvents")
    @Expose
    private boolean hasEvents;
    @SerializedName("hasPages")
    @Expose
    private boolean hasPages;
    /**
     * This is separate from siteId, which is the actual primary key. Two objects may share this id
     * without conflicting in the table.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("imgFile")
    @Expose
    @TypeConverters(ListUtils.class)
    private ImgFile imgFile;
    @SerializedName("imgThumbnail")
    @Expose
    private String imgThumbnail;
    @SerializedName("imgUrl")
    @Expose
    private String imgUrl;
    @SerializedName("information")
    @Expose
    private String information;
    @SerializedName("informationTitle")
    @Expose
    private String informationTitle;
    @SerializedName("isAboutEnabled")
    @Expose
    private boolean isAboutEnabled;
    @SerializedName("isAccessRequested")
    @Expose
    private boolean isAccessRequested;
    @SerializedName("isActivated")
    @Expose
    private boolean isActivated;
    @SerializedName("isActive")
    @Expose
    private boolean isActive;
    @SerializedName("isAlbumEnabled")
    @Expose
    private boolean isAlbumEnabled;
    @SerializedName("isBroadcast")
    @Expose
    private boolean isBroadcast;
    @SerializedName("isContentManager")
    @Expose
    private boolean isContentManager;
    @SerializedName("isDeleted")
    @Expose
    private boolean isDeleted;
    @SerializedName("isEventEnabled")
    @Expose
    private boolean isEventEnabled;
    @SerializedName("isFavorited")
    @Expose
    private boolean isFavorited;
    @SerializedName("isFeatured")
    @Expose
    private boolean isFeatured;
    @SerializedName("isFeedEnabled")
    @Expose
    private boolean isFeedEnabled;
    @SerializedName("isFileEnabled")
    @Expose
    private boolean isFileEnabled;
    @SerializedName("isInMandatorySubscription")
    @Expose
    private boolean isInMandatorySubscription;
    @SerializedName("isListed")
    @Expose
    private boolean isListed;
    @SerializedName("isManager")
    @Expose
    private boolean isManager;
    @SerializedName("isMandatory")
    @Expose
    private boolean isMandatory;
    @SerializedName("isMember")
    @Expose
    private boolean isMember;
    @SerializedName("isOwner")
    @Expose
    private boolean isOwner;
    @SerializedName("isPageEnabled")
    @Expose
    private boolean isPageEnabled;
    @SerializedName("isPrivate")
    @Expose
    private boolean isPrivate;
    @SerializedName("isPublic")
    @Expose
    private boolean isPublic;
    @SerializedName("isShowInSimpplrEnabled")
    @Expose
    private boolean isShowInSimpplrEnabled;
    @SerializedName("memberCount")
    @Expose
    private int memberCount;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * No JSON key feeds this field. It stays null after parsing until code calls setItemType, yet
     * Room still stores it as a column.
     */
    private String itemType;
    @SerializedName("siteId")
    @Expose
    @NonNull
    @PrimaryKey
    private String siteId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * This field has no JSON mapping, so it starts at 0 after parsing and is set only through
     * setPostion. Room persists it, so the stored value survives reloads.
     */
    private int postion;

    /**
     * Room reaches these private fields through getter and setter pairs whose names it matches to
     * the field names. Renaming a field or one of its accessors alone can stop Room from compiling
     * the entity.
     */
    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getAboutUrl() {
        return aboutUrl;
    }

    public void setAboutUrl(String aboutUrl) {
        this.aboutUrl = aboutUrl;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public boolean getCanActivateDeactivate() {
        return canActivateDeactivate;
    }

    public void setCanActivateDeactivate(boolean canActivateDeactivate) {
        this.canActivateDeactivate = canActivateDeactivate;
    }

    public boolean getCanCreateAlbum() {
        return canCreateAlbum;
    }

    public void setCanCreateAlbum(boolean canCreateAlbum) {
        this.canCreateAlbum = canCreateAlbum;
    }

    public boolean getCanCreateEvent() {
        return canCreateEvent;
    }

    public void setCanCreateEvent(boolean canCreateEvent) {
        this.canCreateEvent = canCreateEvent;
    }

    public boolean getCanCreatePage() {
        return canCreatePage;
    }

    public void setCanCreatePage(boolean canCreatePage) {
        this.canCreatePage = canCreatePage;
    }

    public boolean getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getChatterGroupId() {
        return chatterGroupId;
    }

    public void setChatterGroupId(String chatterGroupId) {
        this.chatterGroupId = chatterGroupId;
    }

    public String getContentDocumentId() {
        return contentDocumentId;
    }

    public void setContentDocumentId(String contentDocumentId) {
        this.contentDocumentId = contentDocumentId;
    }

    /**
     * The getter returns the same Date reference the entity holds. Mutating the returned object
     * changes this entity's date, and that change is persisted on the next save.
     */
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEditUrl() {
        return editUrl;
    }

    public void setEditUrl(String editUrl) {
        this.editUrl = editUrl;
    }

    /**
     * For a boolean field that already starts with "is", the getter keeps the field name as is and
     * the setter drops the prefix. This differs from the getIsX/setIsX pattern used by the other
     * flags, so Room has to match both naming styles.
     */
    public boolean isFollower() {
        return isFollower;
    }

    public void setFollower(boolean follower) {
        isFollower = follower;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public boolean getHasAlbums() {
        return hasAlbums;
    }

    public void setHasAlbums(boolean hasAlbums) {
        this.hasAlbums = hasAlbums;
    }

    public boolean getHasContent() {
        return hasContent;
    }

    public void setHasContent(boolean hasContent) {
        this.hasContent = hasContent;
    }

    public boolean getHasEvents() {
        return hasEvents;
    }

    public void setHasEvents(boolean hasEvents) {
        this.hasEvents = hasEvents;
    }

    public boolean getHasPages() {
        return hasPages;
    }

    public void setHasPages(boolean hasPages) {
        this.hasPages = hasPages;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public ImgFile getImgFile() {
        return imgFile;
    }

    public void setImgFile(ImgFile imgFile) {
        this.imgFile = imgFile;
    }

    public String getImgThumbnail() {
        return imgThumbnail;
    }

    public void setImgThumbnail(String imgThumbnail) {
        this.imgThumbnail = imgThumbnail;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public String getInformationTitle() {
        return informationTitle;
    }

    public void setInformationTitle(String informationTitle) {
        this.informationTitle = informationTitle;
    }

    /**
     * The getIsX names repeat the field name after "get". Room and bean tools resolve these to the
     * fields named isX, not to properties named X.
     */
    public boolean getIsAboutEnabled() {
        return isAboutEnabled;
    }

    public void setIsAboutEnabled(boolean isAboutEnabled) {
        this.isAboutEnabled = isAboutEnabled;
    }

    public boolean getIsAccessRequested() {
        return isAccessRequested;
    }

    public void setIsAccessRequested(boolean isAccessRequested) {
        this.isAccessRequested = isAccessRequested;
    }

    public boolean getIsActivated() {
        return isActivated;
    }

    public void setIsActivated(boolean isActivated) {
        this.isActivated = isActivated;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean getIsAlbumEnabled() {
        return isAlbumEnabled;
    }

    public void setIsAlbumEnabled(boolean isAlbumEnabled) {
        this.isAlbumEnabled = isAlbumEnabled;
    }

    public boolean getIsBroadcast() {
        return isBroadcast;
    }

    public void setIsBroadcast(boolean isBroadcast) {
        this.isBroadcast = isBroadcast;
    }

    public boolean getIsContentManager() {
        return isContentManager;
    }

    public void setIsContentManager(boolean isContentManager) {
        this.isContentManager = isContentManager;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public boolean getIsEventEnabled() {
        return isEventEnabled;
    }

    public void setIsEventEnabled(boolean isEventEnabled) {
        this.isEventEnabled = isEventEnabled;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public boolean getIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    public boolean getIsFeedEnabled() {
        return isFeedEnabled;
    }

    public void setIsFeedEnabled(boolean isFeedEnabled) {
        this.isFeedEnabled = isFeedEnabled;
    }

    public boolean getIsFileEnabled() {
        return isFileEnabled;
    }

    public void setIsFileEnabled(boolean isFileEnabled) {
        this.isFileEnabled = isFileEnabled;
    }

    public boolean getIsInMandatorySubscription() {
        return isInMandatorySubscription;
    }

    public void setIsInMandatorySubscription(boolean isInMandatorySubscription) {
        this.isInMandatorySubscription = isInMandatorySubscription;
    }

    public boolean getIsListed() {
        return isListed;
    }

    public void setIsListed(boolean isListed) {
        this.isListed = isListed;
    }

    public boolean getIsManager() {
        return isManager;
    }

    public void setIsManager(boolean isManager) {
        this.isManager = isManager;
    }

    public boolean getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public boolean getIsMember() {
        return isMember;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    public boolean getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    public boolean getIsPageEnabled() {
        return isPageEnabled;
    }

    public void setIsPageEnabled(boolean isPageEnabled) {
        this.isPageEnabled = isPageEnabled;
    }

    public boolean getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public boolean getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    /**
     * This flag follows the same getIsX/setIsX pairing as the flags above. It is read straight
     * from its JSON key and has no logic of its own.
     */
    public boolean getIsShowInSimpplrEnabled() {
        return isShowInSimpplrEnabled;
    }

    public void setIsShowInSimpplrEnabled(boolean isShowInSimpplrEnabled) {
        this.isShowInSimpplrEnabled = isShowInSimpplrEnabled;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getSiteId() {
        return siteId;
    }

    /**
     * The setter accepts null without checking. The NOT NULL rule on the key column only takes
     * effect when Room writes the row, not at this call.
     */
    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The annotation has no effect on a primitive int, which can never be null. The value returned
     * is whatever setPostion last stored, or 0 if it was never set.
     */
    @NonNull
    public int getPostion() {
        return postion;
    }

    /**
     * Any int is accepted, including negative values. Nothing here checks the value against the
     * bounds of a list.
     */
    public void setPostion(@NonNull int postion) {
        this.postion = postion;
    }
}
