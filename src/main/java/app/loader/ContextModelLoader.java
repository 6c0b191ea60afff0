package app.loader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.MediaStoreFileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader;
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader;

// Loads media store Uris through a Context; mode picks the media store loader it hands the work to:
// 1 the file behind a content Uri, 2 image thumbnails, any other value video thumbnails.
public final class ContextModelLoader implements ModelLoader<Uri, Object> {
    public final int mode;
    private final ModelLoader delegate;

    public ContextModelLoader(Context context, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                delegate = new MediaStoreFileLoader(context);
                break;
            case 2:
                delegate = new MediaStoreImageThumbLoader(context);
                break;
            default:
                delegate = new MediaStoreVideoThumbLoader(context);
                break;
        }
    }

    @Override
    public final LoadData<Object> buildLoadData(Uri model, int width, int height, Options options) {
        return delegate.buildLoadData(model, width, height, options);
    }

    @Override
    public final boolean handles(Uri model) {
        return delegate.handles(model);
    }
}
