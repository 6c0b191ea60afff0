/*
 * Holds an audience id and display name, decoded by Gson from the "audienceId" and "name" keys; it
 * is the type of Alert's nested audience.
 */
package alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AlertAudience {

    @Expose
    @SerializedName("audienceId")
    private String audienceId;
    @Expose
    @SerializedName("name")
    private String name;

    public String getAudienceId() {
        return this.audienceId;
    }

    public String getName() {
        return this.name;
    }

    public void setAudienceId(String value) {
        this.audienceId = value;
    }

    public void setName(String value) {
        this.name = value;
    }
}
