/*
 * Binds an album screen to a MediaUploadViewModel: a header text, a container and an included
 * toolbar binding (emptyState) are updated from two observed LiveData values, a title and a
 * position. Setters and change callbacks only OR bits into mDirtyFlags, and b() later takes and
 * clears those bits under the lock and touches only the views whose mask matches. The bits are 0x1
 * isAddingMedia changed, 0x2 toolbar, 0x4 allDoneStatus changed, 0x8 position, 0x10 title, 0x20
 * view model and 0x40 full rebind from j(). j(), h(), r() and b() each forward to the included
 * binding as well.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.m_2;
import androidx.databinding.p_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import app.awareness.MediaUploadViewModel;
import app.imageload.QueuedLiveData;
import app.databinding4.BaseToolbarBinding;

public final class AlbumViewBinding extends ViewPagerBinding {
    /**
     * Table of included layouts for the 6 binding slots; the static block passes it the toolbar
     * layout together with slot 3.
     */
    public static final m_2 sIncludes = new m_2(6);
    /**
     * Maps view ids that have no binding expressions to their slots: the view pager to 4 and the
     * recycler view to 5.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits as listed above; -1 sets all of them until the constructor's j() call
     * overwrites the value with 64.
     */
    public long mDirtyFlags = -1L;

    public AlbumViewBinding(DataBindingComponent bindingComponent, View view) {
        // l receives the slot count 6 and both static tables, and its array is unpacked by index
        // in the private constructor, so the count must cover the highest slot, 5.
        this(bindingComponent, view, l(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private AlbumViewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot indices must match the static tables: 3 is the included toolbar binding, 4 the
        // ViewPager2 and 5 the RecyclerView, while 1 and 2 are the text view and the frame layout.
        super(bindingComponent, view, (ViewPager2) bindings[4], (RecyclerView) bindings[5], (CustomTextView_Semibold) bindings[1], (FrameLayout) bindings[2], (BaseToolbarBinding) bindings[3]);
        this.headerText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.container.setTag(null);
        // Only links the include back to this binding when its slot was filled.
        if (this.emptyState != null) {
            this.emptyState.k = this;
        }
        // Stores the binding on its root view under R.id.dataBinding so it can be found again from
        // the view.
        view.setTag(R.id.dataBinding, this);
        // Runs last, after every field is assigned, to request a full rebind.
        j();
    }

    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        this.emptyState.r(lifecycleOwner);
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x40 is in every mask that b() tests, so the next pass
            // rebinds everything, and the include is reset in the same call.
            this.mDirtyFlags = 64;
        }
        this.emptyState.j();
        o();
    }

    @Override
    public final boolean h() {
        // Own flags are read under the lock, and the include is asked only when none are pending
        // here.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyState.h()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, int fieldId,
                                    Object object) {
        // Ids 0 and 2 match the ids passed to s() in b() for isAddingMedia and allDoneStatus; any
        // id other than 0, 1 or 2 reports no change.
        if (localFieldId == 0) {
            return onChangeViewModeExpandedFalse(fieldId);
        }
        if (localFieldId == 1) {
            return onChangeToolbar(fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeLiveDataFlag(fieldId);
    }

    @Override
    public final void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            // 0x10 reaches b() only through mask 80 (0x50), which pushes the title into the
            // include.
            this.mDirtyFlags |= 0x10;
        }
        a(184);
        o();
    }

    @Override
    public final void setPosition(Integer position) {
        this.mPosition = position;
        synchronized (this) {
            // Bit 0x8 drives only emptyState.setBarColor (mask 72 = 0x48).
            this.mDirtyFlags |= 0x8;
        }
        o();
    }

    @Override
    public final void setViewModel(MediaUploadViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x20 is in masks 97 and 100, so a new view model re-reads both LiveData and
            // refreshes visibility, alpha and enabled state; masks 80 and 72 miss it, so title and
            // bar color are left alone.
            this.mDirtyFlags |= 0x20;
        }
        a(197);
        o();
    }

    @Override
    public final void b() {
        long j;
        synchronized (this) {
            // Flags are taken and cleared in one locked step, so a setter that runs during this
            // pass sets its bit for the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean viewModeExpandedFalseNull = null;
        MutableLiveData viewModelVMSelectedModeViewModeExpandedFalse = null;
        int composite_emptyStateROOTGONEVISIBLE = 0;
        Integer position = this.mPosition;
        int composite_headerTextVISIBLE = 0;
        String title = this.mTitle;
        MediaUploadViewModel viewModel = this.mViewModel;
        boolean viewModelAllDoneStatusJavaLangObjectNullFalse = false;
        float viewModelAllDoneStatusJavaLangObjectNullFalseFloat10 = 0.0f;
        QueuedLiveData viewModelAllDoneStatus = null;
        // 101 = 0x65 joins the LiveData bits 0x1 and 0x4, the view model bit 0x20 and the full
        // rebind bit 0x40. The inner masks split it into 97 = 0x61 for isAddingMedia and 100 =
        // 0x64 for allDoneStatus.
        if ((j & 101) != 0) {
            if ((j & 97) != 0) {
                // With a null view model, null is passed to s() and the value handed to q is null.
                if (viewModel != null) {
                    // True while the media are being saved to the album (cleared by the save result).
                    viewModelVMSelectedModeViewModeExpandedFalse = viewModel.isAddingMedia();
                }
                s(0, viewModelVMSelectedModeViewModeExpandedFalse);
                if (viewModelVMSelectedModeViewModeExpandedFalse != null) {
                    viewModeExpandedFalseNull = (Boolean) viewModelVMSelectedModeViewModeExpandedFalse.getValue();
                }
                boolean viewModeExpanded = q(viewModeExpandedFalseNull);
                // bits above 0x40 only record which branch was taken
                if ((j & 97) != 0) {
                    if (viewModeExpanded) {
                        j |= 1024;
                        j |= 4096;
                    } else {
                        j |= 512;
                        j |= 2048;
                    }
                }
                // Expanded shows the container (0) and makes the header INVISIBLE (4), so its
                // space is kept; otherwise the container is GONE (8) and the header VISIBLE (0).
                composite_emptyStateROOTGONEVISIBLE = viewModeExpanded ? 0 : 8;
                composite_headerTextVISIBLE = viewModeExpanded ? 4 : 0;
            }
            if ((j & 100) != 0) {
                Boolean allDoneStatusValue = null;
                if (viewModel != null) {
                    viewModelAllDoneStatus = viewModel.getAllDoneStatus();
                }
                s(2, viewModelAllDoneStatus);
                if (viewModelAllDoneStatus != null) {
                    allDoneStatusValue = (Boolean) viewModelAllDoneStatus.getValue();
                }
                viewModelAllDoneStatusJavaLangObjectNullFalse = q(allDoneStatusValue);
                if ((j & 100) != 0) {
                    if (viewModelAllDoneStatusJavaLangObjectNullFalse) {
                        j |= 256;
                        j |= 16384;
                    } else {
                        j |= 128;
                        j |= 8192;
                    }
                }
                // Example: allDoneStatus false gives the header alpha 0.5 and disables it, while
                // true gives alpha 1.0 and enables it.
                viewModelAllDoneStatusJavaLangObjectNullFalseFloat10 = viewModelAllDoneStatusJavaLangObjectNullFalse ? 1.0f : 0.5f;
            }
        }
        if ((100 & j) != 0 && p_2.p >= 11) {
            this.headerText.setAlpha(viewModelAllDoneStatusJavaLangObjectNullFalseFloat10);
        }
        if ((100 & j) != 0) {
            this.headerText.setEnabled(viewModelAllDoneStatusJavaLangObjectNullFalse);
        }
        // Both views are set from the same flag in one step, so exactly one of header and
        // container is shown.
        if ((97 & j) != 0) {
            this.headerText.setVisibility(composite_headerTextVISIBLE);
            this.container.setVisibility(composite_emptyStateROOTGONEVISIBLE);
        }
        // 80 = 0x50, so only setTitle (0x10) or a full rebind pushes the title into the include.
        if ((80 & j) != 0) {
            this.emptyState.setTitle(title);
        }
        // 72 = 0x48 tests bit 0x8 (setPosition) and the full rebind bit 0x40.
        if ((72 & j) != 0) {
            this.emptyState.setBarColor(position);
        }
        // Called on every pass after this binding's own updates, whatever bits were set.
        this.emptyState.c();
    }

    /**
     * Only fieldId 0 sets bit 0x1 and returns true; any other field id is ignored with false, and
     * the two handlers below follow the same rule.
     */
    private boolean onChangeViewModeExpandedFalse(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeToolbar(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 0x4 is read through mask 100 in b() to refresh the header's alpha and enabled state.
     */
    public final boolean onChangeLiveDataFlag(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    static {
        // Registers base_toolbar_layout for slot 3, the slot the constructor casts to
        // BaseToolbarBinding.
        sIncludes.a(0, new String[]{"base_toolbar_layout"}, new int[]{3}, new int[]{R.layout.base_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attachmentToViewPager, 4);
        sViewsWithIds.put(R.id.bottomAlbumRecyclerView, 5);
    }
}
