/*
 * Renders a list page from a DorlaZaViewModel with three included layouts. Each LiveData read in
 * executeBindings is registered under a fixed slot, and onFieldChange turns a change in slot n
 * into dirty bit 1 << n. setViewModel adds 0x200 and invalidateAll sets 0x400, and both fall
 * inside every view-model mask. executeBindings reads only the LiveData whose bits are set and
 * adds derived bits to its local copy in order, so later blocks can test them. It then writes the
 * affected views and runs the included bindings. Pending checks, invalidation and the lifecycle
 * owner are passed on to those included bindings.
 */
package app.databinding2;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.imageload.QueuedLiveData;
import app.fentelio.DorlaZaViewModel;
import app.core.state.AppPreferences;
import app.databinding4.SearchBarIncludeBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.util.HashMap;

public final class RecognitionUsersBinding extends ListPageBinding {
  /**
   * Thirteen slots; index 0 includes three layouts whose bindings land in slots 7, 8 and 9, in the
   * order of the name array.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);

  public static final SparseIntArray sViewsWithIds;

  /**
   * Bits 0x1 to 0x100 mark changes in slots 0 to 8, 0x200 a new view model and 0x400 a full
   * invalidation; higher bits appear only in executeBindings' local copy.
   */
  public long dirtyFlags = -1L;

  static {
    sIncludes.setIncludes(0,
        new String[] {"sf_error_layout", "common_search_bar_layout", "skeleton_expertise_company_value"},
        new int[] {7, 8, 9},
        new int[] {R.layout.sf_error_layout, R.layout.common_search_bar_layout, R.layout.skeleton_expertise_company_value});
    sViewsWithIds = new SparseIntArray();
    // View ids supply slots 10 to 12; slots 1 to 6 appear in neither table.
    sViewsWithIds.put(R.id.recyclerViewCompanyValue, 10);
    sViewsWithIds.put(R.id.recyclerViewSelectedValues, 11);
    sViewsWithIds.put(R.id.nextParentLayout, 12);
  }

  public RecognitionUsersBinding(DataBindingComponent bindingComponent, View root) {
    // All 13 slots are filled here, including the included bindings described by sIncludes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private RecognitionUsersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the parent constructor's parameter order; a mismatched slot throws
    // ClassCastException.
    super(bindingComponent, root, (PullRefreshLayout) bindings[4], (View) bindings[1],
        (CustomTextView_Semibold) bindings[6], (DetailHeaderBinding) bindings[7],
        (CustomTextView_Regular) bindings[2], (RecyclerView) bindings[10], (RecyclerView) bindings[11],
        (SearchBarIncludeBinding) bindings[8], (CustomTextView_Semibold) bindings[3],
        (ShimmerBinding8) bindings[9], (CustomTextView_Semibold) bindings[5]);
    ConstraintLayout nextParentLayout = (ConstraintLayout) bindings[12];
    refreshLayout.setTag(null);
    emptyView.setTag(null);
    titleView.setTag(null);
    // Ties each included binding to this one so its rebinds are handled as part of this binding's
    // pass.
    setContainedBinding(shimmer);
    ((ConstraintLayout) bindings[0]).setTag(null);
    subtitleView.setTag(null);
    setContainedBinding(searchLayout);
    messageView.setTag(null);
    setContainedBinding(errorView);
    footerView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Setting 0x400 makes the first pass run every block, including the brand colour and error
    // visibility writes that run only then.
    invalidateAll();
  }

  /**
   * Slot 6 is the getValueMap LiveData; fieldId 0 means the whole value changed, and any other id
   * is ignored.
   */
  public final boolean onChangeViewModelSelectedUsers(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 5 is the isEmpty LiveData; only fieldId 0 sets its bit.
   */
  public final boolean onChangeViewModelIsEmpty(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Read once; with a null model every LiveData is null, so Booleans unbox to false and the
    // selection count is zero.
    DorlaZaViewModel viewModel = this.mViewModel;
    Boolean searchActiveValue = null;
    float nextAlpha = 0.0F;
    LiveData<?> contentLoadedData;
    Boolean contentLoadedValue;
    int refreshVisibility;
    boolean needToShow;
    String emptyTitle;
    boolean emptyTitleIsNull;
    int emptyVisibility;
    String selectedUsersText;
    String nextText;
    boolean hasSelectedUsers;
    boolean contentLoaded;
    // 0x677 is the union of the LiveData masks below; when none match, the else branch zeroes
    // every derived value.
    if ((dirtyFlags & 0x677L) != 0L) {
      long contentLoadedFlags = dirtyFlags & 0x601L;
      if (contentLoadedFlags != 0L) {
        if (viewModel != null) {
          contentLoadedData = viewModel.getContentLoaded();
        } else {
          contentLoadedData = null;
        }
        // Registering a null LiveData under slot 0 releases the earlier observer, so a replaced
        // model no longer triggers this binding.
        updateLiveDataRegistration(0, contentLoadedData);
        if (contentLoadedData != null) {
          contentLoadedValue = (Boolean) contentLoadedData.getValue();
        } else {
          contentLoadedValue = null;
        }
        contentLoaded = safeUnbox(contentLoadedValue);
        if (contentLoadedFlags != 0L) {
          long withFlags;
          long extraFlag;
          // The branch bits set here go only into the local copy and are not tested again in this
          // method.
          if (contentLoaded) {
            withFlags = dirtyFlags | 0x1000L | 0x10000L;
            extraFlag = 0x100000L;
          } else {
            withFlags = dirtyFlags | 0x800L | 0x8000L;
            extraFlag = 0x80000L;
          }
          dirtyFlags = withFlags | extraFlag;
        }
        // Example: loaded gives refreshLayout VISIBLE and alpha 1.0; not loaded gives GONE, alpha
        // 0.5 and a disabled titleView below.
        refreshVisibility = contentLoaded ? View.VISIBLE : View.GONE;
        nextAlpha = contentLoaded ? 1.0F : 0.5F;
      } else {
        refreshVisibility = 0;
        contentLoaded = false;
        contentLoadedData = null;
        contentLoadedValue = null;
      }
      if ((dirtyFlags & 0x602L) != 0L) {
        LiveData<?> needToShowData;
        if (viewModel != null) {
          needToShowData = viewModel.isLoading();
        } else {
          needToShowData = null;
        }
        updateLiveDataRegistration(1, needToShowData);
        // The isLoading value goes to refreshLayout.setIsNeedToShow; a null model or value counts
        // as false.
        needToShow = safeUnbox(needToShowData != null ? (Boolean) needToShowData.getValue() : null);
      } else {
        needToShow = false;
      }
      long emptyTitleFlags = dirtyFlags & 0x604L;
      if (emptyTitleFlags != 0L) {
        LiveData<?> emptyTitleData;
        if (viewModel != null) {
          emptyTitleData = viewModel.errorTitle;
        } else {
          emptyTitleData = null;
        }
        updateLiveDataRegistration(2, emptyTitleData);
        if (emptyTitleData != null) {
          emptyTitle = (String) emptyTitleData.getValue();
        } else {
          emptyTitle = null;
        }
        // Records whether the title is missing so the null can be swapped for an empty string
        // before reaching messageView.
        emptyTitleIsNull = emptyTitle == null;
        if (emptyTitleFlags != 0L) {
          dirtyFlags |= emptyTitleIsNull ? 0x40000L : 0x20000L;
        }
      } else {
        emptyTitle = null;
        emptyTitleIsNull = false;
      }
      long emptyFlags = dirtyFlags & 0x620L;
      if (emptyFlags != 0L) {
        LiveData<?> isEmptyData;
        if (viewModel != null) {
          isEmptyData = viewModel.isEmpty();
        } else {
          isEmptyData = null;
        }
        updateLiveDataRegistration(5, isEmptyData);
        boolean isEmpty = safeUnbox(safeUnbox(isEmptyData != null ? (Boolean) isEmptyData.getValue()
            : null));
        if (emptyFlags != 0L) {
          dirtyFlags |= isEmpty ? 0x4000000L : 0x2000000L;
        }
        // An empty list makes emptyView, subtitleView and messageView VISIBLE; otherwise all three
        // are GONE.
        if (!isEmpty) {
          emptyVisibility = View.GONE;
        } else {
          emptyVisibility = View.VISIBLE;
        }
      } else {
        emptyVisibility = 0;
      }
      // 0x651 gathers every input of the footer's visibility: the value map, the getSelectedItems
      // LiveData, contentLoaded, a new model and invalidation.
      long selectedUsersFlags = dirtyFlags & 0x651L;
      if (selectedUsersFlags != 0L) {
        LiveData<?> selectedUsersData;
        if (viewModel != null) {
          selectedUsersData = viewModel.getValueMap();
        } else {
          selectedUsersData = null;
        }
        updateLiveDataRegistration(6, selectedUsersData);
        HashMap selectedUsers;
        if (selectedUsersData != null) {
          selectedUsers = (HashMap) selectedUsersData.getValue();
        } else {
          selectedUsers = null;
        }
        int selectedCount;
        if (selectedUsers != null) {
          // The count is the map size, zero when the model, LiveData or map is null.
          selectedCount = selectedUsers.size();
        } else {
          selectedCount = 0;
        }
        // Example: three entries give recognition_selected_users formatted with 3; the string is
        // built only under mask 0x640.
        selectedUsersText = (dirtyFlags & 0x640L) != 0L
            ? footerView.getResources().getString(R.string.recognition_selected_users, Integer.valueOf(selectedCount)) : null;
        if (selectedCount > 0) {
          hasSelectedUsers = true;
        } else {
          hasSelectedUsers = false;
        }
        if (selectedUsersFlags != 0L) {
          // Bit 0x10000000 marks a non-empty map and decides below whether contentLoaded is read
          // again.
          dirtyFlags |= hasSelectedUsers ? 0x10000000L : 0x8000000L;
        }
        long nextTextFlags = dirtyFlags & 0x640L;
        if (nextTextFlags != 0L) {
          boolean showNext = safeUnbox(hasSelectedUsers);
          if (nextTextFlags != 0L) {
            dirtyFlags |= showNext ? 0x4000L : 0x2000L;
          }
          // Any entry selects common_next for titleView, while an empty map selects common_skip.
          nextText = titleView.getResources().getString(showNext ? R.string.common_next : R.string.common_skip);
        } else {
          nextText = null;
        }
      } else {
        selectedUsersText = null;
        nextText = null;
        hasSelectedUsers = false;
      }
    } else {
      selectedUsersText = null;
      nextText = null;
      emptyTitle = null;
      contentLoadedData = null;
      contentLoadedValue = null;
      nextAlpha = 0.0F;
      refreshVisibility = 0;
      needToShow = false;
      emptyVisibility = 0;
      contentLoaded = false;
      hasSelectedUsers = false;
      emptyTitleIsNull = false;
    }
    if ((dirtyFlags & 0x604L) != 0L) {
      if (emptyTitleIsNull) {
        emptyTitle = "";
      }
    } else {
      emptyTitle = null;
    }
    // The selected-users label is shown only when content is loaded, users are selected and search is inactive.
    int selectedUsersVisibility;
    boolean showSelectedUsers;
    // Reached only with a non-empty map; it re-reads the contentLoaded LiveData, falling back to
    // the value read earlier when the LiveData is null.
    if ((dirtyFlags & 0x10000000L) != 0L) {
      if (viewModel != null) {
        contentLoadedData = viewModel.getContentLoaded();
      }
      selectedUsersVisibility = 0;
      updateLiveDataRegistration(0, contentLoadedData);
      showSelectedUsers = safeUnbox(contentLoadedData != null ? (Boolean) contentLoadedData.getValue() : contentLoadedValue);
    } else {
      selectedUsersVisibility = 0;
      showSelectedUsers = false;
    }
    long showSelectedFlags = dirtyFlags & 0x651L;
    if (showSelectedFlags != 0L) {
      // After this, showSelectedUsers holds only when content is loaded and the map has at least
      // one entry.
      if (!hasSelectedUsers) {
        showSelectedUsers = false;
      }
      if (showSelectedFlags != 0L) {
        if (showSelectedUsers) {
          dirtyFlags |= 0x400000L;
        } else {
          dirtyFlags |= 0x200000L;
        }
      }
    } else {
      showSelectedUsers = false;
    }
    boolean searchInactive;
    // The getSelectedItems value is read only when showSelectedUsers held; a null model or value
    // counts as inactive, so the footer can still show.
    if ((dirtyFlags & 0x400000L) != 0L) {
      QueuedLiveData searchActiveData;
      if (viewModel != null) {
        searchActiveData = viewModel.getSelectedItems();
      } else {
        searchActiveData = null;
      }
      updateLiveDataRegistration(4, searchActiveData);
      searchInactive = !safeUnbox(searchActiveData != null ? (Boolean) searchActiveData.getValue() : searchActiveValue);
    } else {
      searchInactive = false;
    }
    long labelFlags = dirtyFlags & 0x651L;
    if (labelFlags != 0L) {
      // Example: loaded, two entries and a false or null getSelectedItems value give showLabel
      // true and a VISIBLE footer; any failing input gives GONE.
      boolean showLabel = safeUnbox(showSelectedUsers ? searchInactive : false);
      if (labelFlags != 0L) {
        dirtyFlags |= showLabel ? 0x1000000L : 0x800000L;
      }
      if (!showLabel) {
        selectedUsersVisibility = View.GONE;
      }
    }
    if ((0x601L & dirtyFlags) != 0L) {
      refreshLayout.setVisibility(refreshVisibility);
      titleView.setEnabled(contentLoaded);
      // setAlpha is guarded to API 11 and above, while the enabled state is written on every
      // level.
      if (getBuildSdkInt() >= 11) {
        titleView.setAlpha(nextAlpha);
      }
    }
    if ((0x602L & dirtyFlags) != 0L) {
      refreshLayout.setIsNeedToShow(needToShow);
    }
    if ((0x620L & dirtyFlags) != 0L) {
      emptyView.setVisibility(emptyVisibility);
      subtitleView.setVisibility(emptyVisibility);
      messageView.setVisibility(emptyVisibility);
    }
    if ((0x640L & dirtyFlags) != 0L) {
      kotlinx.coroutines.b0_2.T(titleView, nextText);
      kotlinx.coroutines.b0_2.T(footerView, selectedUsersText);
    }
    // Only invalidateAll sets 0x400, so the brand colour and hidden error view are applied on the
    // first pass and after full invalidations, not on LiveData changes.
    if ((0x400L & dirtyFlags) != 0L) {
      titleView.setTextColor(AppPreferences.getBrandColor());
      errorView.setVisible(Boolean.FALSE);
    }
    if ((0x600L & dirtyFlags) != 0L) {
      // Runs on a new model or invalidation to hand the model to the shimmer and error bindings.
      shimmer.setAlbum(viewModel);
      errorView.setModel(viewModel);
    }
    if ((dirtyFlags & 0x604L) != 0L) {
      kotlinx.coroutines.b0_2.T(messageView, emptyTitle);
    }
    if ((dirtyFlags & 0x651L) != 0L) {
      footerView.setVisibility(selectedUsersVisibility);
    }
    // Included bindings run after this binding's own writes on every pass, even when none of the
    // bits here were set.
    executeBindingsOn(shimmer);
    executeBindingsOn(searchLayout);
    executeBindingsOn(errorView);
  }

  @Override
  public final boolean hasPendingBindings() {
    // Pending work in this binding or in any included binding counts.
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (shimmer.hasPendingBindings()) {
      return true;
    }
    if (searchLayout.hasPendingBindings()) {
      return true;
    }
    if (errorView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(DorlaZaViewModel viewModel) {
    // The new model is read only in the next pass, which re-fetches each LiveData and re-registers
    // the slots, moving observers to the new model.
    this.mViewModel = viewModel;
    synchronized (this) {
      // 0x200 is the view model bit, read with the contentLoaded and other view-model blocks.
      dirtyFlags |= 0x200L;
    }
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces all bits with 0x400, which lies in every block's mask, so nothing pending is
      // lost.
      dirtyFlags = 1024L;
    }
    // Included bindings are invalidated too, since their own flags are separate.
    shimmer.invalidateAll();
    searchLayout.invalidateAll();
    errorView.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // localFieldId is the slot given to updateLiveDataRegistration or held by an included binding;
    // each case sets bit 1 << slot when fieldId is 0.
    switch (localFieldId) {
      // Slot 0 is the contentLoaded LiveData, handled inline with bit 0x1.
      case 0: {
        LiveData<?> data = (LiveData<?>) object;
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 1L;
            changed = true;
          }
        }
        return changed;
      }
      case 1: {
        LiveData<?> data = (LiveData<?>) object;
        return onChangeViewModelIsNeedToShow(fieldId);
      }
      case 2: {
        LiveData<?> data = (LiveData<?>) object;
        return onChangeViewModelEmptyTitle(fieldId);
      }
      // Slots 3, 7 and 8 belong to included bindings rather than LiveData.
      case 3: {
        DetailHeaderBinding binding = (DetailHeaderBinding) object;
        return onChangeErrorLayout(fieldId);
      }
      case 4: {
        QueuedLiveData data = (QueuedLiveData) object;
        return onChangeViewModelSearchActive(fieldId);
      }
      case 5: {
        LiveData<?> data = (LiveData<?>) object;
        return onChangeViewModelIsEmpty(fieldId);
      }
      case 6: {
        Object data = object;
        return onChangeViewModelSelectedUsers(fieldId);
      }
      case 7: {
        SearchBarIncludeBinding binding = (SearchBarIncludeBinding) object;
        return onChangeSearchBar(fieldId);
      }
      case 8: {
        ShimmerBinding8 binding = (ShimmerBinding8) object;
        return onChangeShimmer(fieldId);
      }
      default:
        return false;
    }
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passing the owner on lets the included bindings observe their own LiveData with the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    shimmer.setLifecycleOwner(lifecycleOwner);
    searchLayout.setLifecycleOwner(lifecycleOwner);
    errorView.setLifecycleOwner(lifecycleOwner);
  }

  public final boolean onChangeErrorLayout(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeSearchBar(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x80L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 8, the shimmer binding, maps to bit 0x100.
   */
  public final boolean onChangeShimmer(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x100L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 1, the isLoading LiveData, maps to bit 0x2, which feeds only the setIsNeedToShow block.
   */
  public final boolean onChangeViewModelIsNeedToShow(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 4 is the getSelectedItems LiveData; its bit 0x10 lies in mask 0x651, so any change
   * re-evaluates the footer visibility.
   */
  public final boolean onChangeViewModelSearchActive(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 2, errorTitle, maps to bit 0x4, which drives the text written to messageView.
   */
  public final boolean onChangeViewModelEmptyTitle(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }
}
