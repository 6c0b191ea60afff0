/*
 * Gson model of a site's connected channel, filled from the reply's channelName and channelUrl
 * keys; a field stays null when its key is missing from the reply.
 */
package app.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The Slack channel a site is connected to: its name and link.
 */
public final class SlackInfo {
    @SerializedName("channelName")
    @Expose
    private String channelName;
    @SerializedName("channelUrl")
    @Expose
    private String channelUrl;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }
}
