/*
 * Mutable holder pairing a layout type string with a list of carousel slides; both may be null,
 * are set through the constructor or the setters, and are read back unchanged.
 */
package com.oblalin.aurora.zeus.modelnew.home;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarouselSlide;

public final class CarouselLayout {

    @Nullable
    private String layoutType;

    /**
     * The getter and the setter hand over this same list object, so edits made through either one
     * reach the holder.
     */
    @Nullable
    private ArrayList<CarouselSlide> carousalData;

    public CarouselLayout(@Nullable String layoutType, @Nullable ArrayList<CarouselSlide> carousalData) {
        this.layoutType = layoutType;
        this.carousalData = carousalData;
    }

    @Nullable
    public final ArrayList<CarouselSlide> getCarousalData() {
        return carousalData;
    }

    @Nullable
    public final String getLayoutType() {
        return layoutType;
    }

    public final void setCarousalData(@Nullable ArrayList<CarouselSlide> carousalData) {
        this.carousalData = carousalData;
    }

    public final void setLayoutType(@Nullable String layoutType) {
        this.layoutType = layoutType;
    }
}
