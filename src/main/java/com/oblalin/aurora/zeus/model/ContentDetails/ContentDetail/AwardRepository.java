/*
 * Holds three flags from a JSON payload for Gson: two primitive booleans and one value left
 * untyped as Object. It has no logic beyond plain getters and setters, and Gson fills the fields
 * directly rather than through those setters.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AwardRepository {
    @Expose
    @SerializedName("canViewHistory")
    private boolean canViewHistory;
    @Expose
    @SerializedName("hasUserRated")
    private boolean hasUserRated;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives here: a Boolean, a String, a
     * Double for numbers, a map for objects, or null.
     */
    @Expose
    @SerializedName("hasUserRatedUseful")
    private Object hasUserRatedUseful;

    public boolean getCanViewHistory() {
        return this.canViewHistory;
    }

    public boolean getHasUserRated() {
        return this.hasUserRated;
    }

    public Object getHasUserRatedUseful() {
        return this.hasUserRatedUseful;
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
