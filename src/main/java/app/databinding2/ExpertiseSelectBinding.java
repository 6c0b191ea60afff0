/*
 * Binds the expertise selection screen to an ExpertiseViewModel. Its LiveData for list loaded,
 * loading, query, selected items, empty state and go-back set visibility, enabled state, alpha and
 * labels, and two of the three included bindings receive the model. Each LiveData is registered
 * under local field ids 0, 1, 2, 3, 5 or 6. When one changes, m turns that id into a dirty bit;
 * executeBindings then snapshots the bits, re-reads only the affected values and touches only the
 * matching views. Bit 0x400 from invalidateAll appears in every mask, while bit 0x200 from setVm
 * appears in all but the brand-color one.
 */
package app.databinding2;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.core.state.AppPreferences;
import app.databinding4.SearchBarIncludeBinding;
import app.expertise2.ExpertiseViewModel;
import com.oblalin.aurora.commons.model.expertise.ExpertiseItem;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.util.AbstractMap;
import java.util.LinkedHashMap;

public final class ExpertiseSelectBinding extends PullRefreshListBinding3 {
    /**
     * The root layout (slot 0) includes the search bar, error and skeleton layouts, which land in
     * slots 7, 8 and 9 as bindings. Views found only by id take slots 10–12.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 1 list loaded, 2 loading, 4 query, 8 go-back, 32 selected items, 64 empty, and
     * 16/128/256 for included-binding changes. 0x200 marks a new model and 0x400 a full
     * invalidation; higher bits are added only inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"common_search_bar_layout", "sf_error_layout", "skeleton_expertise_company_value"}, new int[]{7, 8, 9}, new int[]{R.layout.common_search_bar_layout, R.layout.sf_error_layout, R.layout.skeleton_expertise_company_value});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerViewExpertise, 10);
        sViewsWithIds.put(R.id.recyclerViewSelectedExpertise, 11);
        sViewsWithIds.put(R.id.nextParentLayout, 12);
    }

    public ExpertiseSelectBinding(DataBindingComponent component, View root2) {
        this(component, root2, ViewDataBinding.mapBindings(component, root2, 13, sIncludes, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the base binding.
    private ExpertiseSelectBinding(DataBindingComponent component, View root2, Object[] bindings) {
        super(component, root2, (PullRefreshLayout) bindings[4], (View) bindings[1], (CustomTextView_Semibold) bindings[6],
                (DetailHeaderBinding) bindings[8], (CustomTextView_Regular) bindings[2], (RecyclerView) bindings[10],
                (RecyclerView) bindings[11], (ConstraintLayout) bindings[0], (SearchBarIncludeBinding) bindings[7],
                (CustomTextView_Semibold) bindings[3], (ShimmerBinding8) bindings[9], (CustomTextView_Semibold) bindings[5]);
        ConstraintLayout nextParentLayout = (ConstraintLayout) bindings[12];
        this.refreshLayout.setTag(null);
        this.emptyState.setTag(null);
        this.actionText.setTag(null);
        // The three included bindings are attached as contained bindings of this one, and the
        // other bound views have their layout tags cleared.
        setContainedBinding(this.filterBar);
        this.bodyText.setTag(null);
        this.footer.setTag(null);
        setContainedBinding(this.statusBar);
        this.titleText.setTag(null);
        setContainedBinding(this.divider);
        this.hintText.setTag(null);
        root2.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Turns a change on local field id 0–8 into its bit: 0→1, 1→2, 2→4, 3→8, 4→16, 5→32, 6→64,
     * 7→128, 8→256. Only property id 0 counts, and any other id returns false. For example, the
     * list-loaded LiveData emitting a value sets bit 1, so the next pass refreshes the 0x601
     * group.
     */
    @Override
    public final boolean m(int fieldId, int index, Object localFieldObject) {
        boolean changed = false;
        switch (fieldId) {
            case 0: {
                androidx.lifecycle.LiveData<?> liveData = (androidx.lifecycle.LiveData<?>) localFieldObject;
                if (index == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                androidx.lifecycle.LiveData<?> liveData = (androidx.lifecycle.LiveData<?>) localFieldObject;
                return onChangeViewModelTitle(index);
            }
            case 2: {
                androidx.lifecycle.LiveData<?> liveData = (androidx.lifecycle.LiveData<?>) localFieldObject;
                return onChangeViewModelSearchText(index);
            }
            case 3: {
                androidx.lifecycle.LiveData<?> liveData = (androidx.lifecycle.LiveData<?>) localFieldObject;
                return onChangeViewModelButtonsEnabled(index);
            }
            case 4: {
                DetailHeaderBinding includedBinding = (DetailHeaderBinding) localFieldObject;
                return onChangeViewModelExpertise(index);
            }
            case 5: {
                androidx.lifecycle.LiveData<?> liveData = (androidx.lifecycle.LiveData<?>) localFieldObject;
                return onChangeViewModelSelectedUsers(index);
            }
            case 6: {
                androidx.lifecycle.LiveData<?> liveData = (androidx.lifecycle.LiveData<?>) localFieldObject;
                return onChangeViewModelHasNext(index);
            }
            case 7: {
                SearchBarIncludeBinding includedBinding = (SearchBarIncludeBinding) localFieldObject;
                return onChangeIncludeSearchBar(index);
            }
            case 8: {
                ShimmerBinding8 includedBinding = (ShimmerBinding8) localFieldObject;
                return onChangeIncludeSkeleton(index);
            }
            default:
                return false;
        }
    }

    @Override
    public final void setVm(ExpertiseViewModel vm) {
        // The model is stored in mHeader, which executeBindings reads. With a null model every
        // LiveData read is null, so booleans unbox to false and the query becomes "".
        this.mHeader = vm;
        synchronized (this) {
            // 0x200 marks a new model: every observed field and the included bindings are re-read.
            this.mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(com.simpplr.cb.arcfield.BR._all);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Also invalidates the three included bindings so they rebind fully together with this
            // one.
            this.mDirtyFlags = 1024L;
        }
        this.statusBar.invalidateAll();
        this.filterBar.invalidateAll();
        this.divider.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Work is pending if a local bit is set or if any included binding is still waiting to
        // rebind.
        synchronized (this) {
            long flags = this.mDirtyFlags;
            if (flags != 0) {
                return true;
            }
        }
        return this.statusBar.hasPendingBindings() || this.filterBar.hasPendingBindings() || this.divider.hasPendingBindings();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same lifecycle owner, so their LiveData observation
        // follows this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.statusBar.setLifecycleOwner(lifecycleOwner);
        this.filterBar.setLifecycleOwner(lifecycleOwner);
        this.divider.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each onChange helper sets one bit for a whole-value change (index 0) and returns true. The
     * bit, not the method name, decides which group executeBindings refreshes; for example,
     * onChangeViewModelTitle sets 2, which is the loading group.
     */
    public final boolean onChangeViewModelSelectedUsers(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    public final boolean onChangeViewModelTitle(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeViewModelExpertise(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    public final boolean onChangeViewModelButtonsEnabled(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeViewModelSearchText(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeViewModelHasNext(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    public final boolean onChangeIncludeSearchBar(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    public final boolean onChangeIncludeSkeleton(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock, so changes arriving during this pass set new bits
            // for the next one.
            this.mDirtyFlags = 0L;
        }
        ExpertiseViewModel model = this.mHeader;
        Boolean noValue = null;
        float nextAlpha = 0.0F;
        androidx.lifecycle.LiveData<Boolean> showContentData;
        Boolean showContentValue;
        int pullRefreshVisibility;
        boolean needToShow;
        String searchText;
        int searchTextMissing;
        String nextLabel;
        String selectedUsersLabel;
        boolean showContent;
        boolean hasSelection;
        int noDataVisibility;
        // 0x66f joins every LiveData group with 0x600. When none of these bits is set, every
        // derived value keeps the default assigned in the else branch.
        if ((0x66fL & dirtyFlags) != 0L) {
            // List loaded (0x601): true shows the refresh layout and enables actionText at alpha
            // 1.0, while false or null hides the layout and dims the text to 0.5. Registering
            // field 0 before reading keeps the binding subscribed to whichever LiveData the
            // current model returns.
            long showContentFlags = dirtyFlags & 0x601L;
            if (showContentFlags != 0L) {
                if (model != null) {
                    showContentData = model.getListLoadedLiveData();
                } else {
                    showContentData = null;
                }
                updateLiveDataRegistration(0, showContentData);
                if (showContentData != null) {
                    showContentValue = showContentData.getValue();
                } else {
                    showContentValue = null;
                }
                showContent = ViewDataBinding.safeUnbox(showContentValue);
                if (showContentFlags != 0L) {
                    long visibilityFlags;
                    long alphaFlag;
                    if (showContent) {
                        visibilityFlags = dirtyFlags | 0x1000L | 0x4000L;
                        alphaFlag = 1048576L;
                    } else {
                        visibilityFlags = dirtyFlags | 0x800L | 0x2000L;
                        alphaFlag = 524288L;
                    }
                    dirtyFlags = visibilityFlags | alphaFlag;
                }
                pullRefreshVisibility = showContent ? 0 : 8;
                nextAlpha = showContent ? 1.0F : 0.5F;
            } else {
                pullRefreshVisibility = 0;
                showContent = false;
                showContentData = null;
                showContentValue = null;
            }
            // Loading is read from model.loading under field id 1 and passed to
            // refreshLayout.setIsNeedToShow, with null unboxing to false.
            if ((dirtyFlags & 0x602L) != 0L) {
                androidx.lifecycle.LiveData<Boolean> needToShowData;
                if (model != null) {
                    needToShowData = model.loading;
                } else {
                    needToShowData = null;
                }
                updateLiveDataRegistration(1, needToShowData);
                needToShow = ViewDataBinding.safeUnbox(needToShowData != null ? needToShowData.getValue() : null);
            } else {
                needToShow = false;
            }
            // Query (0x604): a null value sets searchTextMissing, which later becomes "" so
            // titleText is cleared instead of being given null.
            long searchTextFlags = dirtyFlags & 0x604L;
            if (searchTextFlags != 0L) {
                androidx.lifecycle.LiveData<String> searchTextData;
                if (model != null) {
                    searchTextData = model.getQueryLiveData();
                } else {
                    searchTextData = null;
                }
                updateLiveDataRegistration(2, searchTextData);
                if (searchTextData != null) {
                    searchText = searchTextData.getValue();
                } else {
                    searchText = null;
                }
                if (searchText == null) {
                    searchTextMissing = 1;
                } else {
                    searchTextMissing = 0;
                }
                if (searchTextFlags != 0L) {
                    dirtyFlags |= searchTextMissing != 0 ? 65536L : 32768L;
                }
            } else {
                searchText = null;
                searchTextMissing = 0;
            }
            // 0x629 groups selected items (32), go-back (8) and list loaded (1), because the hint
            // visibility depends on all three. A null map counts as size 0.
            long selectionFlags = dirtyFlags & 0x629L;
            if (selectionFlags != 0L) {
                androidx.lifecycle.LiveData<LinkedHashMap<String, ExpertiseItem>> selectedUsersData;
                if (model != null) {
                    selectedUsersData = model.getSelectedItemsLiveData();
                } else {
                    selectedUsersData = null;
                }
                updateLiveDataRegistration(5, selectedUsersData);
                AbstractMap map;
                if (selectedUsersData != null) {
                    map = selectedUsersData.getValue();
                } else {
                    map = null;
                }
                int size;
                if (map != null) {
                    size = map.size();
                } else {
                    size = 0;
                }
                if (size > 0) {
                    hasSelection = true;
                } else {
                    hasSelection = false;
                }
                if (selectionFlags != 0L) {
                    if (hasSelection) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // Only selection changes or a full refresh (0x620) rebuild the texts. With 3
                // selected items, actionText gets common_next and hintText gets
                // recognition_selected_users formatted with 3; with none, actionText gets
                // common_skip and the hint gets 0.
                long labelFlags = dirtyFlags & 0x620L;
                if (labelFlags != 0L) {
                    boolean hasSelectionValue = ViewDataBinding.safeUnbox(hasSelection);
                    if (labelFlags != 0L) {
                        dirtyFlags |= hasSelectionValue ? 262144L : 131072L;
                    }
                    nextLabel = this.actionText.getResources().getString(hasSelectionValue ? R.string.common_next : R.string.common_skip);
                } else {
                    nextLabel = null;
                }
                selectedUsersLabel = (dirtyFlags & 0x620L) != 0L
                        ? this.hintText.getResources().getString(R.string.recognition_selected_users, Integer.valueOf(size)) : null;
            } else {
                selectedUsersLabel = null;
                nextLabel = null;
                hasSelection = false;
            }
            // Empty (0x640): true gives emptyState, bodyText and titleText visibility 0, and false
            // or null gives 8.
            long noDataFlags = dirtyFlags & 0x640L;
            if (noDataFlags != 0L) {
                androidx.lifecycle.LiveData<Boolean> showNoDataData;
                if (model != null) {
                    showNoDataData = model.getEmptyLiveData();
                } else {
                    showNoDataData = null;
                }
                updateLiveDataRegistration(6, showNoDataData);
                boolean showNoData = ViewDataBinding.safeUnbox(ViewDataBinding.safeUnbox(showNoDataData != null ? showNoDataData.getValue()
                        : null));
                if (noDataFlags != 0L) {
                    dirtyFlags |= showNoData ? 16777216L : 8388608L;
                }
                noDataVisibility = showNoData ? 0 : 8;
            } else {
                noDataVisibility = 0;
            }
        } else {
            // These defaults apply when no LiveData group changed. The view updates that would use
            // them are guarded by the same masks and are skipped.
            selectedUsersLabel = null;
            searchText = null;
            showContentData = null;
            showContentValue = null;
            nextLabel = null;
            nextAlpha = 0.0F;
            noDataVisibility = 0;
            pullRefreshVisibility = 0;
            searchTextMissing = 0;
            hasSelection = false;
            showContent = false;
            needToShow = false;
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            if (searchTextMissing != 0) {
                searchText = "";
            }
        } else {
            searchText = null;
        }
        int selectedUsersVisibility;
        boolean showSelectedUsers;
        // Hint visibility is resolved in steps: list loaded is read again only when there is a
        // selection, and go-back is read only when both hold. For example, 2 selected, list loaded
        // and go-back false gives 0; go-back true, no selection or an unloaded list gives 8.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            if (model != null) {
                showContentData = model.getListLoadedLiveData();
            }
            selectedUsersVisibility = 0;
            updateLiveDataRegistration(0, showContentData);
            showSelectedUsers = ViewDataBinding.safeUnbox(showContentData != null ? showContentData.getValue() : showContentValue);
        } else {
            selectedUsersVisibility = 0;
            showSelectedUsers = false;
        }
        long selectedUsersFlags = dirtyFlags & 0x629L;
        if (selectedUsersFlags != 0L) {
            if (!hasSelection) {
                showSelectedUsers = false;
            }
            if (selectedUsersFlags != 0L) {
                if (showSelectedUsers) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            showSelectedUsers = false;
        }
        boolean notHidden;
        // Go-back is registered under field id 3 and read only on this path. A null value unboxes
        // to false and keeps the hint visible.
        if ((dirtyFlags & 0x400000L) != 0L) {
            androidx.lifecycle.LiveData<Boolean> hideSelectedUsersData;
            if (model != null) {
                hideSelectedUsersData = model.getGoBack();
            } else {
                hideSelectedUsersData = null;
            }
            updateLiveDataRegistration(3, hideSelectedUsersData);
            notHidden = !ViewDataBinding.safeUnbox(hideSelectedUsersData != null ? hideSelectedUsersData.getValue() : noValue);
        } else {
            notHidden = false;
        }
        long selectedUsersVisibilityFlags = dirtyFlags & 0x629L;
        if (selectedUsersVisibilityFlags != 0L) {
            boolean selectedUsersShown = ViewDataBinding.safeUnbox(showSelectedUsers ? notHidden : false);
            if (selectedUsersVisibilityFlags != 0L) {
                dirtyFlags |= selectedUsersShown ? 67108864L : 33554432L;
            }
            if (!selectedUsersShown) {
                selectedUsersVisibility = 8;
            }
        }
        // The SDK check keeps setAlpha, which needs API 11, off older platforms.
        if ((0x601L & dirtyFlags) != 0L) {
            this.refreshLayout.setVisibility(pullRefreshVisibility);
            this.actionText.setEnabled(showContent);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.actionText.setAlpha(nextAlpha);
            }
        }
        if ((0x602L & dirtyFlags) != 0L) {
            this.refreshLayout.setIsNeedToShow(needToShow);
        }
        if ((0x640L & dirtyFlags) != 0L) {
            this.emptyState.setVisibility(noDataVisibility);
            this.bodyText.setVisibility(noDataVisibility);
            this.titleText.setVisibility(noDataVisibility);
        }
        if ((0x620L & dirtyFlags) != 0L) {
            kotlinx.coroutines.b0_2.T(this.actionText, nextLabel);
            kotlinx.coroutines.b0_2.T(this.hintText, selectedUsersLabel);
        }
        // Brand color and the divider's visible flag depend on no LiveData, so invalidateAll
        // (0x400) sets them but setVm does not.
        if ((0x400L & dirtyFlags) != 0L) {
            this.actionText.setTextColor(Color.parseColor(AppPreferences.getBrandColorRaw()));
            this.divider.setVisible(Boolean.TRUE);
        }
        // A new model or a full invalidation passes the model to two of the included bindings.
        if ((0x600L & dirtyFlags) != 0L) {
            this.filterBar.setAlbum(model);
            this.divider.setModel(model);
        }
        // titleText shows the query, or "" when it is null, and takes its visibility from the
        // empty-state group.
        if ((dirtyFlags & 0x604L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.titleText, searchText);
        }
        if ((dirtyFlags & 0x629L) != 0L) {
            this.hintText.setVisibility(selectedUsersVisibility);
        }
        // The included bindings run on every pass regardless of which bits were set, so their own
        // pending changes are flushed along with this binding's.
        this.statusBar.executePendingBindings();
        this.filterBar.executePendingBindings();
        this.divider.executePendingBindings();
    }
}
