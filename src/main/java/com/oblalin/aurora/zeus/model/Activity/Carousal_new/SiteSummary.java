/*
 * Site summary parsed by Gson: an id, image, name, site id and three visibility flags. The
 * identifier can arrive under either id or siteId, and getId chooses between them so callers get
 * one id whichever key the reply filled.
 */
package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import util.AppUtils;

public final class SiteSummary {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("isListed")
    @Expose
    private boolean isListed;
    @SerializedName("isPrivate")
    @Expose
    private boolean isPrivate;
    @SerializedName("isPublic")
    @Expose
    private boolean isPublic;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("siteId")
    @Expose
    private String siteId;

    /**
     * Returns id when AppUtils.isValidString accepts it, or else siteId when that one passes.
     * Failing both, it falls back to id as stored, which may be null. For example, if id is
     * rejected and siteId is accepted, the result is siteId.
     */
    public String getId() {

        if(AppUtils.isValidString(id)){
            return id;
        }else if(AppUtils.isValidString(siteId)){
            return siteId;
        }
        return id;
    }

    public void setId(final String id) {
        // Null is stored as an empty string, so getId's last fallback returns that rather than
        // null once this setter has run.
        this.id = id != null ? id : "";
    }

    public String getImg() {
        return img;
    }

    public boolean getIsListed() {
        return isListed;
    }

    public boolean getIsPrivate() {
        return isPrivate;
    }

    public boolean getIsPublic() {
        return isPublic;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the raw siteId, without the fallback that getId applies.
     */
    public String getSiteId() {
        return siteId;
    }

    public void setImg(final String img) {
        this.img = img;
    }

    /**
     * Each Boolean setter here unboxes its argument, so passing null throws NullPointerException.
     */
    public void setIsListed(Boolean isListed) {
        this.isListed = isListed;
    }

    public void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setIsPublic(Boolean isPublic) {
        this.isPublic = isPublic;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setSiteId(final String siteId) {
        this.siteId = siteId;
    }
}
