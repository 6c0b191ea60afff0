package app.model.social;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data model class for response the new activity & action ability counts
 */
public final class NotificationCountsResponse {

    /**
     * Same JSON shape as NotificationCounts; counts stay null when the keys are absent.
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
        // May return null; callers should check before unboxing.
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
