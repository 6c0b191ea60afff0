/*
 * Holds the site record nested in an item. Gson binds each field to its named JSON key and fills
 * the fields by reflection, bypassing setId and setName, whose null-to-empty rule applies only to
 * values set by code.
 */
package app.box;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class BoxSite {
    /**
     * Every field here is Object, so values keep the JSON shape Gson decodes, such as String,
     * Double, Boolean, map or list.
     */
    @Expose
    @SerializedName("isListed")
    private Object isListed;
    @Expose
    @SerializedName("name")
    private Object name;
    @Expose
    @SerializedName("id")
    private Object id;
    @Expose
    @SerializedName("url")
    private Object url;
    @Expose
    @SerializedName("isPrivate")
    private Object isPrivate;
    @Expose
    @SerializedName("fileUrl")
    private Object fileUrl;

    /**
     * A null argument becomes an empty String, while setIsListed and the other plain setters keep
     * null.
     */
    public void setId(Object id) {
        this.id = id == null ? "" : id;
    }

    public void setName(Object name) {
        this.name = name == null ? "" : name;
    }

    public Object getFileUrl() {
        return fileUrl;
    }

    public Object getId() {
        return id;
    }

    public Object getIsListed() {
        return isListed;
    }

    public Object getIsPrivate() {
        return isPrivate;
    }

    public Object getName() {
        return name;
    }

    public Object getUrl() {
        return url;
    }

    public void setFileUrl(Object fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setIsListed(Object isListed) {
        this.isListed = isListed;
    }

    public void setIsPrivate(Object isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setUrl(Object url) {
        this.url = url;
    }
}
