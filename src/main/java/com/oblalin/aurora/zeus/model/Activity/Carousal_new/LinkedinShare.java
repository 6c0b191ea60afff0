/*
 * LinkedIn share state read by Gson: whether the user has shared, whether sharing is enabled, and
 * a share count. The fields are primitives, so an absent key reads back as false or zero rather
 * than null.
 */
package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LinkedinShare {

    @SerializedName("hasShared")
    @Expose
    public boolean hasShared;
    @SerializedName("isEnabled")
    @Expose
    private boolean isEnabled;
    @SerializedName("shareCount")
    @Expose
    private int shareCount;

    /**
     * Boxes the primitive, so it never returns null.
     */
    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public Integer getShareCount() {
        return shareCount;
    }

    public boolean isHasShared() {
        return hasShared;
    }

    public void setHasShared(final boolean hasShared) {
        this.hasShared = hasShared;
    }

    /**
     * Unboxes its argument, so null throws NullPointerException, and setShareCount behaves the
     * same way.
     */
    public void setIsEnabled(final Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setShareCount(final Integer shareCount) {
        this.shareCount = shareCount;
    }
}
