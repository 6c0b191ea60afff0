/*
 * Binds a ContentEntity to a card layout. Its name and URL host go to the title and subtitle
 * views, and the overlay gets mCallback5 as its click listener. setContent stores the entity, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll replaces the flags with 0x4. Bit 0x4
 * also covers the one-time listener install. executeBindings takes and clears the flags under the
 * object lock, then writes only what the set bits call for. _internalCallbackOnClick reads
 * mListener and mContent when the click arrives, so it always reports the entity stored most
 * recently.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.core.tables.ContentEntity;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

public final class ContentCardBinding5 extends ContentThumbnailBinding implements OnClickListener$Listener {
  /**
   * Maps view ids to slots in the array that mapBindings fills; slots 3 to 8 come from this table,
   * and slots 0 to 2 are not listed in it.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 4 before any
   * pass; within this class it is changed only under the object lock.
   */
  public long dirtyFlags = -1L;

  // callback impls
  public final com.google.android.material.datepicker.a0_2 mCallback5;

  static {
    sViewsWithIds.put(R.id.frameimageTitleMain, 3);
    sViewsWithIds.put(R.id.frameimagePlaceHolder, 4);
    sViewsWithIds.put(R.id.imageviewPlaceHolder, 5);
    sViewsWithIds.put(R.id.imageTitleMain, 6);
    sViewsWithIds.put(R.id.infoLayout, 7);
    // Unlike the other ids, this one is taken from another package's R class, not the app's.
    sViewsWithIds.put(sdk.pendo.io.R.id.barrier, 8);
  }

  public ContentCardBinding5(DataBindingComponent bindingComponent, View root) {
    // Nine slots cover indices 0 to 8; the null argument means this layout has no included
    // layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ContentCardBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent constructor's parameter order; a slot holding a view of another
    // type fails here with ClassCastException.
    super(bindingComponent, root, (FrameLayout) bindings[4], (ImageView) bindings[6], (ImageView) bindings[5],
        (ConstraintLayout) bindings[0], (CustomTextView_Semibold) bindings[1], (CustomTextView_Regular) bindings[2]);
    Barrier barrier = (Barrier) bindings[8];
    FrameLayout frameimageTitleMain = (FrameLayout) bindings[3];
    LinearLayout infoLayout = (LinearLayout) bindings[7];
    // The overlay's tag is cleared, while the title and subtitle receive the
    // R.string.accessibility text as their tag, replacing the tag the layout gave them.
    this.overlay.setTag(null);
    View titleView = this.titleView;
    titleView.setTag(titleView.getResources().getString(R.string.accessibility));
    View subtitleView = this.subtitleView;
    subtitleView.setTag(subtitleView.getResources().getString(R.string.accessibility));
    // Stores this binding on the root under R.id.dataBinding so it can be looked up from the view
    // later.
    root.setTag(R.id.dataBinding, this);
    // Assigned before invalidateAll, so the field is already set when a binding pass installs it
    // on the overlay.
    this.mCallback5 = new com.google.android.material.datepicker.a0_2(this, 1, 2);
    // Sets bit 0x4, so the first pass both attaches the click listener and fills the two text
    // views.
    invalidateAll();
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // listenerRef
    IRecyclerViewClickListener listenerRef = this.mListener;
    // listenerRef != null
    boolean listenerRefJavaLangObjectNull = false;
    // content
    ContentEntity content = this.mContent;

    // A missing listener drops the click; content is passed on even when null, and sourceId and
    // the clicked view are not consulted.
    listenerRefJavaLangObjectNull = (listenerRef) != (null);
    if (listenerRefJavaLangObjectNull) {
        listenerRef.onItemClick(content);
    }
  }

  @Override
  public final void executeBindings() {
    // Copying and clearing under the lock means a setContent during this pass sets fresh bits for
    // the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String contentName = null;
    java.lang.String contentUrlHost = null;
    ContentEntity content = this.mContent;

    // Mask 0x5 covers setContent (0x1) and invalidateAll (0x4); a null entity leaves both strings
    // null.
    if ((dirtyFlags & 0x5L) != 0) {
        if (content != null) {
            // read content.name
            contentName = content.getName();
            // read content.getUrlHost()
            contentUrlHost = content.getUrlHost();
        }
    }
    // Only invalidateAll sets 0x4, so the listener is attached on the first pass and after full
    // invalidations, not on each content change.
    if ((dirtyFlags & 0x4L) != 0) {
        this.overlay.setOnClickListener(mCallback5);
    }
    // Both views receive the strings read above, which are null for a null entity.
    if ((dirtyFlags & 0x5L) != 0) {
        kotlinx.coroutines.b0_2.T(this.titleView, contentName);
        kotlinx.coroutines.b0_2.T(this.subtitleView, contentUrlHost);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // Any set bit, including one added by setContent since the last pass, counts as pending.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assignment drops earlier bits, which loses nothing because 0x4 lies inside both masks
        // executeBindings tests.
        dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final void setContent(ContentEntity Content) {
    // The entity is stored before its bit is set, so the pass that requestRebind schedules reads
    // the new value.
    this.mContent = Content;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(111);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered by this binding, so false is returned and no rebind is
    // requested.
    return false;
  }

    /** Inflates the layout this binding belongs to. */
    public static ContentCardBinding5 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The cast assumes the inflated layout yields this binding class; any other result throws
        // ClassCastException.
        return (ContentCardBinding5) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.sf_list_item_tile_link_with_image_horizontal, parent, attachToParent, null);
    }
}
