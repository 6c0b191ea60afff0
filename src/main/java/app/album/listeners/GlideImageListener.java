/*
 * A Glide request listener that hides a progress bar and re-enables the image view when a load
 * finishes or fails, in one of two data-binding layouts. An integer kind given at construction
 * picks the layout: 0 casts the binding to MediaViewBinding and uses its touchImage, while any
 * other value casts it to PreviewBinding and uses its image. Both callbacks return false, so Glide
 * still hands the resource or error on to the target as usual.
 */
package app.album.listeners;

import android.graphics.drawable.Drawable;

import android.view.View;
import androidx.databinding.p_2;

import app.databinding2.MediaViewBinding;
import app.databinding3.PreviewBinding;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideImageListener implements RequestListener<Drawable> {
    /**
     * 0 selects MediaViewBinding; any other value selects PreviewBinding. The binding passed in
     * must match, or the casts throw ClassCastException.
     */
    public final int kind;
    public final p_2 binding;

    public GlideImageListener(p_2 viewBinding, int i) {
        this.kind = i;
        this.binding = viewBinding;
    }

    /**
     * Always returns false; onResourceReady ignores the value and returns its own false.
     */
    public final boolean hideLoaderAndEnable() {
        p_2 viewBinding = this.binding;
        switch (kind) {
            case 0:
                ((MediaViewBinding) viewBinding).progressBar.setVisibility(View.GONE);
                ((MediaViewBinding) viewBinding).touchImage.setEnabled(true);
                return false;
            default:
                ((PreviewBinding) viewBinding).progressBar.setVisibility(View.GONE);
                ((PreviewBinding) viewBinding).image.setEnabled(true);
                return false;
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        p_2 viewBinding = this.binding;
        int i = this.kind;
        switch (i) {
            case 0:
                // The stack trace is printed only when Glide supplies an exception, but the loader
                // is hidden either way so the view is never left looking busy.
                if (exception != null) {
                    exception.printStackTrace();
                }
                ((MediaViewBinding) viewBinding).touchImage.setEnabled(true);
                ((MediaViewBinding) viewBinding).progressBar.setVisibility(View.GONE);
                // Returning false lets Glide go on to show any error drawable set on the request.
                return false;
            default:
                if (exception != null) {
                    exception.printStackTrace();
                }
                ((PreviewBinding) viewBinding).image.setEnabled(true);
                ((PreviewBinding) viewBinding).progressBar.setVisibility(View.GONE);
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = resource;
        // Both branches do the same thing, because hideLoaderAndEnable switches on kind itself.
        switch (kind) {
            case 0:
                hideLoaderAndEnable();
                return false;
            default:
                hideLoaderAndEnable();
                return false;
        }
    }
}
