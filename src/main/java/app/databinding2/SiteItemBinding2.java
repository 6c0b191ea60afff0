/*
 * Binds a site row. On a full rebind, executeBindings gives the container mCallback0 as its click
 * listener, and _internalCallbackOnClick passes the current site item to the current item click
 * listener. executeBindings writes no text to the name view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.home.model.site.SiteItem;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public final class SiteItemBinding2 extends SiteItemBindingBase implements com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 and 2 are found by id; slot 0, the container, is passed to the superclass.
    sViewsWithIds.put(R.id.textViewName, 1);
    sViewsWithIds.put(R.id.bottomBorder, 2);
  }

  public final a0_2 mCallback0;

  public SiteItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private SiteItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (View) bindings[2]
        , (RelativeLayout) bindings[0]
        , (CustomTextView_Regular) bindings[1]
        );
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    mCallback0 = new a0_2(this, 1, 2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so a pending 0x2 is dropped; only 0x4 matters to
        // executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setItemClickListener(IRecyclerViewClickListener ItemClickListener) {
    this.listener = ItemClickListener;
    synchronized(this) {
      // Bit 0x2 changes no view in executeBindings; a new listener is used because the click
      // handler reads this.listener when the row is tapped.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    // Always false, so only the setter and invalidateAll mark this binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the full-rebind bit matters here, so after the first bind later passes do nothing until
    // invalidateAll runs again.
    if ((dirtyFlags & 0x4L) != 0) {
        this.container.setOnClickListener(mCallback0);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // site is read at click time; with no listener the tap is ignored, while a null site is still
    // passed on.
    SiteItem siteItem = this.site;
    boolean itemListenerJavaLangObjectNull = false;
    IRecyclerViewClickListener itemListener = this.listener;

    itemListenerJavaLangObjectNull = (itemListener) != (null);
    if (itemListenerJavaLangObjectNull) {
        itemListener.onItemClick(siteItem);
    }
  }

  /**
   * Starts all ones, but the constructor's invalidateAll replaces it with 0x4; bit 0x1 has no
   * entry in the mapping and is never set here.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): itemClickListener
      flag 2 (0x4L): full rebind
    flag mapping end*/
}
