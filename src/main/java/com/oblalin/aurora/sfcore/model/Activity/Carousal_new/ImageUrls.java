/*
 * Gson model holding three image URL strings, bound to the JSON keys imgFullURL,
 * imgTHUMB240BY180URL and imgTHUMB720BY480URL. No setter alters its input. Any key missing from
 * the JSON leaves its field null, so callers must check each value before use.
 */
package com.oblalin.aurora.sfcore.model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ImageUrls {

    @SerializedName("imgTHUMB720BY480URL")
    @Expose
    private String imgTHUMB720BY480URL;
    @SerializedName("imgTHUMB240BY180URL")
    @Expose
    private String imgTHUMB240BY180URL;
    @SerializedName("imgFullURL")
    @Expose
    private String imgFullURL;

    public String getImgFullURL() {
        return imgFullURL;
    }

    public void setImgFullURL(String imgFullURL) {
        this.imgFullURL = imgFullURL;
    }

    public String getImgTHUMB240BY180URL() {
        return imgTHUMB240BY180URL;
    }

    public void setImgTHUMB240BY180URL(String imgTHUMB240BY180URL) {
        this.imgTHUMB240BY180URL = imgTHUMB240BY180URL;
    }

    public String getImgTHUMB720BY480URL() {
        return imgTHUMB720BY480URL;
    }

    public void setImgTHUMB720BY480URL(String imgTHUMB720BY480URL) {
        this.imgTHUMB720BY480URL = imgTHUMB720BY480URL;
    }

}
