/*
 * Binds a ContentEntity to an image item layout. The name goes to titleView, the URL host to
 * subtitleView, and the overlay gets mCallback3 as its click listener. setContent stores the
 * entity and sets bit 0x2, while invalidateAll replaces the flags with 0x8, which also covers the
 * listener install. executeBindings snapshots and clears the flags under the lock before writing
 * views. _internalCallbackOnClick passes the entity that is current at click time to mListener, if
 * one is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.core.tables.ContentEntity;
import com.oblalin.aurora.commons.utils.AspectRatioImageViewWithCorner;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

public final class ContentItemBinding4 extends ContentImageBinding implements OnClickListener$Listener {
  /**
   * Supplies slots 3 to 7 to mapBindings; slots 0 to 2 are not in this table.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * All bits set at first, then replaced by 8 in the constructor's invalidateAll; changed only
   * under the object lock within this class.
   */
  public long dirtyFlags = -1L;

  // callback impls
  public final com.google.android.material.datepicker.a0_2 mCallback3;

  static {
    sViewsWithIds.put(R.id.frameimageTitleMain, 3);
    sViewsWithIds.put(R.id.frameimagePlaceHolder, 4);
    sViewsWithIds.put(R.id.imageviewPlaceHolder, 5);
    sViewsWithIds.put(R.id.imageTitleMain, 6);
    sViewsWithIds.put(R.id.contentDetailsLayout, 7);
  }

  public ContentItemBinding4(DataBindingComponent bindingComponent, View root) {
    // Eight slots cover indices 0 to 7, and no included layouts are passed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ContentItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (FrameLayout) bindings[4], (AspectRatioImageViewWithCorner) bindings[6],
        (ImageView) bindings[5], (RelativeLayout) bindings[0], (CustomTextView_Semibold) bindings[1],
        (CustomTextView_Regular) bindings[2]);
    LinearLayout contentDetailsLayout = (LinearLayout) bindings[7];
    FrameLayout frameimageTitleMain = (FrameLayout) bindings[3];
    // Only subtitleView keeps a tag, the R.string.accessibility text; the overlay and title have
    // their tags cleared.
    this.overlay.setTag(null);
    this.titleView.setTag(null);
    View subtitleView = this.subtitleView;
    subtitleView.setTag(subtitleView.getResources().getString(R.string.accessibility));
    root.setTag(R.id.dataBinding, this);
    // Set before invalidateAll so the first pass that installs it sees a non-null field.
    this.mCallback3 = new com.google.android.material.datepicker.a0_2(this, 1, 2);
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

    listenerRefJavaLangObjectNull = (listenerRef) != (null);
    // No listener means the click is ignored; a null content is forwarded unchanged.
    if (listenerRefJavaLangObjectNull) {
        listenerRef.onItemClick(content);
    }
  }

  @Override
  public final void executeBindings() {
    // Taking and zeroing the flags under the lock keeps bits set by a concurrent setContent for
    // the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String contentName = null;
    java.lang.String contentUrlHost = null;
    ContentEntity content = this.mContent;

    // Mask 0xa joins setContent's 0x2 and invalidateAll's 0x8; with a null entity both strings
    // stay null.
    if ((dirtyFlags & 0xaL) != 0) {
        if (content != null) {
            // read content.name
            contentName = content.getName();
            // read content.getUrlHost()
            contentUrlHost = content.getUrlHost();
        }
    }
    // Bit 0x8 comes only from invalidateAll, so content changes do not reattach the listener.
    if ((dirtyFlags & 0x8L) != 0) {
        this.overlay.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        kotlinx.coroutines.b0_2.T(this.titleView, contentName);
        kotlinx.coroutines.b0_2.T(this.subtitleView, contentUrlHost);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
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
        // Replacing rather than OR-ing is harmless, since 0x8 falls inside both masks
        // executeBindings checks.
        dirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public final void setContent(ContentEntity Content) {
    // Stored before the bit is set, so the scheduled pass reads this entity.
    this.mContent = Content;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(111);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so nothing here can trigger a rebind.
    return false;
  }
}
