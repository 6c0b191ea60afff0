/*
 * Gson mapping of three URLs for one picture, a full-size one and two thumbnail variants, each
 * under its own JSON key. The static toImageSource helper does not touch these fields. It wraps
 * whatever URL it is given, so callers pass in the one that fits.
 */
package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.branding.ImageSource;

public final class ImageUrls {

    @SerializedName("imgFullURL")
    @Expose
    private String imgFullURL;
    @SerializedName("imgTHUMB240BY180URL")
    @Expose
    private String imgTHUMB240BY180URL;
    @SerializedName("imgTHUMB720BY480URL")
    @Expose
    private String imgTHUMB720BY480URL;

    /** An image reference for the loader, pointing at the given picture URL. */
    public static ImageSource toImageSource(String imageUrl) {
        // A new ImageSource is built on each call, so two calls never return the same object.
        ImageSource source = new ImageSource();
        source.setImageUrl(imageUrl);
        return source;
    }

    /**
     * Each getter returns null when its key was absent from the parsed JSON.
     */
    public String getImgFullURL() {
        return imgFullURL;
    }

    public String getImgTHUMB240BY180URL() {
        return imgTHUMB240BY180URL;
    }

    public String getImgTHUMB720BY480URL() {
        return imgTHUMB720BY480URL;
    }

    public void setImgFullURL(final String imgFullURL) {
        this.imgFullURL = imgFullURL;
    }

    public void setImgTHUMB240BY180URL(final String imgTHUMB240BY180URL) {
        this.imgTHUMB240BY180URL = imgTHUMB240BY180URL;
    }

    public void setImgTHUMB720BY480URL(final String imgTHUMB720BY480URL) {
        this.imgTHUMB720BY480URL = imgTHUMB720BY480URL;
    }
}
