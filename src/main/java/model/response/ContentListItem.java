/*
 * Gson fills the eight annotated fields from the reply, while listType and isToShowPrivateSiteIcon
 * carry no Gson annotations and are set through their setters. The item takes part in
 * ScoreComparator's ranking through getFieldToMatch, which returns the name. Apart from
 * getIsPrivate, every getter returns its field unchanged, nulls included.
 */
package model.response;

import app.site.model.ContentFile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One mention or topic suggestion: a person, site or topic with its name, link and picture.
 * listType tells which ("people", "sites", "topics").
 */
public final class ContentListItem implements com.oblalin.aurora.zeus.utils.matchpercentage.ScoreComparator.FieldToMatch {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("img")
    @Expose
    private String img;

    @SerializedName("sfUserId")
    @Expose
    private String sfUserId;

    @SerializedName("access")
    @Expose
    private String access;

    @SerializedName("imgFile")
    @Expose
    private ContentFile imgFile;

    /**
     * This is a boxed Boolean, so it stays null when the reply has no isPrivate key. getIsPrivate
     * reads that null as false.
     */
    @SerializedName("isPrivate")
    @Expose
    private Boolean isPrivate;

    /**
     * This field has no Gson annotations, unlike the fields above.
     */
    private String listType;

    /**
     * Its getter returns it as is, so it is null until set, and callers unboxing it must allow for
     * that.
     */
    private Boolean isToShowPrivateSiteIcon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSfUserId() {
        return sfUserId;
    }

    public void setSfUserId(String sfUserId) {
        this.sfUserId = sfUserId;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public ContentFile getImgFile() {
        return imgFile;
    }

    public void setImgFile(ContentFile imgFile) {
        this.imgFile = imgFile;
    }

    /** Suggestions are ordered by how well their name matches what was typed. */
    @Override
    public String getFieldToMatch() {
        // A null name goes to the comparator unchanged.
        return name;
    }

    /** Only sites carry the flag: a person or topic (none given) is not private. */
    public Boolean getIsPrivate() {
        // TRUE.equals gives false for both null and FALSE, so this never returns null: a reply
        // without the key yields false.
        return Boolean.TRUE.equals(isPrivate);
    }

    public void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public String getListType() {
        return listType;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public Boolean getisToShowPrivateSiteIcon() {
        return isToShowPrivateSiteIcon;
    }

    public void setisToShowPrivateSiteIcon(Boolean isToShowPrivateSiteIcon) {
        this.isToShowPrivateSiteIcon = isToShowPrivateSiteIcon;
    }
}
