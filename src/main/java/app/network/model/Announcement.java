/*
 * Gson model of one announcement that is also Java Serializable. Each field is marked @Expose and
 * bound by @SerializedName to a JSON key spelled like the field, and each has a plain getter and
 * setter. All fields are reference types, so a key that is absent or null leaves its field null.
 */
package app.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Announcement implements Serializable {

    @SerializedName("audience")
    @Expose
    private String audience;

    /**
     * Kept as the raw JSON text; no date parsing happens here.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    /**
     * Java serialization of an Announcement with a non-null createdBy succeeds only if Author is
     * itself Serializable; otherwise it throws NotSerializableException.
     */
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
     * Integer, so a missing readCount is null rather than 0, and unboxing it without a check
     * throws NullPointerException.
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
