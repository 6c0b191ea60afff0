/*
 * Has the same three-role shape as ContentLoaderFactory. It can be a Glide factory over a Context,
 * or a Function routing a RequestCache to an image listing loader's repository loadByTag. With no
 * argument it is a shared PublishSubject. The no-argument instance exposes its one subject under
 * two fields, errorLogger and subject, and both point at target.
 */
package app.data2;

import android.content.Context;

import androidx.arch.core.util.Function;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import io.reactivex.subjects.PublishSubject;

import app.network6.RequestCache;

import app.listing.ImageListingLoader;

import app.loader.ContextModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class ImageLoaderFactory implements ModelLoaderFactory, Function {
    /**
     * volatile lets the double-checked getInstance publish a fully built instance to other
     * threads.
     */
    public static volatile ImageLoaderFactory instance = null;
    public final Object target;
    /** The bus when this is the shared instance (its target is then this subject), else null. */
    public PublishSubject<Object> errorLogger;
    /** The bus when this is the shared instance (its target is then this subject), else null. */
    public PublishSubject<Object> subject;

    public ImageLoaderFactory(Object obj) {
        this.target = obj;
    }

    @Override // com.bumptech.glide.load.model.ModelLoaderFactory
    public final void teardown() {
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        RequestCache requestCache = (RequestCache) obj;
        // Passes tag and entries unchanged; a target that is not an ImageListingLoader throws
        // ClassCastException at this cast.
        return ((ImageListingLoader) this.target).repository.loadByTag(requestCache.tag, requestCache.entries);
    }

    public static ImageLoaderFactory getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderFactory.class) {
                if (instance == null) {
                    instance = new ImageLoaderFactory();
                }
            }
        }
        return instance;
    }

    @Override // com.bumptech.glide.load.model.ModelLoaderFactory
    public final ModelLoader build(MultiModelLoaderFactory loaderContext) {
        // A new ContextModelLoader per build, with 2 where ContentLoaderFactory passes 1.
        return new ContextModelLoader((Context) this.target, 2);
    }

    public ImageLoaderFactory() {
        this.target = PublishSubject.create();
        // Both fields alias one subject, so events pushed through either one reach subscribers of
        // both.
        this.errorLogger = (PublishSubject<Object>) this.target;
        this.subject = (PublishSubject<Object>) this.target;
    }
}
