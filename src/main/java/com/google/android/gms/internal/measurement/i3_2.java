package com.google.android.gms.internal.measurement;

import android.text.Editable;
import android.widget.ImageView;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.Callback;

/**
 * Small callbacks of the app, told apart by what they were made for: a binding's text watcher
 * (reporting to the binding with its source id), the end of a picture load into an avatar (the grey
 * placeholder tint comes off once the photo is in), or the end of an image loader's request
 * (reported to the loader's callbacks).
 */
public final class i3_2 implements TextViewBindingAdapter.AfterTextChanged, Callback {

    private final Object owner;
    private final int id;

    public i3_2(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (owner instanceof com.oblalin.aurora.zeus.generated.callback.AfterTextChanged.Listener) {
            ((com.oblalin.aurora.zeus.generated.callback.AfterTextChanged.Listener) owner)._internalCallbackAfterTextChanged(id, s);
        } else if (owner instanceof com.oblalin.aurora.sfcore.generated.callback.AfterTextChanged$Listener) {
            ((com.oblalin.aurora.sfcore.generated.callback.AfterTextChanged$Listener) owner)._internalCallbackAfterTextChanged(id, s);
        }
    }

    @Override
    public void onSuccess() {
        if (owner instanceof ImageView) {
            ImageViewCompat.setImageTintList((ImageView) owner, null);
        } else if (owner instanceof app.network8.PicassoImageLoader) {
            app.network8.PicassoImageLoader loader = (app.network8.PicassoImageLoader) owner;
            if (loader.callbacks != null) {
                loader.callbacks.success();
            }
        } else if (owner instanceof app.network6.PicassoImageLoader) {
            app.network6.PicassoImageLoader loader = (app.network6.PicassoImageLoader) owner;
            if (loader.callbacks != null) {
                loader.callbacks.success();
            }
        }
    }

    @Override
    public void onError(Exception e) {
        if (owner instanceof ImageView) {
            ((ImageView) owner).setImageResource(R.drawable.profile_redesign_placeholder);
        } else if (owner instanceof app.network8.PicassoImageLoader) {
            app.network8.PicassoImageLoader loader = (app.network8.PicassoImageLoader) owner;
            if (loader.callbacks != null) {
                loader.callbacks.error(e);
            }
        } else if (owner instanceof app.network6.PicassoImageLoader) {
            app.network6.PicassoImageLoader loader = (app.network6.PicassoImageLoader) owner;
            if (loader.callbacks != null) {
                loader.callbacks.error(e);
            }
        }
    }
}
