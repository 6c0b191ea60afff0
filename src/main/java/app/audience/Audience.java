/*
 * Gson model of one audience record: each exposed field is read from and written to the JSON key
 * named in its SerializedName annotation, and the getters and setters pass values through
 * unchanged.
 */
package app.audience;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Audience {

    @Expose
    @SerializedName("audienceId")
    private String audienceId;

    /**
     * Boxed Boolean, so an absent or null "isDeleted" leaves it null rather than false; unboxing
     * it without a null check throws.
     */
    @Expose
    @SerializedName("isDeleted")
    private Boolean isDeleted;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Typed as List<Object>, so Gson fills each element with its default mapping, such as maps,
     * lists, strings or doubles, and not with a typed class.
     */
    @Expose
    @SerializedName("listOfConditions")
    private List<Object> listOfConditions = null;

    public String getAudienceId() {
        return audienceId;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public List<Object> getListOfConditions() {
        return listOfConditions;
    }

    public String getName() {
        return name;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setListOfConditions(List<Object> listOfConditions) {
        this.listOfConditions = listOfConditions;
    }

    public void setName(String name) {
        this.name = name;
    }
}
