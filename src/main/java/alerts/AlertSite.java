/*
 * Holds the site an alert belongs to, decoded by Gson with each field bound to the JSON key of the
 * same name. Ids, image, name, title and url stay raw strings. The two flags are boxed Booleans,
 * so every field is null until it is filled.
 */
package alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AlertSite {

    @Expose
    @SerializedName("chatterGroupId")
    private String chatterGroupId;
    /**
     * Decoded from "id", apart from siteId below; this class does not relate the two.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("img")
    private String img;
    /**
     * These flags are boxed, unlike the primitive flags in Alert, so a missing "isListed" or
     * "isPrivate" key gives null rather than false.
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
        return this.chatterGroupId;
    }

    public String getId() {
        return this.id;
    }

    public String getImg() {
        return this.img;
    }

    /**
     * Returns the boxed value. Testing a null result directly in an if condition throws
     * NullPointerException.
     */
    public Boolean getIsListed() {
        return this.isListed;
    }

    public Boolean getIsPrivate() {
        return this.isPrivate;
    }

    public String getName() {
        return this.name;
    }

    public String getSiteId() {
        return this.siteId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public void setChatterGroupId(String value) {
        this.chatterGroupId = value;
    }

    public void setId(String value) {
        this.id = value;
    }

    public void setImg(String value) {
        this.img = value;
    }

    public void setIsListed(Boolean value) {
        this.isListed = value;
    }

    public void setIsPrivate(Boolean value) {
        this.isPrivate = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setSiteId(String value) {
        this.siteId = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public void setUrl(String value) {
        this.url = value;
    }
}
