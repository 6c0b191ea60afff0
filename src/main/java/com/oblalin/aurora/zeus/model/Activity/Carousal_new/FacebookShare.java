/*
 * Facebook share state read by Gson: whether the user has shared and a share count, reached
 * through ShareSettings.getFacebook.
 */
package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class FacebookShare {

    @SerializedName("hasShared")
    @Expose
    public boolean hasShared;
    @SerializedName("shareCount")
    @Expose
    private int shareCount;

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
     * Unboxes its argument into a primitive int, so passing null throws NullPointerException.
     */
    public void setShareCount(final Integer shareCount) {
        this.shareCount = shareCount;
    }
}
