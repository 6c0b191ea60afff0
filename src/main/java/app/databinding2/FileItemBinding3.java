/*
 * Concrete binding for a file list row. The constructor resolves the inflated views into slots,
 * passes the typed views to FileItemBinding2, then calls j() to mark everything dirty. Dirty state
 * lives in mDirtyFlags, guarded by synchronized(this): 0x2 records a new click listener and 0x4 a
 * full rebind. b() takes and clears the flags and attaches clickListener7 to the container on a
 * full rebind; taps then arrive in _internalCallbackOnClick, which forwards the current mItem to
 * the current click listener.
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
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model.ListOfItems;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public final class FileItemBinding3 extends FileItemBinding2 implements OnClickListener$Listener {
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 holds the root LinearLayout and
   * the ids take slots 1 to 13, which is why the array size passed below is 14.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1, with all bits set, so the object counts as dirty until the constructor's j()
   * replaces the value with 0x4.
   */
  public long mDirtyFlags = -1L;

  public final com.google.android.material.datepicker.a0_2 clickListener7;

  static {
    sViewsWithIds.put(R.id.rLayoutOthers, 1);
    sViewsWithIds.put(R.id.frameimageTitleMain, 2);
    sViewsWithIds.put(R.id.imageFilePreview, 3);
    sViewsWithIds.put(R.id.imageFilePreview_file, 4);
    sViewsWithIds.put(R.id.fileExtension, 5);
    sViewsWithIds.put(R.id.textvIewFileTag, 6);
    sViewsWithIds.put(R.id.textViewTitlText, 7);
    sViewsWithIds.put(R.id.textViewFileSize, 8);
    sViewsWithIds.put(R.id.rLayoutFavorite, 9);
    sViewsWithIds.put(R.id.imageViewFavourite, 10);
    sViewsWithIds.put(R.id.imgForwardArrow, 11);
    sViewsWithIds.put(R.id.errorLayout, 12);
    sViewsWithIds.put(R.id.imageViewUpload, 13);
  }

  public FileItemBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        androidx.databinding.p_2.l(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private FileItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (CustomTextView_Regular) bindings[5],
        (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[10],
        (ImageView) bindings[11], (LinearLayout) bindings[0],
        (CustomTextView_Regular) bindings[8], (CustomTextView_Semibold) bindings[7]);
    final RelativeLayout errorLayout = (RelativeLayout) bindings[12];
    final FrameLayout frameimageTitleMain = (FrameLayout) bindings[2];
    final ImageView imageViewUpload = (ImageView) bindings[13];
    final RelativeLayout rLayoutFavorite = (RelativeLayout) bindings[9];
    final RelativeLayout rLayoutOthers = (RelativeLayout) bindings[1];
    final CustomTextView_Semibold textvIewFileTag = (CustomTextView_Semibold) bindings[6];
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    clickListener7 = new com.google.android.material.datepicker.a0_2(this, 1, 2);
    this.j();
  }

  @Override
  public final void j() {
    synchronized(this) {
      // Assigns rather than ORs, dropping any pending 0x2. Nothing is lost, because 0x4 alone
      // makes b() attach the listener.
      mDirtyFlags = 0x4L;
    }
    o();
  }

  @Override
  public final boolean h() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setClickListener(IRecyclerViewClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // b() ignores 0x2, so no view changes here. The new listener still takes effect because the
      // click handler reads mClickListener at tap time.
      mDirtyFlags |= 0x2L;
    }
    a(24);
    o();
  }

  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    // This layout binds no observable fields, so there is nothing to react to and the method
    // always reports no change.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void b() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // the click listener is attached only on a full rebind
    if ((dirtyFlags & 0x4L) != 0) {
      this.container.setOnClickListener(clickListener7);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    ListOfItems item = this.mItem;
    IRecyclerViewClickListener clickListener = this.mClickListener;

    boolean clickListenerJavaLangObjectNull = false;

    // A null listener makes the tap do nothing. mItem is passed as it is, even when it is null.
    clickListenerJavaLangObjectNull = (clickListener) != (null);
    if (clickListenerJavaLangObjectNull) {
      clickListener.onItemClick(item);
    }
  }
}
