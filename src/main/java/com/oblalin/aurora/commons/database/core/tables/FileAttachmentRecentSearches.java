/*
 * Room entity row holding a numeric record id and a file name.
 */
package com.oblalin.aurora.commons.database.core.tables;

import androidx.room.Entity;

@Entity
public class FileAttachmentRecentSearches {
    public int recordId;
    public String fileName;
}
