/*
 * Holds one site's details as Gson maps them from JSON: identity, title and text fields, image
 * links, the current user's rights and membership flags, the member count and content flags. Most
 * accessors simply return or store a field, but a few read paths fall back between fields. id and
 * siteId stand in for each other, the thumbnail falls back to the main image and then a fixed URL,
 * and the name is never null. Six string setters turn null into an empty string, but Gson fills
 * fields by reflection rather than through setters, so values parsed from JSON keep their nulls.
 */
package app.sites.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import util.AppUtils;

public final class SiteDetails2 {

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
    @SerializedName("canFollow")
    private boolean canFollow;

    /**
     * Nested object that Gson maps from the category JSON object; it stays null when the key is
     * absent.
     */
    @Expose
    @SerializedName("category")
    private ContentCategory category;

    @Expose
    @SerializedName("chatterGroupId")
    private String chatterGroupId;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("editUrl")
    private String editUrl;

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
     * Either this field or siteId may carry the site's identity in a given payload; getId and
     * getSiteId each pick whichever one passes isValidString.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("img")
    private String img;

    @Expose
    @SerializedName("imgFile")
    private ImageFile2 imgFile;

    @Expose
    @SerializedName("imgTHUMB240BY180URL")
    private String imgTHUMB240BY180URL;

    @Expose
    @SerializedName("imgThumbnail")
    private String imgThumbnail;

    @Expose
    @SerializedName("information")
    private String information;

    @Expose
    @SerializedName("informationTitle")
    private String informationTitle;

    @Expose
    @SerializedName("isAccessRequested")
    private boolean isAccessRequested;

    /**
     * Boxed, unlike the other flags, so a missing key leaves null rather than false, and callers
     * must check for null before unboxing.
     */
    @Expose
    @SerializedName("isActivated")
    private Boolean isActivated;

    @Expose
    @SerializedName("isActive")
    private boolean isActive;

    @Expose
    @SerializedName("isBroadcast")
    private boolean isBroadcast;

    @Expose
    @SerializedName("isFavorited")
    private boolean isFavorited;

    @Expose
    @SerializedName("isFeatured")
    private boolean isFeatured;

    @Expose
    @SerializedName("isListed")
    private boolean isListed;

    @Expose
    @SerializedName("isManager")
    private boolean isManager;

    @Expose
    @SerializedName("isMandatory")
    private boolean isMandatory;

    @Expose
    @SerializedName("isMember")
    private boolean isMember;

    @Expose
    @SerializedName("isOwner")
    private boolean isOwner;

    @Expose
    @SerializedName("isPrivate")
    private boolean isPrivate;

    @Expose
    @SerializedName("isPublic")
    private boolean isPublic;

    /**
     * A missing key leaves 0, and no range check is applied here or in the setter.
     */
    @Expose
    @SerializedName("memberCount")
    private int memberCount;

    /**
     * name has both a null-safe getter and a null-safe setter, while title has only a null-safe
     * setter.
     */
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("siteId")
    private String siteId;

    @Expose
    @SerializedName("slack")
    private String slack;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Prefers id and falls back to siteId. For example, if id fails isValidString and siteId
     * passes, siteId is returned; if both fail, the raw id comes back, which can be null.
     */
    public String getId() {
        if(AppUtils.isValidString(this.id)) {
            return this.id;
        } else if(AppUtils.isValidString(this.siteId)) {
            return this.siteId;
        }
        return this.id;
    }

    /**
     * Tries imgThumbnail, then img, and never returns null. When both fail isValidString, the
     * fixed placeholder URL below is used, so image loaders always get some URL.
     */
    public String getImgThumbnail() {
        if (AppUtils.isValidString(this.imgThumbnail)) {
            return this.imgThumbnail;
        } else if (AppUtils.isValidString(this.img)) {
            return this.img;
        }

        return "https://intranet.example";
    }

    /**
     * Returns an empty string instead of whatever invalid value name holds, so callers can use the
     * result without a null check.
     */
    public String getName() {
        if (AppUtils.isValidString(this.name)) {
            return this.name;
        }
        return "";
    }

    /**
     * Mirror of getId with the order swapped: when both fields are valid and differ, getId returns
     * id while this method returns siteId.
     */
    public String getSiteId() {
        if(AppUtils.isValidString(this.siteId)) {
            return this.siteId;
        } else if(AppUtils.isValidString(this.id)) {
            return this.id;
        }
        // When both fields fail the check, the raw siteId is returned, so null is possible here,
        // unlike with getName.
        return this.siteId;
    }

    /**
     * This setter and the next five store an empty string for null; the setters further below
     * store their argument unchanged.
     */
    public void setAccess(String access) {
        this.access = access == null ? "" : access;
    }

    public void setChatterGroupId(String chatterGroupId) {
        this.chatterGroupId = chatterGroupId == null ? "" : chatterGroupId;
    }

    /**
     * Setting id through this method never leaves it null, but getId can still return null for an
     * object parsed by Gson with neither id nor siteId present.
     */
    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId == null ? "" : siteId;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public String getAboutUrl() {
        return this.aboutUrl;
    }

    /**
     * Can still be null after parsing, because the null guard exists only in setAccess.
     */
    public String getAccess() {
        return this.access;
    }

    public boolean getCanActivateDeactivate() {
        return this.canActivateDeactivate;
    }

    public boolean getCanCreateAlbum() {
        return this.canCreateAlbum;
    }

    public boolean getCanCreateEvent() {
        return this.canCreateEvent;
    }

    public boolean getCanCreatePage() {
        return this.canCreatePage;
    }

    public boolean getCanEdit() {
        return this.canEdit;
    }

    public ContentCategory getCategory() {
        return this.category;
    }

    public String getChatterGroupId() {
        return this.chatterGroupId;
    }

    public String getDescription() {
        return this.description;
    }

    public String getEditUrl() {
        return this.editUrl;
    }

    public boolean getHasAlbums() {
        return this.hasAlbums;
    }

    public boolean getHasContent() {
        return this.hasContent;
    }

    public boolean getHasEvents() {
        return this.hasEvents;
    }

    public boolean getHasPages() {
        return this.hasPages;
    }

    public String getImg() {
        return this.img;
    }

    public ImageFile2 getImgFile() {
        return this.imgFile;
    }

    public String getImgTHUMB240BY180URL() {
        return this.imgTHUMB240BY180URL;
    }

    public String getInformation() {
        return this.information;
    }

    public String getInformationTitle() {
        return this.informationTitle;
    }

    public boolean getIsAccessRequested() {
        return this.isAccessRequested;
    }

    /**
     * Returns the boxed value as is, so using it directly in a condition throws
     * NullPointerException when it is null.
     */
    public Boolean getIsActivated() {
        return this.isActivated;
    }

    public boolean getIsActive() {
        return this.isActive;
    }

    public boolean getIsBroadcast() {
        return this.isBroadcast;
    }

    public boolean getIsFavorited() {
        return this.isFavorited;
    }

    public boolean getIsFeatured() {
        return this.isFeatured;
    }

    public boolean getIsListed() {
        return this.isListed;
    }

    public boolean getIsManager() {
        return this.isManager;
    }

    public boolean getIsMandatory() {
        return this.isMandatory;
    }

    public boolean getIsMember() {
        return this.isMember;
    }

    public boolean getIsOwner() {
        return this.isOwner;
    }

    public boolean getIsPrivate() {
        return this.isPrivate;
    }

    public boolean getIsPublic() {
        return this.isPublic;
    }

    public int getMemberCount() {
        return this.memberCount;
    }

    public String getSlack() {
        return this.slack;
    }

    /**
     * Unlike getName, returns the raw field, so title may be null for a parsed object with no
     * title key.
     */
    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * This is the only boolean accessor here named with an is prefix, so callers reach canFollow
     * through this name rather than a get form.
     */
    public boolean isCanFollow() {
        return this.canFollow;
    }

    /**
     * Setters from here on store null unchanged, and the matching getters such as getAboutUrl then
     * return it as is.
     */
    public void setAboutUrl(String aboutUrl) {
        this.aboutUrl = aboutUrl;
    }

    public void setCanActivateDeactivate(boolean canActivateDeactivate) {
        this.canActivateDeactivate = canActivateDeactivate;
    }

    public void setCanCreateAlbum(boolean canCreateAlbum) {
        this.canCreateAlbum = canCreateAlbum;
    }

    public void setCanCreateEvent(boolean canCreateEvent) {
        this.canCreateEvent = canCreateEvent;
    }

    public void setCanCreatePage(boolean canCreatePage) {
        this.canCreatePage = canCreatePage;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setCanFollow(boolean canFollow) {
        this.canFollow = canFollow;
    }

    public void setCategory(ContentCategory category) {
        this.category = category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEditUrl(String editUrl) {
        this.editUrl = editUrl;
    }

    public void setHasAlbums(boolean hasAlbums) {
        this.hasAlbums = hasAlbums;
    }

    public void setHasContent(boolean hasContent) {
        this.hasContent = hasContent;
    }

    public void setHasEvents(boolean hasEvents) {
        this.hasEvents = hasEvents;
    }

    public void setHasPages(boolean hasPages) {
        this.hasPages = hasPages;
    }

    /**
     * Changing img affects getImgThumbnail only while imgThumbnail fails isValidString.
     */
    public void setImg(String img) {
        this.img = img;
    }

    public void setImgFile(ImageFile2 imgFile) {
        this.imgFile = imgFile;
    }

    public void setImgTHUMB240BY180URL(String imgTHUMB240BY180URL) {
        this.imgTHUMB240BY180URL = imgTHUMB240BY180URL;
    }

    /**
     * A valid value here takes priority over img in getImgThumbnail.
     */
    public void setImgThumbnail(String imgThumbnail) {
        this.imgThumbnail = imgThumbnail;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public void setInformationTitle(String informationTitle) {
        this.informationTitle = informationTitle;
    }

    public void setIsAccessRequested(boolean isAccessRequested) {
        this.isAccessRequested = isAccessRequested;
    }

    /**
     * Accepts null, which restores the unknown state that a missing JSON key gives.
     */
    public void setIsActivated(Boolean isActivated) {
        this.isActivated = isActivated;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsBroadcast(boolean isBroadcast) {
        this.isBroadcast = isBroadcast;
    }

    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public void setIsFeatured(boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    public void setIsListed(boolean isListed) {
        this.isListed = isListed;
    }

    public void setIsManager(boolean isManager) {
        this.isManager = isManager;
    }

    public void setIsMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    public void setIsOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    public void setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setIsPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    /**
     * Stores any int, negatives included.
     */
    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setSlack(String slack) {
        this.slack = slack;
    }

    /**
     * Stored unchanged, and no accessor here derives url from the other link fields.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
