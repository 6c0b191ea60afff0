package com.oblalin.aurora.commons.database.core.tables;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A person or site recently mentioned in a post, most recent first by date.
 */
@Entity
public class RecentMentions {

    @PrimaryKey(autoGenerate = true)
    public int postion;
    public String userId;
    public String url;
    public String type;
    public String name;
    public String img;
    public String department;
    public String id;
    /**
     * Room has no built-in column type for Date, so storing this field depends on a type converter
     * registered on the database.
     */
    public Date date;
    /** 1 when the mentioned site is private. */
    public int isPrivateSite;

    public int getPostion() {
        return postion;
    }

    public Date getDate() {
        return date;
    }

    public String getPeopleId() {
        return userId;
    }

    public void setPeopleId(String peopleId) {
        userId = peopleId;
    }

    public String getListType() {
        return type;
    }

    public void setListType(String listType) {
        type = listType;
    }

    public int getPrivacy() {
        return isPrivateSite;
    }

    public void setPrivacy(int privacy) {
        isPrivateSite = privacy;
    }
}
