/*
 * Holds one site category as Gson reads it from JSON: its id, name, site count and an
 * uncategorized flag, each reached through plain accessors.
 */
package com.oblalin.aurora.commons.model.site;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    @Expose
    @SerializedName("categoryId")
    private String categoryId;
    @Expose
    @SerializedName("isUncategorized")
    private Boolean isUncategorized;
    private String itemType;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Integer rather than int, so a missing count reads as null, not 0.
     */
    @Expose
    @SerializedName("siteCount")
    private Integer siteCount;

    public String getCategoryId() {
        return categoryId;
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

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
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
