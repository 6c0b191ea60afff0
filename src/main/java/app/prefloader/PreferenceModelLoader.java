package app.prefloader;

import app.prefstore.PreferenceStore;

import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

/** Loads image urls over http, reusing the resolved urls of the given store. */
public final class PreferenceModelLoader extends HttpGlideUrlLoader {

    public PreferenceModelLoader(PreferenceStore store) {
        super(store);
    }
}
