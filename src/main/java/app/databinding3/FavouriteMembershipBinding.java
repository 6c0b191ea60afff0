/*
 * Concrete binding for a card with no bound variables: the constructor collects seven views,
 * passes four of them to ItemCardBinding2, and registers itself on the root view. Its dirty state
 * is one bit, 0x1, which j() sets and b() clears; b() updates no views, and m() turns down every
 * change notification by returning false.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class FavouriteMembershipBinding extends ItemCardBinding2 {

  public static final SparseIntArray sViewsWithIds;
  static {
    // Layout ids take slots 1 to 6, and slot 0 is the LinearLayout whose tag the constructor
    // clears, so the bindings array has 7 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnFollow, 1);
    sViewsWithIds.put(R.id.membershipRequested, 2);
    sViewsWithIds.put(R.id.rlayoutimagefavouriteIcon, 3);
    sViewsWithIds.put(R.id.imagefavouriteIcon, 4);
    sViewsWithIds.put(R.id.view1, 5);
    sViewsWithIds.put(R.id.lLayoutLatest_ll, 6);
  }

  public FavouriteMembershipBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, p_2.l(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FavouriteMembershipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
          , (CustomTextView_Semibold) bindings[1]
          , (ImageView) bindings[4]
          , (CustomTextView_Regular) bindings[2]
          , (RelativeLayout) bindings[3]
      );

    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The dirtyFlags initializer runs right after super returns, so this call is what replaces its
    // all-ones value with 0x1.
    j();
  }

  @Override
  public final boolean h() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void j() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    o();
  }

  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void b() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
}
