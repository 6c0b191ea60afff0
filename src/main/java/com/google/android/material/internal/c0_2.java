package com.google.android.material.internal;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Settings of a rounded image transformation: whether the image is cut to an oval ({@code c}),
 * the border width in pixels ({@code d}) and the border colour ({@code e}).
 */
public class c0_2 {
    public boolean c;
    public float d;
    public ColorStateList e = ColorStateList.valueOf(0xFF000000);

    /** Cuts the image to an oval (a circle for square images). */
    public c0_2 b() {
        c = true;
        return this;
    }

    /** Gives the image a one-dp border. */
    public c0_2 a() {
        d = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().getDisplayMetrics());
        return this;
    }
}
