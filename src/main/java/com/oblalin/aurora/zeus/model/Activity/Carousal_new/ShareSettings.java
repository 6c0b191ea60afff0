/*
 * Groups the Facebook, LinkedIn and Twitter share records of one item. Gson maps the short JSON
 * keys fb, ln and tw onto longer field names, so parsing depends on the annotation values and not
 * on the field names.
 */
package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ShareSettings {

    @SerializedName("fb")
    @Expose
    private FacebookShare facebook;
    @SerializedName("ln")
    @Expose
    private LinkedinShare linkedin;
    @SerializedName("tw")
    @Expose
    private TwitterShare twitter;

    /**
     * Each getter returns null when its key was missing from the reply, so check the result before
     * reading a share's fields.
     */
    public FacebookShare getFacebook() {
        return facebook;
    }

    public LinkedinShare getLinkedin() {
        return linkedin;
    }

    public TwitterShare getTwitter() {
        return twitter;
    }

    public void setFacebook(final FacebookShare facebook) {
        this.facebook = facebook;
    }

    public void setLinkedin(final LinkedinShare linkedin) {
        this.linkedin = linkedin;
    }

    public void setTwitter(final TwitterShare twitter) {
        this.twitter = twitter;
    }
}
