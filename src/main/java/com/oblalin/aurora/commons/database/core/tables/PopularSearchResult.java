/*
 * Room entity and Gson model for one popular search entry with a count, name and url. It has no
 * setters, so Gson fills the fields by reflection.
 */
package com.oblalin.aurora.commons.database.core.tables;

import androidx.room.Entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class PopularSearchResult {

    @Expose
    @SerializedName("count")
    private Integer count;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("url")
    private String url;

    public final Integer getCount() {
        // count is an Integer and stays null when the JSON omits it; unboxing it throws
        // NullPointerException.
        return count;
    }

    public final String getName() {
        return name;
    }

    public final String getUrl() {
        return url;
    }

}
