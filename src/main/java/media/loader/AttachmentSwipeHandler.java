/*
 * Acts as a Glide loader factory or as a swipe underlay-button listener, depending on what the
 * constructor stored in input. Each role casts input to its own type, so only one role works per
 * instance. The no-argument constructor, used by the lazily created shared instance, stores one
 * new PublishSubject as both subject and input. On that instance both build and onClick fail their
 * casts.
 */
package media.loader;

import android.content.res.Resources;
import android.view.View;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.oblalin.aurora.sfcore.utils.SwipeHelper$UnderlayButtonClickListener;

import app.api.response3.BoxItem;
import attachedfiles.PagingHelper;

import io.reactivex.subjects.PublishSubject;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import loader.model.NoOpLoader;
import com.bumptech.glide.load.model.ResourceLoader;

/**
 * The input field is Resources for build, or the attached-files PagingHelper for onClick.
 */
public final class AttachmentSwipeHandler implements
        ModelLoaderFactory,
        SwipeHelper$UnderlayButtonClickListener {
  public static AttachmentSwipeHandler instance;

  @Override
  public final ModelLoader build(MultiModelLoaderFactory unused) {
    // Pairs the Resources in input with the no-op loader as its inner loader.
    return new ResourceLoader((Resources) input, NoOpLoader.INSTANCE);
  }

  public final Object input;
  /** The shared instance's event stream (the PublishSubject in input); null on other instances. */
  public final PublishSubject<Object> subject;

  public AttachmentSwipeHandler(Object input) {
    this.input = input;
    this.subject = null;
  }

  public AttachmentSwipeHandler() {
    this.subject = PublishSubject.create();
    this.input = subject;
  }

  /**
   * Creates the shared instance on the first call, under the class lock; later calls return the
   * stored one.
   */
  public static AttachmentSwipeHandler getInstance() {
    if (null == instance) {
      synchronized (AttachmentSwipeHandler.class) {
        if (null == instance) {
          instance = new AttachmentSwipeHandler();
        }
      }
    }
    return instance;
  }

  @Override
public final void teardown() {}

  @Override public final void onClick(final int _pos) {
    final PagingHelper owner = (PagingHelper) input;
    // Only a non-null item at _pos is removed. Its unique id is first added to items, then the
    // adapter is told the row was removed and a range starting at _pos changed, so later rows
    // rebind. Example: removing position 1 of 3 marks 2 rows from position 1 as changed, 2 being
    // the new item count.
    if (owner.activity.attachedFiles.get(_pos) != null ) {
      owner.activity.items.add(((BoxItem) owner.activity.attachedFiles.get(_pos)).getUniqueId());
      owner.activity.attachedFiles.remove(_pos);
      owner.activity.adapter.notifyItemRemoved(_pos);
      owner.activity.adapter.notifyItemRangeChanged(_pos, owner.activity.adapter.getItemCount());
    }

    // Visibility is updated even when nothing was removed. An empty list hides the RecyclerView
    // and shows the no-data layout; otherwise the RecyclerView is made visible.
    if (owner.activity.attachedFiles.size() < 1)
    {
      owner.activity.recyclerView.setVisibility(View.GONE);
      owner.activity.noDataLayout.setVisibility(View.VISIBLE);
    } else
      {
        owner.activity.recyclerView.setVisibility(View.VISIBLE);
      }
  }
}
