/*
 * Pairs a video URL with its format string, both mapped by Gson from the url and videoFormat keys
 * and each null when its key is absent.
 */
package contentmodel2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class VideoSource {
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("videoFormat")
    private String videoFormat;

    public final String getUrl() {
        return this.url;
    }

    public final String getVideoFormat() {
        return this.videoFormat;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setVideoFormat(String videoFormat) {
        this.videoFormat = videoFormat;
    }
}
