/*
 * Memberless class; an instance carries meaning only through its type.
 */
package com.oblalin.aurora.sfcore.model.Activity.Carousal_new;

public final class CarouselEmptyMarker {
}
