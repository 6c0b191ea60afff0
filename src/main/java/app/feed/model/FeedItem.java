package app.feed.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a link preview (oEmbed-style): the linked page's title, thumbnail and provider, and
 * for videos the embed html and playable sources. uniqueId ties a preview to the post it was fetched for.
 */
public final class FeedItem {
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnailUrl;
    @SerializedName("thumbnailUri")
    @Expose
    private String thumbnailUri;
    @SerializedName("provider_name")
    @Expose
    private String providerName;
    @SerializedName("html")
    @Expose
    private String html;
    @SerializedName("vBrickVideoUrl")
    @Expose
    public String vBrickVideoUrl;
    @SerializedName("uniqueId")
    @Expose
    private String uniqueId;
    @SerializedName("playbacks")
    @Expose
    private List<VideoSource> playbacks;
    /** Row of the feed list the preview was requested for; -1 until set. Not part of the JSON. */
    private transient int adapterPosition = -1;

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getThumbnailUri() {
        return this.thumbnailUri;
    }

    public void setThumbnailUri(String thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }

    public String getProviderName() {
        return this.providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getHtml() {
        return this.html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getvBrickVideoUrl() {
        return this.vBrickVideoUrl;
    }

    public void setvBrickVideoUrl(String vBrickVideoUrl) {
        this.vBrickVideoUrl = vBrickVideoUrl;
    }

    public int getAdapterPosition() {
        return this.adapterPosition;
    }

    /** A missing position (null) leaves the preview unmatched (-1). */
    public void setAdapterPosition(Integer adapterPosition) {
        this.adapterPosition = adapterPosition != null ? adapterPosition : -1;
    }

    public String getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public List<VideoSource> getPlaybacks() {
        return this.playbacks;
    }

    public void setPlaybacks(List<VideoSource> playbacks) {
        this.playbacks = playbacks;
    }
}
