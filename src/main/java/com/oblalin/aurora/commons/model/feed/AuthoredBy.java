package com.oblalin.aurora.commons.model.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Author of a feed post or comment, also used for a person or topic mentioned in a post being
 * written (then mentionLength, date and isPrivateSite describe the mention).
 */
public class AuthoredBy {

    @SerializedName("id")
    private String id;
    @SerializedName("peopleId")
    private String peopleId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("name")
    private String name;
    @SerializedName("img")
    private String img;
    @SerializedName("url")
    private String url;
    @SerializedName("type")
    private String type;
    @SerializedName("department")
    private String department;
    /** 1 when the mentioned site is private, 0 otherwise. */
    @SerializedName("isPrivateSite")
    private int isPrivateSite;
    /** Length of the mention text as inserted into the post. */
    private transient int mentionLength;
    /** When the mention was inserted. */
    private transient Date date;
    /** Position in the post text where the mention starts. */
    private transient int offset;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The mention's name less its last character: the text left after the trigger once one
     * character of the mention has been deleted, which marks the mention for removal.
     */
    public String getNameToRemove() {
        if (name == null || name.isEmpty()) {
            return name;
        }
        return name.substring(0, name.length() - 1);
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public int getIsPrivateSite() {
        return isPrivateSite;
    }

    public void setIsPrivateSite(int isPrivateSite) {
        this.isPrivateSite = isPrivateSite;
    }

    public int getMentionLength() {
        return mentionLength;
    }

    public void setMentionLength(int mentionLength) {
        this.mentionLength = mentionLength;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
