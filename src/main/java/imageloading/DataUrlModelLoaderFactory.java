/*
 * Acts as a Glide ModelLoaderFactory and as a Function, with behavior set by what it wraps as its
 * delegate: a shared PublishSubject, a DelegateFactory built around this instance, or a
 * ShareViewModel. getInstance lazily creates one shared instance of the PublishSubject kind.
 */
package imageloading;

import androidx.arch.core.util.Function;

import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import io.reactivex.subjects.PublishSubject;

import app.album.viewmodel.ShareViewModel;

import app.network8.RequestState;

import decoders.DelegateFactory;

import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class DataUrlModelLoaderFactory implements ModelLoaderFactory, Function {
    public static DataUrlModelLoaderFactory instance;
    public final Object delegate;
    /** The delegate when it is the shared PublishSubject (the singleton's event stream), else null. */
    public final PublishSubject<Object> subject;
    /** The same stream, as the content search names it. */
    public final PublishSubject<Object> source;

    public DataUrlModelLoaderFactory(int variant) {
        // Any variant except 1 creates a new subject and uses it for all three fields. Variant 1
        // wraps this instance in a DelegateFactory and leaves the subject fields null.
        if (variant != 1) {
            this.subject = PublishSubject.create();
            this.source = subject;
            this.delegate = subject;
            return;
        }
        this.delegate = new DelegateFactory(this);
        this.subject = null;
        this.source = null;
    }

    public DataUrlModelLoaderFactory(ShareViewModel albumRepository) {
        this.delegate = albumRepository;
        this.subject = null;
        this.source = null;
    }

    public static DataUrlModelLoaderFactory getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
            synchronized (DataUrlModelLoaderFactory.class) {
                if (instance == null) {
                    instance = new DataUrlModelLoaderFactory(0);
                }
            }
        }
        return instance;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory loaderContext) {
        // Casts the delegate to DataUrlLoader.DataDecoder, so this works only for an instance
        // whose delegate implements that interface.
        return new DataUrlLoader((DataUrlLoader.DataDecoder) this.delegate);
    }

    @Override
    public final void teardown() {
    }

    @Override
    public final Object apply(Object obj) {
        RequestState request = (RequestState) obj;
        // Works only for an instance built from a ShareViewModel; for any other delegate the cast
        // throws ClassCastException.
        return ((ShareViewModel) this.delegate).repository.runRequest(request.url, request.requestTags, request.call);
    }
}
