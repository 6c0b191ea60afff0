/*
 * Holds the photo URLs and the photo version id that Gson reads from a user's nested photo object,
 * with each field bound to its key by @SerializedName. The accessors are plain reads and
 * assignments with no checks on the URLs' format.
 */
package com.oblalin.aurora.sfcore.model.feed.fileUpload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UserPhoto {

    /**
     * The two email photo URLs, the three sized URLs and url are independent strings. Any of them
     * may be null when its key is absent, and nothing derives one from another.
     */
    @SerializedName("fullEmailPhotoUrl")
    @Expose
    private String fullEmailPhotoUrl;
    @SerializedName("largePhotoUrl")
    @Expose
    private String largePhotoUrl;
    @SerializedName("mediumPhotoUrl")
    @Expose
    private String mediumPhotoUrl;
    /**
     * Because this is a String field, Gson stores a JSON number here as its text. A JSON object or
     * array under this key makes parsing throw JsonSyntaxException.
     */
    @SerializedName("photoVersionId")
    @Expose
    private String photoVersionId;
    @SerializedName("smallPhotoUrl")
    @Expose
    private String smallPhotoUrl;
    @SerializedName("standardEmailPhotoUrl")
    @Expose
    private String standardEmailPhotoUrl;
    @SerializedName("url")
    @Expose
    private String url;

    public String getFullEmailPhotoUrl() {
        return fullEmailPhotoUrl;
    }

    public String getLargePhotoUrl() {
        return largePhotoUrl;
    }

    public String getMediumPhotoUrl() {
        return mediumPhotoUrl;
    }

    public String getPhotoVersionId() {
        return photoVersionId;
    }

    public String getSmallPhotoUrl() {
        return smallPhotoUrl;
    }

    public String getStandardEmailPhotoUrl() {
        return standardEmailPhotoUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setFullEmailPhotoUrl(String fullEmailPhotoUrl) {
        this.fullEmailPhotoUrl = fullEmailPhotoUrl;
    }

    public void setLargePhotoUrl(String largePhotoUrl) {
        this.largePhotoUrl = largePhotoUrl;
    }

    public void setMediumPhotoUrl(String mediumPhotoUrl) {
        this.mediumPhotoUrl = mediumPhotoUrl;
    }

    public void setPhotoVersionId(String photoVersionId) {
        this.photoVersionId = photoVersionId;
    }

    public void setSmallPhotoUrl(String smallPhotoUrl) {
        this.smallPhotoUrl = smallPhotoUrl;
    }

    public void setStandardEmailPhotoUrl(String standardEmailPhotoUrl) {
        this.standardEmailPhotoUrl = standardEmailPhotoUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
