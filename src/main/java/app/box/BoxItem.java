/*
 * Holds one item record decoded by Gson: each field is bound to the JSON key named in its
 * @SerializedName, and every field carries @Expose, so a Gson built to require that annotation
 * still reads and writes all of them. Gson fills fields by reflection and does not call the
 * setters, so the null-to-empty rules in some setters apply only to values set by code. getId,
 * getContext and getExternalFileId apply the same rule on read instead. Object-typed fields keep
 * whatever JSON shape arrives, and the nested owner and site are decoded into BoxUser and BoxSite.
 */
package app.box;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no declared constructor, so the implicit no-argument one leaves every reference field
 * null and every boolean false until Gson or a setter fills it.
 */
public final class BoxItem {
    /**
     * This field is typed Object, so with Gson's default settings a JSON string arrives as String,
     * a number as Double, an object as a map and an array as a list. Callers must check the type
     * before casting, and the same holds for every Object field below.
     */
    @Expose
    @SerializedName("img")
    private Object img;
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("provider")
    private String provider;
    /**
     * This field may stay null because setContext stores null as given; getContext turns that null
     * into an empty string.
     */
    @Expose
    @SerializedName("context")
    private String context;
    @Expose
    @SerializedName("boxUrl")
    private Object boxUrl;
    @Expose
    @SerializedName("canSetPermissions")
    private Object canSetPermissions;
    @Expose
    @SerializedName("canDownload")
    private Object canDownload;
    @Expose
    @SerializedName("description")
    private Object description;
    /**
     * This is a primitive, so Gson leaves it false when the key is absent or holds JSON null. A
     * false here cannot be told apart from a missing value.
     */
    @Expose
    @SerializedName("canDelete")
    private boolean canDelete;
    @Expose
    @SerializedName("canMove")
    private Object canMove;
    @Expose
    @SerializedName("canUnlink")
    private Object canUnlink;
    /**
     * Like canDelete, this primitive stays false for a missing or null key, and every boolean
     * field below follows the same rule.
     */
    @Expose
    @SerializedName("canCreateNewVersion")
    private boolean canCreateNewVersion;
    @Expose
    @SerializedName("rootDirectory")
    private String rootDirectory;
    @Expose
    @SerializedName("videoId")
    private Object videoId;
    @Expose
    @SerializedName("canCreatePublicShareLink")
    private boolean canCreatePublicShareLink;
    @Expose
    @SerializedName("listOfSite")
    private Object listOfSite;
    @Expose
    @SerializedName("thumbnailImg")
    private Object thumbnailImg;
    @Expose
    @SerializedName("isVideo")
    private Object isVideo;
    @Expose
    @SerializedName("videoCount")
    private Object videoCount;
    @Expose
    @SerializedName("isDownloadableOniOS")
    private boolean isDownloadableOniOS;
    @Expose
    @SerializedName("imgTHUMB240BY180URL")
    private String imgTHUMB240BY180URL;
    /**
     * The field is declared Object, but setVideoProvider accepts only a String. Code that sets it
     * writes a String, while Gson may write any JSON shape.
     */
    @Expose
    @SerializedName("videoProvider")
    private Object videoProvider;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("authoredBy")
    private Object authoredBy;
    @Expose
    @SerializedName("onlyPDFDownload")
    private boolean onlyPDFDownload;
    @Expose
    @SerializedName("modifiedAt")
    private String modifiedAt;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * Besides any decoded JSON value, this can hold the String "" that setCreatedAt stores for a
     * null argument, so its runtime type is not fixed.
     */
    @Expose
    @SerializedName("createdAt")
    private Object createdAt;
    @Expose
    @SerializedName("canRemove")
    private Object canRemove;
    @Expose
    @SerializedName("gdriveUrl")
    private Object gdriveUrl;
    @Expose
    @SerializedName("isSystemDir")
    private Object isSystemDir;
    @Expose
    @SerializedName("originalImageUrl")
    private Object originalImageUrl;
    @Expose
    @SerializedName("contentDocumentId")
    private String contentDocumentId;
    @Expose
    @SerializedName("isLiked")
    private boolean isLiked;
    @Expose
    @SerializedName("imgFullURL")
    private Object imgFullURL;
    @Expose
    @SerializedName("downloadUrl")
    private String downloadUrl;
    @Expose
    @SerializedName("fileUrl")
    private String fileUrl;
    /**
     * Gson decodes a JSON object under this key into a BoxUser; an absent key leaves the field
     * null.
     */
    @Expose
    @SerializedName("owner")
    private BoxUser owner;
    @Expose
    @SerializedName("isFavorited")
    private boolean isFavorited;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("fileExtension")
    private String fileExtension;
    @Expose
    @SerializedName("modifiedAtDateTime")
    private String modifiedAtDateTime;
    @Expose
    @SerializedName("likeCount")
    private Object likeCount;
    @Expose
    @SerializedName("isFolder")
    private Object isFolder;
    @Expose
    @SerializedName("photoCount")
    private Object photoCount;
    @Expose
    @SerializedName("sortBy")
    private Object sortBy;
    @Expose
    @SerializedName("listOfParents")
    private Object listOfParents;
    /**
     * setId never stores null here, and getId maps null to an empty string, so callers reading
     * through getId get a non-null value even after Gson left the key out.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("relevancyScore")
    private Object relevancyScore;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("index")
    private Object index;
    @Expose
    @SerializedName("createdAtDateTime")
    private Object createdAtDateTime;
    @Expose
    @SerializedName("isDir")
    private Object isDir;
    @Expose
    @SerializedName("publishStatus")
    private Object publishStatus;
    /**
     * setExternalFileId keeps null, and only getExternalFileId turns it into an empty string.
     */
    @Expose
    @SerializedName("externalFileId")
    private String externalFileId;
    @Expose
    @SerializedName("isBookmarked")
    private Object isBookmarked;
    @Expose
    @SerializedName("isImage")
    private boolean isImage;
    @Expose
    @SerializedName("imgTHUMB720BY480URL")
    private String imgTHUMB720BY480URL;
    @Expose
    @SerializedName("contentVersionId")
    private String contentVersionId;
    @Expose
    @SerializedName("pathOnClient")
    private String pathOnClient;
    @Expose
    @SerializedName("isCover")
    private Object isCover;
    @Expose
    @SerializedName("permissions")
    private Object permissions;
    /**
     * Gson decodes this into a BoxSite by filling its fields directly, so that class's setId and
     * setName null rules are skipped for decoded data as well.
     */
    @Expose
    @SerializedName("site")
    private BoxSite site;
    /**
     * This is a boxed Integer, so a missing or null size stays null rather than becoming 0.
     */
    @Expose
    @SerializedName("size")
    private Integer size;
    @Expose
    @SerializedName("canChangeName")
    private Object canChangeName;
    @Expose
    @SerializedName("publicUrl")
    private Object publicUrl;

    /**
     * This replaces null with an empty string, so after this call getContentDocumentId cannot
     * return null. Gson decoding does not pass through here.
     */
    public void setContentDocumentId(String contentDocumentId) {
        this.contentDocumentId = contentDocumentId == null ? "" : contentDocumentId;
    }

    public void setCreatedAt(Object createdAt) {
        this.createdAt = createdAt == null ? "" : createdAt;
    }

    /**
     * This uses the same null-to-empty rule as setContentDocumentId, which setCreatedAt,
     * setLocation, setModifiedAt, setName, setTitle and setType also keep. The setters from
     * setAuthoredBy on store their argument unchanged, apart from the null check in setIsImage.
     */
    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setLocation(String location) {
        this.location = location == null ? "" : location;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt == null ? "" : modifiedAt;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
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

    /**
     * The field is returned as is, so a decoded record without this key yields null, since only
     * setContentDocumentId normalizes it.
     */
    public String getContentDocumentId() {
        return contentDocumentId;
    }

    public String getContentVersionId() {
        return contentVersionId;
    }

    /**
     * The default is applied on read rather than on write, because both setContext and Gson can
     * leave the field null; a null context reads as an empty string.
     */
    public String getContext() {
        return context != null ? context : "";
    }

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
     * The default is applied on read like getContext; setExternalFileId keeps null, so the empty
     * string here also covers values set by code.
     */
    public String getExternalFileId() {
        return externalFileId != null ? externalFileId : "";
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
     * This guards a second time because Gson writes the field directly and bypasses the null check
     * in setId.
     */
    public String getId() {
        return id != null ? id : "";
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
     * Unlike getId, there is no default on read: a decoded record without location yields null
     * here, even though setLocation never stores null. getModifiedAt, getName, getTitle and
     * getType behave the same way.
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

    public BoxUser getOwner() {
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

    public BoxSite getSite() {
        return site;
    }

    /**
     * This can return null when the key was missing or setSize received null, and unboxing that
     * result to int throws NullPointerException.
     */
    public Integer getSize() {
        return size;
    }

    public Object getSortBy() {
        return sortBy;
    }

    public Object getThumbnailImg() {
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
     * The Boolean argument is unboxed into the primitive field, so passing null throws
     * NullPointerException. The same holds for every Boolean setter except setIsImage.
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

    /**
     * This stores null as given, unlike setContentDocumentId, so the two ids differ in how they
     * handle null.
     */
    public void setContentVersionId(String contentVersionId) {
        this.contentVersionId = contentVersionId;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setCreatedAtDateTime(Object createdAtDateTime) {
        this.createdAtDateTime = createdAtDateTime;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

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

    /**
     * Any Object is accepted, and nothing checks that it matches a shape Gson would decode.
     */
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
     * This treats null as false, which matches what Gson leaves in the field when the key is
     * missing.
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

    public void setLikeCount(Object likeCount) {
        this.likeCount = likeCount;
    }

    public void setListOfParents(Object listOfParents) {
        this.listOfParents = listOfParents;
    }

    public void setListOfSite(Object listOfSite) {
        this.listOfSite = listOfSite;
    }

    public void setModifiedAtDateTime(String modifiedAtDateTime) {
        this.modifiedAtDateTime = modifiedAtDateTime;
    }

    public void setOnlyPDFDownload(Boolean onlyPDFDownload) {
        this.onlyPDFDownload = onlyPDFDownload;
    }

    public void setOriginalImageUrl(Object originalImageUrl) {
        this.originalImageUrl = originalImageUrl;
    }

    /**
     * The given BoxUser reference itself is kept, so later changes to that object show through
     * getOwner.
     */
    public void setOwner(BoxUser owner) {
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
     * The BoxSite reference is stored directly, and null is kept as null.
     */
    public void setSite(BoxSite site) {
        this.site = site;
    }

    /**
     * This accepts null, which getSize then returns.
     */
    public void setSize(Integer size) {
        this.size = size;
    }

    public void setSortBy(Object sortBy) {
        this.sortBy = sortBy;
    }

    public void setThumbnailImg(Object thumbnailImg) {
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
     * Only a String can be passed here, although the field is typed Object and Gson may store
     * another JSON shape in it.
     */
    public void setVideoProvider(String videoProvider) {
        this.videoProvider = videoProvider;
    }
}
