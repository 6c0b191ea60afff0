/*
 * Gson-mapped carousel payload holding whether the user can manage it, a layout string, a site id
 * and the CarouselItem entries. Each field binds to the JSON key in its @SerializedName, and
 * CarouselResponse carries one as its result.
 */
package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CarouselData {


    @SerializedName("canManage")
    @Expose
    private boolean canManage;
    @SerializedName("layout")
    @Expose
    private String layout;
    @SerializedName("listOfItems")
    @Expose
    private List<CarouselItem> listOfItems = null;

    /**
     * Null is stored as an empty string, so getSiteId never returns null after this setter has
     * run.
     */
    public void setSiteId(final String siteId) {
        this.siteId = siteId != null ? siteId : "";
    }

    @SerializedName("siteId")
    @Expose
    private String siteId;

    public boolean getCanManage() {
        return canManage;
    }

    public String getLayout() {
        return layout;
    }

    public List<CarouselItem> getListOfItems() {
        return listOfItems;
    }

    public String getSiteId() {
        return siteId;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException.
     */
    public void setCanManage(final Boolean canManage) {
        this.canManage = canManage;
    }

    public void setLayout(final String layout) {
        this.layout = layout;
    }

    public void setListOfItems(final List<CarouselItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

}
