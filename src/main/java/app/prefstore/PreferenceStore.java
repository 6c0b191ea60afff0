package app.prefstore;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;

/** Cache of resolved image urls shared by the loaders one factory builds; size is its entry count. */
public final class PreferenceStore extends ModelCache<GlideUrl, GlideUrl> {

    public PreferenceStore(long size) {
        super(size);
    }
}
