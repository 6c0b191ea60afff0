/*
 * Identifies the user attached to a moderation history entry, decoded by Gson from the "id",
 * "img", "name" and "url" keys. All four are nullable strings with no validation, and the setters
 * only assign.
 */
package moderation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class ModerationUser {
    @Expose
    @SerializedName("id")
    @Nullable
    private String id;
    /**
     * No format is checked here; the field holds whatever string the reply contains.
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

    public final void setId(@Nullable String str) {
        this.id = str;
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
