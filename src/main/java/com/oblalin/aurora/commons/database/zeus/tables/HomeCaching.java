/*
 * Room table that maps a non-null string key to a cached string value; both fields are final and
 * set only by the constructor, so changing a value means building a new object for the same key.
 */
package com.oblalin.aurora.commons.database.zeus.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class HomeCaching {
    @PrimaryKey
    @NonNull
    public final String cacheKey;
    public final String cachedValue;

    public HomeCaching(String cacheKey, String cachedValue) {
        this.cacheKey = cacheKey;
        this.cachedValue = cachedValue;
    }
}
