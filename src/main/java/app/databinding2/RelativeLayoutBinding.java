package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;

/**
 * Binding for a layout with no variables; it only tracks whether the initial pass has run.
 */
public final class RelativeLayoutBinding extends BaseViewBinding {

  public long dirtyFlags = -1L;

  public RelativeLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // One slot: the root RelativeLayout at index 0.
    this(bindingComponent, root, p_2.l(bindingComponent, root, 1, null, null));
  }

  // views are looked up before the superclass is set up
  private RelativeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, bindingComponent);
    ((RelativeLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    j();
  }

  // marks all bindings dirty and requests a rebind
  @Override
  public final void j() {
    synchronized (this) {
      // Bit 0x1 is the only flag, so h() reports pending work until b() clears it.
      dirtyFlags = 0x1L;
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

  // applies pending changes; this layout has no bound values
  @Override
  public final void b() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  // reacts to changes of observed fields; nothing is observed here
  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
