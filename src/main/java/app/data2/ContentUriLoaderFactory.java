/*
 * Adapts a ContentResolver to Glide's UriLoader by building one fetcher per Uri. It also serves as
 * a Retrofit converter that reads a ResponseBody into a String. With no argument it holds a
 * PublishSubject, exposed as uri. build(MultiModelLoaderFactory) hands this object to UriLoader,
 * which then calls build(Uri) for each request, so that path needs target to be a ContentResolver.
 */
package app.data2;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.a_2;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;

import io.reactivex.subjects.PublishSubject;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class ContentUriLoaderFactory implements ModelLoaderFactory, UriLoader.LocalUriFetcherFactory, Converter {
    public static ContentUriLoaderFactory instance = null;
    public final Object target;
    /** The bus when this is the shared instance (its target is then this subject), else null. */
    public PublishSubject<Object> uri;

    public ContentUriLoaderFactory(Object obj) {
        this.target = obj;
    }

    @Override // com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory
    public final DataFetcher build(Uri uri) {
        // Each Uri gets its own a_2 over the shared ContentResolver, with 1 passed through as
        // given.
        return new a_2((ContentResolver) this.target, uri, 1);
    }

    @Override // com.bumptech.glide.load.model.ModelLoaderFactory
    public final void teardown() {
    }

    @Override // com.bumptech.glide.load.model.ModelLoaderFactory
    public final ModelLoader build(MultiModelLoaderFactory loaderContext) {
        return new UriLoader(this);
    }

    @Override // retrofit2.Converter
    public final Object convert(Object obj) throws IOException {
        // string() reads the whole body into memory, decodes it with the body's charset and
        // consumes it; an IOException from the read propagates to Retrofit.
        return ((ResponseBody) obj).string();
    }

    public ContentUriLoaderFactory() {
        this.target = PublishSubject.create();
        this.uri = (PublishSubject<Object>) this.target;
    }
}
