/*
 * Binds a pull-to-refresh list screen to a ListViewModel and a ContentAdapter. Setters,
 * invalidateAll and LiveData change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, reads only the LiveData values
 * whose bits are set, and pushes them into the refresh layout, the title and subtitle texts, the
 * header and the recycler view. The cards, error message, content visibility, loading and error
 * title LiveData each use their own registration slot, 0 to 4, and m routes a change in slot N to
 * the matching dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.gallery.ContentAdapter;
import app.listing3.ListViewModel;
import com.simpplr.cb.arcfield.R;
import kotlinx.coroutines.b0_2;
import bindingutils.BindingAdapters;

import java.util.List;

public final class RefreshListBinding2 extends ListBinding {
    
    /**
     * Ids mapBindings cannot find by tag alone; the refresh image is placed in slot 6 of the
     * seven-slot array.
     */
    public static final SparseIntArray sViewsWithIds;
    
    /**
     * Dirty bits: 0x1 cards, 0x2 error message, 0x4 content visibility, 0x8 loading, 0x10 error
     * title, 0x20 adapter, 0x80 full invalidation; 0x40 also appears in every view-model mask
     * below.
     */
    public long mDirtyFlags = -1L;
    
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imageViewRefresh, 6);
    }
    
    public RefreshListBinding2(DataBindingComponent component, View view) {
        // Seven slots: indices 0 to 5 go to the superclass views and index 6 holds the refresh
        // image.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7,
                null, sViewsWithIds));
    }
    private RefreshListBinding2(DataBindingComponent component, View view, Object[] objects) {
        super(component, view
                , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) objects[4]
                , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) objects[2]
                , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) objects[3]
                , (android.widget.RelativeLayout) objects[1]
                , (com.oblalin.aurora.sfcore.views.CustomRecyclerView) objects[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[0]
        );
        
        // Clears the tags mapBindings used to locate each view, so the views no longer carry them.
        this.refreshLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.headerLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout.setTag(null);
        
        // Stores this binding on the root view so it can later be looked up from that view.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first full bind, so every view gets its values even if nothing is ever
        // set.
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits in one locked step; a change that arrives during binding sets
        // fresh bits and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ContentAdapter adapter = this.adapter;
        ListViewModel viewModel = this.viewModel;
        int visibilityBoxed;
        List contentValue;
        int subtitleVisibility;
        String titleValue;
        int titleVisibility;
        boolean refreshingObj;
        String subtitleValue;
        // 0xdf covers every bit except the adapter bit 0x20, so a change to the adapter alone
        // skips all LiveData reads.
        if ((dirtyFlags & 0xdfL) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                MutableLiveData contentObservable;
                if (viewModel != null) {
                    contentObservable = viewModel.getCards();
                } else {
                    contentObservable = null;
                }
                // Registers slot 0 on the current cards LiveData, replacing any earlier one; its
                // changes come back through m with localFieldId 0.
                updateLiveDataRegistration(0, contentObservable);
                if (contentObservable != null) {
                    contentValue = (List) contentObservable.getValue();
                } else {
                    contentValue = null;
                }
            } else {
                contentValue = null;
            }
            
            long subtitleFlags = dirtyFlags & 0xc2L;
            if (subtitleFlags != 0L) {
                androidx.lifecycle.LiveData<?> subtitleObj = viewModel != null ? viewModel.errorMessage : null;
                updateLiveDataRegistration(1, subtitleObj);
                
                if (subtitleObj != null) {
                    subtitleValue = (String) subtitleObj.getValue();
                } else {
                    subtitleValue = null;
                }
                
                boolean subtitleValueObj = subtitleValue != null;
                if (subtitleFlags != 0L) {
                    dirtyFlags |= subtitleValueObj ? 0x800L : 0x400L;
                }
                
                // the subtitle view is gone while there is no subtitle
                subtitleVisibility = subtitleValueObj ? 0 : 8;
            } else {
                subtitleValue = null;
                subtitleVisibility = 0;
            }
            
            if ((dirtyFlags & 0xc4L) != 0L) {
                androidx.lifecycle.LiveData<?> visibilityLiveDataObj = viewModel != null ? viewModel.contentVisibility : null;
                updateLiveDataRegistration(2, visibilityLiveDataObj);
                
                // safeUnbox turns a null value into 0, so a missing value leaves the header
                // VISIBLE.
                visibilityBoxed = ViewDataBinding.safeUnbox(visibilityLiveDataObj != null ? (Integer) visibilityLiveDataObj.getValue() : null);
            } else {
                visibilityBoxed = 0;
            }
            
            if ((dirtyFlags & 0xc8L) != 0L) {
                androidx.lifecycle.LiveData refreshLiveDataObj = viewModel != null ? viewModel.loading : null;
                updateLiveDataRegistration(3, refreshLiveDataObj);
                
                // A null loading value unboxes to false, so the layout is shown as not refreshing.
                refreshingObj = ViewDataBinding.safeUnbox(refreshLiveDataObj != null ? (Boolean) refreshLiveDataObj.getValue() : null);
            } else {
                refreshingObj = false;
            }
            
            long titleFlags = dirtyFlags & 0xd0L;
            if (titleFlags != 0L) {
                androidx.lifecycle.LiveData<?> titleObj = viewModel != null ? viewModel.errorTitle : null;
                updateLiveDataRegistration(4, titleObj);
                
                if (titleObj != null) {
                    titleValue = (String) titleObj.getValue();
                } else {
                    titleValue = null;
                }
                
                boolean titleValueObj = titleValue != null;
                if (titleFlags != 0L) {
                    dirtyFlags |= titleValueObj ? 0x200L : 0x100L;
                }
                
                // the title view is gone while there is no title
                titleVisibility = titleValueObj ? 0 : 8;
            } else {
                titleVisibility = 0;
                titleValue = null;
            }
            
        } else {
            titleVisibility = 0;
            subtitleVisibility = 0;
            visibilityBoxed = 0;
            subtitleValue = null;
            contentValue = null;
            refreshingObj = false;
            titleValue = null;
        }
        // Each view is written only when one of its bits is set; for example, a change to cards
        // sets just 0x1, which only the 0xc1 mask matches, so only bindItems runs.
        if ((dirtyFlags & 0xc8L) != 0L) {
            this.refreshLayout.setRefreshing(refreshingObj);
        }
        
        if ((dirtyFlags & 0xd0L) != 0L) {
            b0_2.T(this.titleText, titleValue);
            this.titleText.setVisibility(titleVisibility);
        }
        
        if ((dirtyFlags & 0xc2L) != 0L) {
            b0_2.T(this.subtitleText, subtitleValue);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        
        if ((dirtyFlags & 0xc4L) != 0L) {
            this.headerLayout.setVisibility(visibilityBoxed);
        }
        
        // 0xa0 is the adapter bit plus full invalidation, so the adapter is set on the first bind
        // and after each setAdapter.
        if ((dirtyFlags & 0xa0L) != 0L) {
            this.recyclerView.setAdapter(adapter);
        }
        
        if ((dirtyFlags & 0xc1L) != 0L) {
            // Receives null when there is no view model or no cards value.
            BindingAdapters.bindItems(this.recyclerView, contentValue);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x80, which every mask in executeBindings contains,
            // so the next pass rebinds every view.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean result = false;
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        result = true;
                    }
                }
                return result;
            case 1 :
                return onChangeViewModelSubtitle(fieldId);
            case 2 :
                return onChangeViewModelVisibility(fieldId);
            case 3 :
                return onChangeViewModelRefreshing(fieldId);
            case 4 :
                return onChangeViewModelTitle(fieldId);
        }
        return false;
    }
    @Override
    public final void setAdapter(ContentAdapter adapter) {
        // Sets only the adapter bit, so the next pass calls setAdapter on the recycler view and
        // leaves the other views alone.
        this.adapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(196);
        requestRebind();
    }
    /**
     * Each of these marks one LiveData dirty when fieldId is 0 (error title 0x10, error message
     * 0x2, loading 0x8, content visibility 0x4); any other fieldId returns false.
     */
    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelRefreshing(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
}
