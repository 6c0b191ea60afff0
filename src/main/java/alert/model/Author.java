/*
 * Gson model for the author nested in an AlertItem under authoredBy, mapping five string keys to
 * fields with plain accessors.
 */
package alert.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Author {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * peopleId and userId are separate keys, and nothing here links or checks one against the
     * other.
     */
    @SerializedName("peopleId")
    @Expose
    private String peopleId;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("userId")
    @Expose
    private String userId;
    /**
     * This holds whatever string the response sends; no set of accepted values is enforced.
     */
    @SerializedName("videoCallProvider")
    @Expose
    private String videoCallProvider;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVideoCallProvider() {
        return videoCallProvider;
    }

    public void setVideoCallProvider(String videoCallProvider) {
        this.videoCallProvider = videoCallProvider;
    }
}
