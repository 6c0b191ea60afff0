/*
 * Serves two unrelated roles, chosen by which constructor filled target. As a Glide
 * ModelLoaderFactory, build wraps a Resources target in a ResourceLoader. As a Function, apply
 * passes the fields of a LoadParams to a view model's repository. Each method casts target to the
 * type its role needs, so calling the method for the other role throws ClassCastException.
 */
package app.loader;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import androidx.arch.core.util.Function;

import app.model.LoadParams;
import app.viewmodel.FeatureViewModel;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;

import io.reactivex.subjects.PublishSubject;

// Holds a single target: Resources for the Glide factory, a view model for the mapping
// function, or a PublishSubject when created without arguments.
public final class AssetDescriptorLoaderFactory implements ModelLoaderFactory, Function {
    public static AssetDescriptorLoaderFactory instance;
    public final Object target;

    public AssetDescriptorLoaderFactory(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        LoadParams params = (LoadParams) input;
        return ((FeatureViewModel) target).repository.load(params.type, params.key, params.extra);
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // The multi-factory supplies the loader for Uri to AssetFileDescriptor, and ResourceLoader
        // delegates to it. This requires target to be the Resources passed to the one-argument
        // constructor.
        return new ResourceLoader((Resources) target, multiFactory.build(Uri.class, AssetFileDescriptor.class));
    }

    public AssetDescriptorLoaderFactory() {
        target = PublishSubject.create();
    }

    @Override
    public final void teardown() {}
}
