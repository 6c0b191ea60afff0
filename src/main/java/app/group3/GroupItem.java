/*
 * Holds one group entry of a JSON response as Gson reads it: each private field is filled from the
 * key named in its @SerializedName, and the getters and setters read and replace those fields with
 * no checks. GroupItemList keeps these entries in listOfItems, and GroupResponse holds that list
 * as its result. Every field is a reference type, so a key the JSON omits or sets to null leaves
 * its field null.
 */
package app.group3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.site.model.ContentFile;
import app.group.model.GroupCategory;

/** 그룹 리소스에서 사용하는 응답 데이터 중 "GroupItem"의 데이터 구조를 담은 클래스
 */
public final class GroupItem {

    @SerializedName("aboutUrl")
    @Expose
    private String aboutUrl;

    /**
     * Kept as raw text; no allowed set of values is checked, so any string sent is stored as is.
     */
    @SerializedName("access")
    @Expose
    private String access;

    /**
     * The permission flags from here to canEdit are boxed Booleans. Gson stores JSON true or false
     * as sent, reads a JSON string through Boolean.parseBoolean so that "TRUE" gives true and
     * "yes" gives false, and leaves null when the key is absent.
     */
    @SerializedName("canActivateDeactivate")
    @Expose
    private Boolean canActivateDeactivate;

    @SerializedName("canCreateAlbum")
    @Expose
    private Boolean canCreateAlbum;

    @SerializedName("canCreateEvent")
    @Expose
    private Boolean canCreateEvent;

    @SerializedName("canCreatePage")
    @Expose
    private Boolean canCreatePage;

    @SerializedName("canEdit")
    @Expose
    private Boolean canEdit;

    /**
     * Gson fills this from the value under "category" using GroupCategory's own mapping, and
     * leaves it null when the key is absent.
     */
    @SerializedName("category")
    @Expose
    private GroupCategory category;

    @SerializedName("chatterGroupId")
    @Expose
    private String chatterGroupId;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("editUrl")
    @Expose
    private String editUrl;

    @SerializedName("hasAlbums")
    @Expose
    private Boolean hasAlbums;

    @SerializedName("hasContent")
    @Expose
    private Boolean hasContent;

    @SerializedName("hasEvents")
    @Expose
    private Boolean hasEvents;

    @SerializedName("hasPages")
    @Expose
    private Boolean hasPages;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("img")
    @Expose
    private String img;

    /**
     * Stored apart from img; nothing derives one from the other, so either may be null while the
     * other is set.
     */
    @SerializedName("imgFile")
    @Expose
    private ContentFile imgFile;

    /**
     * Field names keep the JSON's is prefix, so the getter is getIsAccessRequested, and the other
     * is* flags follow the same pattern.
     */
    @SerializedName("isAccessRequested")
    @Expose
    private Boolean isAccessRequested;

    @SerializedName("isActive")
    @Expose
    private Boolean isActive;

    @SerializedName("isFavorited")
    @Expose
    private Boolean isFavorited;

    @SerializedName("isFeatured")
    @Expose
    private Boolean isFeatured;

    @SerializedName("isInMandatorySubscription")
    @Expose
    private Boolean isInMandatorySubscription;

    @SerializedName("isListed")
    @Expose
    private Boolean isListed;

    @SerializedName("isManager")
    @Expose
    private Boolean isManager;

    @SerializedName("isMember")
    @Expose
    private Boolean isMember;

    @SerializedName("isOwner")
    @Expose
    private Boolean isOwner;

    /**
     * isPrivate and isPublic are independent flags; nothing here keeps them opposite, so both may
     * be true, false or null at once.
     */
    @SerializedName("isPrivate")
    @Expose
    private Boolean isPrivate;

    @SerializedName("isPublic")
    @Expose
    private Boolean isPublic;

    /**
     * Boxed so that a missing count stays null rather than 0. A fractional number such as 3.5, or
     * one outside int range, makes Gson's parse fail.
     */
    @SerializedName("memberCount")
    @Expose
    private Integer memberCount;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("siteId")
    @Expose
    private String siteId;

    /**
     * name and title come from separate keys, and neither getter falls back to the other when
     * null.
     */
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("url")
    @Expose
    private String url;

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

    public ContentFile getImgFile() {
        return imgFile;
    }

    public Boolean getIsAccessRequested() {
        return isAccessRequested;
    }

    /**
     * Returns the boxed value as stored, so writing if (item.getIsActive()) throws
     * NullPointerException when the key was absent, while Boolean.TRUE.equals(item.getIsActive())
     * yields false.
     */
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

    /**
     * Assigning this result to an int throws NullPointerException when no count was sent.
     */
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

    /**
     * Setters store the argument as given, with no null or format check. Gson writes the fields
     * directly and does not call them while parsing.
     */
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
     * Keeps the passed reference itself, so later changes to that ContentFile object show through
     * getImgFile.
     */
    public void setImgFile(ContentFile imgFile) {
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
     * Accepts null and negative values alike; no range is enforced.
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

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * url is independent of aboutUrl and editUrl; setting one leaves the others unchanged.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
