/*
 * Holds a user's icon colour and icon URLs as Gson maps them from a nested motif object, field by
 * field through @SerializedName. It has the same keys as FileMotif but is a separate class, so a
 * change to one does not carry over to the other.
 */
package com.oblalin.aurora.sfcore.model.feed.fileUpload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UserMotif {

    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("largeIconUrl")
    @Expose
    private String largeIconUrl;
    @SerializedName("mediumIconUrl")
    @Expose
    private String mediumIconUrl;
    @SerializedName("smallIconUrl")
    @Expose
    private String smallIconUrl;
    /**
     * svgIconUrl is typed Object, so it holds whatever Gson builds from the JSON value, possibly
     * null, and needs a type check before it is used as a String.
     */
    @SerializedName("svgIconUrl")
    @Expose
    private Object svgIconUrl;

    public String getColor() {
        return color;
    }

    public String getLargeIconUrl() {
        return largeIconUrl;
    }

    public String getMediumIconUrl() {
        return mediumIconUrl;
    }

    public String getSmallIconUrl() {
        return smallIconUrl;
    }

    public Object getSvgIconUrl() {
        return svgIconUrl;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setLargeIconUrl(String largeIconUrl) {
        this.largeIconUrl = largeIconUrl;
    }

    public void setMediumIconUrl(String mediumIconUrl) {
        this.mediumIconUrl = mediumIconUrl;
    }

    public void setSmallIconUrl(String smallIconUrl) {
        this.smallIconUrl = smallIconUrl;
    }

    public void setSvgIconUrl(Object svgIconUrl) {
        this.svgIconUrl = svgIconUrl;
    }
}
