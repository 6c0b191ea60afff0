package app.customfield.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a user's time zone details: the zone id, its display name and its offset id
 * (a form TimeZone.getTimeZone accepts).
 */
public final class TimezoneDetails {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("offset")
    private String offset;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOffset() {
        return offset;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }
}
