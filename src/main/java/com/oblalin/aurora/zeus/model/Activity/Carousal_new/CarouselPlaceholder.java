/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

public final class CarouselPlaceholder {
}
