/*
 * Gson model for an expertise nested in an endorsement, holding an id, a name code and a name as
 * nullable strings bound to the JSON keys id, nameCode and name.
 */
package endorse.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class Expertise2 {
    @Nullable
    @SerializedName("id")
    @Expose
    private String id;

    @Nullable
    @SerializedName("nameCode")
    @Expose
    private String nameCode;

    @Nullable
    @SerializedName("name")
    @Expose
    private String name;

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getNameCode() {
        return this.nameCode;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setId(@Nullable String str) {
        this.id = str;
    }

    public final void setNameCode(@Nullable String str) {
        this.nameCode = str;
    }

    public final void setName(@Nullable String str) {
        this.name = str;
    }

    /**
     * The no-argument constructor leaves every field null until Gson or the setters fill it.
     */
    public Expertise2() {
    }
}
