package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Binding for a title row with no variables; the single text view is mapped by id into slot 1.
 */
public final class SearchResultTitleBinding extends TitleBinding {

  public static final SparseIntArray VIEW_INDICES = new SparseIntArray();

  static {
    VIEW_INDICES.put(R.id.tv_show_result_for_title, 1);
  }

  public long dirtyFlags = -1L;

  public SearchResultTitleBinding(DataBindingComponent bindingComponent,
      View root) {
    // Array size 2 covers the root at 0 and the title text at 1.
    this(bindingComponent, root, p_2.l(bindingComponent, root, 2, null, VIEW_INDICES));
  }

  // views are looked up once and handed to the superclass
  private SearchResultTitleBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root,
        (CustomTextView_Semibold) bindings[1]);
    ((ConstraintLayout) bindings[0])
        .setTag(null);
    root.setTag(R.id.dataBinding, this);
    j();
  }

  // marks all bindings dirty and requests a rebind
  @Override
  public final void j() {
    synchronized (this) {
      // The only flag; b() clears it without touching any view.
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
