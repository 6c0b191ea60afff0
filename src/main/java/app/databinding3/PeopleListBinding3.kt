/*
 * Binds a swipe-to-refresh people list to a PeopleViewModel. LiveData for error title, error
 * message, error code, people items, loading and refreshing drives the texts, the container, a
 * FrameLayout, the recycler view and the refresh spinner. Setters and LiveData callbacks OR bits
 * into mDirtyFlags under the lock and request a rebind; executeBindings takes and clears them and
 * touches only the views whose masks were hit. The binding is also its own refresh listener. A
 * pull calls _internalCallbackOnRefresh, which updates the view model's LiveData and starts
 * loading, and those changes come back through onFieldChange to update the views.
 */
package app.databinding3

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import imageload.BindingUtils
import app.content.feed.LoadPeopleTilesCoroutine
import app.content.feed.PeopleViewModel
import app.coroutines.CoroutineLauncher
import app.lifecycle.ViewModelScopes
import app.refresh.RefreshListenerBridge
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.zeus.generated.callback.OnRefreshListener
import com.oblalin.aurora.commons.views.CustomRecyclerView
import kotlinx.coroutines.Dispatchers

/**
 * mapBindings is called with 7 slots and no include or id tables. Slot 0 is the root layout and
 * slot 6 is kept as mallViews.
 */
class PeopleListBinding3 private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>
) : SwipeRefreshBinding(bindingComponent, root, bindings[4] as CustomTextView_Semibold, bindings[5] as CustomTextView_Regular, bindings[3] as RelativeLayout, bindings[2] as CustomRecyclerView, bindings[1] as SwipeRefreshLayout), OnRefreshListener.Listener {
    /**
     * The bits are 1 error title, 2 items, 4 refreshing, 8 loading, 16 error code, 32 error
     * message, 64 isRefreshing variable, 256 view model and 512 full rebind.
     */
    var mDirtyFlags: Long = -1L
    val mallViews: FrameLayout
    /**
     * Built with this binding as its listener, and attached to the SwipeRefreshLayout only on a
     * full rebind.
     */
    val mCallback582: RefreshListenerBridge

    constructor(bindingComponent: DataBindingComponent, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null))

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        mallViews = bindings[6] as FrameLayout
        mallViews.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        container.setTag(null)
        // This recycler view keeps the tag people, while the other views have their tags cleared.
        itemsRecyclerView.setTag("people")
        swipeRefreshLayout.setTag(null)
        setRootTag(root)
        // Created before invalidateAll so that the first full rebind has a listener to attach.
        mCallback582 = RefreshListenerBridge(this)
        invalidateAll()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing. Bit 512 is in every mask, so the next pass rewrites all
            // views and also attaches the refresh listener, which is the one step gated on 512
            // alone.
            mDirtyFlags = 512L
        }
        super.requestRebind()
    }

    /**
     * Each onChange handler treats only fieldId 0 as a change and sets its own bit; other ids
     * return false without requesting a rebind.
     */
    fun onChangeViewModelTitle(index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 1L)
            return true
        }
    }

    fun onChangeViewModelItems(index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 2L)
            return true
        }
    }

    fun onChangeViewModelRefreshing(index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 4L)
            return true
        }
    }

    fun onChangeViewModelProgress(index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 8L)
            return true
        }
    }

    fun onChangeViewModelEmpty(index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 16L)
            return true
        }
    }

    fun onChangeViewModelSubtitle(index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 32L)
            return true
        }
    }

    /**
     * The local ids match the updateLiveDataRegistration calls in executeBindings, with 0 to 5 in
     * the same order as the bits 1 to 32.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelTitle(fieldId)
            1 -> return onChangeViewModelItems(fieldId)
            2 -> return onChangeViewModelRefreshing(fieldId)
            3 -> return onChangeViewModelProgress(fieldId)
            4 -> return onChangeViewModelEmpty(fieldId)
            5 -> return onChangeViewModelSubtitle(fieldId)
        }
        return false
    }

    /**
     * Bit 64 is in no view mask. The value is read only by the refresh callback, so setting it
     * changes no view.
     */
    public override fun setRefreshing(isRefreshing: Boolean?) {
        this.isRefreshing = isRefreshing
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 64L)
        }
        notifyPropertyChanged(93)
        super.requestRebind()
    }

    /**
     * Bit 256 is in every LiveData mask, so a new view model re-registers all six observers and
     * rewrites the views. The refresh listener is not reattached, since that step needs bit 512.
     */
    public override fun setViewModel(viewModel: PeopleViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 256L)
        }
        notifyPropertyChanged(197)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel: PeopleViewModel? = this.viewModel
        var viewmodelSubtitle: String? = null
        var viewmodelTitle: String? = null
        var titleVisibility: Int = 0
        var viewmodelRefreshing: Boolean = false
        var emptyVisibility: Int = 0
        var viewmodelItems: ArrayList<*>? = null
        var subtitleVisibility: Int = 0
        var progressVisibility: Int = 0
        // 0x33f is the six LiveData bits plus 256 and 512, so a pass raised only by bit 64 skips
        // every read.
        if ((dirtyFlags and 0x33fL) != 0L) {
            if ((dirtyFlags and 0x301L) != 0L) {
                val titleLiveData = viewModel?.errorTitle
                super.updateLiveDataRegistration(0, titleLiveData)
                viewmodelTitle = titleLiveData?.value
                val hasTitle = viewmodelTitle != null
                dirtyFlags = dirtyFlags or (if (hasTitle) 2048L else 1024L)
                titleVisibility = if (hasTitle) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x302L) != 0L) {
                val itemsLiveData = viewModel?.peopleLiveData
                super.updateLiveDataRegistration(1, itemsLiveData)
                viewmodelItems = itemsLiveData?.value as ArrayList<*>?
            }
            if ((dirtyFlags and 0x304L) != 0L) {
                val refreshingLiveData = viewModel?.refreshing
                super.updateLiveDataRegistration(2, refreshingLiveData)
                // safeUnbox makes a null refreshing value false, so the spinner is stopped when
                // there is no view model.
                viewmodelRefreshing = safeUnbox(refreshingLiveData?.value)
            }
            if ((dirtyFlags and 0x308L) != 0L) {
                val progressLiveData = viewModel?.loadingLiveData
                super.updateLiveDataRegistration(3, progressLiveData)
                val viewmodelProgress = safeUnbox(progressLiveData?.value)
                dirtyFlags = dirtyFlags or (if (viewmodelProgress) 32768L else 16384L)
                // Inverted: while loading is true the FrameLayout is GONE, and it is VISIBLE when
                // loading is false or null.
                progressVisibility = if (viewmodelProgress) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x310L) != 0L) {
                val emptyLiveData = viewModel?.errorCode
                super.updateLiveDataRegistration(4, emptyLiveData)
                // The error code is used directly as a visibility value. Null becomes 0, which is
                // View.VISIBLE, and the refresh callback writes View.GONE here to hide the
                // container.
                emptyVisibility = safeUnbox(emptyLiveData?.value)
            }
            if ((dirtyFlags and 0x320L) != 0L) {
                val subtitleLiveData = viewModel?.errorMessage
                super.updateLiveDataRegistration(5, subtitleLiveData)
                viewmodelSubtitle = subtitleLiveData?.value
                val hasSubtitle = viewmodelSubtitle != null
                dirtyFlags = dirtyFlags or (if (hasSubtitle) 8192L else 4096L)
                subtitleVisibility = if (hasSubtitle) View.VISIBLE else View.GONE
            }
        }
        if ((dirtyFlags and 0x308L) != 0L) {
            mallViews.setVisibility(progressVisibility)
        }
        if ((dirtyFlags and 0x301L) != 0L) {
            TextViewBindingAdapter.setText(titleText, viewmodelTitle)
            titleText.setVisibility(titleVisibility)
        }
        if ((dirtyFlags and 0x320L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, viewmodelSubtitle)
            subtitleText.setVisibility(subtitleVisibility)
        }
        if ((dirtyFlags and 0x310L) != 0L) {
            container.setVisibility(emptyVisibility)
        }
        if ((dirtyFlags and 0x302L) != 0L) {
            // Items reach the recycler view on an item, view model or full change; a null list is
            // passed as is.
            BindingUtils.setRecyclerViewData(itemsRecyclerView, viewmodelItems)
        }
        if ((dirtyFlags and 0x200L) != 0L) {
            swipeRefreshLayout.setOnRefreshListener(mCallback582)
        }
        // Example: the refresh callback sets refreshing to true, onFieldChange raises bit 4, and
        // this pass turns the spinner on.
        if ((dirtyFlags and 0x304L) != 0L) {
            swipeRefreshLayout.setRefreshing(viewmodelRefreshing)
        }
    }

    // Pull-to-refresh: restarts loading unless a refresh is already running
    public override fun _internalCallbackOnRefresh(sourceId: Int) {
        // Nothing happens without a view model. The isRefreshing variable, set through
        // setRefreshing, picks the load path: true hands off to loadPeople(true), while false
        // starts the tile coroutine here.
        val viewModel: PeopleViewModel? = this.viewModel
        val isRefreshing: Boolean? = this.isRefreshing
        if (viewModel != null) {
            val callbackArg: Boolean = isRefreshing!!
            val refreshingLiveData = viewModel.refreshing
            if (refreshingLiveData.value != true) {
                // Set before any loading starts, so a repeated pull finds it already true. The
                // same change raises bit 4 and shows the spinner.
                refreshingLiveData.value = true
                viewModel.nextPageToken = ""
                // Setting loading to true raises bit 8, which hides mallViews on the next pass.
                viewModel.loadingLiveData.value = true
                if (callbackArg) {
                    viewModel.loadPeople(true)
                } else if (!viewModel.isLoading) {
                    viewModel.nextPageToken = ""
                    viewModel.isLoading = true
                    // GONE flows through the error-code LiveData into the container's visibility
                    // in executeBindings.
                    viewModel.errorCode.value = View.GONE
                    // The load is launched on Dispatchers.IO in the scope that ViewModelScopes
                    // returns for this view model.
                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), Dispatchers.IO, null, LoadPeopleTilesCoroutine(viewModel, true, null), 2)
                }
            }
        }
    }
}
