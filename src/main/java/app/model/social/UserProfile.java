package app.model.social;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data model class to store userProfile details .
 */
public final class UserProfile {

    /**
     * Gson fills fields by reflection, so the null-to-empty rule in the setters does not apply to
     * parsed data.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("profileImg")
    @Expose
    private String profileImg;
    /**
     * Typed as Object, so Gson keeps whatever JSON shape arrives, such as a string, map or null.
     */
    @SerializedName("url")
    @Expose
    private Object url;

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        // A null id is stored as an empty string; the getter can still return null for parsed
        // objects.
        this.id = (id == null) ? "" : id;
    }

    /**
     * @return The img
     */
    public String getImg() {
        return img;
    }

    /**
     * @param img The img
     */
    public void setImg(String img) {
        this.img = img;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        // A null name is stored as an empty string, the same rule as setId.
        this.name = (name == null) ? "" : name;
    }

    /**
     * @return The profileImg
     */
    public String getProfileImg() {
        return profileImg;
    }

    /**
     * @param profileImg The profileImg
     */
    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    /**
     * @return The url
     */
    public Object getUrl() {
        return url;
    }

    /**
     * @param url The url
     */
    public void setUrl(Object url) {
        this.url = url;
    }

}
