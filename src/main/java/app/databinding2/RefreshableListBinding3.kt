/*
 * Binds a pull-to-refresh list: its adapter, the item list, the refreshing state and a grid column
 * count. The adapter comes from setViewModel. The list, the refreshing flag and the column count
 * come from three LiveData on mPageModel. Each is registered under local id 0, 1 or 2 during
 * executeBindings, so m can turn a later change into dirty bit 1, 2 or 4. Each pass copies and
 * clears the bits under the lock and updates only the views whose mask matches.
 */
package app.databinding2

import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.views.CustomRecyclerView
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

import adapters.BindingAdapters
import app.adapter.view.AppsAdapter

/**
 * Slot 0 is the root RelativeLayout, slot 1 the refresh layout and slot 2 the recycler view.
 */
class RefreshableListBinding3 private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : RefreshListBinding3(bindingComponent, root, bindings[1] as PullRefreshLayout,
        bindings[2] as CustomRecyclerView, bindings[0] as RelativeLayout) {

    /**
     * Maps three slots; no views are looked up by id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null)
    )

    // bits: 1 apps list, 2 refreshing, 4 column count, 8 adapter, 32 rebind all
    var dirtyFlags: Long = -1

    init {
        refreshLayout.tag = null
        recyclerView.tag = null
        rootLayout.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 32 is the full-rebind bit 0x20, which every mask in executeBindings includes.
            dirtyFlags = 32
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Dispatches LiveData changes by the local id given to updateLiveDataRegistration. Id 0 is the
     * apps list, 1 the refreshing flag and 2 the column count, and any other id returns false.
     * Only fieldId 0 marks a bit; for example, id 1 with fieldId 0 sets 0x2 through
     * onChangeRefreshing.
     */
    override fun m(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        var changed = false
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false
                }
                `object` as androidx.lifecycle.LiveData<*>?
                return onChangeColumnCount(fieldId)
            }
            `object` as androidx.lifecycle.LiveData<*>?
            return onChangeRefreshing(fieldId)
        }
        `object` as androidx.lifecycle.LiveData<*>?
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    /**
     * Bit 0x8 only swaps the adapter, leaving the list, the refreshing state and the span count as
     * they are.
     */
    override fun setViewModel(AppsAdapter: AppsAdapter?) {
        this.mViewModel = AppsAdapter
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(6)
        requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.mViewModel
        val pageModel = this.mPageModel
        val dirtyAdapter = 0x28L and dirtyFlags
        var pageModelYValueBoolean = false
        val appsAdapterAppsLiveDataValue: ArrayList<*>?
        val appsAdapterColumnsLiveData: androidx.lifecycle.LiveData<*>?

        if (0x37L and dirtyFlags != 0L) {
            if (dirtyFlags and 0x31L != 0L) {
                // read pageModel.appsList
                val appsAdapterAppsLiveData = if (pageModel != null) pageModel.appsLiveData else null
                updateLiveDataRegistration(0, appsAdapterAppsLiveData)
                appsAdapterAppsLiveDataValue =
                        if (appsAdapterAppsLiveData != null) appsAdapterAppsLiveData.value as ArrayList<*>? else null
            } else {
                appsAdapterAppsLiveDataValue = null
            }
            if (dirtyFlags and 0x32L != 0L) {
                // read pageModel.mRefreshing
                val refreshingLiveData = if (pageModel != null) pageModel.loading else null
                updateLiveDataRegistration(1, refreshingLiveData)
                // safeUnbox turns a missing LiveData or a null value into false, which stops the
                // refreshing state.
                pageModelYValueBoolean = ViewDataBinding.safeUnbox(
                        if (refreshingLiveData != null) refreshingLiveData.value as Boolean? else null)
            }
            if (dirtyFlags and 0x34L != 0L) {
                // read pageModel.mColumnCount
                appsAdapterColumnsLiveData = if (pageModel != null) pageModel.columnsLiveData else null
                updateLiveDataRegistration(2, appsAdapterColumnsLiveData)
                if (appsAdapterColumnsLiveData != null) {
                    appsAdapterColumnsLiveData.value as Int?
                }
            } else {
                appsAdapterColumnsLiveData = null
            }
        } else {
            appsAdapterColumnsLiveData = null
            appsAdapterAppsLiveDataValue = null
        }

        if (0x32L and dirtyFlags != 0L) {
            refreshLayout.setRefreshing(pageModelYValueBoolean)
        }
        if (dirtyAdapter != 0L) {
            this.recyclerView.adapter = viewModel
        }
        if (dirtyFlags and 0x34L != 0L) {
            val recyclerView: RecyclerView = this.recyclerView
            val columnCountLiveData = appsAdapterColumnsLiveData
            // The span count changes only when the manager is a GridLayoutManager. It uses the
            // LiveData value, or 2 when the value or the LiveData is null, so a value of 3 gives
            // three columns and an unset value gives two.
            if (recyclerView.layoutManager is GridLayoutManager) {
                val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
                val manager = layoutManager as GridLayoutManager
                val appsAdapterColumnsLiveDataGetValue = columnCountLiveData?.value as Int?
                manager.setSpanCount(appsAdapterColumnsLiveDataGetValue ?: 2)
            }
        }
        // The list value is null when the page model or its LiveData is missing, and setItems
        // receives it unchanged.
        if (dirtyFlags and 0x31L != 0L) {
            BindingAdapters.setItems(this.recyclerView, appsAdapterAppsLiveDataValue)
        }
    }

    /**
     * Called from m for local id 1. Only fieldId 0 marks bit 0x2 and returns true; any other field
     * id leaves the flags alone.
     */
    fun onChangeRefreshing(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    /**
     * Works like onChangeRefreshing but for local id 2, marking bit 0x4 so the next pass resets
     * the span count.
     */
    fun onChangeColumnCount(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
                return true
            }
        }
        return false
    }
}
