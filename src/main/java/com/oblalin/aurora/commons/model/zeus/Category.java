/*
 * Holds a category read from JSON by Gson, with both a categoryId and an id so that getCategoryId
 * can fall back from one to the other. Gson serializes the raw fields, so the fallback applies
 * only to callers of the getter and not to written JSON.
 */
package com.oblalin.aurora.commons.model.zeus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.image2.ViewUtils;

public class Category {

    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("isUncategorized")
    @Expose
    private Boolean isUncategorized;
    private String itemType;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("siteCount")
    @Expose
    private Integer siteCount;

    // Falls back to id when categoryId is not set
    public String getCategoryId() {
        // With categoryId "c1" and id "x9" this returns "c1". When ViewUtils.isNotEmptyNorNull
        // rejects categoryId it returns "x9", or null if id is unset too.
        if (ViewUtils.isNotEmptyNorNull(categoryId))
            return categoryId;

        return id;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsUncategorized() {
        return isUncategorized;
    }

    public String getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public Integer getSiteCount() {
        return siteCount;
    }

    /**
     * Writes categoryId despite the parameter name; the id field keeps its own value.
     */
    public void setCategoryId(String id) {
        this.categoryId = id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsUncategorized(Boolean isUncategorized) {
        this.isUncategorized = isUncategorized;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSiteCount(Integer siteCount) {
        this.siteCount = siteCount;
    }
}
