/*
 * Binds nothing for a one-slot layout looked up without a viewIds map. The constructor clears the
 * tag of the ConstraintLayout in slot 0, tags root with this binding and calls j(). j() sets 0x1
 * and calls o(), and b() only clears the flags.
 */
package app.databinding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;

public final class SimpleConstraintBinding extends ConstraintItemBinding {

  public long mDirtyFlags = -1L;

  public SimpleConstraintBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 1, null, null));
  }

  private SimpleConstraintBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(root, bindingComponent);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    j();
  }

  /**
   * No views depend on data, so clearing the flags is the whole pass.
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
