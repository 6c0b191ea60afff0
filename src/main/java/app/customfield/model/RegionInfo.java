/*
 * Gson model for a region: code, display name, id and country id, each bound to the same-named
 * JSON key.
 */
package app.customfield.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class RegionInfo {

    @SerializedName("code")
    @Expose
    private String code;
    /**
     * countryId and id are boxed Integer, so a missing or null key reads back as null rather than
     * 0; callers must check before unboxing.
     */
    @SerializedName("countryId")
    @Expose
    private Integer countryId;
    @SerializedName("displayName")
    @Expose
    private String displayName;
    @SerializedName("id")
    @Expose
    private Integer id;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

}
