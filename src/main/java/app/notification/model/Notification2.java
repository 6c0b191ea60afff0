/*
 * Gson model of one notification: each field is filled from the JSON key named in its
 * @SerializedName, and the getters and setters give plain access to those fields. Absent keys
 * leave fields null, including the Boolean flags isActionable, isRead and isSeen, so callers that
 * unbox them must check for null first. details and user are nested objects, parsed by the same
 * rules into NotificationDetails and Author.
 */
package app.notification.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.network.model.Author;

public final class Notification2 {

    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("details")
    @Expose
    private NotificationDetails details;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Because the type is Boolean, a missing key reads as null, not false.
     */
    @SerializedName("isActionable")
    @Expose
    private Boolean isActionable;
    @SerializedName("isRead")
    @Expose
    private Boolean isRead;
    @SerializedName("isSeen")
    @Expose
    private Boolean isSeen;
    @SerializedName("stamp")
    @Expose
    private String stamp;

    public String getCategory() {
        return category;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public NotificationDetails getDetails() {
        return details;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsActionable() {
        return isActionable;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public Boolean getIsSeen() {
        return isSeen;
    }

    public String getStamp() {
        return stamp;
    }

    public String getState() {
        return state;
    }

    public String getText() {
        return text;
    }

    public Author getUser() {
        return user;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDetails(NotificationDetails details) {
        this.details = details;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsActionable(Boolean isActionable) {
        this.isActionable = isActionable;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public void setIsSeen(Boolean isSeen) {
        this.isSeen = isSeen;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUser(Author user) {
        this.user = user;
    }

    /**
     * state, text and user are declared after the accessors but map to JSON the same way as the
     * fields above.
     */
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("user")
    @Expose
    private Author user;
}
