/*
 * Gson model of a media entry with image and thumbnail strings, an album media id and a video
 * flag. The string fields stay null when their keys are absent, and isVideo defaults to false.
 */
package com.oblalin.aurora.sfcore.model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MediaItem2 {
	@SerializedName("img")
    @Expose
    private String img;
    @SerializedName("albumMediaId")
    @Expose
    private String albumMediaId;

    public String getAlbumMediaId() {
        return albumMediaId;
    }

    public void setAlbumMediaId(String albumMediaId) {
        this.albumMediaId = albumMediaId;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    @SerializedName("thumbnailImg")
    @Expose
    private String thumbnailImg;
    @SerializedName("isVideo")
    @Expose
    private boolean isVideo;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Returns the primitive flag, so a missing isVideo key reads as false and never as null.
     */
    public boolean getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

}
