/*
 * Holds the site or link object nested in a BoxItem. Fields typed Object take whatever JSON value
 * arrives, and only the id and name setters turn null into "".
 */
package app.api.response3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SharedLink {
    @SerializedName("access")
    @Expose
    private String access;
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
     * Null becomes "", but Gson writes fields directly, so getId can still return null for parsed
     * data.
     */
    public void setId(Object o) {
        this.id = o != null ? o : "";
    }

    /**
     * Same null-to-"" rule as setId, and it applies only to calls made through this setter.
     */
    public void setName(Object o) {
        this.name = o != null ? o : "";
    }

    public String getAccess() {
        return this.access;
    }

    public Object getFileUrl() {
        return this.fileUrl;
    }

    public Object getId() {
        return this.id;
    }

    public Object getIsListed() {
        return this.isListed;
    }

    public Object getIsPrivate() {
        return this.isPrivate;
    }

    public Object getName() {
        return this.name;
    }

    public Object getUrl() {
        return this.url;
    }

    /**
     * Stores null unchanged, unlike setId and setName.
     */
    public void setAccess(String str) {
        this.access = str;
    }

    public void setFileUrl(Object o) {
        this.fileUrl = o;
    }

    public void setIsListed(Object o) {
        this.isListed = o;
    }

    public void setIsPrivate(Object o) {
        this.isPrivate = o;
    }

    public void setUrl(Object o) {
        this.url = o;
    }
}
