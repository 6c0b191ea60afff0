/*
 * Holds the site details nested under a file entry's site key. Every field is typed Object, so it
 * keeps whatever value Gson builds from the JSON. Only setId and setName turn null into an empty
 * string, and all getters return the stored value unchanged.
 */
package app.files.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SiteInfo {

    @SerializedName("fileUrl")
    @Expose
    private Object fileUrl;
    @SerializedName("id")
    @Expose
    private Object id;
    @SerializedName("isListed")
    @Expose
    private Object isListed;
    @SerializedName("isPrivate")
    @Expose
    private Object isPrivate;
    @SerializedName("name")
    @Expose
    private Object name;
    @SerializedName("url")
    @Expose
    private Object url;

    /**
     * Gson fills fields without calling this setter, so getId can still return null after
     * deserialization.
     */
    public void setId(Object id) {
        if (id == null) {
            this.id = "";
        } else {
            this.id = id;
        }
    }

    public void setName(Object name) {
        if (name == null) {
            this.name = "";
        } else {
            this.name = name;
        }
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
