/*
 * Both calls go straight to one DataUrlLoader built around the given decoder. That loader claims
 * only models whose text starts with data:image and streams them through the decoder's decode.
 */
package app.prefloader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.InputStream;

import app.prefstore.PreferenceStore;

/** Loads image data URLs through Glide's data-URL loader, decoding them with the given store. */
public final class PreferenceModelLoader implements ModelLoader<Object, InputStream> {
    private final DataUrlLoader<Object, InputStream> loader;

    public PreferenceModelLoader(PreferenceStore decoder) {
        this.loader = new DataUrlLoader<>(decoder);
    }

    @Override
    public LoadData<InputStream> buildLoadData(Object model, int width, int height, Options options) {
        return loader.buildLoadData(model, width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        return loader.handles(model);
    }
}
