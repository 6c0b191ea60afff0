/*
 * Reacts to a Picasso image load for CarouselAdapter2 by changing one ImageView, with kind
 * choosing the behaviour: on error, kind 0 shows the external_carousal drawing and other kinds
 * show the album placeholder, and on success only kinds other than 0 hide the view.
 */
package app.carousel3;

import android.view.View;
import android.widget.ImageView;

import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.Callback;

import app.ui.DrawableUtils;

public final class CarouselImageCallback implements Callback {
    /**
     * Only 0 is told apart; every other value takes the default branches.
     */
    public final int kind;
    public final CarouselAdapter2 owner;
    public final ImageView imageView;

    public CarouselImageCallback(CarouselAdapter2 carouselAdapter2, ImageView imageView, int i) {
        this.kind = i;
        this.owner = carouselAdapter2;
        this.imageView = imageView;
    }

    @Override
    public final void onError(Exception exc) {
        int i = this.kind;
        CarouselAdapter2 carouselAdapter2 = this.owner;
        ImageView imageView = this.imageView;
        switch (i) {
            case 0:
                imageView.setVisibility(View.VISIBLE);
                imageView.setBackground(DrawableUtils.getDrawable(carouselAdapter2.context, R.drawable.external_carousal));
                return;
            default:
                imageView.setVisibility(View.VISIBLE);
                imageView.setBackground(DrawableUtils.getDrawable(carouselAdapter2.context, R.drawable.album_placeholder_content));
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.kind) {
            case 0:
                // Kind 0 leaves the view as it is after a successful load.
                return;
            default:
                this.imageView.setVisibility(View.GONE);
                return;
        }
    }
}
