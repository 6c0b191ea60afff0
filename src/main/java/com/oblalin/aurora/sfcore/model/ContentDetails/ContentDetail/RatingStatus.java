/*
 * Holds three rating flags for a content item as Gson maps them, with plain getters and setters
 * and no logic.
 */
package com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class RatingStatus {

    @Expose
    @SerializedName("canViewHistory")
    private boolean canViewHistory;

    @Expose
    @SerializedName("hasUserRated")
    private boolean hasUserRated;

    /**
     * Declared as Object, so a default Gson stores whatever JSON value arrives: a Boolean for true
     * or false, a Double for a number, a String, a map, a list, or null. Callers must check the
     * type before casting.
     */
    @Expose
    @SerializedName("hasUserRatedUseful")
    private Object hasUserRatedUseful;


    public boolean getCanViewHistory() {
        return canViewHistory;
    }

    public boolean getHasUserRated() {
        return hasUserRated;
    }

    public Object getHasUserRatedUseful() {
        return hasUserRatedUseful;
    }

    public void setCanViewHistory(boolean canViewHistory) {
        this.canViewHistory = canViewHistory;
    }

    public void setHasUserRated(boolean hasUserRated) {
        this.hasUserRated = hasUserRated;
    }

    public void setHasUserRatedUseful(Object hasUserRatedUseful) {
        this.hasUserRatedUseful = hasUserRatedUseful;
    }
}
