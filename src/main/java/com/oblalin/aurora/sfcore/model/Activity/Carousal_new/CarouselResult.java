/*
 * Gson model of a site's carousel: the site id, a manage flag, a layout string and the item list.
 * The list stays null when the JSON omits it.
 */
package com.oblalin.aurora.sfcore.model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CarouselResult {

    @SerializedName("siteId")
    @Expose
    private String siteId;

    public void setSiteId(String siteId) {
        // Only this setter maps null to an empty string; a siteId filled in by parsing bypasses
        // it.
        if(siteId==null)
            siteId = "";
        this.siteId = siteId;
    }

    @SerializedName("canManage")
    @Expose
    private boolean canManage;
    @SerializedName("layout")
    @Expose
    private String layout;
    @SerializedName("listOfItems")
    @Expose
    private List<CarouselItem> listOfItems = null;

    public boolean getCanManage() {
        return canManage;
    }

    /**
     * The Boolean argument is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setCanManage(Boolean canManage) {
        this.canManage = canManage;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public List<CarouselItem> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<CarouselItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public String getSiteId() {
        return siteId;
    }

}
