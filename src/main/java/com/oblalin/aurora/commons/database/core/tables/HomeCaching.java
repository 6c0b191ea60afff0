/*
 * Room entity storing one string value under a string key, both final and set only by the
 * constructor.
 */
package com.oblalin.aurora.commons.database.core.tables;

import androidx.room.Entity;

@Entity
public class HomeCaching {
    public HomeCaching(String cacheKey, String cacheValue) {
        this.cacheKey = cacheKey;
        this.cacheValue = cacheValue;
    }
    public final String cacheKey;
    public final String cacheValue;
}
