/*
 * Gson model of LinkedIn sharing state with enabled, shared and count values. Because the fields
 * are primitives, missing JSON keys leave false and 0.
 */
package com.oblalin.aurora.sfcore.model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LinkedinShareInfo {
    @SerializedName("isEnabled")
    @Expose
    private boolean isEnabled;
    @SerializedName("hasShared")
    @Expose
    public boolean hasShared;
    @SerializedName("shareCount")
    @Expose
    private int shareCount;

    /**
     * The getters box the primitives, so they never return null.
     */
    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public Integer getShareCount() {
        return shareCount;
    }

    /**
     * Unboxes its Integer, so a null count throws NullPointerException.
     */
    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

    public boolean isHasShared() {
        return hasShared;
    }

    public void setHasShared(boolean hasShared) {
        this.hasShared = hasShared;
    }

}
