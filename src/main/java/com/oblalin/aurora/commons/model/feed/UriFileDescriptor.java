package com.oblalin.aurora.commons.model.feed;

/**
 * What is known about a file picked for upload: its name split from its extension, its size in
 * bytes, its local path and, for videos, the thumbnail made for it.
 */
public class UriFileDescriptor {

    private String fileName;
    private String fileExtenstion;
    private long fileSize;
    private String filePath;
    private String thumbnailUrl;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileExtenstion() {
        return fileExtenstion;
    }

    public void setFileExtenstion(String fileExtenstion) {
        this.fileExtenstion = fileExtenstion;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
