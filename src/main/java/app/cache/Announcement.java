/*
 * Holds one announcement decoded by Gson, with each private field bound to the JSON key in its
 * @SerializedName and a getter and setter that read or replace it without checks or conversion.
 * The author arrives as a nested Author object, while createdAt and duration stay as raw strings.
 */
package app.cache;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.network.model.Author;

public final class Announcement {

    @SerializedName("audience")
    @Expose
    private String audience;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("createdBy")
    @Expose
    private Author createdBy;
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * These counts are boxed, so unboxing one that is null into an int throws
     * NullPointerException.
     */
    @SerializedName("readCount")
    @Expose
    private Integer readCount;
    @SerializedName("unreadMustReadsCount")
    @Expose
    private Integer unreadMustReadsCount;

    public String getAudience() {
        return audience;
    }

    public void setAudience(String audience) {
        this.audience = audience;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Author getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Author createdBy) {
        this.createdBy = createdBy;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getReadCount() {
        return readCount;
    }

    public void setReadCount(Integer readCount) {
        this.readCount = readCount;
    }

    public Integer getUnreadMustReadsCount() {
        return unreadMustReadsCount;
    }

    public void setUnreadMustReadsCount(Integer unreadMustReadsCount) {
        this.unreadMustReadsCount = unreadMustReadsCount;
    }

}
