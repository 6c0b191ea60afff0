package com.bumptech.glide.load.engine;

/** Tags an image load with the view holder (or screen) it is for, and which kind of item it shows. */
public final class t_2 {

    /** The view holder or screen the image is loaded for. */
    public final Object s;

    /** The kind of item, as the loader's caller numbers them. */
    public final int kind;

    public t_2(Object s, int kind) {
        this.s = s;
        this.kind = kind;
    }
}
