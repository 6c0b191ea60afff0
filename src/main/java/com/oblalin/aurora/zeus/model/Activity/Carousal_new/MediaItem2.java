/*
 * One album media entry as Gson reads it: an id, an image URL, a thumbnail URL and a video flag.
 * The flag is primitive, so a reply without that key leaves it false, while the string fields stay
 * null in that case.
 */
package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MediaItem2 {

    @SerializedName("albumMediaId")
    @Expose
    private String albumMediaId;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("isVideo")
    @Expose
    private boolean isVideo;
    @SerializedName("thumbnailImg")
    @Expose
    private String thumbnailImg;

    public String getAlbumMediaId() {
        return albumMediaId;
    }

    public String getImg() {
        return img;
    }

    /**
     * Returns the primitive flag directly, so the result is never null.
     */
    public boolean getIsVideo() {
        return isVideo;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public void setAlbumMediaId(final String albumMediaId) {
        this.albumMediaId = albumMediaId;
    }

    public void setImg(final String img) {
        this.img = img;
    }

    public void setIsVideo(final boolean isVideo) {
        this.isVideo = isVideo;
    }

    public void setThumbnailImg(final String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }
}
