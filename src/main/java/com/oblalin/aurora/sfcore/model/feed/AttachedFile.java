/*
 * Holds everything known about one file attached to a feed post: its ids, name, type and size,
 * local, image and video flags, provider source objects, and chunked-upload progress (chunk list,
 * token, upload state, media params and URI descriptor). Each member is a plain field with a
 * getter and setter, except setFileId, which writes three id fields at once, and getId, which
 * reads fileId. Setters store objects and lists by reference, with no copying or validation.
 * Fields start null, false or zero, except filePath, fileId and uniqueId, which start empty, and
 * provider, which starts as "file".
 */
package com.oblalin.aurora.sfcore.model.feed;

import com.oblalin.aurora.commons.model.feed.UriFileDescriptor;

import java.util.ArrayList;

import app.media.ChunkUploadModel;
import app.media.GetUploadedToken;
import app.media.MediaParams;
import app.media.UploadState2;
import files.FileItem2;

public final class AttachedFile{
    private String contentDocumentId;
    /**
     * Starts as an empty string, so getFilePath returns "" rather than null until a path is set.
     */
    private String filePath = "";
    private String id;
    private String name;
    private String title;
    private int size;
    private String type;
    private String thumbnail;

    private boolean isLocal;
    private boolean isImage;

    /**
     * Empty until setFileId runs, and setFileId is the only setter that changes what getId
     * returns.
     */
    private String fileId = "";
    private String entryId;

    private String fileExtension;

    private String rootDirectory;

    private String uniqueId = "";

    /**
     * Public and also reached through getAttachmentUri and setAttachmentUri, so it can be written
     * directly without the setter.
     */
    public String attachmentUri;

    private int albumMediaListPosition;

    private KalturaFileObject kalturaFileObject;
    private FileItem2 gdriveFileObject;

    /**
     * Defaults to "file"; setProvider replaces it with any string, including null.
     */
    private String provider = "file";

    private boolean isVideo;

    private boolean compressionRequired;

    private boolean isAccessible;

    private String providerFile;
    private String downloadURL;
    private boolean isDownloadableOniOS;
    private String context;
    private String url;

    /**
     * Null until setChunkUploadModelList is called, and the list passed in is kept by reference,
     * so later changes the caller makes to it show here.
     */
    private ArrayList<ChunkUploadModel> chunkUploadModelList;

    private GetUploadedToken getUploadedToken;
    private UploadState2 mediaUploadState;
    private MediaParams mediaParams;
    private UriFileDescriptor uriFileDescriptor;

    /**
     * Reads the same field as getCompressionRequired; the boolean overload with this name is a
     * setter.
     */
    public boolean isCompressionRequired() {
        return compressionRequired;
    }



    /**
     * Leaves every field at its declared default, and no field has to be set before use.
     */
    public AttachedFile() {

    }

    // Keeps id and contentDocumentId in sync with the file id
    public void setFileId(String fileId) {
        this.fileId = fileId;

        // These two writes overwrite any value given earlier to setId or setContentDocumentId. If
        // the ids are meant to differ, those setters have to run after this one.
        this.id = fileId;
        this.contentDocumentId = fileId;
    }

    /**
     * Has the same effect as setCompressionRequired, despite its is-prefixed name.
     */
    public void isCompressionRequired(boolean isCompressionRequired) {
        this.compressionRequired = isCompressionRequired;
    }

    public int getAlbumMediaListPosition() {
        return albumMediaListPosition;
    }

    public String getAttachmentUri() {
        return attachmentUri;
    }

    public ArrayList<ChunkUploadModel> getChunkUploadModelList() {
        return chunkUploadModelList;
    }

    public boolean getCompressionRequired() {
        return compressionRequired;
    }

    public String getContentDocumentId() {
        return contentDocumentId;
    }

    public String getContext() {
        return context;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public String getEntryId() {
        return entryId;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFilePath() {
        return filePath;
    }

    public FileItem2 getGdriveFileObject() {
        return gdriveFileObject;
    }

    public GetUploadedToken getGetUploadedToken() {
        return getUploadedToken;
    }

    /**
     * Returns fileId, not the id field, so a value passed only to setId is not what this returns.
     * For example, setFileId("a") followed by setId("b") still yields "a".
     */
    public String getId() {
        return this.fileId;
    }

    public KalturaFileObject getKalturaFileObject() {
        return kalturaFileObject;
    }

    public MediaParams getMediaParams() {
        return mediaParams;
    }

    public UploadState2 getMediaUploadState() {
        return mediaUploadState;
    }

    public String getName() {
        return name;
    }

    public String getProvider() {
        return provider;
    }

    public String getProviderFile() {
        return providerFile;
    }

    public String getRootDirectory() {
        return rootDirectory;
    }

    /**
     * An int, so the size is capped at Integer.MAX_VALUE, and the setter does no range check.
     */
    public int getSize() {
        return size;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public UriFileDescriptor getUriFileDescriptor() {
        return uriFileDescriptor;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAccessible() {
        return isAccessible;
    }

    public boolean isDownloadableOniOS() {
        return isDownloadableOniOS;
    }

    public boolean isImage() {
        return isImage;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setAccessible(boolean accessible) {
        this.isAccessible = accessible;
    }

    public void setAlbumMediaListPosition(int albumMediaListPosition) {
        this.albumMediaListPosition = albumMediaListPosition;
    }

    public void setAttachmentUri(String attachmentUri) {
        this.attachmentUri = attachmentUri;
    }

    public void setChunkUploadModelList(ArrayList<ChunkUploadModel> chunkUploadModelList) {
        this.chunkUploadModelList = chunkUploadModelList;
    }

    public void setCompressionRequired(boolean compressionRequired) {
        this.compressionRequired = compressionRequired;
    }

    /**
     * Changes only contentDocumentId, and fileId and id keep their values.
     */
    public void setContentDocumentId(String contentDocumentId) {
        this.contentDocumentId = contentDocumentId;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public void setDownloadableOniOS(boolean downloadableOniOS) {
        isDownloadableOniOS = downloadableOniOS;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setGdriveFileObject(FileItem2 gdriveFileObject) {
        this.gdriveFileObject = gdriveFileObject;
    }

    public void setGetUploadedToken(GetUploadedToken getUploadedToken) {
        this.getUploadedToken = getUploadedToken;
    }

    /**
     * Changes only the id field, which getId does not read.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setImage(boolean image) {
        this.isImage = image;
    }

    public void setKalturaFileObject(KalturaFileObject kalturaFileObject) {
        this.kalturaFileObject = kalturaFileObject;
    }

    public void setLocal(boolean local) {
        this.isLocal = local;
    }

    public void setMediaParams(MediaParams mediaParams) {
        this.mediaParams = mediaParams;
    }

    public void setMediaUploadState(UploadState2 mediaUploadState) {
        this.mediaUploadState = mediaUploadState;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setProviderFile(String providerFile) {
        this.providerFile = providerFile;
    }

    public void setRootDirectory(String rootDirectory) {
        this.rootDirectory = rootDirectory;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUriFileDescriptor(UriFileDescriptor uriFileDescriptor) {
        this.uriFileDescriptor = uriFileDescriptor;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }
}
