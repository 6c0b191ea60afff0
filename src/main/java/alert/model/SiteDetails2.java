/*
 * Gson model for the site nested in an AlertItem, holding string identifiers, name, title, img and
 * url plus two Boolean flags. Getters are grouped ahead of setters, but each one is still a bare
 * read or write of one field.
 */
package alert.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SiteDetails2 {
    @Expose
    @SerializedName("chatterGroupId")
    private String chatterGroupId;
    /**
     * id and siteId are separate keys, and nothing here requires them to match.
     */
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * This is the raw string from the response and is not checked in any way.
     */
    @Expose
    @SerializedName("img")
    private String img;
    /**
     * Both flags are boxed Boolean, so an absent key stays null. Unboxing getIsListed() or
     * getIsPrivate() into a boolean while it is null throws NullPointerException, so use a null
     * check or Boolean.TRUE.equals(...).
     */
    @Expose
    @SerializedName("isListed")
    private Boolean isListed;
    @Expose
    @SerializedName("isPrivate")
    private Boolean isPrivate;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("siteId")
    private String siteId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("url")
    private String url;

    public String getChatterGroupId() {
        return chatterGroupId;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public Boolean getIsListed() {
        return isListed;
    }

    public Boolean getIsPrivate() {
        return isPrivate;
    }

    public String getName() {
        return name;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setChatterGroupId(String chatterGroupId) {
        this.chatterGroupId = chatterGroupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsListed(Boolean isListed) {
        this.isListed = isListed;
    }

    public void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
