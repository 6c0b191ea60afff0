/*
 * Gson model of one carousel entry: an id, a type string, the wrapped ActivityItem2 and an order
 * value. compareTo uses the order to sort entries in ascending order.
 */
package com.oblalin.aurora.sfcore.model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.activity.model.ActivityItem2;

public final class CarouselItem implements Comparable {

    @SerializedName("carouselItemId")
    @Expose
    private String carouselItemId;
    @SerializedName("itemType")
    @Expose
    private String itemType;

    public void setItem(ActivityItem2 item) {
        this.item = item;
    }

    @SerializedName("item")
    @Expose
    private ActivityItem2 item;

    @SerializedName("order")
    @Expose
    private Integer order;

    /**
     * Raw Comparable: the argument must be a CarouselItem and both orders must be non-null,
     * because the argument is cast and both values are unboxed.
     */
    @Override
    public int compareTo(Object o) {
        // Subtracts the other order from this one, so order 2 against order 5 gives -3 and sorts
        // first; equal orders give 0.
        int compareage=((CarouselItem) o).getOrder();
        /* For Ascending order*/
        return this.order-compareage;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }


    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getCarouselItemId() {
        return carouselItemId;
    }

    public void setCarouselItemId(String carouselItemId) {
        this.carouselItemId = carouselItemId;
    }

    public ActivityItem2 getItem() {
        return item;
    }

    public Integer getOrder() {
        return order;
    }

}
