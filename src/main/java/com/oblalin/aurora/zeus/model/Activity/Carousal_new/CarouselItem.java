/*
 * One carousel entry as Gson reads it: an id, the wrapped ActivityItem2, a type string and a
 * numeric order. The raw Comparable implementation lets a list of these be sorted by order,
 * putting a carousel's items in sequence.
 */
package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import activity.model.ActivityItem2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CarouselItem implements Comparable{

    @SerializedName("carouselItemId")
    @Expose
    private String carouselItemId;
    @SerializedName("item")
    @Expose
    private ActivityItem2 item;
    @SerializedName("itemType")
    @Expose
    private String itemType;
    @SerializedName("order")
    @Expose
    private Integer order;

    @Override
    public int compareTo(Object o) {
        // Casts the argument, so comparing with anything but a CarouselItem throws
        // ClassCastException, and a null order on either side throws NullPointerException when
        // unboxed.
        int second = ((CarouselItem) o).getOrder();

        // Negative when this order is lower: orders 3 and 5 give -2, so an ascending sort puts 3
        // first.
        return this.order - second;
    }

    public String getCarouselItemId() {
        return carouselItemId;
    }

    public ActivityItem2 getItem() {
        return item;
    }

    public String getItemType() {
        return itemType;
    }

    public Integer getOrder() {
        return order;
    }

    public void setCarouselItemId(final String carouselItemId) {
        this.carouselItemId = carouselItemId;
    }

    public void setItem(final ActivityItem2 item) {
        this.item = item;
    }

    public void setItemType(final String itemType) {
        this.itemType = itemType;
    }

    public void setOrder(final Integer order) {
        this.order = order;
    }
}
