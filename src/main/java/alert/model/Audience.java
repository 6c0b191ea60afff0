/*
 * Gson model pairing an audience id with its name, nested in each AlertItem under audience.
 */
package alert.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Audience {

    /**
     * Both strings stay null if their keys are missing, and AlertItem also keeps its own
     * audienceId alongside this object.
     */
    @SerializedName("audienceId")
    @Expose
    private String audienceId;
    @SerializedName("name")
    @Expose
    private String name;

    public String getAudienceId() {
        return audienceId;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
