/*
 * Binding for a sheet that follows a ContentDetailViewModel: it shows or hides the LinearLayout
 * and colours the semibold text from two LiveData values of that model. Change notifications
 * arrive in m(), setViewModel marks the model as replaced, and b() turns the accumulated dirty
 * bits into view updates. The bits are 0x1 for a changed visibility value, 0x2 for a changed text
 * colour value, 0x4 for a replaced model, and 0x8, set by j(), to refresh everything.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.MutableLiveData;

import app.album2.ContentDetailViewModel;
import app.databinding4.BottomSheetBinding;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class QuestionResponseBinding2 extends BottomSheetBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.question, 2);
    sViewsWithIds.put(R.id.yourResponseWithDateTextview, 3);
  }

  public QuestionResponseBinding2(DataBindingComponent bindingComponent, View root) {
    // Slots 0 and 1 are the two tagged views and slots 2 and 3 come from the id map, hence an
    // array of 4.
    this(bindingComponent, root, p_2.l(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private QuestionResponseBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
          , (LinearLayout) bindings[0]
          , (CustomTextView_Semibold) bindings[1]
      );

    ((LinearLayout) this.primaryView).setTag(null);
    ((CustomTextView_Semibold) this.secondaryView).setTag(null);
    root.setTag(R.id.dataBinding, this);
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
        dirtyFlags = 0x8L;
    }
    o();
  }

  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        return onChangeViewModelTextColor(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelTextColor(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
          return true;
      }
    }
    return false;
  }

  @Override
  public final void b() {
    long dirtyFlags = 0;
    // Reading and clearing the flags under one lock means a change that arrives during this pass
    // sets fresh bits for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ContentDetailViewModel viewModel = this.viewModel;
    int viewModelTextColorD = 0;
    androidx.lifecycle.LiveData<?> viewModelVisibility = null;
    int viewModelVisibilityD = 0;
    androidx.lifecycle.LiveData<?> viewModelTextColor = null;

    // Each mask pairs a view with its bits: 0xd is 0x8|0x4|0x1 for visibility, and 0xe is
    // 0x8|0x4|0x2 for colour. Example: when only the colour LiveData emits, m(1, 0) sets 0x2, and
    // since 0x2 & 0xd is 0, this pass recomputes only the text colour.
    if ((dirtyFlags & 0xfL) != 0) {

        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.getResultVisibilityLive();
                }
            // Local id 0 here is the id that m() maps to bit 0x1.
            s(0, viewModelVisibility);


                // read viewModel.visibility value, 0 when missing
                viewModelVisibilityD = p_2.p(viewModelVisibility != null ? (Integer) viewModelVisibility.getValue() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.getBrandColorLive();
                }
            // m() routes local id 1 to onChangeViewModelTextColor, which sets bit 0x2.
            s(1, viewModelTextColor);


                // read viewModel.textColor value, 0 when missing
                viewModelTextColorD = p_2.p(viewModelTextColor != null ? (Integer) viewModelTextColor.getValue() : null);
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        ((LinearLayout) this.primaryView).setVisibility(viewModelVisibilityD);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        ((CustomTextView_Semibold) this.secondaryView).setTextColor(viewModelTextColorD);
    }
  }

  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;

  /** The view model whose visibility and text colour the sheet follows; bit 0x4 marks it changed. */
  public ContentDetailViewModel viewModel;

  public void setViewModel(ContentDetailViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x4 lies in both 0xd and 0xe, so the next pass rereads both LiveData from the new model.
      dirtyFlags |= 0x4L;
    }
    o();
  }
}
