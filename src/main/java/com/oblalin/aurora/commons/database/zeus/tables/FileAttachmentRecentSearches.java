package com.oblalin.aurora.commons.database.zeus.tables;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table of past file-attachment search strings; rowId is assigned by SQLite on insert, so a
 * new instance should leave it at 0.
 */
@Entity
public class FileAttachmentRecentSearches {
    @PrimaryKey(autoGenerate = true)
    public int rowId;
    public String query;
}
