/*
 * Carries one link preview between the JSON reply and the feed. Gson fills each annotated field by
 * its serialized name, and @Expose only matters if the Gson instance is built to require it. The
 * getters and setters read and replace fields with no checks or copies, so the list given to
 * setPlaybacks is the very list getPlaybacks returns.
 */
package contentmodel2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a link preview (oEmbed): the link, its provider and embed HTML, and for video
 * links the playable sources; adapterPosition is the feed row the preview was asked for.
 */
public final class ExternalLink {
    /**
     * Kept as the raw string the reply sends; nothing here checks it against known kinds.
     */
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("html")
    private String html;
    @Expose
    @SerializedName("provider_name")
    private String providerName;
    @Expose
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;
    /**
     * Public, unlike the other fields, so it can be read directly or through getvBrickVideoUrl;
     * both see the same value.
     */
    @Expose
    @SerializedName("vBrickVideoUrl")
    public String vBrickVideoUrl;
    /** Relative path of a Vbrick video's thumbnail, joined to the Vbrick host for thumbnailUrl. */
    @Expose
    @SerializedName("thumbnailUri")
    private String thumbnailUri;
    /**
     * Stays null when the reply has no "playbacks" key; Gson does not substitute an empty list.
     */
    @Expose
    @SerializedName("playbacks")
    private List<VideoSource> playbacks;
    @Expose
    @SerializedName("uniqueId")
    private String uniqueId;
    /**
     * Transient, so Gson skips it by default; Gson builds the object through the implicit
     * no-argument constructor, so it starts at -1, meaning no feed row yet, until
     * setAdapterPosition runs.
     */
    private transient int adapterPosition = -1;

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getHtml() {
        return this.html;
    }

    public final void setHtml(String html) {
        this.html = html;
    }

    public final String getProviderName() {
        return this.providerName;
    }

    public final void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public final String getThumbnailUri() {
        return this.thumbnailUri;
    }

    public final void setThumbnailUri(String thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }

    public final String getvBrickVideoUrl() {
        return this.vBrickVideoUrl;
    }

    public final void setvBrickVideoUrl(String vBrickVideoUrl) {
        this.vBrickVideoUrl = vBrickVideoUrl;
    }

    public final List<VideoSource> getPlaybacks() {
        return this.playbacks;
    }

    public final void setPlaybacks(List<VideoSource> playbacks) {
        this.playbacks = playbacks;
    }

    public final String getUniqueId() {
        return this.uniqueId;
    }

    public final void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public final int getAdapterPosition() {
        return this.adapterPosition;
    }

    public final void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }
}
