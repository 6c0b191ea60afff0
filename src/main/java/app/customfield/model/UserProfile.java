/*
 * Gson model for a person's name, people id and original profile image URL, each bound to the
 * same-named JSON key.
 */
package app.customfield.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UserProfile {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("peopleId")
    @Expose
    private String peopleId;
    /**
     * Typed as Object, so Gson keeps whatever JSON type arrives, for instance a String, or null
     * when absent; callers must check the type before using it.
     */
    @SerializedName("profileImageUrlOriginal")
    @Expose
    private Object profileImageUrlOriginal;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public Object getProfileImageUrlOriginal() {
        return profileImageUrlOriginal;
    }

    public void setProfileImageUrlOriginal(Object profileImageUrlOriginal) {
        this.profileImageUrlOriginal = profileImageUrlOriginal;
    }

}
