/*
 * Gson fills the five fields from the keys named in their annotations and leaves any missing key
 * null. Only id, name and img have setters; peopleId and sfUserId are set only from the parsed
 * reply, so an item built by hand cannot fill them.
 */
package app.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One person of an event's attendee or organizer page: id, name and profile image.
 */
public final class ListItem {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("img")
    @Expose
    private String img;

    @SerializedName("peopleId")
    @Expose
    private String peopleId;

    @SerializedName("sfUserId")
    @Expose
    private String sfUserId;

    public String getPeopleId() {
        return peopleId;
    }

    public String getSfUserId() {
        return sfUserId;
    }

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
