/*
 * Gson data holder for one attendee or organiser row. Each field is filled from the JSON key of
 * the same name, and the class does nothing beyond getters and setters. A key missing from the
 * reply leaves its string field null and its boolean field false.
 */
package app.cache;

import com.google.gson.annotations.SerializedName;

/**
 * A person in an event's attendee or organiser list, as the list replies carry it; the screens also
 * build one for the signed-in user when they join.
 */
public class AlbumListItem {

    /**
     * id and peopleId are kept apart: nothing here copies one into the other, so setting one
     * leaves the other as it was.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("peopleId")
    private String peopleId;

    /**
     * name is stored on its own; it is not built from firstName and lastName.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("img")
    private String img;

    @SerializedName("title")
    private String title;

    @SerializedName("department")
    private String department;

    /**
     * These four flags read false whenever the reply leaves them out.
     */
    @SerializedName("isActive")
    private boolean isActive;

    @SerializedName("canFollow")
    private boolean canFollow;

    @SerializedName("isFavorited")
    private boolean isFavorited;

    @SerializedName("isFollowing")
    private boolean isFollowing;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getPeopleId() { return peopleId; }
    public void setPeopleId(String peopleId) { this.peopleId = peopleId; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }

    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }

    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getDepartment() { return department; }
    public void setDepartment(String department) { this.department = department; }

    public boolean isActive() { return isActive; }
    public void setActive(boolean active) { this.isActive = active; }

    /**
     * Gson reads and writes the fields directly, so accessor names such as getCanFollow beside
     * isActive do not change the JSON keys.
     */
    public boolean getCanFollow() { return canFollow; }
    public void setCanFollow(boolean canFollow) { this.canFollow = canFollow; }

    public boolean isFavorited() { return isFavorited; }
    public void setFavorited(boolean favorited) { this.isFavorited = favorited; }

    public boolean isFollowing() { return isFollowing; }
    public void setFollowing(boolean following) { this.isFollowing = following; }
}
