/*
 * Holds one site's details decoded by Gson from the server's JSON, where each @SerializedName
 * names the key a field reads from and writes to. Besides plain flags, counts and URLs, it nests a
 * ContentFile for the site image and a FeedCategory. Three getters derive values instead of
 * returning a field: getId and getSiteId each fall back to the other identifier, and
 * getImgThumbnail falls back to img and then to a fixed default address, with AppUtils.isValidText
 * deciding at each step which text is usable. Six setters turn null into an empty string.
 */
package app.site.model;

import util.AppUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Site details as returned by the server.
 */
@SuppressWarnings("ALL")
public final class SiteInfo {
    /**
     * Paired with siteId; getId and getSiteId read across both, so a reply that fills only one of
     * the two keys still yields an identifier from either getter.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("siteId")
    private String siteId;

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("informationTitle")
    private String informationTitle;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * First choice of getImgThumbnail, with img as the second; imgFile and imgTHUMB240BY180URL are
     * not consulted there.
     */
    @Expose
    @SerializedName("imgThumbnail")
    private String imgThumbnail;
    @Expose
    @SerializedName("img")
    private String img;
    @Expose
    @SerializedName("imgContentDocumentId")
    private String imgContentDocumentId;
    /**
     * Nested ContentFile decoded by the same Gson rules; it stays null when the key is absent.
     */
    @Expose
    @SerializedName("imgFile")
    private ContentFile imgFile;
    @Expose
    @SerializedName("imgTHUMB240BY180URL")
    private String imgTHUMB240BY180URL;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("slack")
    private String slack;

    @Expose
    @SerializedName("isFeatured")
    private boolean isFeatured;
    @Expose
    @SerializedName("isFavorited")
    private boolean isFavorited;
    @Expose
    @SerializedName("isPublic")
    private boolean isPublic;
    @Expose
    @SerializedName("isPrivate")
    private boolean isPrivate;
    @Expose
    @SerializedName("isListed")
    private boolean isListed;
    @Expose
    @SerializedName("isManager")
    private boolean isManager;
    @Expose
    @SerializedName("isOwner")
    private boolean isOwner;
    @Expose
    @SerializedName("isMember")
    private boolean isMember;
    @Expose
    @SerializedName("isBroadcast")
    private boolean isBroadcast;
    @Expose
    @SerializedName("isActive")
    private boolean isActive;
    @Expose
    @SerializedName("isMandatory")
    private boolean isMandatory;
    /**
     * Primitive int, so a reply without this key reads as 0 members.
     */
    @Expose
    @SerializedName("memberCount")
    private int memberCount;
    @Expose
    @SerializedName("access")
    private String access;

    @Expose
    @SerializedName("information")
    private String information;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("canEdit")
    private boolean canEdit;

    /**
     * Boxed Boolean, unlike the other flags: an absent key leaves null, so callers can tell "not
     * sent" from false but must check for null before unboxing, or they get a
     * NullPointerException.
     */
    @Expose
    @SerializedName("isActivated")
    private Boolean isActivated;
    @Expose
    @SerializedName("canActivateDeactivate")
    private boolean canActivateDeactivate;

    @Expose
    @SerializedName("category")
    private FeedCategory category;

    @Expose
    @SerializedName("aboutUrl")
    private String aboutUrl;
    @Expose
    @SerializedName("editUrl")
    private String editUrl;

    @Expose
    @SerializedName("hasEvents")
    private boolean hasEvents;
    @Expose
    @SerializedName("hasAlbums")
    private boolean hasAlbums;
    @Expose
    @SerializedName("hasContent")
    private boolean hasContent;
    @Expose
    @SerializedName("hasPages")
    private boolean hasPages;

    @Expose
    @SerializedName("canFollow")
    private boolean canFollow;
    @Expose
    @SerializedName("canCreateEvent")
    private boolean canCreateEvent;
    @Expose
    @SerializedName("canCreateAlbum")
    private boolean canCreateAlbum;
    @Expose
    @SerializedName("canCreatePage")
    private boolean canCreatePage;
    @Expose
    @SerializedName("isAccessRequested")
    private boolean isAccessRequested;
    @Expose
    @SerializedName("chatterGroupId")
    private String chatterGroupId;
    private Boolean canUploadAllFileTypes;

    /**
     * Returns id if AppUtils.isValidText accepts it, otherwise siteId if that passes, otherwise
     * the raw id, whatever it holds. Example: id rejected and siteId "S1" accepted gives "S1";
     * both rejected gives id unchanged.
     */
    public String getId() {
        return AppUtils.isValidText(id) ? id : AppUtils.isValidText(siteId) ? siteId : id;
    }

    /**
     * Chooses imgThumbnail, then img, each only if isValidText accepts it, and finally a
     * hard-coded address. Unlike getId, the last resort is a constant rather than a field.
     * Example: imgThumbnail rejected and img "a.png" accepted gives "a.png".
     */
    public String getImgThumbnail() {
        return AppUtils.isValidText(imgThumbnail) ? imgThumbnail : AppUtils.isValidText(img) ? img : "https://intranet.example";
    }

    /**
     * Mirror of getId with the order reversed: siteId first, then id, then the raw siteId. When
     * both pass the check with different values, getId and getSiteId return different strings.
     */
    public String getSiteId() {
        return AppUtils.isValidText(siteId) ? siteId : AppUtils.isValidText(id) ? id : siteId;
    }

    /**
     * Gson does not call this or the other null-mapping setters when decoding, so access and the
     * five similar fields may still be null on a decoded object.
     */
    public void setAccess(String access) {
        this.access = (access == null) ? "" : access;
    }

    public void setChatterGroupId(String chatterGroupId) {
        this.chatterGroupId = (chatterGroupId == null) ? "" : chatterGroupId;
    }

    /**
     * The stored value is what getId checks with isValidText before falling back to siteId, and
     * what getSiteId uses as its second choice.
     */
    public void setId(String id) {
        this.id = (id == null) ? "" : id;
    }

    public void setName(String name) {
        this.name = (name == null) ? "" : name;
    }

    public void setSiteId(String siteId) {
        this.siteId = (siteId == null) ? "" : siteId;
    }

    public void setTitle(String title) {
        this.title = (title == null) ? "" : title;
    }

    public String getAboutUrl() {
        return aboutUrl;
    }

    public String getAccess() {
        return access;
    }

    /**
     * Flag accessors here are named getX, except isCanFollow for canFollow, so code looking for a
     * flag getter must allow for both forms.
     */
    public boolean getCanActivateDeactivate() {
        return canActivateDeactivate;
    }

    public boolean getCanCreateAlbum() {
        return canCreateAlbum;
    }

    public boolean getCanCreateEvent() {
        return canCreateEvent;
    }

    public boolean getCanCreatePage() {
        return canCreatePage;
    }

    public boolean getCanEdit() {
        return canEdit;
    }

    /**
     * May return null, either because the field was never set or because Gson skipped the
     * unannotated field.
     */
    public Boolean getCanUploadAllFileTypes() {
        return canUploadAllFileTypes;
    }

    public FeedCategory getCategory() {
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

    public boolean getHasAlbums() {
        return hasAlbums;
    }

    public boolean getHasContent() {
        return hasContent;
    }

    public boolean getHasEvents() {
        return hasEvents;
    }

    public boolean getHasPages() {
        return hasPages;
    }

    public String getImg() {
        return img;
    }

    public String getImgContentDocumentId() {
        return imgContentDocumentId;
    }

    /**
     * Can be null when the reply had no imgFile; getImgThumbnail never reads it, so a thumbnail
     * can still be derived without it.
     */
    public ContentFile getImgFile() {
        return imgFile;
    }

    public String getImgTHUMB240BY180URL() {
        return imgTHUMB240BY180URL;
    }

    public String getInformation() {
        return information;
    }

    public String getInformationTitle() {
        return informationTitle;
    }

    public boolean getIsAccessRequested() {
        return isAccessRequested;
    }

    /**
     * Returns the boxed value as stored, so null means the key was absent or was set to null.
     */
    public Boolean getIsActivated() {
        return isActivated;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public boolean getIsBroadcast() {
        return isBroadcast;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public boolean getIsFeatured() {
        return isFeatured;
    }

    public boolean getIsListed() {
        return isListed;
    }

    public boolean getIsManager() {
        return isManager;
    }

    public boolean getIsMandatory() {
        return isMandatory;
    }

    public boolean getIsMember() {
        return isMember;
    }

    public boolean getIsOwner() {
        return isOwner;
    }

    public boolean getIsPrivate() {
        return isPrivate;
    }

    public boolean getIsPublic() {
        return isPublic;
    }

    /**
     * Returns 0 both for a site with no members and for a reply that omitted the count.
     */
    public int getMemberCount() {
        return memberCount;
    }

    public String getName() {
        return name;
    }

    public String getSlack() {
        return slack;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCanFollow() {
        return canFollow;
    }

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

    /**
     * Accepts null, which returns the field to its unset state.
     */
    public void setCanUploadAllFileTypes(Boolean canUploadAllFileTypes) {
        this.canUploadAllFileTypes = canUploadAllFileTypes;
    }

    public void setCategory(FeedCategory category) {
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

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgContentDocumentId(String imgContentDocumentId) {
        this.imgContentDocumentId = imgContentDocumentId;
    }

    public void setImgFile(ContentFile imgFile) {
        this.imgFile = imgFile;
    }

    public void setImgTHUMB240BY180URL(String imgTHUMB240BY180URL) {
        this.imgTHUMB240BY180URL = imgTHUMB240BY180URL;
    }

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
     * Accepts null, restoring the "not sent" state that getIsActivated reports.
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
     * Stores the count without a range check, so a negative value is kept as given.
     */
    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setSlack(String slack) {
        this.slack = slack;
    }

    /**
     * Stores the address as given; unlike setId or setTitle, null is not mapped to an empty
     * string.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
