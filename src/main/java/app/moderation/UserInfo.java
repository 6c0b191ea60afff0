/*
 * Gson model of a user attached to a moderation entry: id, image, name and url, each a nullable
 * string read from its JSON key and passed through unchanged by the accessors.
 */
package app.moderation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class UserInfo {

    @Expose
    @SerializedName("id")
    @Nullable
    private String id;

    /**
     * Kept as the raw string, with no URL parsing or checks; the same holds for url.
     */
    @Expose
    @SerializedName("img")
    @Nullable
    private String img;

    @Expose
    @SerializedName("name")
    @Nullable
    private String name;

    @Expose
    @SerializedName("url")
    @Nullable
    private String url;

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getImg() {
        return this.img;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    /**
     * Setters store the value as given, null included.
     */
    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setImg(@Nullable String str) {
        this.img = str;
    }

    public final void setName(@Nullable String str) {
        this.name = str;
    }

    public final void setUrl(@Nullable String str) {
        this.url = str;
    }
}
