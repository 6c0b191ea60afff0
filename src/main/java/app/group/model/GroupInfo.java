/*
 * Describes one group as Gson decodes it from a JSON object, with one field for each key named in
 * its @SerializedName annotation. Flags are boxed Boolean and the member count is a boxed Integer,
 * so a key missing from the JSON leaves null rather than false or zero. The image arrives both as
 * a plain string and as a nested ImageFile2 object, and the category as a nested GroupCategory,
 * and Gson decodes each in turn. The getters and setters only read and write the fields and check
 * nothing, so related flags agree only if the JSON makes them agree.
 */
package app.group.model;

import app.sites.model.ImageFile2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class GroupInfo {

    @Expose
    @SerializedName("aboutUrl")
    private String aboutUrl;
    @Expose
    @SerializedName("access")
    private String access;
    /**
     * The permission flags from canActivateDeactivate through canEdit are null when absent;
     * auto-unboxing one in a condition, as in if (info.getCanEdit()), then throws
     * NullPointerException, so compare with Boolean.TRUE.equals instead.
     */
    @Expose
    @SerializedName("canActivateDeactivate")
    private Boolean canActivateDeactivate;
    @Expose
    @SerializedName("canCreateAlbum")
    private Boolean canCreateAlbum;
    @Expose
    @SerializedName("canCreateEvent")
    private Boolean canCreateEvent;
    @Expose
    @SerializedName("canCreatePage")
    private Boolean canCreatePage;
    @Expose
    @SerializedName("canEdit")
    private Boolean canEdit;
    /**
     * Decoded as a nested GroupCategory object; null when the key is missing or its JSON value is
     * null.
     */
    @Expose
    @SerializedName("category")
    private GroupCategory category;
    @Expose
    @SerializedName("chatterGroupId")
    private String chatterGroupId;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("editUrl")
    private String editUrl;
    /**
     * hasAlbums, hasContent, hasEvents and hasPages are read from separate keys; nothing here
     * derives hasContent from the other three.
     */
    @Expose
    @SerializedName("hasAlbums")
    private Boolean hasAlbums;
    @Expose
    @SerializedName("hasContent")
    private Boolean hasContent;
    @Expose
    @SerializedName("hasEvents")
    private Boolean hasEvents;
    @Expose
    @SerializedName("hasPages")
    private Boolean hasPages;
    /**
     * Kept as a String even when the JSON holds a number, because Gson's string adapter accepts a
     * JSON number and yields its text. No equals or hashCode is defined, so two GroupInfo objects
     * with the same id are still unequal in collections.
     */
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * img and imgFile are decoded independently from two keys, so either may be null while the
     * other is set.
     */
    @Expose
    @SerializedName("img")
    private String img;
    @Expose
    @SerializedName("imgFile")
    private ImageFile2 imgFile;
    @Expose
    @SerializedName("isAccessRequested")
    private Boolean isAccessRequested;
    @Expose
    @SerializedName("isActive")
    private Boolean isActive;
    @Expose
    @SerializedName("isFavorited")
    private Boolean isFavorited;
    @Expose
    @SerializedName("isFeatured")
    private Boolean isFeatured;
    @Expose
    @SerializedName("isInMandatorySubscription")
    private Boolean isInMandatorySubscription;
    @Expose
    @SerializedName("isListed")
    private Boolean isListed;
    @Expose
    @SerializedName("isManager")
    private Boolean isManager;
    @Expose
    @SerializedName("isMember")
    private Boolean isMember;
    @Expose
    @SerializedName("isOwner")
    private Boolean isOwner;
    /**
     * isPrivate and isPublic are separate keys with no check linking them, so both can be true,
     * both false, or either null.
     */
    @Expose
    @SerializedName("isPrivate")
    private Boolean isPrivate;
    @Expose
    @SerializedName("isPublic")
    private Boolean isPublic;
    /**
     * Integer rather than int, so an absent count stays null, and unboxing it for arithmetic
     * without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("memberCount")
    private Integer memberCount;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * siteId and chatterGroupId are stored as plain strings; the class never parses or validates
     * them.
     */
    @Expose
    @SerializedName("siteId")
    private String siteId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Each getter returns the field as stored, including null for keys the JSON lacked.
     */
    public String getAboutUrl() {
        return aboutUrl;
    }

    public String getAccess() {
        return access;
    }

    public Boolean getCanActivateDeactivate() {
        return canActivateDeactivate;
    }

    public Boolean getCanCreateAlbum() {
        return canCreateAlbum;
    }

    public Boolean getCanCreateEvent() {
        return canCreateEvent;
    }

    public Boolean getCanCreatePage() {
        return canCreatePage;
    }

    public Boolean getCanEdit() {
        return canEdit;
    }

    public GroupCategory getCategory() {
        return category;
    }

    public String getChatterGroupId() {
        return chatterGroupId;
    }

    public String getDescription() {
        return description;
    }

    public String getEditUrl() {
        return editUrl;
    }

    public Boolean getHasAlbums() {
        return hasAlbums;
    }

    public Boolean getHasContent() {
        return hasContent;
    }

    public Boolean getHasEvents() {
        return hasEvents;
    }

    public Boolean getHasPages() {
        return hasPages;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    /**
     * Returns the ImageFile2 instance the field holds, so changes made through it are seen by
     * anything else holding this GroupInfo.
     */
    public ImageFile2 getImgFile() {
        return imgFile;
    }

    public Boolean getIsAccessRequested() {
        return isAccessRequested;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Boolean getIsFavorited() {
        return isFavorited;
    }

    public Boolean getIsFeatured() {
        return isFeatured;
    }

    public Boolean getIsInMandatorySubscription() {
        return isInMandatorySubscription;
    }

    public Boolean getIsListed() {
        return isListed;
    }

    public Boolean getIsManager() {
        return isManager;
    }

    public Boolean getIsMember() {
        return isMember;
    }

    public Boolean getIsOwner() {
        return isOwner;
    }

    public Boolean getIsPrivate() {
        return isPrivate;
    }

    public Boolean getIsPublic() {
        return isPublic;
    }

    public Integer getMemberCount() {
        return memberCount;
    }

    public String getName() {
        return name;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setAboutUrl(String aboutUrl) {
        this.aboutUrl = aboutUrl;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public void setCanActivateDeactivate(Boolean canActivateDeactivate) {
        this.canActivateDeactivate = canActivateDeactivate;
    }

    public void setCanCreateAlbum(Boolean canCreateAlbum) {
        this.canCreateAlbum = canCreateAlbum;
    }

    public void setCanCreateEvent(Boolean canCreateEvent) {
        this.canCreateEvent = canCreateEvent;
    }

    public void setCanCreatePage(Boolean canCreatePage) {
        this.canCreatePage = canCreatePage;
    }

    public void setCanEdit(Boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setCategory(GroupCategory category) {
        this.category = category;
    }

    public void setChatterGroupId(String chatterGroupId) {
        this.chatterGroupId = chatterGroupId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEditUrl(String editUrl) {
        this.editUrl = editUrl;
    }

    public void setHasAlbums(Boolean hasAlbums) {
        this.hasAlbums = hasAlbums;
    }

    public void setHasContent(Boolean hasContent) {
        this.hasContent = hasContent;
    }

    public void setHasEvents(Boolean hasEvents) {
        this.hasEvents = hasEvents;
    }

    public void setHasPages(Boolean hasPages) {
        this.hasPages = hasPages;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Stores the caller's ImageFile2 reference rather than a copy, so later changes to that object
     * show up here.
     */
    public void setImgFile(ImageFile2 imgFile) {
        this.imgFile = imgFile;
    }

    public void setIsAccessRequested(Boolean isAccessRequested) {
        this.isAccessRequested = isAccessRequested;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsFavorited(Boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public void setIsFeatured(Boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    public void setIsInMandatorySubscription(Boolean isInMandatorySubscription) {
        this.isInMandatorySubscription = isInMandatorySubscription;
    }

    public void setIsListed(Boolean isListed) {
        this.isListed = isListed;
    }

    public void setIsManager(Boolean isManager) {
        this.isManager = isManager;
    }

    public void setIsMember(Boolean isMember) {
        this.isMember = isMember;
    }

    public void setIsOwner(Boolean isOwner) {
        this.isOwner = isOwner;
    }

    public void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setIsPublic(Boolean isPublic) {
        this.isPublic = isPublic;
    }

    /**
     * Accepts null and negative numbers alike; nothing here bounds the count.
     */
    public void setMemberCount(Integer memberCount) {
        this.memberCount = memberCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    /**
     * title and name are distinct keys, and neither setter touches the other field.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
