/*
 * Holds one popular search entry, a name with its count and url. Gson reads it from JSON, it is
 * kept as a Room entity, and it offers getters only.
 */
package com.oblalin.aurora.commons.database.zeus.tables;

import androidx.room.Entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity()
public class PopularSearchResult {
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * A boxed Integer, so a missing count key leaves it null, and unboxing it then throws.
     */
    @Expose
    @SerializedName("count")
    private Integer count;

    @Expose
    @SerializedName("url")
    private String url;

    public final String getName() {
        return this.name;
    }

    public final Integer getCount() {
        return this.count;
    }

    public final String getUrl() {
        return this.url;
    }
}
