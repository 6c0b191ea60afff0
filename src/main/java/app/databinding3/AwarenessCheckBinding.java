/*
 * Binds an awareness check layout to an AwarenessViewModel: it shows a formatted completion date
 * and switches two pairs of views on the submit state. Changes are recorded as bits in
 * pendingFlags. j() marks a full rebind (0x20), setViewModel marks 0x8, and the date and status
 * LiveData callbacks routed through m() mark 0x1 and 0x2. b() takes and clears those bits under
 * the lock, then reads and applies only the parts whose mask matches. h() reports whether any bit
 * is still waiting.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.awareness2.AwarenessViewModel;
import app.imageload.QueuedLiveData;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class AwarenessCheckBinding extends HeaderBinding2 
  {
  
  /**
   * Maps five layout ids to slots 5 through 9 of the bindings array. Slot 0 (the root
   * ConstraintLayout) and slots 1 to 4 (handed to the superclass) are filled without this map, and
   * the size 10 passed in the constructor covers slots 0 to 9.
   */
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();
  
  static {
    viewIdIndexes.put(R.id.view1ComCheck, 5);
    viewIdIndexes.put(R.id.view2ComCheck, 6);
    viewIdIndexes.put(R.id.view3ComCheck, 7);
    viewIdIndexes.put(R.id.txtAwareness, 8);
    viewIdIndexes.put(R.id.view4ComCheck, 9);
  }
  
  /**
   * Starts with every bit set; the constructor's call to j() replaces this with 0x20 once the
   * views are wired. Every method that reads or writes it does so inside a block locked on this
   * instance.
   */
  public long pendingFlags = -1L;
  
  public AwarenessCheckBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 10, null, viewIdIndexes));
  }

  // The views are looked up once and the result is handed to the superclass.
  private AwarenessCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 4, 2, 1 and 3 go to the superclass in its parameter order, while the views read from
    // slots 5 to 9 below are only cast into locals and not kept in fields.
    super(bindingComponent, root, (CustomTextView_Regular) bindings[4],
    (CustomTextView_Semibold) bindings[2],
    (CustomTextView_Regular) bindings[1],
    (CustomTextView_Regular) bindings[3]
    );
    CustomTextView_Semibold txtAwareness = ((CustomTextView_Semibold) bindings[8]);
    View view1ComCheck = ((View) bindings[5]);

    View view2ComCheck = ((View) bindings[6]);

    View view3ComCheck = ((View) bindings[7]);

    View view4ComCheck = ((View) bindings[9]);

    this.titleView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.bodyView.setTag(null);
    this.footerView.setTag(null);
    this.subtitleView.setTag(null);

    // The binding stores itself on the root view under R.id.dataBinding, so that tag on the root
    // leads back to this object.
    root.setTag(R.id.dataBinding, this);
    // Called last, after every field and tag is in place, so the first full-rebind flag is set on
    // a fully built binding.
    j();
  }
  
  @Override
  public final void j() {
    synchronized(this) {
      // Overwrites rather than ORs, so earlier bits are dropped. That is enough because 0x20 on
      // its own passes every mask in b() (0x2b, 0x29 and 0x2a).
      pendingFlags = 32L;
    }
    o();
  }
  
  @Override
  public final boolean h() {
    synchronized(this) {
      // Reads under the same lock that b() uses to clear the bits, so a change recorded while b()
      // is running is still reported here.
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final void setViewModel(AwarenessViewModel viewModel) {
    // The field is assigned before the bit is set, so a b() pass that sees 0x8 also sees the new
    // model.
    this.viewModel = viewModel;
    synchronized(this) {
      pendingFlags |= 0x8L;
    }
    a(16);
    o();
  }
  
  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    // localFieldId is the slot given to s() in b(): 0 for the submission date LiveData and 1 for
    // the submit state. Any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleLiveData((androidx.lifecycle.LiveData<?>) object, fieldId);
      case 1 : {
        androidx.lifecycle.LiveData<?> statusLiveData = (androidx.lifecycle.LiveData<?>) object;
        return onChangeStatusLiveData(fieldId);
      }
    }
    return false;
  }
  private boolean onChangeTitleLiveData(androidx.lifecycle.LiveData<?> Object, int fieldId) {
    // Only fieldId 0 marks the date as changed and returns true; any other field id leaves the
    // flags alone and returns false.
    if (fieldId == 0) {
      synchronized(this) {
            pendingFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  public final boolean onChangeStatusLiveData(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            pendingFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  
  @Override
  public final void b() {
    long pendingFlags;
    synchronized(this) {
      // Copies and then zeroes the flags in one locked step. Bits set by callbacks during the view
      // updates below are therefore kept for the next pass instead of being lost.
      pendingFlags = this.pendingFlags;
      this.pendingFlags = 0L;
    }
    int androidDatabindingViewsViewGONEViewVISIBLE = 0;
    int androidxLifecycleLiveDatagetValueNullViewVISIBLEViewGONE = 0;
    boolean titleValueNullJavaLangStringEmpty = false;
    String titleValue = null;
    String completedOnText = null;
    AwarenessViewModel viewModel = this.viewModel;

    // 0x2b joins the four triggers: full rebind 0x20, new model 0x8, date change 0x1 and status
    // change 0x2. For example, a lone status change (0x2) passes here and the 0x2a block, but
    // skips the 0x29 date block, so the title text keeps its old value.
    if ((pendingFlags & 0x2bL) != 0) {



        if ((pendingFlags & 0x29L) != 0) {
                androidx.lifecycle.LiveData<?> titleLiveData1 = null;
                if (viewModel != null) {
                    // read viewModel.resultChannel
                    titleLiveData1 = viewModel.getFormattedSubmissionDate();
                }
                // s(0, ...) is called even with no view model, in which case it receives null and
                // titleValue stays null.
                s(0, titleLiveData1);


                if (titleLiveData1 != null) {
                    titleValue = (String) titleLiveData1.getValue();
                }


                titleValueNullJavaLangStringEmpty = (titleValue) == (null);
            if((pendingFlags & 0x29L) != 0) {
                if(titleValueNullJavaLangStringEmpty) {
                        pendingFlags |= 0x200L;
                }
                else {
                        pendingFlags |= 0x100L;
                }
            }
        }
        if ((pendingFlags & 0x2aL) != 0) {
                androidx.lifecycle.LiveData<?> statusLiveData1 = null;
                Boolean statusValue = null;

                if (viewModel != null) {
                    // read viewModel.submitState
                    statusLiveData1 = viewModel.getSubmitState();
                }
                s(1, statusLiveData1);


                if (statusLiveData1 != null) {
                    statusValue = (Boolean) statusLiveData1.getValue();
                }


                // One result from p_2.q drives both pairs in opposite directions. titleView and
                // subtitleView take one visibility and bodyView and footerView the other, so
                // within a pass the two pairs are never both visible.
                boolean getAndroidxLifecycleLiveDataValueNull = androidx.databinding.p_2.q(statusValue);
            if((pendingFlags & 0x2aL) != 0) {
                if(getAndroidxLifecycleLiveDataValueNull) {
                        pendingFlags |= 0x80L;

                        pendingFlags |= 0x800L;
                }
                else {
                        pendingFlags |= 0x40L;

                        pendingFlags |= 0x400L;
                }
            }


                // submitted ? View.VISIBLE : View.GONE
                androidDatabindingViewsViewGONEViewVISIBLE = ((getAndroidxLifecycleLiveDataValueNull) ? (View.VISIBLE) : (View.GONE));
                // submitted ? View.GONE : View.VISIBLE
                androidxLifecycleLiveDatagetValueNullViewVISIBLEViewGONE = ((getAndroidxLifecycleLiveDataValueNull) ? (View.GONE) : (View.VISIBLE));
        }
    }

    if ((pendingFlags & 0x29L) != 0) {

        // A null date becomes an empty string, so the format argument handed to
        // awareness_check_completed_on is never null.
        if (titleValueNullJavaLangStringEmpty) {
            titleValue = "";
        }
        // Uses titleView's resources. The string is built only when a 0x29 bit is set; otherwise
        // completedOnText stays null and the matching guard below skips the text update.
        completedOnText = this.titleView.getResources().getString(R.string.awareness_check_completed_on, titleValue);
    }
    if ((pendingFlags & 0x29L) != 0) {

        kotlinx.coroutines.b0_2.T(this.titleView, completedOnText);
    }
    if ((pendingFlags & 0x2aL) != 0) {

        this.titleView.setVisibility(androidDatabindingViewsViewGONEViewVISIBLE);
        this.bodyView.setVisibility(androidxLifecycleLiveDatagetValueNullViewVISIBLEViewGONE);
        this.footerView.setVisibility(androidxLifecycleLiveDatagetValueNullViewVISIBLEViewGONE);
        this.subtitleView.setVisibility(androidDatabindingViewsViewGONEViewVISIBLE);
    }
  }

}
