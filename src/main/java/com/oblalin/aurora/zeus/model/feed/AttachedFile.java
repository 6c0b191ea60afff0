/*
 * Holds one file attached to a feed item as a mutable bean: where the file lives (local path, URI
 * descriptor, URL, download URL), which provider it comes from, its media kind, and state used
 * while it is uploaded in chunks. Each accessor reads or writes one field directly, with no
 * validation, copying or cross-field checks. The caller therefore keeps related fields such as
 * isLocal, filePath and uriFileDescriptor consistent. Several string fields start as empty strings
 * and provider starts as "file"; the rest start as null, zero or false.
 */
package com.oblalin.aurora.zeus.model.feed;

import com.oblalin.aurora.commons.model.feed.UriFileDescriptor;
import app.upload.ChunkUploadModel;
import app.upload.MediaParams;
import app.upload.MediaUploadState;
import app.upload.GetUploadedToken;
import app.api.response3.BoxItem;

import java.util.ArrayList;

public final class AttachedFile {
    /**
     * Public and also reached through getAttachmentUri and setAttachmentUri, so a write by either
     * route changes the same value.
     */
    public String attachmentUri;
    /**
     * Also public; getVersion and setVersion touch this same field, and it stays 0 until set.
     */
    public int version;
    private String downloadURL;
    private String context;
    private String entryId;
    private String id;
    private String name;
    private String rootDirectory;
    private String title;
    private String type;
    private String url;
    /**
     * Starts empty rather than null, so callers can compare or concatenate it without a null check
     * unless setUniqueId is later given null.
     */
    private String uniqueId = "";
    /**
     * Null until setChunkUploadModelList is called; the setter keeps the caller's list object, so
     * items the caller adds to it later appear here too.
     */
    private ArrayList<ChunkUploadModel> chunkUploadModelList;
    private boolean isLocal;
    private BoxItem gdriveFileObject;
    private KalturaFileObject kalturaFileObject;
    private GetUploadedToken getUploadedToken;
    private String fileExtension;
    /**
     * Empty rather than null by default; setFilePath accepts null and would replace it.
     */
    private String filePath = "";
    private String thumbnail;
    /**
     * Defaults to the literal "file"; setProvider replaces it with whatever string is passed,
     * including null.
     */
    private String provider = "file";
    private String providerFile;
    /**
     * Held as an int, so whatever unit callers store, a value above Integer.MAX_VALUE cannot be
     * represented here.
     */
    private int size;
    /**
     * Two independent flags: nothing here stops both from being true or both false, so callers
     * decide which one wins.
     */
    private boolean isVideo, isImage;
    private boolean compressionRequired;
    /**
     * Stays 0 until setAlbumMediaListPosition is called, and 0 is also a valid position, so an
     * unset value cannot be told apart from the first position here.
     */
    private int albumMediaListPosition;
    /**
     * Starts empty rather than null, like uniqueId and filePath.
     */
    private String fileId = "";
    private MediaParams mediaParams;
    private MediaUploadState mediaUploadState;
    private boolean isDownloadableOniOS;
    private boolean isAccessible;


    private UriFileDescriptor uriFileDescriptor;


    public boolean isCompressionRequired() {
        return compressionRequired;
    }

    /**
     * Writes the same field as setCompressionRequired; the two setters are interchangeable.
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

    public void setAttachmentUri(String attachmentUri) {
        this.attachmentUri = attachmentUri;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result alter this
     * object's state; null if never set.
     */
    public ArrayList<ChunkUploadModel> getChunkUploadModelList() {
        return chunkUploadModelList;
    }

    public void setChunkUploadModelList(ArrayList<ChunkUploadModel> chunkUploadModelList) {
        this.chunkUploadModelList = chunkUploadModelList;
    }

    /**
     * Reads the same field as isCompressionRequired.
     */
    public boolean getCompressionRequired() {
        return compressionRequired;
    }

    public void setCompressionRequired(boolean compressionRequired) {
        this.compressionRequired = compressionRequired;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public BoxItem getGdriveFileObject() {
        return gdriveFileObject;
    }

    public void setGdriveFileObject(BoxItem gdriveFileObject) {
        this.gdriveFileObject = gdriveFileObject;
    }

    public GetUploadedToken getGetUploadedToken() {
        return getUploadedToken;
    }

    public void setGetUploadedToken(GetUploadedToken getUploadedToken) {
        this.getUploadedToken = getUploadedToken;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public KalturaFileObject getKalturaFileObject() {
        return kalturaFileObject;
    }

    public void setKalturaFileObject(KalturaFileObject kalturaFileObject) {
        this.kalturaFileObject = kalturaFileObject;
    }

    public MediaParams getMediaParams() {
        return mediaParams;
    }

    public void setMediaParams(MediaParams mediaParams) {
        this.mediaParams = mediaParams;
    }

    public MediaUploadState getMediaUploadState() {
        return mediaUploadState;
    }

    public void setMediaUploadState(MediaUploadState mediaUploadState) {
        this.mediaUploadState = mediaUploadState;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getProviderFile() {
        return providerFile;
    }

    public void setProviderFile(String providerFile) {
        this.providerFile = providerFile;
    }

    public String getRootDirectory() {
        return rootDirectory;
    }

    public void setRootDirectory(String rootDirectory) {
        this.rootDirectory = rootDirectory;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public boolean isAccessible() {
        return isAccessible;
    }

    public void setAccessible(boolean isAccessible) {
        this.isAccessible = isAccessible;
    }

    public boolean isDownloadableOniOS() {
        return isDownloadableOniOS;
    }

    public void setDownloadableOniOS(boolean isDownloadableOniOS) {
        this.isDownloadableOniOS = isDownloadableOniOS;
    }

    public boolean isImage() {
        return isImage;
    }

    public void setImage(boolean isImage) {
        this.isImage = isImage;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }


    /**
     * Any int is accepted, negative values included.
     */
    public void setAlbumMediaListPosition(int albumMediaListPosition) {
        this.albumMediaListPosition = albumMediaListPosition;
    }

    /**
     * Null until setUriFileDescriptor is called; nothing here derives it from filePath or
     * attachmentUri.
     */
    public UriFileDescriptor getUriFileDescriptor() {
        return uriFileDescriptor;
    }

    public void setUriFileDescriptor(UriFileDescriptor uriFileDescriptor) {
        this.uriFileDescriptor = uriFileDescriptor;
    }
}
