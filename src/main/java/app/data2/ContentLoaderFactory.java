/*
 * Works as a Glide model-loader factory over a Context, or as a Function mapping a RequestCache to
 * a repository request on a file listing loader. With the no-argument constructor it holds a
 * PublishSubject, exposed as subject. Methods cast target to their own role's type, so each
 * instance serves only the role its constructor value fits.
 */
package app.data2;

import android.content.Context;

import androidx.arch.core.util.Function;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import io.reactivex.subjects.PublishSubject;

import app.network6.RequestCache;

import app.viewmodel7.FileListingLoader;

import app.loader.ContextModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class ContentLoaderFactory implements ModelLoaderFactory, Function {
    public static ContentLoaderFactory instance = null;
    public final Object target;
    /** The bus when this is the shared instance (its target is then this subject), else null. */
    public PublishSubject<Object> subject;

    public ContentLoaderFactory(Object obj) {
        this.target = obj;
    }

    @Override // com.bumptech.glide.load.model.ModelLoaderFactory
    public final void teardown() {
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        RequestCache requestCache = (RequestCache) obj;
        // Passes the cache's tag and entries straight to the repository, and the caller gets back
        // whatever createRequest returns.
        return ((FileListingLoader) this.target).repository.createRequest(requestCache.tag, requestCache.entries);
    }

    @Override // com.bumptech.glide.load.model.ModelLoaderFactory
    public final ModelLoader build(MultiModelLoaderFactory loaderContext) {
        // Each build makes a new ContextModelLoader over the same Context, passing 1 where
        // ImageLoaderFactory passes 2.
        return new ContextModelLoader((Context) this.target, 1);
    }

    public ContentLoaderFactory() {
        this.target = PublishSubject.create();
        this.subject = (PublishSubject<Object>) this.target;
    }
}
