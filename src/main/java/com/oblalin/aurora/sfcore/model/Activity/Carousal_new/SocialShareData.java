/*
 * Gson model grouping the share info for Facebook, LinkedIn and Twitter. Each nested object is
 * null when its JSON key is absent, so callers must null-check it before reading flags or counts.
 */
package com.oblalin.aurora.sfcore.model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SocialShareData {

    @SerializedName("facebook")
    @Expose
    private FacebookShareInfo facebook;
    @SerializedName("linkedin")
    @Expose
    private LinkedinShareInfo linkedin;
    @SerializedName("twitter")
    @Expose
    private TwitterShareInfo twitter;

    public FacebookShareInfo getFacebook() {
        return facebook;
    }

    /**
     * The setters store the given object as is, including null.
     */
    public void setFacebook(FacebookShareInfo facebook) {
        this.facebook = facebook;
    }

    public LinkedinShareInfo getLinkedin() {
        return linkedin;
    }

    public void setLinkedin(LinkedinShareInfo linkedin) {
        this.linkedin = linkedin;
    }

    public TwitterShareInfo getTwitter() {
        return twitter;
    }

    public void setTwitter(TwitterShareInfo twitter) {
        this.twitter = twitter;
    }

}
