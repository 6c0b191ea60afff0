/*
 * Shows or hides a related-content container from a view model's visibility LiveData. setContent
 * and LiveData changes each set a bit. b() takes and clears the bits under the lock, reads
 * relatedVisibility and writes its value to the container's visibility.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.MutableLiveData;

import app.awareness.ContentDetailViewModel;

import com.simpplr.cb.arcfield.R;

public final class RelatedContentBinding extends ContentBinding {

  /**
   * Maps the recycler id to slot 1 of the 2-slot array. Slot 0 is the container read in the
   * constructor.
   */
  public static final SparseIntArray VIEW_INDICES = new SparseIntArray();

  static {
    VIEW_INDICES.put(R.id.relatedContentRecyclerview, 1);
  }

  public final LinearLayout container;

  /**
   * Bit 0x1 means the LiveData changed, 0x2 the view model was set and 0x4 a full refresh. b()
   * tests 0x7, so any one of them rebinds the container.
   */
  public long dirtyFlags = -1L;

  public RelatedContentBinding(DataBindingComponent bindingComponent, View root) {
    // Null is passed where includes would go, because this layout has none.
    this(bindingComponent, root, p_2.l(bindingComponent, root, 2, null, VIEW_INDICES));
  }

  // views are looked up before the superclass is set up
  private RelatedContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    j();
  }

  // marks all bindings dirty and requests a rebind
  @Override
  public final void j() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    o();
  }

  // whether bindings are still pending
  @Override
  public final boolean h() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // reacts to changes of the observed visibility live data
  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    boolean changed = false;
    // Only slot 0 is registered, the one b() gives s() for relatedVisibility. Any other slot, or
    // any fieldId other than 0, reports no change.
    if (localFieldId != 0) {
      return false;
    }
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
          changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void setContent(ContentDetailViewModel Content) {
    this.mContent = Content;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    a(150);
    o();
  }

  // applies pending changes to the views
  @Override
  public final void b() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ContentDetailViewModel content = mContent;
    int contentGetValueInt = 0;
    androidx.lifecycle.LiveData<?> contentVisibilityLiveData = null;

    // For example, after setContent the flags are 0x2, so this block reads
    // content.relatedVisibility and registers it as slot 0. The value then passes through p_2.p to
    // setVisibility, so the LiveData is expected to hold View constants such as View.GONE.
    if ((dirtyFlags & 0x7L) != 0) {

        if (content != null) {
            // read content.visibilityLiveData
            contentVisibilityLiveData = content.relatedVisibility;
        }

        s(0, contentVisibilityLiveData);

        // read safeUnbox(content.visibilityLiveData.getValue())
        contentGetValueInt = p_2.p(contentVisibilityLiveData != null ? (java.lang.Integer) contentVisibilityLiveData.getValue() : null);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.container.setVisibility(contentGetValueInt);
    }
  }
}
