/*
 * Holds one carousel block for the home screen: a layout type string and a list of CarouselSlide
 * items. Both are nullable and both can be replaced after construction.
 */
package com.oblalin.aurora.sfcore.modelnew.home;

import org.jetbrains.annotations.Nullable;

public final class HomeCarouselSection {
    @Nullable
    private String layoutType;

    @Nullable
    private java.util.ArrayList<com.oblalin.aurora.sfcore.model.Activity.Carousal_new.CarouselSlide> carousalData;

    public HomeCarouselSection(@Nullable String layoutType, @Nullable java.util.ArrayList<com.oblalin.aurora.sfcore.model.Activity.Carousal_new.CarouselSlide> carousalData) {
        this.layoutType = layoutType;
        this.carousalData = carousalData;

    }

    @Nullable
    public final java.util.ArrayList<com.oblalin.aurora.sfcore.model.Activity.Carousal_new.CarouselSlide> getCarousalData() {
        // Returns the stored list itself, not a copy. Changes made through it show up in this
        // section.
        return this.carousalData;
    }

    @Nullable
    public final String getLayoutType() {
        return this.layoutType;
    }

    public final void setCarousalData(@Nullable java.util.ArrayList<com.oblalin.aurora.sfcore.model.Activity.Carousal_new.CarouselSlide> carousalData) {
        this.carousalData = carousalData;
    }

    public final void setLayoutType(@Nullable String layoutType) {
        this.layoutType = layoutType;
    }
}
