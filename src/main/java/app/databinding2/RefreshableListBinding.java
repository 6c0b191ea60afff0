/*
 * Binds a pull-to-refresh list to a FeedPresenter and a MultiViewAdapter. The presenter's loading
 * LiveData, in observer slot 0, drives the refresh spinner. getLinksLiveData, in slot 1, supplies
 * the recycler view's items, while the adapter is attached directly. Setters and LiveData
 * callbacks OR bits into mDirtyFlags; executeBindings takes and clears them and touches only the
 * views whose masks are hit.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.util.ArrayList;

import bindingutils.BindingAdapters;

public final class RefreshableListBinding extends RecyclerRefreshBaseBinding {

    /**
     * m routes slot 1, the list LiveData, here. A field id of 0 sets bit 0x2 so the next pass
     * sends the items again; any other id returns false.
     */
    public final boolean onChangeListState(int fieldId) {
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

    public RefreshableListBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There is no include table or id table: all three views come from layout tags and fill a
        // 3-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private RefreshableListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (PullRefreshLayout) bindings[1], (CustomRecyclerView) bindings[2], (RelativeLayout) bindings[0]);
        this.emptyLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.adapter.view.MultiViewAdapter feedModel = mFeedModel;
        launchpad2.FeedPresenter presenter = mPresenter;
        boolean presenterRefreshingValue = false;
        ArrayList presenterItemsValue = null;
        // 0x1b is every bit except 0x4, so a new adapter on its own skips both LiveData reads.
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x19 means invalidate-all, a new presenter, or a change in the loading LiveData
            // (slot 0).
            if ((dirtyFlags & 0x19L) != 0) {
                // The presenter's loading flag is what runs the refresh spinner.
                androidx.lifecycle.LiveData<Boolean> presenterRefreshing = null;
                if (presenter != null) {
                    presenterRefreshing = presenter.loading;
                }
                updateLiveDataRegistration(0, presenterRefreshing);
                // A null presenter, LiveData or value unboxes to false, which stops the spinner.
                presenterRefreshingValue = safeUnbox(presenterRefreshing != null ? presenterRefreshing.getValue() : null);
            }
            // 0x1a means invalidate-all, a new presenter, or a change in the list LiveData (slot
            // 1). A null presenter leaves the list null, and null is still passed to setItems.
            if ((dirtyFlags & 0x1aL) != 0) {
                // The links the launchpad loaded (this is the links tab's list).
                androidx.lifecycle.LiveData<? extends ArrayList> presenterItems = null;
                if (presenter != null) {
                    presenterItems = presenter.getLinksLiveData();
                }
                updateLiveDataRegistration(1, presenterItems);
                if (presenterItems != null) {
                    presenterItemsValue = presenterItems.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.refreshLayout.setRefreshing(presenterRefreshingValue);
        }
        // 0x14 means invalidate-all or setFeedModel. On a full pass the adapter is attached before
        // setItems runs below.
        if ((dirtyFlags & 0x14L) != 0) {
            this.recyclerView.setAdapter(feedModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setItems(this.recyclerView, presenterItemsValue);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies in every mask tested, so the first pass reads both LiveData and
                // sets the adapter.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setFeedModel(@androidx.annotation.Nullable app.adapter.view.MultiViewAdapter FeedModel) {
            this.mFeedModel = FeedModel;
        synchronized(this) {
            // Bit 0x4 only hits mask 0x14. For example, dirty 0x4 gives 0x4 & 0x1b = 0, so only
            // setAdapter runs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public final void setPresenter(@androidx.annotation.Nullable launchpad2.FeedPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8 lies in 0x19 and 0x1a but not in 0x14. Both LiveData are re-read and
            // re-registered on the new presenter, and the adapter stays as it is.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // localFieldId is the slot from updateLiveDataRegistration. Slot 0 sets 0x1 inline, slot 1
        // goes to onChangeListState, and anything else returns false.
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
                return onChangeListState(fieldId);
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.refreshing
        flag 1 (0x2L): presenter.items
        flag 2 (0x4L): feedModel
        flag 3 (0x8L): presenter
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
