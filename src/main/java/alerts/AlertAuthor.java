/*
 * Describes an alert's author as Gson decodes it, with five string fields each bound to the JSON
 * key of the same name. Every field is null until Gson or a setter sets it, and no value is
 * validated or parsed.
 */
package alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AlertAuthor {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("peopleId")
    private String peopleId;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("userId")
    private String userId;
    /**
     * Kept as the raw string from JSON; this class defines no set of allowed values for it.
     */
    @Expose
    @SerializedName("videoCallProvider")
    private String videoCallProvider;

    public String getName() {
        return this.name;
    }

    public String getPeopleId() {
        return this.peopleId;
    }

    public String getUrl() {
        return this.url;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getVideoCallProvider() {
        return this.videoCallProvider;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setPeopleId(String value) {
        this.peopleId = value;
    }

    public void setUrl(String value) {
        this.url = value;
    }

    public void setUserId(String value) {
        this.userId = value;
    }

    public void setVideoCallProvider(String value) {
        this.videoCallProvider = value;
    }
}
