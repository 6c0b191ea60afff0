/*
 * Gson model of a site: two id fields, a url, a name, image strings, a chatter group id, and
 * privacy and listing flags. getId prefers id and falls back to siteId. setId and
 * setChatterGroupId replace null with an empty string, while setSiteId stores its argument as
 * given.
 */
package com.oblalin.aurora.sfcore.model.Activity.Carousal_new;

import app.util.AppUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SiteInfo {
    @SerializedName("siteId")
    @Expose
    private String siteId;

    @SerializedName("id")
    @Expose
    private String id;

    public void setChatterGroupId(String chatterGroupId) {
        // Null is stored as an empty string. Gson parsing sets the field directly, so a parsed
        // chatterGroupId can still be null.
        if(chatterGroupId==null)
            chatterGroupId = "";
        this.chatterGroupId = chatterGroupId;
    }

    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("chatterGroupId")
    @Expose
    private String chatterGroupId;
    @SerializedName("imgThumbnail")
    @Expose
    private String imgThumbnail;
    @SerializedName("isPrivate")
    @Expose
    private boolean isPrivate;
    @SerializedName("isPublic")
    @Expose
    private boolean isPublic;
    @SerializedName("isListed")
    @Expose
    private boolean isListed;

    public String getId() {
        // Returns the first of id and siteId that passes AppUtils.isValidText. When neither passes
        // it returns id anyway, so the result may be a value that isValidText rejects. For
        // example, if id fails the check and siteId passes, the call returns siteId.
        if(AppUtils.isValidText(id)){
            return id;
        } else if(AppUtils.isValidText(siteId)) {
            return siteId;
        }
        return id;
    }

    public void setId(String id) {
        if(id==null)
            id = "";
        this.id = id;
    }

    public String getChatterGroupId() {
        return chatterGroupId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgThumbnail() {
        return imgThumbnail;
    }

    public void setImgThumbnail(String imgThumbnail) {
        this.imgThumbnail = imgThumbnail;
    }

    public boolean getIsListed() {
        return isListed;
    }

    /**
     * The Boolean setters unbox into primitive fields, so a null argument throws
     * NullPointerException.
     */
    public void setIsListed(Boolean isListed) {
        this.isListed = isListed;
    }

    public boolean getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public boolean getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(Boolean isPublic) {
        this.isPublic = isPublic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
