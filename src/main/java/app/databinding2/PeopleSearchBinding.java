/*
 * Binds a PeopleViewModel to a people search screen, driving the loading layout, the clear layout
 * and the two header texts from four LiveData fields on that model. Setters and LiveData callbacks
 * only OR bits into dirtyFlags and request a rebind. executeBindings snapshots and clears the bits
 * under the lock, recomputes only the values whose mask is hit, re-registers each LiveData under
 * local field ids 0 to 3, and then writes the views. Bits 0x1, 0x2, 0x4 and 0x8 mark LiveData
 * changes, 0x10 a new search model, 0x20 a new shared model and 0x80 a full invalidate.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import error.ErrorViewModel;
import app.people8.PeopleViewModel;
import app.recognition.AwardRecognitionViewModel;

import com.simpplr.cb.arcfield.BR;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public final class PeopleSearchBinding extends SearchBinding  {
  /**
   * Id-mapped views take slots 5 to 18 of the 19-slot bindings array; slots 0 to 4 hold the views
   * found by layout tag, whose tags the constructor clears.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.sfSkeletonPeople, 5);
    viewIdMap.put(R.id.horizontalScrollViewLayout, 6);
    viewIdMap.put(R.id.clearButton, 7);
    viewIdMap.put(R.id.peopleRecyclerView, 8);
    viewIdMap.put(R.id.view, 9);
    viewIdMap.put(R.id.searchEditText, 10);
    viewIdMap.put(R.id.clearSearch, 11);
    viewIdMap.put(R.id.cancelAction, 12);
    viewIdMap.put(R.id.errorPeopleTextView, 13);
    viewIdMap.put(R.id.activity_main_swipe_refresh_layout, 14);
    viewIdMap.put(R.id.recyclerViewPeopleList, 15);
    viewIdMap.put(R.id.nextParentLayout, 16);
    viewIdMap.put(R.id.txtSelectedCount, 17);
    viewIdMap.put(R.id.btnNext, 18);
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80.
   */
  public long dirtyFlags = -1L;
  public PeopleSearchBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 19, null, viewIdMap));
  }
  private PeopleSearchBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root, Object[] _bindings) {
    super(_bindingComponent, _root
        , (PullRefreshLayout) _bindings[14]
        , (CustomTextView_Semibold) _bindings[18]
        , (CustomTextView_Regular) _bindings[12]
        , (CustomTextView_Semibold) _bindings[7]
        , (ImageButton) _bindings[11]
        , (CustomTextView_Regular) _bindings[13]
        , (LinearLayout) _bindings[6]
        , (ConstraintLayout) _bindings[16]
        , (CustomTextView_Semibold) _bindings[3]
        , (CustomTextView_Regular) _bindings[4]
        , (ConstraintLayout) _bindings[0]
        , (RecyclerView) _bindings[8]
        , (RelativeLayout) _bindings[2]
        , (CustomRecyclerView) _bindings[15]
        , (EditText) _bindings[10]
        , (RelativeLayout) _bindings[1]
        , (View) _bindings[5]
        , (CustomTextView_Semibold) _bindings[17]
        , (View) _bindings[9]
        );
    // The tag-bound views have their tags cleared once mapped, and the root is tagged with this
    // binding under R.id.dataBinding.
    this.headerTitle.setTag(null);
    this.headerSubtitle.setTag(null);
    this.resultsLayout.setTag(null);
    this.loadingLayout.setTag(null);
    this.clearLayout.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x80 is part of every mask executeBindings tests, so a full invalidate recomputes and
        // rewrites all four bound views.
        dirtyFlags = 128;
    }
    requestRebind();
  }

  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    // localFieldId is the id given to updateLiveDataRegistration: 0 is the loading LiveData read
    // in the 0xd1 block, 1 refreshing, 2 error title and 3 error message. A true result means the
    // change dirtied this binding.
    switch (localFieldId) {
      case 0 :
        return onChangeSearchModelListLive((androidx.lifecycle.LiveData<?>) object, fieldId);
      case 1 : {
        androidx.lifecycle.LiveData<?> refreshing = (androidx.lifecycle.LiveData<?>) object;
        return onChangeSearchModelRefreshing(fieldId);
      }
      case 2 : {
        androidx.lifecycle.LiveData<?> errorTitle = (androidx.lifecycle.LiveData<?>) object;
        return onChangeSearchModelErrorTitle(fieldId);
      }
      case 3 : {
        androidx.lifecycle.LiveData<?> errorMessage = (androidx.lifecycle.LiveData<?>) object;
        return onChangeSearchModelErrorMessage(fieldId);
      }
    }
    return false;
  }
  private boolean onChangeSearchModelListLive(androidx.lifecycle.LiveData<?> listLive, int fieldId) {
    // Only BR._all, the field id of a whole-value change, dirties the binding; any other field id
    // is ignored and false is returned.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSearchModelRefreshing(int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x2;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSearchModelErrorTitle(int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x4;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSearchModelErrorMessage(int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x8;
      }
      return true;
    }
    return false;
  }
  @Override
  public final void setSearchModel(@Nullable PeopleViewModel searchModel) {
    // The field is read only in executeBindings, so a new model takes effect on the next pass,
    // where every LiveData is re-registered from it.
    this.searchModel = searchModel;
    synchronized(this) {
        // 0x10 marks a new search model; it is part of masks 0x92, 0x94, 0x98 and 0xd1.
        dirtyFlags |= 0x10;
    }
    notifyPropertyChanged(140);
    super.requestRebind();
  }

  @Override
  public final void setSharedViewModel(@Nullable AwardRecognitionViewModel sharedViewModel) {
    this.viewModel = sharedViewModel;
    synchronized(this) {
        // 0x20 is the one variable bit no mask in executeBindings reads: the shared model is only held.
        dirtyFlags |= 0x20;
    }
    // Its field id is not known, so all fields are notified.
    notifyPropertyChanged(0);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Clearing under the lock before the views are read means a change arriving mid-pass sets
      // fresh bits and causes another pass instead of being lost.
      this.dirtyFlags = 0;
    }
    // The search model is also the error view model: PeopleViewModel extends ErrorViewModel.
    PeopleViewModel searchModel = this.searchModel;
    ErrorViewModel errorModel = this.searchModel;
    java.lang.Boolean listStatusBoolean = null;
    int viewSearchModelListLiveFlagGone = 0;
    int viewSearchModelRefreshingFlag;
    java.lang.String viewModelErrorTitleGet;
    int viewSearchModelErrorTitleVisibility;
    java.lang.String viewModelErrorMessageGet;
    int viewSearchModelErrorMessageFlag;

    // 0x9e covers refreshing, error title and error message bits plus the model and invalidate
    // bits; the list bit 0x1 is handled separately under 0xd1.
    if ((dirtyFlags & 0x9eL) != 0) {
        if ((dirtyFlags & 0x92L) != 0) {
            androidx.lifecycle.LiveData viewModelRefreshing = null;
            if (searchModel != null) {
                // read searchModel.refreshing
                viewModelRefreshing = searchModel.refreshing;
            }
            // Local field 1 ties later refreshing changes to bit 0x2, which is in mask 0x92.
            updateLiveDataRegistration(1, viewModelRefreshing);

            // A null model or value unboxes to 0, View.VISIBLE; the Integer goes to setVisibility
            // unchanged, so a value of 8 hides loadingLayout as View.GONE.
            viewSearchModelRefreshingFlag = safeUnbox(viewModelRefreshing != null
                ? (java.lang.Integer) viewModelRefreshing.getValue() : null);
        } else {
            // Left at 0 only when 0x92 is clear, and then the loadingLayout write below is skipped
            // as well.
            viewSearchModelRefreshingFlag = 0;
        }
        if ((dirtyFlags & 0x94L) != 0) {
            androidx.lifecycle.LiveData viewModelErrorTitle = null;
            if (searchModel != null) {
                // read searchModel.errorTitle
                viewModelErrorTitle = searchModel.errorTitle;
            }
            updateLiveDataRegistration(2, viewModelErrorTitle);

            // A model without an errorTitle LiveData is treated like a null title.
            if (viewModelErrorTitle != null) {
                viewModelErrorTitleGet = (java.lang.String) viewModelErrorTitle.getValue();
            } else {
                viewModelErrorTitleGet = null;
            }
            // Only null hides the text; an empty title string still counts as present and leaves
            // it VISIBLE.
            boolean viewModelErrorTitleNotNull = viewModelErrorTitleGet != null;

            if((dirtyFlags & 0x94L) != 0) {
                if(viewModelErrorTitleNotNull) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read searchModel.errorTitle.getValue() != null ? View.VISIBLE : View.GONE
            viewSearchModelErrorTitleVisibility = ((viewModelErrorTitleNotNull) ? (View.VISIBLE) : (View.GONE));
        } else {
            viewSearchModelErrorTitleVisibility = 0;
            viewModelErrorTitleGet = null;
        }
        if ((dirtyFlags & 0x98L) != 0) {
            androidx.lifecycle.LiveData viewModelErrorMessage = null;
            if (searchModel != null) {
                // read searchModel.errorMessage
                viewModelErrorMessage = searchModel.errorMessage;
            }
            updateLiveDataRegistration(3, viewModelErrorMessage);

            if (viewModelErrorMessage != null) {
                viewModelErrorMessageGet = (java.lang.String) viewModelErrorMessage.getValue();
            } else {
                viewModelErrorMessageGet = null;
            }
            boolean viewModelErrorMessageNotNull = viewModelErrorMessageGet != null;

            if((dirtyFlags & 0x98L) != 0) {
                if(viewModelErrorMessageNotNull) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // read searchModel.errorMessage.getValue() != null ? View.VISIBLE : View.GONE
            viewSearchModelErrorMessageFlag = ((viewModelErrorMessageNotNull) ? (View.VISIBLE) : (View.GONE));
        } else {
            viewSearchModelErrorMessageFlag = 0;
            viewModelErrorMessageGet = null;
        }
    } else {
        // These defaults only satisfy definite assignment: the writes below test 0x92, 0x94 and
        // 0x98, all inside 0x9e, so none of them runs on this path.
        viewSearchModelRefreshingFlag = 0;
        viewSearchModelErrorTitleVisibility = 0;
        viewSearchModelErrorMessageFlag = 0;
        viewModelErrorMessageGet = null;
        viewModelErrorTitleGet = null;
    }
    // 0xd1 is the list bit, the model bit 0x10, invalidate 0x80 and 0x40; 0x40 is never set in
    // the code shown, but the error model is the search model, so 0x10 covers a new one.
    if ((dirtyFlags & 0xd1L) != 0) {
        androidx.lifecycle.LiveData<?> viewModelListLive = null;
        if (errorModel != null) {
            // read errorModel.listLive
            viewModelListLive = errorModel.loading;
        }
        // Local field 0 links later changes of this LiveData to bit 0x1, one of the 0xd1 bits.
        updateLiveDataRegistration(0, viewModelListLive);

        // read !errorModel.listLive.getValue()
        boolean viewSearchModelListLiveGet = safeUnbox(!safeUnbox(viewModelListLive != null
            ? (java.lang.Boolean) viewModelListLive.getValue() : listStatusBoolean));

        if((dirtyFlags & 0xc1L) != 0) {
            if(viewSearchModelListLiveGet) {
                    dirtyFlags |= 0x200L;
            } else {
                    dirtyFlags |= 0x100L;
            }
        }
        // The value is the negated loading Boolean: a false value here hides clearLayout,
        // otherwise it keeps the 0 default, View.VISIBLE. Example: loading true gives !true =
        // false, so GONE; loading null unboxes to false, negates to true, so VISIBLE.
        if (!viewSearchModelListLiveGet) {
            viewSearchModelListLiveFlagGone = View.GONE;
        }
    }
    if ((dirtyFlags & 0x98L) != 0) {
        // headerTitle shows the error message and headerSubtitle the error title, each hidden when
        // its value is null.
        kotlinx.coroutines.b0_2.T(this.headerTitle, viewModelErrorMessageGet);
        this.headerTitle.setVisibility(viewSearchModelErrorMessageFlag);
    }
    if ((dirtyFlags & 0x94L) != 0) {
        kotlinx.coroutines.b0_2.T(this.headerSubtitle, viewModelErrorTitleGet);
        this.headerSubtitle.setVisibility(viewSearchModelErrorTitleVisibility);
    }
    if ((dirtyFlags & 0x92L) != 0) {
        this.loadingLayout.setVisibility(viewSearchModelRefreshingFlag);
    }
    if ((dirtyFlags & 0xd1L) != 0) {
        this.clearLayout.setVisibility(viewSearchModelListLiveFlagGone);
    }
  }
}
