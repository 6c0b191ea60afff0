/*
 * Gson model for one endorsement: an expertise, a count and whether it is endorsed, each bound to
 * the JSON key of the same name and left null when that key is absent.
 */
package endorse.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class Endorsement {
    @Nullable
    @SerializedName("expertise")
    @Expose
    private Expertise2 expertise;

    @Nullable
    @SerializedName("count")
    @Expose
    private Integer count;

    @Nullable
    @SerializedName("isEndorsed")
    @Expose
    private Boolean isEndorsed;

    @Nullable
    public final Expertise2 getExpertise() {
        return this.expertise;
    }

    @Nullable
    public final Integer getCount() {
        return this.count;
    }

    /**
     * Returns the boxed flag, so callers must handle null as well as true and false; its setter is
     * named setEndorsed.
     */
    @Nullable
    public final Boolean isEndorsed() {
        return this.isEndorsed;
    }

    public final void setExpertise(@Nullable Expertise2 expertise) {
        this.expertise = expertise;
    }

    public final void setCount(@Nullable Integer count) {
        this.count = count;
    }

    public final void setEndorsed(@Nullable Boolean isEndorsed) {
        this.isEndorsed = isEndorsed;
    }
}
