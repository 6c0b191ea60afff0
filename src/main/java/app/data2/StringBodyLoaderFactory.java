/*
 * Builds Glide stream fetchers for content Uris from a ContentResolver. It also serves as a
 * Retrofit converter that wraps a String into a RequestBody. With no argument it holds a
 * PublishSubject, exposed as subject. build(MultiModelLoaderFactory) passes this object to
 * UriLoader, which calls back build(Uri) for each request, so that path needs target to be a
 * ContentResolver.
 */
package app.data2;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;

import io.reactivex.subjects.PublishSubject;

import okhttp3.RequestBody;

import app.util2.MediaTypes;

import retrofit2.Converter;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class StringBodyLoaderFactory implements ModelLoaderFactory, UriLoader.LocalUriFetcherFactory, Converter {
    public static StringBodyLoaderFactory instance = null;
    public final Object target;
    /** The bus when this is the shared instance (its target is then this subject), else null. */
    public PublishSubject<Object> subject;

    public StringBodyLoaderFactory(Object obj) {
        this.target = obj;
    }

    @Override // com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory
    public final DataFetcher build(Uri uri) {
        // Each Uri gets its own StreamLocalUriFetcher over the shared ContentResolver.
        return new StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    @Override // com.bumptech.glide.load.model.ModelLoaderFactory
    public final void teardown() {
    }

    @Override // com.bumptech.glide.load.model.ModelLoaderFactory
    public final ModelLoader build(MultiModelLoaderFactory loaderContext) {
        return new UriLoader(this);
    }

    @Override // retrofit2.Converter
    public final Object convert(Object obj) {
        // The whole string becomes the body under the text media type; RequestBody.create encodes
        // it in that type's charset, or in UTF-8 when the type names none.
        return RequestBody.create(MediaTypes.textMediaType, (String) obj);
    }

    public StringBodyLoaderFactory() {
        this.target = PublishSubject.create();
        this.subject = (PublishSubject<Object>) this.target;
    }
}
