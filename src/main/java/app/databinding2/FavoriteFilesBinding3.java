/*
 * Binds a header-and-list screen to a files view model, a list adapter and one included shimmer
 * layout; the screen has a pull-to-refresh layout. Setters and LiveData callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * re-reads just the LiveData whose bits are set, re-registering them in observer slots 0 to 4. It
 * then pushes the values into the refresh spinner, the title and subtitle texts, the header
 * visibility, the list items and the adapter. The included binding shares the lifecycle owner, the
 * pending check and the execution pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.util.List;

import bindingutils.BindingAdapters;

public final class FavoriteFilesBinding3 extends RecyclerHeaderBaseBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array has eight binding slots in all. Slot 0, the root, holds one include whose tag
        // name and layout fill slot 6, which the constructor casts to ShimmerBinding2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"sf_skeleton_favorite_files"},
            new int[] {6},
            new int[] { R.layout.sf_skeleton_favorite_files});
        // These views are found by resource id rather than by layout tag; imageViewRefresh lands
        // in slot 7 of the array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewRefresh, 7);
    }
    /**
     * This is the included layout's binding, taken from slot 6. invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all call into it, so it must be assigned before
     * invalidateAll first runs.
     */
    @androidx.annotation.NonNull
    public final ShimmerBinding2 mboundView0;

    /**
     * m routes observer slot 4, the errorTitle LiveData, here. Only a field id of 0 sets bit 0x10,
     * which drives the title text and its visibility; any other id leaves the flags alone and
     * returns false.
     */
    public final boolean onChangeFavoritesFlag(int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * m routes observer slot 1, the errorMessage LiveData, here; bit 0x2 makes the next pass
     * rebind the subtitle text and its visibility.
     */
    public final boolean onChangeLoadingFlag(int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * m routes observer slot 2, contentVisibility, here; bit 0x4 makes the next pass re-read it
     * and reapply the header layout's visibility.
     */
    public final boolean onChangeTitleFlag(int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * m routes observer slot 3, the list from getFileLiveData, here; bit 0x8 makes the next pass
     * hand that list to the recycler view again.
     */
    public final boolean onChangeEmptyFlag(int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * mapBindings walks the inflated tree once and returns the 8-slot array that the private
     * constructor unpacks. The array is filled from the layout tags, the include table and the id
     * table.
     */
    public FavoriteFilesBinding3(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FavoriteFilesBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 5 become the base class views. A layout whose views are not of these types
        // fails here with a ClassCastException.
        super(bindingComponent, root, (PullRefreshLayout) bindings[4], (CustomTextView_Semibold) bindings[2],
                (CustomTextView_Regular) bindings[3], (RelativeLayout) bindings[1], (CustomRecyclerView) bindings[5],
                (RelativeLayout) bindings[0]);
        // only checked for its type
        ImageView imageViewRefresh = (ImageView) bindings[7];
        // The layout tags used to find these views are cleared once the views are mapped.
        this.refreshLayout.setTag(null);
        this.mboundView0 = (ShimmerBinding2) bindings[6];
        // Registering the include as a contained binding links its rebind requests to this
        // binding.
        setContainedBinding(this.mboundView0);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.headerLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.footerLayout.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets it be fetched from the view
        // later.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty for the first pass. It dereferences mboundView0, so it has to
        // come after the assignment above.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // This assigns rather than ORs. The single bit 0x80 is part of every mask executeBindings
        // tests, so one pass re-reads and reapplies everything.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Bindings are pending while any bit is set here or in the included binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeLoadingFlag(fieldId);
            case 2 :
                return onChangeTitleFlag(fieldId);
            case 3 :
                return onChangeEmptyFlag(fieldId);
            case 4 :
                return onChangeFavoritesFlag(fieldId);
        }
        return false;
    }
    @Override
    public final void setViewmodel(app.questions.filter.SiteDashboardFilesViewModel viewmodel) {
        // Bit 0x20 is in every LiveData mask, so replacing the view model re-reads all five
        // LiveData on the next pass and re-registers them on the new model.
        this.mEventModel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // BR._all tells property listeners that every property may have changed.
        notifyPropertyChanged(com.simpplr.cb.arcfield.BR._all);
        requestRebind();
    }

    @Override
    public final void setAdapter(app.adapter.view.MultiViewAdapter adapter) {
        // Bit 0x40 appears only in mask 0xc0, so a new adapter is just attached and no LiveData is
        // read. For example, dirty 0x40 gives 0x40 & 0xbf = 0 and 0x40 & 0xc0 = 0x40.
        this.mListModel = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Property id 196 refers to the adapter variable, as in the other list bindings.
        notifyPropertyChanged(196);
        requestRebind();
    }

        @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its LiveData observers start and stop
        // together with this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final void executeBindings() {
        // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits
        // for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works on one view model and one
        // adapter.
        app.questions.filter.SiteDashboardFilesViewModel eventModel = mEventModel;
        app.adapter.view.MultiViewAdapter listModel = mListModel;
        java.lang.String eventModelSubtitleGetValue = null;
        List eventModelEmptyGetValue = null;
        int eventModelSubtitleVisibilityInt = 0;
        java.lang.String eventModelTitleGetValue = null;
        int eventModelHeaderVisibilityVisibilityInt = 0;
        boolean eventModelLoadingGetValue = false;
        int eventModelTitleVisibilityInt = 0;
        // 0xbf covers every bit from 0x1 to 0x20 plus 0x80: all LiveData bits, the view model and
        // invalidate-all. Only an adapter change (0x40) skips the LiveData reads.
        if((dirtyFlags & 0xbfL) != 0) {
            // 0xa1 means invalidate-all, a new view model, or a change in the loading LiveData
            // (slot 0).
            if((dirtyFlags & 0xa1L) != 0) {
                androidx.lifecycle.LiveData<?> eventModelLoading = null;
                if (eventModel != null) {
                    // read eventModel.loading
                    eventModelLoading = eventModel.loading;
                }
                // Slot 0 here must match the case in m that sets bit 0x1. When the view model has
                // changed, this call also moves the observer.
                updateLiveDataRegistration(0, eventModelLoading);
                // safeUnbox turns a null LiveData or a null value into false, so the spinner stops
                // when there is no data.
                eventModelLoadingGetValue = safeUnbox(eventModelLoading != null ? (Boolean) eventModelLoading.getValue() : null);
            }
            if((dirtyFlags & 0xa2L) != 0) {
                androidx.lifecycle.LiveData<?> eventModelSubtitle = null;
                if (eventModel != null) {
                    // read eventModel.subtitle
                    eventModelSubtitle = eventModel.errorMessage;
                }
                // Slot 1 here must match the m case that leads to bit 0x2.
                updateLiveDataRegistration(1, eventModelSubtitle);
                if (eventModelSubtitle != null) {
                    eventModelSubtitleGetValue = (java.lang.String) eventModelSubtitle.getValue();
                }
                // Any non-null text gives VISIBLE for the subtitle; a null at any step (view
                // model, LiveData or value) gives GONE.
                boolean eventModelSubtitleVisibilityJavaLangObjectNull = (eventModelSubtitleGetValue) != (null);
                if((dirtyFlags & 0xa2L) != 0) {
                    if(eventModelSubtitleVisibilityJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read eventModel.subtitle.getValue() != null ? View.VISIBLE : View.GONE
                eventModelSubtitleVisibilityInt = (eventModelSubtitleVisibilityJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if((dirtyFlags & 0xa4L) != 0) {
                androidx.lifecycle.LiveData<?> eventModelHeaderVisibility = null;
                if (eventModel != null) {
                    // read eventModel.headerVisibility
                    eventModelHeaderVisibility = eventModel.contentVisibility;
                }
                updateLiveDataRegistration(2, eventModelHeaderVisibility);
                // A null value unboxes to 0, which equals View.VISIBLE, so the header shows by
                // default.
                eventModelHeaderVisibilityVisibilityInt = safeUnbox(eventModelHeaderVisibility != null ? (Integer) eventModelHeaderVisibility.getValue() : null);
            }
            if((dirtyFlags & 0xa8L) != 0) {
                androidx.lifecycle.MutableLiveData eventModelEmpty = null;
                if (eventModel != null) {
                    // read eventModel.empty
                    eventModelEmpty = eventModel.getFileLiveData();
                }
                updateLiveDataRegistration(3, eventModelEmpty);
                if (eventModelEmpty != null) {
                    // The list stays null when the view model or the LiveData is missing, and null
                    // is still passed to setItems.
                    eventModelEmptyGetValue = (List) eventModelEmpty.getValue();
                }
            }
            if((dirtyFlags & 0xb0L) != 0) {
                androidx.lifecycle.LiveData<?> eventModelTitle = null;
                if (eventModel != null) {
                    // read eventModel.title
                    eventModelTitle = eventModel.errorTitle;
                }
                updateLiveDataRegistration(4, eventModelTitle);
                if (eventModelTitle != null) {
                    eventModelTitleGetValue = (java.lang.String) eventModelTitle.getValue();
                }
                // The title follows the same rule as the subtitle, applied to errorTitle: non-null
                // text shows it, and null hides it with GONE.
                boolean eventModelTitleVisibilityJavaLangObjectNull = (eventModelTitleGetValue) != (null);
                if((dirtyFlags & 0xb0L) != 0) {
                    if(eventModelTitleVisibilityJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read eventModel.title.getValue() != null ? View.VISIBLE : View.GONE
                eventModelTitleVisibilityInt = (eventModelTitleVisibilityJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // From here a view is written only when its mask was hit, so an untouched view keeps its
        // current state.
        if ((dirtyFlags & 0xa1L) != 0) {
            this.refreshLayout.setRefreshing(eventModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // The include receives the view model only when the model is replaced or everything is
            // invalidated (0xa0), not on each LiveData change.
            this.mboundView0.setEntry(eventModel);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            kotlinx.coroutines.b0_2.T(this.titleText, eventModelTitleGetValue);
            this.titleText.setVisibility(eventModelTitleVisibilityInt);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            kotlinx.coroutines.b0_2.T(this.subtitleText, eventModelSubtitleGetValue);
            this.subtitleText.setVisibility(eventModelSubtitleVisibilityInt);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.headerLayout.setVisibility(eventModelHeaderVisibilityVisibilityInt);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // On a full pass (0x80) the items are set before the adapter below is attached.
            BindingAdapters.setItems(this.recyclerView, eventModelEmptyGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.recyclerView.setAdapter(listModel);
        }
        // Runs the included binding's own pending work in this same pass, after the setEntry call
        // above.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventModel.loading
        flag 1 (0x2L): eventModel.subtitle
        flag 2 (0x4L): eventModel.headerVisibility
        flag 3 (0x8L): eventModel.empty
        flag 4 (0x10L): eventModel.title
        flag 5 (0x20L): eventModel
        flag 6 (0x40L): listModel
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): eventModel.subtitle.getValue() == null
        flag 9 (0x200L): eventModel.subtitle.getValue() != null
        flag 10 (0x400L): eventModel.title.getValue() == null
        flag 11 (0x800L): eventModel.title.getValue() != null
    flag mapping end*/
}
