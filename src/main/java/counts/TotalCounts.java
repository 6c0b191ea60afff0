/*
 * Same shape as the unseen counts: Gson fills both fields from "activity" and "actionable", and
 * plain accessors expose them.
 */
package counts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the total notification counts, split into activity and actionable notifications.
 */
public final class TotalCounts {
    /**
     * Boxed, so an absent key leaves the field null and getActivity or getActionable then return
     * null.
     */
    @SerializedName("activity")
    @Expose
    private Integer activity;
    @SerializedName("actionable")
    @Expose
    private Integer actionable;

    public Integer getActivity() {
        return activity;
    }

    public void setActivity(Integer activity) {
        this.activity = activity;
    }

    public Integer getActionable() {
        return actionable;
    }

    public void setActionable(Integer actionable) {
        this.actionable = actionable;
    }
}
