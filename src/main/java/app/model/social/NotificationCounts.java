package app.model.social;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data model class for the new activity & action ability counts
 */
public final class NotificationCounts {

    /**
     * Boxed Integer, so a count missing from the JSON stays null rather than 0.
     */
    @SerializedName("actionable")
    @Expose
    private Integer actionable;
    @SerializedName("activity")
    @Expose
    private Integer activity;


    /**
     * @return The actionable
     */
    public Integer getActionable() {
        // May return null when the field was absent in the response.
        return actionable;
    }

    /**
     * @param actionable The actionable
     */
    public void setActionable(Integer actionable) {
        this.actionable = actionable;
    }

    /**
     * @return The activity
     */
    public Integer getActivity() {
        return activity;
    }

    /**
     * @param activity The activity
     */
    public void setActivity(Integer activity) {
        this.activity = activity;
    }

}
