/*
 * Acts as a Glide loader factory or as a keyboard commit-content listener, depending on what the
 * constructor stored in view. As a factory it pairs the Resources in view with the multi-model
 * loader for Uri to ParcelFileDescriptor. As a listener it answers every committed rich content
 * with a file-not-supported toast. The no-argument constructor, used by getInstance, stores one
 * PublishSubject in subject, textSubject and view, so both role methods fail their casts on the
 * shared instance.
 */
package media.loader;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;

import io.reactivex.subjects.PublishSubject;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;

public final class ContentCommitListener implements
        ModelLoaderFactory,
        InputConnectionCompat.OnCommitContentListener {
  public static ContentCommitListener instance;

  @Override public final boolean onCommitContent(InputContentInfoCompat info, int flags,
                                                       Bundle opts) {
    // view must be the PostMentionTopicEditText here; the toast takes its context from it.
    Toast.makeText(((PostMentionTopicEditText) view).getContext(), R.string.common_filenotsupported,
        Toast.LENGTH_SHORT).show();
    // Returning true tells the input connection the content was handled, so nothing further is
    // done with it although nothing was inserted.
    return true;
  }

  @Override
  public final ModelLoader build(MultiModelLoaderFactory factory) {
    // The inner loader comes from the multi-model factory for Uri to ParcelFileDescriptor, so
    // resource models are served through that loader.
    return new ResourceLoader((Resources) view, factory.build(Uri.class, ParcelFileDescriptor.class));
  }

  /**
   * Creates the shared instance on first use, checking again under the class lock so it is made
   * once.
   */
  public static ContentCommitListener getInstance() {
    if (null == instance) {
      synchronized (ContentCommitListener.class) {
        if (null == instance) {
          instance = new ContentCommitListener();
        }
      }
    }
    return instance;
  }

  public final Object view;
  /** The shared instance's campaign event stream (the PublishSubject in view); null otherwise. */
  public final PublishSubject<Object> subject;
  /** The same stream, as the search-query callbacks name it. */
  public final PublishSubject<Object> textSubject;

  public ContentCommitListener(Object view) {
    this.view = view;
    this.subject = null;
    this.textSubject = null;
  }

  public ContentCommitListener() {
    this.subject = PublishSubject.create();
    this.textSubject = subject;
    this.view = subject;
  }

  @Override
public final void teardown() {}
}
