package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/** An image request of c0_2; d asks for the image to be resized to fit its view. */
public class i0_2 extends RequestCreator {

    /** Resize the image to the exact bounds of the target view (fit()). */
    public boolean d;

    i0_2(Picasso picasso, Uri uri) {
        super(picasso, uri, 0);
    }

    /** centerCrop() */
    public i0_2 a() {
        centerCrop();
        return this;
    }

    /** config(Bitmap.Config) */
    public i0_2 c(Bitmap.Config config) {
        config(config);
        return this;
    }

    /** error(int): the image shown when the load fails. */
    public i0_2 i(int errorResId) {
        error(errorResId);
        return this;
    }

    /** placeholder(Drawable) */
    public i0_2 k(Drawable placeholderDrawable) {
        placeholder(placeholderDrawable);
        return this;
    }

    /** transform(Transformation) */
    public i0_2 k(Transformation transformation) {
        transform(transformation);
        return this;
    }

    /** into(ImageView, Callback) */
    public void f(ImageView target, Callback callback) {
        if (d) {
            fit();
        }
        into(target, callback);
    }
}
