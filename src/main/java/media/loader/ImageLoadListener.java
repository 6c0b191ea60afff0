/*
 * Acts as a Glide loader factory over Resources, paired with the multi-model loader for Uri to
 * InputStream, and as a Picasso listener that prints load failures. publish pushes a LoadState
 * into input as a PublishSubject. That only works on an instance from the no-argument constructor,
 * such as the one getInstance creates.
 */
package media.loader;

import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.squareup.picasso.Picasso;

import app.models.LoadState;

import io.reactivex.subjects.PublishSubject;

import java.io.InputStream;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;

public final class ImageLoadListener implements ModelLoaderFactory,Picasso.Listener {
  public static ImageLoadListener instance;

  /**
   * Casts input to PublishSubject, so calling this on an instance built with Resources throws
   * ClassCastException.
   */
  public final void publish(LoadState loadState) {
    ((PublishSubject) input).onNext(loadState);
  }

  @Override public final void onImageLoadFailed(Picasso picasso, Uri uri,
                                                         Exception e) {
    // Failures are only printed; nothing is sent through the subject.
    e.printStackTrace();
  }

  @Override
public final void teardown() {}

  @Override
  public final ModelLoader build(MultiModelLoaderFactory factory) {
    // input must be Resources here; the inner loader reads Uri content as an InputStream.
    return new ResourceLoader((Resources) input,
        factory.build(Uri.class, InputStream.class));
  }

  public static ImageLoadListener getInstance() {
    if (null == instance) {
      synchronized (ImageLoadListener.class) {
        if (null == instance) {
          instance = new ImageLoadListener();
        }
      }
    }
    return instance;
  }

  public final Object input;
  /** The shared instance's event stream (the PublishSubject in input); null on other instances. */
  public final PublishSubject<Object> subject;

  public ImageLoadListener(Object input) {
    this.input = input;
    this.subject = null;
  }

  public ImageLoadListener() {
    this.subject = PublishSubject.create();
    this.input = subject;
  }


}
