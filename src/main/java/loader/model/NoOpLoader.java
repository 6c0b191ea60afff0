package loader.model;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

/** A Glide model loader that handles no URI, so any load through it falls through to the next. */
public final class NoOpLoader implements ModelLoader<Uri, Object> {
    public static final NoOpLoader INSTANCE = new NoOpLoader();

    private NoOpLoader() {
    }

    @Override
    public LoadData<Object> buildLoadData(@NonNull Uri model, int width, int height, @NonNull Options options) {
        return null;
    }

    @Override
    public boolean handles(@NonNull Uri model) {
        return false;
    }
}
