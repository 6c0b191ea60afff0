/*
 * Room entity storing one recently used topic per row; each public field becomes a column, and the
 * accessors below read the key, the date and the user id.
 */
package com.oblalin.aurora.commons.database.core.tables;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A topic recently used in a post, most recent first by date.
 */
@Entity
public class RecentTopics {

    /**
     * Left at 0 on insert, Room assigns the next key.
     */
    @PrimaryKey(autoGenerate = true)
    public int postion;
    public String userId;
    public String url;
    public String type;
    public String name;
    public String img;
    public String department;
    public String id;
    public Date date;

    public int getPostion() {
        return postion;
    }

    public Date getDate() {
        return date;
    }

    /**
     * The userId field is read and written under the sfUserId name.
     */
    public String getSfUserId() {
        return userId;
    }

    public void setSfUserId(String sfUserId) {
        userId = sfUserId;
    }
}
