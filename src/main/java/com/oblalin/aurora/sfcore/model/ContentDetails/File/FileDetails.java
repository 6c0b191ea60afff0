/*
 * Holds one file's details as read from JSON by Gson, which fills the private fields directly
 * through their @SerializedName keys rather than through the setters. Callers read the fields back
 * through getters. Three getters, getExternalLink, getPermissions and getThumbnailImg, substitute
 * a fallback when AppUtils.isValidText rejects the stored value, while the rest return the field
 * as stored. Some String setters turn null into an empty string, but values that arrive through
 * deserialization get no such treatment, so those getters can still return null.
 */
package com.oblalin.aurora.sfcore.model.ContentDetails.File;

import util.AppUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.sfcore.model.Activity.Carousal_new.SiteInfo;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model.Owner;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared final, so no subclass can change the fallback getters. The implicit no-argument
 * constructor lets Gson run the field initializers below before it applies the JSON values, which
 * is why the defaults on videoStatus, languageCode and languages take effect.
 */
public final class FileDetails {

    /**
     * The capability flags typed Object hold whatever JSON shape arrives: a JSON boolean becomes a
     * Boolean, a number a Double, a string a String, and an object or array a map or list. Callers
     * must check the runtime type before using them. canDownload, by contrast, is a primitive
     * boolean and reads false when its key is absent.
     */
    @SerializedName("canChangeName")
    @Expose
    private Object canChangeName;
    @SerializedName("canCreateNewVersion")
    @Expose
    private Object canCreateNewVersion;
    @SerializedName("canCreatePublicShareLink")
    @Expose
    private Object canCreatePublicShareLink;
    @SerializedName("canDelete")
    @Expose
    private Object canDelete;
    @SerializedName("canDownload")
    @Expose
    private boolean canDownload;
    @SerializedName("canSetPermissions")
    @Expose
    private Object canSetPermissions;
    @SerializedName("canUnlink")
    @Expose
    private Object canUnlink;
    @SerializedName("contentDocumentId")
    @Expose
    private String contentDocumentId;
    @SerializedName("contentVersionId")
    @Expose
    private String contentVersionId;
    @SerializedName("context")
    @Expose
    private String context;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("directory")
    @Expose
    private Object directory;
    @SerializedName("downloadUrl")
    @Expose
    private String downloadUrl;
    /**
     * Initialized to null, so unlike languages it stays null when the JSON has no listOfParents
     * key.
     */
    @SerializedName("listOfParents")
    @Expose
    private List<Object> listOfParents = null;
    @SerializedName("fileExtension")
    @Expose
    private String fileExtension;
    /**
     * fileSize keeps the size text exactly as sent and is independent of the numeric size field
     * further down; neither is derived from the other.
     */
    @SerializedName("fileSize")
    @Expose
    private String fileSize;
    @SerializedName("fileType")
    @Expose
    private String fileType;
    @SerializedName("fileUrl")
    @Expose
    private String fileUrl;
    @SerializedName("htmlDescription")
    @Expose
    private Object htmlDescription;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("imgFile")
    @Expose
    private ContentFileInfo imgFile;
    @SerializedName("isBookmarked")
    @Expose
    private boolean isBookmarked;
    @SerializedName("isDir")
    @Expose
    private Object isDir;
    @SerializedName("isFavorited")
    @Expose
    private boolean isFavorited;
    @SerializedName("isDownloadableOniOS")
    @Expose
    private boolean isDownloadableOniOS;
    @SerializedName("isImage")
    @Expose
    private boolean isImage;
    @SerializedName("isLiked")
    @Expose
    private boolean isLiked;
    @SerializedName("lastModifiedDate")
    @Expose
    private String lastModifiedDate;
    @SerializedName("latestPublishedVersionId")
    @Expose
    private String latestPublishedVersionId;
    @SerializedName("likeCount")
    @Expose
    private int likeCount;
    /**
     * likeCount and likedCount map to two different JSON keys and are read and written
     * independently, so nothing here keeps them equal. The explicit 0 is the same value an int
     * field gets anyway.
     */
    @SerializedName("likedCount")
    @Expose
    private int likedCount = 0;
    @SerializedName("listOfSite")
    @Expose
    private List<SiteInfo> listOfSite;
    @SerializedName("modifiedAt")
    @Expose
    private String modifiedAt;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("onlyPDFDownload")
    @Expose
    private boolean onlyPDFDownload;
    @SerializedName("owner")
    @Expose
    private Owner owner;
    @SerializedName("pathOnClient")
    @Expose
    private String pathOnClient;
    @SerializedName("pdfViewUrl")
    @Expose
    private String pdfViewUrl;
    @SerializedName("permissions")
    @Expose
    private String permissions;
    @SerializedName("provider")
    @Expose
    private String provider;
    @SerializedName("publicUrl")
    @Expose
    private Object publicUrl;
    @SerializedName("publishStatus")
    @Expose
    private Object publishStatus;
    @SerializedName("shareViaFeedUrl")
    @Expose
    private Object shareViaFeedUrl;
    @SerializedName("shareViaLinkUrl")
    @Expose
    private Object shareViaLinkUrl;
    /**
     * site and listOfSite come from separate keys, and setting one does not update the other.
     */
    @SerializedName("site")
    @Expose
    private SiteInfo site;
    @SerializedName("size")
    @Expose
    private long size;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("thumbnailImg")
    @Expose
    private String thumbnailImg;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("versionNumber")
    @Expose
    private String versionNumber;

    /**
     * The JSON key is viewInExternalSystem, while the field, getters and setter use externalLink
     * names. Renaming the key only means changing the annotation string.
     */
    @SerializedName("viewInExternalSystem")
    @Expose
    private String externalLink;
    @SerializedName("viewInGoogleDrive")
    @Expose
    private String viewInGoogleDrive;

    /**
     * Starts at 1 and keeps that value when the JSON omits videoStatus. A numeric value in the
     * JSON overwrites it.
     */
    @SerializedName("videoStatus")
    @Expose
    private int videoStatus = 1;

    /**
     * The JSON key is language, not languageCode. The empty default holds only when the key is
     * absent: with Gson's reflective mapping an explicit JSON null replaces it with null, and
     * setLanguageCode also stores null as given.
     */
    @SerializedName("language")
    @Expose
    private String languageCode = "";

    @SerializedName("canEdit")
    @Expose
    private boolean canEdit = false;

    private List<VideoFileLanguages> languages = new ArrayList<>();

    /**
     * Prefers the external-system link and falls back to url when AppUtils.isValidText rejects it.
     * For example, with externalLink null and url set, the url comes back. The fallback url is not
     * checked itself and may be null. getViewInExternalLink returns the raw field without this
     * fallback.
     */
    public String getExternalLink() {
        if(AppUtils.isValidText( externalLink ))
            return externalLink ;
        else
            return  url;
    }

    /**
     * Returns the literal word permission whenever the stored value fails AppUtils.isValidText.
     * Callers therefore get a non-null string that matches no real permission value.
     * setPermissions stores null unchanged, leaving this getter to supply the fallback.
     */
    public String getPermissions() {
        if ( AppUtils.isValidText(  permissions  ))
            return permissions;
        else
            return "permission";
    }

    /**
     * Falls back to a fixed hard-coded URL when the stored thumbnail fails AppUtils.isValidText,
     * so callers loading an image get an address even when none was stored. A thumbnail cleared
     * through setThumbnailImg becomes an empty string and goes through this same check.
     */
    public String getThumbnailImg() {
        if(AppUtils.isValidText( thumbnailImg ))
            return thumbnailImg;
        else
            return "https://portal.example";
    }

    /**
     * This and the other String setters down to setViewInGoogleDrive store an empty string in
     * place of null, so values set in code never read back as null. Fields filled by Gson bypass
     * these setters and can still be null. The setters after the getters store their argument as
     * given, null included.
     */
    public void setContentDocumentId(String contentDocumentId) {
        this.contentDocumentId = (contentDocumentId == null) ? "" : contentDocumentId;
    }

    public void setContext(String context) {
        this.context = (context == null) ? "" : context;
    }

    public void setDescription(String description) {
        this.description = (description == null) ? "" : description;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = (downloadUrl == null) ? "" : downloadUrl;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = (fileExtension == null) ? "" : fileExtension;
    }

    public void setFileType(String fileType) {
        this.fileType = (fileType == null) ? "" : fileType;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = (fileUrl == null) ? "" : fileUrl;
    }

    public void setId(String id) {
        this.id = (id == null) ? "" : id;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = (lastModifiedDate == null) ? "" : lastModifiedDate;
    }

    public void setName(String name) {
        this.name = (name == null) ? "" : name;
    }

    public void setProvider(String provider) {
        this.provider = (provider == null) ? "" : provider;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = (thumbnailImg == null) ? "" : thumbnailImg;
    }

    public void setTitle(String title) {
        this.title = (title == null) ? "" : title;
    }

    public void setUrl(String url) {
        this.url = (url == null) ? "" : url;
    }

    public void setViewInGoogleDrive(String viewInGoogleDrive) {
        this.viewInGoogleDrive = (viewInGoogleDrive == null) ? "" : viewInGoogleDrive;
    }

    /**
     * The Object-typed getters return whatever Gson stored, or null when the key was absent, with
     * no conversion to a boolean or String.
     */
    public Object getCanChangeName() {
        return canChangeName;
    }

    public Object getCanCreateNewVersion() {
        return canCreateNewVersion;
    }

    public Object getCanCreatePublicShareLink() {
        return canCreatePublicShareLink;
    }

    public Object getCanDelete() {
        return canDelete;
    }

    /**
     * Primitive boolean getters like this one return false when the JSON omitted the key, so an
     * absent key and an explicit false look the same.
     */
    public boolean getCanDownload() {
        return canDownload;
    }

    public Object getCanSetPermissions() {
        return canSetPermissions;
    }

    public Object getCanUnlink() {
        return canUnlink;
    }

    public String getContentDocumentId() {
        return contentDocumentId;
    }

    public String getContentVersionId() {
        return contentVersionId;
    }

    public String getContext() {
        return context;
    }

    public String getDescription() {
        return description;
    }

    public Object getDirectory() {
        return directory;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public Object getHtmlDescription() {
        return htmlDescription;
    }

    public String getId() {
        return id;
    }

    public ContentFileInfo getImgFile() {
        return imgFile;
    }

    public boolean getIsBookmarked() {
        return isBookmarked;
    }

    public Object getIsDir() {
        return isDir;
    }

    public boolean getIsDownloadableOniOS() {
        return isDownloadableOniOS;
    }

    public boolean getIsImage() {
        return isImage;
    }

    public boolean getIsLiked() {
        return isLiked;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    /**
     * Returns the live list rather than a copy, so a caller adding or removing entries changes
     * this object's state.
     */
    public List<VideoFileLanguages> getLanguages() {
        return languages;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getLatestPublishedVersionId() {
        return latestPublishedVersionId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getLikedCount() {
        return likedCount;
    }

    /**
     * May return null, since listOfParents starts as null and Gson leaves it that way when the key
     * is missing.
     */
    public List<Object> getListOfParents() {
        return listOfParents;
    }

    public List<SiteInfo> getListOfSite() {
        return listOfSite;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public String getName() {
        return name;
    }

    public boolean getOnlyPDFDownload() {
        return onlyPDFDownload;
    }

    public Owner getOwner() {
        return owner;
    }

    public String getPathOnClient() {
        return pathOnClient;
    }

    public String getPdfViewUrl() {
        return pdfViewUrl;
    }

    public String getProvider() {
        return provider;
    }

    public Object getPublicUrl() {
        return publicUrl;
    }

    public Object getPublishStatus() {
        return publishStatus;
    }

    public Object getShareViaFeedUrl() {
        return shareViaFeedUrl;
    }

    public Object getShareViaLinkUrl() {
        return shareViaLinkUrl;
    }

    public SiteInfo getSite() {
        return site;
    }

    public long getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    /**
     * Returns the raw field with no fallback to url. Use getExternalLink when the url fallback is
     * wanted.
     */
    public String getViewInExternalLink() {
        return externalLink;
    }

    public String getViewInGoogleDrive() {
        return viewInGoogleDrive;
    }

    /**
     * isCanEdit and isFavorited use the is prefix, while the other boolean getters use getIs. Gson
     * reads the fields rather than these methods, so renaming a getter does not change the JSON
     * mapping.
     */
    public boolean isCanEdit() {
        return canEdit;
    }

    public boolean isFavorited() {
        return isFavorited;
    }

    public void setCanChangeName(Object canChangeName) {
        this.canChangeName = canChangeName;
    }

    public void setCanCreateNewVersion(Object canCreateNewVersion) {
        this.canCreateNewVersion = canCreateNewVersion;
    }

    public void setCanCreatePublicShareLink(Object canCreatePublicShareLink) {
        this.canCreatePublicShareLink = canCreatePublicShareLink;
    }

    public void setCanDelete(Object canDelete) {
        this.canDelete = canDelete;
    }

    public void setCanDownload(boolean canDownload) {
        this.canDownload = canDownload;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setCanSetPermissions(Object canSetPermissions) {
        this.canSetPermissions = canSetPermissions;
    }

    public void setCanUnlink(Object canUnlink) {
        this.canUnlink = canUnlink;
    }

    public void setContentVersionId(String contentVersionId) {
        this.contentVersionId = contentVersionId;
    }

    public void setDirectory(Object directory) {
        this.directory = directory;
    }

    /**
     * Writes the field that both getExternalLink and getViewInExternalLink read. Unlike the
     * setters near the top, it stores null as given, so getExternalLink then falls back to url.
     */
    public void setExternalLink(String viewInExternalLink) {
        this.externalLink = viewInExternalLink;
    }

    public void setFavorited(boolean favorited) {
        isFavorited = favorited;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setHtmlDescription(Object htmlDescription) {
        this.htmlDescription = htmlDescription;
    }

    public void setImgFile(ContentFileInfo imgFile) {
        this.imgFile = imgFile;
    }

    public void setIsBookmarked(boolean bookmarked) {
        isBookmarked = bookmarked;
    }

    public void setIsDir(Object isDir) {
        this.isDir = isDir;
    }

    public void setIsDownloadableOniOS(boolean downloadableOniOS) {
        isDownloadableOniOS = downloadableOniOS;
    }

    public void setIsImage(boolean image) {
        isImage = image;
    }

    public void setIsLiked(boolean liked) {
        isLiked = liked;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    /**
     * Replaces the list reference itself. Passing null makes getLanguages return null and drops
     * the empty-list default set at construction.
     */
    public void setLanguages(List<VideoFileLanguages> languages) {
        this.languages = languages;
    }

    public void setLatestPublishedVersionId(String latestPublishedVersionId) {
        this.latestPublishedVersionId = latestPublishedVersionId;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikedCount(int likedCount) {
        this.likedCount = likedCount;
    }

    public void setListOfParents(List<Object> listOfParents) {
        this.listOfParents = listOfParents;
    }

    public void setListOfSite(List<SiteInfo> listOfSite) {
        this.listOfSite = listOfSite;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setOnlyPDFDownload(boolean onlyPDFDownload) {
        this.onlyPDFDownload = onlyPDFDownload;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public void setPathOnClient(String pathOnClient) {
        this.pathOnClient = pathOnClient;
    }

    public void setPdfViewUrl(String pdfViewUrl) {
        this.pdfViewUrl = pdfViewUrl;
    }

    /**
     * Stores null or empty text as given. getPermissions then returns its fallback word in place
     * of the stored value.
     */
    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public void setPublicUrl(Object publicUrl) {
        this.publicUrl = publicUrl;
    }

    public void setPublishStatus(Object publishStatus) {
        this.publishStatus = publishStatus;
    }

    public void setShareViaFeedUrl(Object shareViaFeedUrl) {
        this.shareViaFeedUrl = shareViaFeedUrl;
    }

    public void setShareViaLinkUrl(Object shareViaLinkUrl) {
        this.shareViaLinkUrl = shareViaLinkUrl;
    }

    public void setSite(SiteInfo site) {
        this.site = site;
    }

    /**
     * Sets only the numeric size. fileSize is not updated to match, so the two can disagree after
     * this call.
     */
    public void setSize(long size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    /**
     * Overwrites the default of 1 set at construction or the value Gson read from the videoStatus
     * key.
     */
    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }
}
