/*
 * Holds one playable video as Gson maps it from JSON: its URL and a format label, both plain
 * strings that stay null when the key is absent.
 */
package app.feed.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class VideoSource {

    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("videoFormat")
    @Expose
    private String videoFormat;

    public String getUrl() {
        return this.url;
    }

    public String getVideoFormat() {
        return this.videoFormat;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoFormat(String videoFormat) {
        this.videoFormat = videoFormat;
    }
}
