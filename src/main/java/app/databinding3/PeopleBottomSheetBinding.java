/*
 * Binds no data for a nine-slot layout. The constructor passes a Group, an ImageView, a
 * ConstraintLayout, a RecyclerView, a View and a text view to the superclass. It then clears the
 * tags on slot 0 and rootLayout, tags root with this binding and calls j(). j() marks 0x1 and
 * calls o(). b() clears the flags without touching any view, and h() reports whether a bit is
 * still pending.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class PeopleBottomSheetBinding extends PeopleListBinding {

  /**
   * Slots 2 to 8 come from these ids; slots 0 and 1 have no id entry and reach the superclass as
   * ConstraintLayouts.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    viewIds.put(R.id.sfSkeletonPeople, 2);
    viewIds.put(R.id.view, 3);
    viewIds.put(R.id.imgBottomSheetHandler, 4);
    viewIds.put(R.id.imgCloseBottomSheet, 5);
    viewIds.put(R.id.tvRecognitionTitle, 6);
    viewIds.put(R.id.recyclerViewPeople, 7);
    viewIds.put(R.id.group, 8);
  }

  public PeopleBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 9, null, viewIds));
  }

  private PeopleBottomSheetBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (Group) bindings[8], (ImageView) bindings[5],
        (ConstraintLayout) bindings[1], (RecyclerView) bindings[7], (View) bindings[2],
        (CustomTextView_Semibold) bindings[6]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Leaves 0x1 pending until the first b() clears it.
    j();
  }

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
