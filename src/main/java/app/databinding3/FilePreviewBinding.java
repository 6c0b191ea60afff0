/*
 * Holds the views of a seven-slot layout and binds no data. The constructor gets the bindings
 * array keyed by viewIds, hands five views to the superclass, tags root with this binding and
 * calls j(). j() sets the single bit 0x1 and calls o(). b() only clears the flags and changes no
 * view, after which h() reports nothing pending.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.SimpplrImageView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

public final class FilePreviewBinding extends AlbumHeaderBinding {

  /**
   * Slots 1 to 6 come from these ids; slot 0 has no id entry and is passed to the superclass as a
   * ConstraintLayout.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    viewIds.put(R.id.imagePreview, 1);
    viewIds.put(R.id.progressLayout, 2);
    viewIds.put(R.id.textFileName, 3);
    viewIds.put(R.id.textFileSize, 4);
    viewIds.put(R.id.textVideoSize, 5);
    viewIds.put(R.id.view, 6);
  }

  public FilePreviewBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 7, null, viewIds));
  }

  private FilePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (SimpplrImageView) bindings[1], (ConstraintLayout) bindings[0],
        (CustomTextView_Semibold) bindings[3], (CustomTextView_Regular) bindings[4],
        (CustomTextView_Regular) bindings[5]);
    this.root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    j();
  }

  /**
   * With nothing to bind, clearing the flags is all that is needed for h() to return false.
   */
  @Override
  public final void b() {
    synchronized (this) {
      mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean h() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void j() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    o();
  }

  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
