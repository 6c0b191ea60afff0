/*
 * Connects a list state and an adapter to a pull-to-refresh layout and a RecyclerView. Setters and
 * the LiveData change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and runs only the blocks
 * they select. Bits 0x1, 0x2 and 0x4 track the apps list, the loading flag and the column count,
 * 0x8 tracks the adapter, and 0x20 forces a full rebind.
 */
package app.databinding3

import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapter2.AppsAdapter
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.CustomRecyclerView
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout

import java.util.ArrayList

class FeedListBinding2 private constructor(
    component: DataBindingComponent,
    view: View,
    bindings: Array<Any?>,
) : RecyclerRefreshBinding(
    component,
    view,
    bindings[1] as PullRefreshLayout,
    bindings[2] as CustomRecyclerView,
    bindings[0] as RelativeLayout,
) {
    /**
     * Starts with every bit set; init's invalidateAll narrows it to 0x20, so the first pass runs
     * every block.
     */
    var mDirtyFlags: Long = -1L

    /**
     * mapBindings collects three views: slot 0 is the empty layout, 1 the refresh layout and 2 the
     * recycler, matching the casts in the base-class call.
     */
    constructor(component: DataBindingComponent, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null))

    /**
     * Binding tags are cleared and the root is tagged with this binding before invalidateAll, so
     * the first rebind finds every view in place.
     */
    init {
        refreshLayout.setTag(null)
        recyclerView.setTag(null)
        emptyLayout.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces the flags rather than ORing into them; 0x20 alone is enough, since every mask in
     * executeBindings includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun setAdapter(listViewModel: AppsAdapter?) {
        this.mAdapter = listViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(6)
        requestRebind()
    }

    /**
     * m passes the changed field id here, and only id 0 counts: it sets the loading bit 0x2 and
     * reports a change.
     */
    fun onChangeListStateRefreshing(localFieldId: Int): Boolean {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    fun onChangeListStateColumnCount(localFieldId: Int): Boolean {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    /**
     * localFieldId is the registration slot from executeBindings: 0 for the apps list, 1 for
     * loading, 2 for column count. Any other slot returns false.
     */
    override fun m(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        var changed = false
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false
                }
                return onChangeListStateColumnCount(fieldId)
            }
            return onChangeListStateRefreshing(fieldId)
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    public override fun executeBindings() {
        // Because the bits are read and cleared together under the lock, a change made while
        // binding runs sets fresh bits for a later pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val listViewModel = mAdapter
        val listState = mViewModel
        val adapterDirty = 0x28L and dirtyFlags
        var refreshing = false
        var appsList: ArrayList<*>? = null
        var columnCountData: androidx.lifecycle.LiveData<*>? = null
        // 0x37 joins the three LiveData bits with 0x10 and 0x20. Each inner block then tests its
        // own bit with those two; for example, a loading change (0x2) runs only the 0x32 block.
        if ((0x37L and dirtyFlags) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                val appsLiveData = listState?.appsResult
                updateLiveDataRegistration(0, appsLiveData)
                appsList = appsLiveData?.value as ArrayList<*>?
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                val refreshingData = listState?.loading
                updateLiveDataRegistration(1, refreshingData)
                // With no list state or no value yet, safeUnbox turns the null into false, so the
                // refresh indicator is switched off.
                refreshing = ViewDataBinding.safeUnbox(refreshingData?.value as Boolean?)
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                columnCountData = listState?.columnCount
                updateLiveDataRegistration(2, columnCountData)
                val columnCount = columnCountData?.value as Int?
            }
        }
        if ((0x32L and dirtyFlags) != 0L) {
            refreshLayout.setRefreshing(refreshing)
        }
        if (adapterDirty != 0L) {
            okio.v.M(recyclerView, listViewModel)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            val recycler: RecyclerView = recyclerView
            // With any other layout manager, the column count is read but not applied.
            if (recycler.layoutManager is GridLayoutManager) {
                val manager = recycler.layoutManager as GridLayoutManager
                // Entering this branch also means the block at 473 ran, so columnCountData was
                // assigned there; it is null only when listState is null, and the count then defaults.
                val spanCount = columnCountData?.value as Int?
                // Two columns unless the state supplies a count.
                manager.setSpanCount(spanCount ?: 2)
            }
        }
        // appsList is null when there is no list state; on a full rebind this runs after the
        // adapter step.
        if ((dirtyFlags and 0x31L) != 0L) {
            okio.v.N(recyclerView, appsList)
        }
    }
}
