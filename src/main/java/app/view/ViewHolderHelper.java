package app.view;

import android.graphics.Bitmap;

import com.google.android.material.internal.c0_2;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that rounds an image as its settings say: cut to an oval or not, with a
 * border of the given width and colour.
 */
public final class ViewHolderHelper implements Transformation {
    private final Transformation rounded;
    private final String key;

    public ViewHolderHelper(c0_2 settings) {
        this.rounded = new RoundedTransformationBuilder()
                .oval(settings.c)
                .borderWidth(settings.d)
                .borderColor(settings.e)
                .build();
        this.key = rounded.key();
    }

    @Override
    public Bitmap transform(Bitmap source) {
        return rounded.transform(source);
    }

    @Override
    public String key() {
        return key;
    }
}
