/*
 * Holds one file or folder entry from a JSON response, filled by Gson through the @SerializedName
 * keys or by hand through the setters. Most members are plain accessor pairs. A few setters turn
 * null into an empty string, and a few getters do the same when reading, so the fields covered
 * depend on which path wrote them. getTitle combines name and title. Fields typed Object take
 * whatever JSON shape the response carries, and callers must check their runtime type before use.
 */
package app.api.response3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.customfield.model.UserInfo;

import util.AppUtils;

/**
 * Gson fills fields by reflection, not through these setters, so a parsed item can still hold null
 * in fields whose setters block it. An Object-typed field receives Gson's generic form of the JSON
 * value, such as a String, Double, Boolean, list or map, depending on the payload.
 */
public final class BoxItem {
    @SerializedName("authoredBy")
    @Expose
    private Object authoredBy;
    @SerializedName("boxUrl")
    @Expose
    private Object boxUrl;
    @SerializedName("canChangeName")
    @Expose
    private Object canChangeName;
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
    @SerializedName("contentDocumentId")
    @Expose
    private String contentDocumentId;
    @SerializedName("contentVersionId")
    @Expose
    private String contentVersionId;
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
    private String fileType;
    @SerializedName("fileUrl")
    @Expose
    private String fileUrl;
    /**
     * Has no JSON annotation. The constructor gives it an empty string, which stays until
     * setFilepath replaces it.
     */
    private String filepath;
    @SerializedName("gdriveUrl")
    @Expose
    private Object gdriveUrl;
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
    private boolean isDir;
    @SerializedName("isDownloadableOniOS")
    @Expose
    private boolean isDownloadableOniOS;
    @SerializedName("isDrive")
    @Expose
    private boolean isDrive;
    @SerializedName("isFavorited")
    @Expose
    private boolean isFavorited;
    @SerializedName("isFolder")
    @Expose
    private boolean isFolder;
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
    private boolean isVideo;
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
     * Starts as an empty string so getPostType returns "" for items whose JSON lacks the key. An
     * explicit JSON null or setPostType(null) still stores null.
     */
    @SerializedName("postType")
    @Expose
    private String postType = "";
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
    @SerializedName("site")
    @Expose
    private SharedLink site;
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
    @SerializedName("version")
    @Expose
    private int version;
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
     * These two fields carry no JSON annotation, so they hold local state that the response does
     * not supply.
     */
    private boolean error;
    private String uniqueId;

    /**
     * Sets defaults for the fields that have no JSON annotations. Gson uses a no-argument
     * constructor when one exists, so parsed items start with these values too, unless the JSON
     * holds an explicit null.
     */
    public BoxItem() {
        filepath = "";
        error = false;
        uniqueId = "";
    }

    /**
     * Prefers name whenever AppUtils.isValidString accepts it and otherwise falls back to title.
     * For example, if name is rejected and title is "Q3 plan", the result is "Q3 plan". If title
     * is also null, this returns null.
     */
    public final String getTitle() {
        return AppUtils.isValidString(name) ? name : title;
    }

    /**
     * This setter and the next several with the same shape store "" in place of null, so values
     * written through them are never null. Values Gson writes directly still can be.
     */
    public final void setContentDocumentId(String str) {
        if (str == null) {
            str = "";
        }
        this.contentDocumentId = str;
    }

    /**
     * The replacement for null is the String "", so callers that test the runtime type of
     * getCreatedAt may see a String here even when other items carry another type.
     */
    public final void setCreatedAt(Object o) {
        if (o == null) {
            o = "";
        }
        this.createdAt = o;
    }

    public final void setId(String str) {
        if (str == null) {
            str = "";
        }
        this.id = str;
    }

    public final void setLocation(String str) {
        if (str == null) {
            str = "";
        }
        this.location = str;
    }

    public final void setModifiedAt(String str) {
        if (str == null) {
            str = "";
        }
        this.modifiedAt = str;
    }

    public final void setName(String str) {
        if (str == null) {
            str = "";
        }
        this.name = str;
    }

    public final void setTitle(String str) {
        if (str == null) {
            str = "";
        }
        this.title = str;
    }

    public final void setType(String str) {
        if (str == null) {
            str = "";
        }
        this.type = str;
    }

    /**
     * Returns the raw field. Like most getters below, it gives back null when the JSON omitted the
     * key or sent null.
     */
    public Object getAuthoredBy() {
        return this.authoredBy;
    }

    public Object getBoxUrl() {
        return this.boxUrl;
    }

    public Object getCanChangeName() {
        return this.canChangeName;
    }

    /**
     * Primitive boolean, so a missing JSON key reads as false rather than null.
     */
    public boolean getCanCreateNewVersion() {
        return this.canCreateNewVersion;
    }

    public boolean getCanCreatePublicShareLink() {
        return this.canCreatePublicShareLink;
    }

    public boolean getCanDelete() {
        return this.canDelete;
    }

    public Object getCanDownload() {
        return this.canDownload;
    }

    public Object getCanMove() {
        return this.canMove;
    }

    public Object getCanRemove() {
        return this.canRemove;
    }

    public Object getCanSetPermissions() {
        return this.canSetPermissions;
    }

    public Object getCanUnlink() {
        return this.canUnlink;
    }

    public String getContentDocumentId() {
        return this.contentDocumentId;
    }

    public String getContentVersionId() {
        return this.contentVersionId;
    }

    /**
     * Reads a null context as "". The field itself keeps the null, and setContext does not guard
     * against it.
     */
    public String getContext() {
        return this.context != null ? this.context : "";
    }

    public Object getCreatedAt() {
        return this.createdAt;
    }

    public Object getCreatedAtDateTime() {
        return this.createdAtDateTime;
    }

    public Object getDescription() {
        return this.description;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    /**
     * Guards on read in the same way as getContext, because setExternalFileId stores null
     * unchanged.
     */
    public String getExternalFileId() {
        return this.externalFileId != null ? this.externalFileId : "";
    }

    public String getFileExtension() {
        return this.fileExtension;
    }

    public String getFileType() {
        return this.fileType;
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public String getFilepath() {
        return this.filepath;
    }

    public Object getGdriveUrl() {
        return this.gdriveUrl;
    }

    /**
     * Reads a null id as "". setId also guards on write, so the null reaches here only through
     * Gson or the default.
     */
    public String getId() {
        return this.id != null ? this.id : "";
    }

    public Object getImg() {
        return this.img;
    }

    public Object getImgFullURL() {
        return this.imgFullURL;
    }

    public String getImgTHUMB240BY180URL() {
        return this.imgTHUMB240BY180URL;
    }

    public String getImgTHUMB720BY480URL() {
        return this.imgTHUMB720BY480URL;
    }

    public Object getIndex() {
        return this.index;
    }

    public Object getIsBookmarked() {
        return this.isBookmarked;
    }

    public Object getIsCover() {
        return this.isCover;
    }

    public boolean getIsDownloadableOniOS() {
        return this.isDownloadableOniOS;
    }

    public boolean getIsFavorited() {
        return this.isFavorited;
    }

    public boolean getIsImage() {
        return this.isImage;
    }

    public boolean getIsLiked() {
        return this.isLiked;
    }

    public Object getIsSystemDir() {
        return this.isSystemDir;
    }

    public boolean getIsVideo() {
        return this.isVideo;
    }

    public Object getLikeCount() {
        return this.likeCount;
    }

    public Object getListOfParents() {
        return this.listOfParents;
    }

    public Object getListOfSite() {
        return this.listOfSite;
    }

    /**
     * Returns the raw field, so a null set by Gson comes through even though setLocation would
     * have blocked it.
     */
    public String getLocation() {
        return this.location;
    }

    public String getModifiedAt() {
        return this.modifiedAt;
    }

    public String getModifiedAtDateTime() {
        return this.modifiedAtDateTime;
    }

    /**
     * Returns the stored name without falling back to title, unlike getTitle.
     */
    public String getName() {
        return this.name;
    }

    public boolean getOnlyPDFDownload() {
        return this.onlyPDFDownload;
    }

    public Object getOriginalImageUrl() {
        return this.originalImageUrl;
    }

    public UserInfo getOwner() {
        return this.owner;
    }

    public String getPathOnClient() {
        return this.pathOnClient;
    }

    public Object getPermissions() {
        return this.permissions;
    }

    public Object getPhotoCount() {
        return this.photoCount;
    }

    public String getPostType() {
        return this.postType;
    }

    public String getProvider() {
        return this.provider;
    }

    public Object getPublicUrl() {
        return this.publicUrl;
    }

    public Object getPublishStatus() {
        return this.publishStatus;
    }

    public Object getRelevancyScore() {
        return this.relevancyScore;
    }

    public String getRootDirectory() {
        return this.rootDirectory;
    }

    public SharedLink getSite() {
        return this.site;
    }

    /**
     * A missing JSON key leaves the primitive at 0, so 0 cannot be told apart from an absent size.
     */
    public int getSize() {
        return this.size;
    }

    public Object getSortBy() {
        return this.sortBy;
    }

    public String getThumbnailImg() {
        return this.thumbnailImg;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Returns "" until setUniqueId is called, because of the constructor default.
     */
    public String getUniqueId() {
        return this.uniqueId;
    }

    public String getUrl() {
        return this.url;
    }

    public int getVersion() {
        return this.version;
    }

    public Object getVideoCount() {
        return this.videoCount;
    }

    public Object getVideoId() {
        return this.videoId;
    }

    public Object getVideoProvider() {
        return this.videoProvider;
    }

    /**
     * Backed by the "isDir" key, which is separate from the "isFolder" key read by isFolder. The
     * two can differ for the same item.
     */
    public boolean isDir() {
        return this.isDir;
    }

    public boolean isDrive() {
        return this.isDrive;
    }

    /**
     * False unless setError(true) was called, since the response never sets this field.
     */
    public boolean isError() {
        return this.error;
    }

    /**
     * Backed by "isFolder". It does not consult isDir.
     */
    public boolean isFolder() {
        return this.isFolder;
    }

    public void setAuthoredBy(Object o) {
        this.authoredBy = o;
    }

    public void setBoxUrl(Object o) {
        this.boxUrl = o;
    }

    public void setCanChangeName(Object o) {
        this.canChangeName = o;
    }

    /**
     * The Boolean argument is unboxed into a primitive field, so passing null throws
     * NullPointerException. The same holds for every other Boolean setter here except setIsImage.
     */
    public void setCanCreateNewVersion(Boolean b) {
        this.canCreateNewVersion = b;
    }

    public void setCanCreatePublicShareLink(Boolean b) {
        this.canCreatePublicShareLink = b;
    }

    public void setCanDelete(Boolean b) {
        this.canDelete = b;
    }

    public void setCanDownload(Object o) {
        this.canDownload = o;
    }

    public void setCanMove(Object o) {
        this.canMove = o;
    }

    public void setCanRemove(Object o) {
        this.canRemove = o;
    }

    public void setCanSetPermissions(Object o) {
        this.canSetPermissions = o;
    }

    public void setCanUnlink(Object o) {
        this.canUnlink = o;
    }

    public void setContentVersionId(String str) {
        this.contentVersionId = str;
    }

    public void setContext(String str) {
        this.context = str;
    }

    public void setCreatedAtDateTime(Object o) {
        this.createdAtDateTime = o;
    }

    public void setDescription(Object o) {
        this.description = o;
    }

    public void setDir(boolean z) {
        this.isDir = z;
    }

    public void setDownloadUrl(String str) {
        this.downloadUrl = str;
    }

    public void setDrive(boolean z) {
        this.isDrive = z;
    }

    public void setError(boolean z) {
        this.error = z;
    }

    public void setExternalFileId(String str) {
        this.externalFileId = str;
    }

    public void setFileExtension(String str) {
        this.fileExtension = str;
    }

    public void setFileType(String str) {
        this.fileType = str;
    }

    public void setFileUrl(String str) {
        this.fileUrl = str;
    }

    /**
     * Stores the argument as given, so null replaces the empty-string default.
     */
    public void setFilepath(String str) {
        this.filepath = str;
    }

    public void setGdriveUrl(Object o) {
        this.gdriveUrl = o;
    }

    public void setImg(Object o) {
        this.img = o;
    }

    public void setImgFullURL(Object o) {
        this.imgFullURL = o;
    }

    public void setImgTHUMB240BY180URL(String str) {
        this.imgTHUMB240BY180URL = str;
    }

    public void setImgTHUMB720BY480URL(String str) {
        this.imgTHUMB720BY480URL = str;
    }

    public void setIndex(Object o) {
        this.index = o;
    }

    public void setIsBookmarked(Object o) {
        this.isBookmarked = o;
    }

    public void setIsCover(Object o) {
        this.isCover = o;
    }

    public void setIsDownloadableOniOS(Boolean b) {
        this.isDownloadableOniOS = b;
    }

    public void setIsFavorited(Boolean b) {
        this.isFavorited = b;
    }

    /**
     * Takes a primitive, unlike most flag setters here, so null cannot reach it.
     */
    public void setIsFolder(boolean z) {
        this.isFolder = z;
    }

    /**
     * Maps null to false instead of unboxing it, so this flag setter alone accepts null.
     */
    public void setIsImage(Boolean b) {
        this.isImage = b != null ? b : false;
    }

    public void setIsLiked(Boolean b) {
        this.isLiked = b;
    }

    public void setIsSystemDir(Object o) {
        this.isSystemDir = o;
    }

    public void setIsVideo(boolean z) {
        this.isVideo = z;
    }

    public void setLikeCount(Object o) {
        this.likeCount = o;
    }

    public void setListOfParents(Object o) {
        this.listOfParents = o;
    }

    public void setListOfSite(Object o) {
        this.listOfSite = o;
    }

    public void setModifiedAtDateTime(String str) {
        this.modifiedAtDateTime = str;
    }

    public void setOnlyPDFDownload(Boolean b) {
        this.onlyPDFDownload = b;
    }

    public void setOriginalImageUrl(Object o) {
        this.originalImageUrl = o;
    }

    public void setOwner(UserInfo owner) {
        this.owner = owner;
    }

    public void setPathOnClient(String str) {
        this.pathOnClient = str;
    }

    public void setPermissions(Object o) {
        this.permissions = o;
    }

    public void setPhotoCount(Object o) {
        this.photoCount = o;
    }

    /**
     * Writing null here undoes the empty-string default that getPostType otherwise returns.
     */
    public void setPostType(String str) {
        this.postType = str;
    }

    public void setProvider(String str) {
        this.provider = str;
    }

    public void setPublicUrl(Object o) {
        this.publicUrl = o;
    }

    public void setPublishStatus(Object o) {
        this.publishStatus = o;
    }

    public void setRelevancyScore(Object o) {
        this.relevancyScore = o;
    }

    public void setRootDirectory(String str) {
        this.rootDirectory = str;
    }

    public void setSite(SharedLink sharedLink) {
        this.site = sharedLink;
    }

    /**
     * Primitive int, so sizes above Integer.MAX_VALUE cannot be stored.
     */
    public void setSize(int i) {
        this.size = i;
    }

    public void setSortBy(Object o) {
        this.sortBy = o;
    }

    public void setThumbnailImg(String str) {
        this.thumbnailImg = str;
    }

    /**
     * Stores the argument as given, so null replaces the empty-string default.
     */
    public void setUniqueId(String str) {
        this.uniqueId = str;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public void setVersion(int i) {
        this.version = i;
    }

    public void setVideoCount(Object o) {
        this.videoCount = o;
    }

    public void setVideoId(Object o) {
        this.videoId = o;
    }

    /**
     * Takes a String although the field and getVideoProvider use Object, so values set here come
     * back typed as Object.
     */
    public void setVideoProvider(String str) {
        this.videoProvider = str;
    }
}
