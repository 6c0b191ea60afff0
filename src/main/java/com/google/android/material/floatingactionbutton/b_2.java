package com.google.android.material.floatingactionbutton;

import com.google.android.material.shape.ShapeAppearanceModel;

/** The border drawn around a floating action button of the shape {@code shape}. */
public class b_2 extends BorderDrawable {
    public b_2(ShapeAppearanceModel shape) {
        super(shape);
    }
}
