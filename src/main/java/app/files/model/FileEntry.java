/*
 * Holds one file or folder record read from JSON through Gson, with each field bound to the JSON
 * key named in its annotation. Gson writes the fields directly, so the null-to-empty rules in some
 * setters apply only when other code calls those setters. Reads go through getters, and three of
 * them change the stored value: getContext falls back to provider, and getId and getExternalFileId
 * turn null into an empty string. Many fields are typed Object and hold whatever Gson's untyped
 * mapping builds, and item can carry one nested entry of this same type.
 */
package app.files.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.customfield.model.UserInfo;

public final class FileEntry {

    /**
     * Gson fills Object fields by the JSON shape it finds: a JSON string becomes a String, a
     * number becomes a Double, true or false becomes a Boolean, an object becomes a map and an
     * array becomes a list. Callers must check the runtime type before casting.
     */
    @SerializedName("authoredBy")
    @Expose
    private Object authoredBy;

    @SerializedName("boxUrl")
    @Expose
    private Object boxUrl;
    @SerializedName("canChangeName")
    @Expose
    private Object canChangeName;
    /**
     * For a primitive boolean field, a missing key leaves the value false, so false cannot tell a
     * denied permission from an absent one.
     */
    @SerializedName("canCreateNewVersion")
    @Expose
    private boolean canCreateNewVersion;
    @SerializedName("canCreatePublicShareLink")
    @Expose
    private boolean canCreatePublicShareLink;
    @SerializedName("canDelete")
    @Expose
    private boolean canDelete;
    @SerializedName("canDownload")
    @Expose
    private Object canDownload;
    @SerializedName("canMove")
    @Expose
    private Object canMove;
    @SerializedName("canRemove")
    @Expose
    private Object canRemove;
    @SerializedName("canSetPermissions")
    @Expose
    private Object canSetPermissions;
    @SerializedName("canUnlink")
    @Expose
    private Object canUnlink;
    /**
     * Gson can leave this null, because it does not call setContentDocumentId, and
     * getContentDocumentId does not guard against null.
     */
    @SerializedName("contentDocumentId")
    @Expose
    private String contentDocumentId;
    @SerializedName("contentVersionId")
    @Expose
    private String contentVersionId;
    /**
     * Read this field through getContext, which uses provider when this field is null.
     */
    @SerializedName("context")
    @Expose
    private String context;
    @SerializedName("createdAt")
    @Expose
    private Object createdAt;
    @SerializedName("createdAtDateTime")
    @Expose
    private Object createdAtDateTime;
    @SerializedName("description")
    @Expose
    private Object description;
    @SerializedName("downloadUrl")
    @Expose
    private String downloadUrl;
    @SerializedName("externalFileId")
    @Expose
    private String externalFileId;
    @SerializedName("fileExtension")
    @Expose
    private String fileExtension;
    @SerializedName("fileUrl")
    @Expose
    private String fileUrl;
    @SerializedName("gdriveUrl")
    @Expose
    private Object gdriveUrl;
    /**
     * A null from Gson can sit here, but getId never returns it.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("img")
    @Expose
    private Object img;
    @SerializedName("imgFullURL")
    @Expose
    private Object imgFullURL;
    @SerializedName("imgTHUMB240BY180URL")
    @Expose
    private String imgTHUMB240BY180URL;
    @SerializedName("imgTHUMB720BY480URL")
    @Expose
    private String imgTHUMB720BY480URL;
    @SerializedName("index")
    @Expose
    private Object index;
    @SerializedName("isBookmarked")
    @Expose
    private Object isBookmarked;
    @SerializedName("isCover")
    @Expose
    private Object isCover;
    @SerializedName("isDir")
    @Expose
    private Object isDir;
    @SerializedName("isDownloadableOniOS")
    @Expose
    private boolean isDownloadableOniOS;
    @SerializedName("isFavorited")
    @Expose
    private boolean isFavorited;
    @SerializedName("isFolder")
    @Expose
    private Object isFolder;
    @SerializedName("isImage")
    @Expose
    private boolean isImage;
    @SerializedName("isLiked")
    @Expose
    private boolean isLiked;
    @SerializedName("isSystemDir")
    @Expose
    private Object isSystemDir;
    @SerializedName("isVideo")
    @Expose
    private Object isVideo;
    /**
     * Because this is an untyped Object, a JSON value of 3 is read back as the Double 3.0 and not
     * as an Integer.
     */
    @SerializedName("likeCount")
    @Expose
    private Object likeCount;
    @SerializedName("listOfParents")
    @Expose
    private Object listOfParents;
    @SerializedName("listOfSite")
    @Expose
    private Object listOfSite;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("modifiedAt")
    @Expose
    private String modifiedAt;
    @SerializedName("modifiedAtDateTime")
    @Expose
    private String modifiedAtDateTime;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("onlyPDFDownload")
    @Expose
    private boolean onlyPDFDownload;
    @SerializedName("originalImageUrl")
    @Expose
    private Object originalImageUrl;
    @SerializedName("owner")
    @Expose
    private UserInfo owner;
    @SerializedName("pathOnClient")
    @Expose
    private String pathOnClient;
    @SerializedName("permissions")
    @Expose
    private Object permissions;
    @SerializedName("photoCount")
    @Expose
    private Object photoCount;
    /**
     * This field also serves as the fallback for getContext, so changing it can change what
     * getContext returns.
     */
    @SerializedName("provider")
    @Expose
    private String provider;
    @SerializedName("publicUrl")
    @Expose
    private Object publicUrl;
    @SerializedName("publishStatus")
    @Expose
    private Object publishStatus;
    @SerializedName("relevancyScore")
    @Expose
    private Object relevancyScore;
    @SerializedName("rootDirectory")
    @Expose
    private String rootDirectory;
    /**
     * Gson reads this key into a SiteInfo with its own null handling, and it stays null when the
     * key is absent.
     */
    @SerializedName("site")
    @Expose
    private SiteInfo site;
    /**
     * A missing key leaves 0, so a size of 0 does not show whether the file is empty or the size
     * was not sent.
     */
    @SerializedName("size")
    @Expose
    private int size;
    @SerializedName("sortBy")
    @Expose
    private Object sortBy;
    @SerializedName("thumbnailImg")
    @Expose
    private String thumbnailImg;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("videoCount")
    @Expose
    private Object videoCount;
    @SerializedName("videoId")
    @Expose
    private Object videoId;
    @SerializedName("videoProvider")
    @Expose
    private Object videoProvider;
    /**
     * This holds one nested entry of the same type, and Gson fills it recursively, so the depth
     * follows the JSON. The explicit null matches the field's default value.
     */
    @SerializedName("item")
    @Expose
    private FileEntry item = null;

    /**
     * Returns context when it is set and otherwise returns provider. For example, with context
     * null and provider "P" the result is "P". When both are null the result is null.
     */
    public String getContext() {
        if (context != null) {
            return context;
        } else {
            return provider;
        }
    }

    /**
     * Stores "" in place of null, so after this call getContentDocumentId does not return null.
     */
    public void setContentDocumentId(String contentDocumentId) {
        if (contentDocumentId == null) {
            this.contentDocumentId = "";
        } else {
            this.contentDocumentId = contentDocumentId;
        }
    }

    /**
     * Stores the String "" in place of null. Even though the field is typed Object, getCreatedAt
     * can therefore return a String that no JSON ever held.
     */
    public void setCreatedAt(Object createdAt) {
        if (createdAt == null) {
            this.createdAt = "";
        } else {
            this.createdAt = createdAt;
        }
    }

    /**
     * Turns null into "" on write, while getId also turns null into "" on read, so the getter
     * covers values that Gson set without this method.
     */
    public void setId(String id) {
        if (id == null) {
            this.id = "";
        } else {
            this.id = id;
        }
    }

    /**
     * Turns null into "" on write only. getLocation does not guard, so a null that Gson reads from
     * JSON still reaches callers.
     */
    public void setLocation(String location) {
        if (location == null) {
            this.location = "";
        } else {
            this.location = location;
        }
    }

    public void setModifiedAt(String modifiedAt) {
        if (modifiedAt == null) {
            this.modifiedAt = "";
        } else {
            this.modifiedAt = modifiedAt;
        }
    }

    /**
     * Turns null into "". setTitle follows the same rule, but these two fields are set separately
     * and can hold different values.
     */
    public void setName(String name) {
        if (name == null) {
            this.name = "";
        } else {
            this.name = name;
        }
    }

    public void setTitle(String title) {
        if (title == null) {
            this.title = "";
        } else {
            this.title = title;
        }
    }

    /**
     * Turns null into "" on write only. getType still returns null when Gson left the field null.
     */
    public void setType(String type) {
        if (type == null) {
            this.type = "";
        } else {
            this.type = type;
        }
    }

    public Object getAuthoredBy() {
        return authoredBy;
    }

    public Object getBoxUrl() {
        return boxUrl;
    }

    public Object getCanChangeName() {
        return canChangeName;
    }

    public boolean getCanCreateNewVersion() {
        return canCreateNewVersion;
    }

    public boolean getCanCreatePublicShareLink() {
        return canCreatePublicShareLink;
    }

    public boolean getCanDelete() {
        return canDelete;
    }

    public Object getCanDownload() {
        return canDownload;
    }

    public Object getCanMove() {
        return canMove;
    }

    public Object getCanRemove() {
        return canRemove;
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

    /**
     * This can be a Gson-built value, "" from setCreatedAt, or any object a caller passed in.
     */
    public Object getCreatedAt() {
        return createdAt;
    }

    public Object getCreatedAtDateTime() {
        return createdAtDateTime;
    }

    public Object getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Returns "" in place of null, so callers can compare or concatenate without a null check.
     * setExternalFileId itself stores null unchanged.
     */
    public String getExternalFileId() {
        if (externalFileId != null) {
            return externalFileId;
        } else {
            return "";
        }
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public Object getGdriveUrl() {
        return gdriveUrl;
    }

    /**
     * Returns "" when id is null, which covers both a null set by Gson and a null that was never
     * written.
     */
    public String getId() {
        if (id != null) {
            return id;
        } else {
            return "";
        }
    }

    public Object getImg() {
        return img;
    }

    public Object getImgFullURL() {
        return imgFullURL;
    }

    public String getImgTHUMB240BY180URL() {
        return imgTHUMB240BY180URL;
    }

    public String getImgTHUMB720BY480URL() {
        return imgTHUMB720BY480URL;
    }

    public Object getIndex() {
        return index;
    }

    public Object getIsBookmarked() {
        return isBookmarked;
    }

    public Object getIsCover() {
        return isCover;
    }

    public Object getIsDir() {
        return isDir;
    }

    public boolean getIsDownloadableOniOS() {
        return isDownloadableOniOS;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public Object getIsFolder() {
        return isFolder;
    }

    public boolean getIsImage() {
        return isImage;
    }

    public boolean getIsLiked() {
        return isLiked;
    }

    public Object getIsSystemDir() {
        return isSystemDir;
    }

    public Object getIsVideo() {
        return isVideo;
    }

    /**
     * Returns null when no nested entry exists, and the returned entry may carry its own item.
     */
    public FileEntry getItem() {
        return item;
    }

    public Object getLikeCount() {
        return likeCount;
    }

    public Object getListOfParents() {
        return listOfParents;
    }

    public Object getListOfSite() {
        return listOfSite;
    }

    /**
     * Returns null when Gson left the field unset, because only setLocation turns null into "".
     */
    public String getLocation() {
        return location;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public String getModifiedAtDateTime() {
        return modifiedAtDateTime;
    }

    public String getName() {
        return name;
    }

    public boolean getOnlyPDFDownload() {
        return onlyPDFDownload;
    }

    public Object getOriginalImageUrl() {
        return originalImageUrl;
    }

    public UserInfo getOwner() {
        return owner;
    }

    public String getPathOnClient() {
        return pathOnClient;
    }

    public Object getPermissions() {
        return permissions;
    }

    public Object getPhotoCount() {
        return photoCount;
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

    public Object getRelevancyScore() {
        return relevancyScore;
    }

    public String getRootDirectory() {
        return rootDirectory;
    }

    public SiteInfo getSite() {
        return site;
    }

    public int getSize() {
        return size;
    }

    public Object getSortBy() {
        return sortBy;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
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

    public Object getVideoCount() {
        return videoCount;
    }

    public Object getVideoId() {
        return videoId;
    }

    public Object getVideoProvider() {
        return videoProvider;
    }

    public void setAuthoredBy(Object authoredBy) {
        this.authoredBy = authoredBy;
    }

    public void setBoxUrl(Object boxUrl) {
        this.boxUrl = boxUrl;
    }

    public void setCanChangeName(Object canChangeName) {
        this.canChangeName = canChangeName;
    }

    /**
     * The Boolean is unboxed into a primitive field, so passing null throws a
     * NullPointerException. The same happens in every Boolean setter except setIsImage.
     */
    public void setCanCreateNewVersion(Boolean canCreateNewVersion) {
        this.canCreateNewVersion = canCreateNewVersion;
    }

    public void setCanCreatePublicShareLink(Boolean canCreatePublicShareLink) {
        this.canCreatePublicShareLink = canCreatePublicShareLink;
    }

    public void setCanDelete(Boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setCanDownload(Object canDownload) {
        this.canDownload = canDownload;
    }

    public void setCanMove(Object canMove) {
        this.canMove = canMove;
    }

    public void setCanRemove(Object canRemove) {
        this.canRemove = canRemove;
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

    /**
     * Storing null here makes getContext return provider instead.
     */
    public void setContext(String context) {
        this.context = context;
    }

    /**
     * Writes only createdAtDateTime, despite the parameter name, and stores null unchanged, unlike
     * setCreatedAt.
     */
    public void setCreatedAtDateTime(Object createdAt) {
        this.createdAtDateTime = createdAt;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Stores null unchanged. getExternalFileId is the step that turns it into "".
     */
    public void setExternalFileId(String externalFileId) {
        this.externalFileId = externalFileId;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setGdriveUrl(Object gdriveUrl) {
        this.gdriveUrl = gdriveUrl;
    }

    public void setImg(Object img) {
        this.img = img;
    }

    public void setImgFullURL(Object imgFullURL) {
        this.imgFullURL = imgFullURL;
    }

    public void setImgTHUMB240BY180URL(String imgTHUMB240BY180URL) {
        this.imgTHUMB240BY180URL = imgTHUMB240BY180URL;
    }

    public void setImgTHUMB720BY480URL(String imgTHUMB720BY480URL) {
        this.imgTHUMB720BY480URL = imgTHUMB720BY480URL;
    }

    public void setIndex(Object index) {
        this.index = index;
    }

    public void setIsBookmarked(Object isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    public void setIsCover(Object isCover) {
        this.isCover = isCover;
    }

    public void setIsDir(Object isDir) {
        this.isDir = isDir;
    }

    public void setIsDownloadableOniOS(Boolean isDownloadableOniOS) {
        this.isDownloadableOniOS = isDownloadableOniOS;
    }

    public void setIsFavorited(Boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public void setIsFolder(Object isFolder) {
        this.isFolder = isFolder;
    }

    /**
     * This is the only Boolean setter that accepts null: null is stored as false, so
     * setIsImage(null) leaves the entry marked as not an image.
     */
    public void setIsImage(Boolean isImage) {
        this.isImage = isImage != null ? isImage : false;
    }

    public void setIsLiked(Boolean isLiked) {
        this.isLiked = isLiked;
    }

    public void setIsSystemDir(Object isSystemDir) {
        this.isSystemDir = isSystemDir;
    }

    public void setIsVideo(Object isVideo) {
        this.isVideo = isVideo;
    }

    /**
     * Replaces the nested entry, and passing null removes it. The entry is stored by reference,
     * not copied.
     */
    public void setItem(FileEntry item) {
        this.item = item;
    }

    public void setLikeCount(Object likeCount) {
        this.likeCount = likeCount;
    }

    public void setListOfParents(Object listOfParents) {
        this.listOfParents = listOfParents;
    }

    public void setListOfSite(Object listOfSite) {
        this.listOfSite = listOfSite;
    }

    /**
     * Writes only modifiedAtDateTime, despite the parameter name, and leaves modifiedAt unchanged
     * and null unchanged.
     */
    public void setModifiedAtDateTime(String modifiedAt) {
        this.modifiedAtDateTime = modifiedAt;
    }

    public void setOnlyPDFDownload(Boolean onlyPDFDownload) {
        this.onlyPDFDownload = onlyPDFDownload;
    }

    public void setOriginalImageUrl(Object originalImageUrl) {
        this.originalImageUrl = originalImageUrl;
    }

    public void setOwner(UserInfo owner) {
        this.owner = owner;
    }

    public void setPathOnClient(String pathOnClient) {
        this.pathOnClient = pathOnClient;
    }

    public void setPermissions(Object permissions) {
        this.permissions = permissions;
    }

    public void setPhotoCount(Object photoCount) {
        this.photoCount = photoCount;
    }

    /**
     * When context is null, the value set here becomes the result of getContext.
     */
    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setPublicUrl(Object publicUrl) {
        this.publicUrl = publicUrl;
    }

    public void setPublishStatus(Object publishStatus) {
        this.publishStatus = publishStatus;
    }

    public void setRelevancyScore(Object relevancyScore) {
        this.relevancyScore = relevancyScore;
    }

    public void setRootDirectory(String rootDirectory) {
        this.rootDirectory = rootDirectory;
    }

    /**
     * Stored by reference, so later changes to the SiteInfo show through getSite.
     */
    public void setSite(SiteInfo site) {
        this.site = site;
    }

    /**
     * No range check is made, so negative values are stored as given.
     */
    public void setSize(int size) {
        this.size = size;
    }

    public void setSortBy(Object sortBy) {
        this.sortBy = sortBy;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoCount(Object videoCount) {
        this.videoCount = videoCount;
    }

    public void setVideoId(Object videoId) {
        this.videoId = videoId;
    }

    /**
     * Accepts only a String, so through this setter the field holds a String or null, while Gson
     * can put any JSON shape into it.
     */
    public void setVideoProvider(String videoProvider) {
        this.videoProvider = videoProvider;
    }
}
