/*
 * Binds a PeopleViewModel and a nullable enabled flag to a swipe-to-refresh people list with a
 * title, a subtitle, an empty layout and a loading overlay. Six LiveData fields of the model are
 * observed, each under its own local id. When one changes, onFieldChange ORs a matching bit into
 * mDirtyFlags, and the next executeBindings pass rewrites only the views whose mask holds that
 * bit. setModel and invalidateAll set wider bits that recompute every section. refreshListener is
 * attached to the SwipeRefreshLayout, and _internalCallbackOnRefresh, the Listener callback,
 * writes the model's LiveData and starts a load; those writes come back through the same dirty-bit
 * path.
 */
package app.databinding2

import adapters.BindingAdapters
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.content2.PeopleViewModel
import app.content2.TileLoadLambda
import app.refresh2.RefreshListenerAdapter
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.generated.callback.`OnRefreshListener$Listener` as Listener
import com.oblalin.aurora.sfcore.views.CustomRecyclerView
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import common.CoroutineLauncher
import kotlinx.coroutines.CoroutineTextHelper
import kotlinx.coroutines.Dispatchers
import app.image3.DrawableUtils

/**
 * The bindings array has seven slots from mapBindings: slots 1 to 5 go to the base class as swipe
 * layout, list, empty layout, title and subtitle, and init handles slots 0 and 6.
 */
class PeopleSearchBindingImpl private constructor(
    componentRef: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : SwipeListBinding(
    componentRef,
    root,
    bindings[4] as CustomTextView_Semibold,
    bindings[5] as CustomTextView_Regular,
    bindings[3] as RelativeLayout,
    bindings[2] as CustomRecyclerView,
    bindings[1] as SwipeRefreshLayout
), Listener {

    // Pending change bits; 0x200 requests a full rebind.
    @JvmField
    var mDirtyFlags = -1L

    /**
     * Overlay taken from slot 6, whose visibility follows model.loadingLiveData inversely: a true
     * value gives 8, and false or null gives 0.
     */
    @JvmField
    val loadingContainer: FrameLayout

    /**
     * This listener must be assigned before the first executeBindings pass, because the 0x200
     * full-rebind bit attaches it to mSwipeRefresh.
     */
    @JvmField
    val refreshListener: RefreshListenerAdapter

    /**
     * Public entry point that collects the seven views from root and hands them to the private
     * constructor.
     */
    constructor(componentRef: DataBindingComponent?, root: View) : this(
        componentRef,
        root,
        ViewDataBinding.mapBindings(componentRef, root, 7, null, null)
    )

    init {
        (bindings[0] as ConstraintLayout).tag = null
        loadingContainer = bindings[6] as FrameLayout
        loadingContainer.tag = null
        mTitle.tag = null
        mSubtitle.tag = null
        mEmptyLayout.tag = null
        mRecyclerView.tag = "people"
        mSwipeRefresh.tag = null
        // Stores this binding on the root view under R.id.dataBinding so it can be found from the
        // view.
        root.setTag(R.id.dataBinding, this)
        // Created before invalidateAll, so the rebind that the call requests finds the field
        // already set.
        refreshListener = RefreshListenerAdapter(this)
        invalidateAll()
    }

    /**
     * Handles local id 1, the itemsLiveData registration. Only fieldId 0, a change of the LiveData
     * value, counts; it sets 0x2, which the items mask 0x302 picks up.
     */
    fun onChangeModelItemsLiveData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    /**
     * Runs only when a model is bound, and does nothing while model.loading already holds true, so
     * refreshes cannot overlap. The mFlag value chooses between calling loadPeople(true) and
     * launching TileLoadLambda on the IO dispatcher in the model's viewModelScope.
     */
    override fun _internalCallbackOnRefresh(sourceId: Int) {
        val model = mModel
        val refreshRequested = mFlag
        if (model != null) {
            // When a model is bound, mFlag must not be null (setEnabled must have run with a
            // value), or the !! throws.
            val searchRequested: Boolean = refreshRequested!!
            val refreshing = model.loading
            if (refreshing.value != true) {
                refreshing.value = true
                model.nextPageToken = ""
                model.pendingAction.value = true
                // A true flag hands the whole load to loadPeople. A false flag starts a load only
                // when isFetching is clear, and that branch sets isFetching itself.
                if (searchRequested) {
                    model.loadPeople(true)
                } else if (!model.isFetching) {
                    model.nextPageToken = ""
                    model.isFetching = true
                    // model.refreshing is bound as mEmptyLayout's visibility (local id 4), so
                    // writing 8 here reaches that layout on the next pass.
                    model.refreshing.value = 8
                    CoroutineLauncher.launch(
                        DrawableUtils.viewModelScope(model),
                        Dispatchers.IO,
                        null,
                        TileLoadLambda(model, true, null),
                        2
                    )
                }
            }
        }
    }

    /**
     * Flags are copied and cleared under the lock, so a change that arrives while views are
     * written sets a fresh bit for the next pass and is not lost.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val model = mModel
        var subtitle: String? = null
        val title: String?
        val titleVisibility: Int
        val refreshing: Boolean
        val errorVisibility: Int
        val items: ArrayList<*>?
        val subtitleVisibility: Int
        val loadingVisibility: Int
        // 0x33f is 0x200, 0x100 and the six LiveData bits 0x1 to 0x20. Every per-view mask below
        // is one of those bits plus 0x300, so setModel (0x100) or invalidateAll (0x200) recomputes
        // all of them. The 0x40 bit from setEnabled is in no per-view mask.
        if ((0x33fL and dirtyFlags) != 0L) {
            val titleFlags = dirtyFlags and 0x301L
            if (titleFlags != 0L) {
                val titleLiveData = model?.errorTitle
                // Registration index 0 must match the local id that onFieldChange maps to 0x1. The
                // same holds for indexes 1 to 5 below.
                updateLiveDataRegistration(0, titleLiveData)
                title = titleLiveData?.value
                val hasTitle = title != null
                if (titleFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasTitle) 2048L else 1024L)
                }
                // Example: an errorTitle value of "Error" gives hasTitle true and visibility 0; a
                // null value or no model gives 8.
                titleVisibility = if (hasTitle) 0 else 8
            } else {
                titleVisibility = 0
                title = null
            }
            if ((dirtyFlags and 0x302L) != 0L) {
                val itemsLiveData = model?.itemsLiveData
                updateLiveDataRegistration(1, itemsLiveData)
                items = itemsLiveData?.value
            } else {
                items = null
            }
            if ((dirtyFlags and 0x304L) != 0L) {
                val refreshingLiveData = model?.loading
                updateLiveDataRegistration(2, refreshingLiveData)
                // safeUnbox turns a null Boolean into false, so the swipe spinner stops when no
                // model or value exists.
                refreshing = ViewDataBinding.safeUnbox(refreshingLiveData?.value)
            } else {
                refreshing = false
            }
            val loadingFlags = dirtyFlags and 0x308L
            if (loadingFlags != 0L) {
                val loadingLiveData = model?.loadingLiveData
                updateLiveDataRegistration(3, loadingLiveData)
                val loading = ViewDataBinding.safeUnbox(loadingLiveData?.value)
                if (loadingFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (loading) 32768L else 16384L)
                }
                // The mapping is inverted: loading true hides the overlay with 8, and false shows
                // it with 0.
                loadingVisibility = if (loading) 8 else 0
            } else {
                loadingVisibility = 0
            }
            if ((dirtyFlags and 0x310L) != 0L) {
                val errorVisibilityLiveData = model?.refreshing
                updateLiveDataRegistration(4, errorVisibilityLiveData)
                // The Int held in model.refreshing is used directly as the empty layout's
                // visibility; a null value unboxes to 0.
                errorVisibility = ViewDataBinding.safeUnbox(errorVisibilityLiveData?.value)
            } else {
                errorVisibility = 0
            }
            val subtitleFlags = dirtyFlags and 0x320L
            if (subtitleFlags != 0L) {
                val subtitleLiveData = model?.errorMessage
                updateLiveDataRegistration(5, subtitleLiveData)
                if (subtitleLiveData != null) {
                    subtitle = subtitleLiveData.value
                }
                val hasSubtitle = subtitle != null
                if (subtitleFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasSubtitle) 8192L else 4096L)
                }
                subtitleVisibility = if (hasSubtitle) 0 else 8
            } else {
                subtitleVisibility = 0
            }
        } else {
            // No relevant bit was set; these defaults only fill the locals, because every apply
            // step below checks its own mask first.
            title = null
            subtitle = null
            items = null
            subtitleVisibility = 0
            titleVisibility = 0
            refreshing = false
            errorVisibility = 0
            loadingVisibility = 0
        }
        if ((dirtyFlags and 0x308L) != 0L) {
            loadingContainer.visibility = loadingVisibility
        }
        if ((0x301L and dirtyFlags) != 0L) {
            CoroutineTextHelper.setText(mTitle, title)
            mTitle.visibility = titleVisibility
        }
        if ((dirtyFlags and 0x320L) != 0L) {
            CoroutineTextHelper.setText(mSubtitle, subtitle)
            mSubtitle.visibility = subtitleVisibility
        }
        if ((dirtyFlags and 0x310L) != 0L) {
            mEmptyLayout.visibility = errorVisibility
        }
        if ((0x302L and dirtyFlags) != 0L) {
            BindingAdapters.setItems(mRecyclerView, items)
        }
        // The listener is attached only on a full rebind, so it is set once after each
        // invalidateAll and not on every data change.
        if ((0x200L and dirtyFlags) != 0L) {
            mSwipeRefresh.setOnRefreshListener(refreshListener)
        }
        if ((dirtyFlags and 0x304L) != 0L) {
            mSwipeRefresh.isRefreshing = refreshing
        }
    }

    /**
     * Any bit left in mDirtyFlags, including the 0x200 from invalidateAll, means a pass is still
     * due.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * The flags are replaced rather than ORed: 512 is 0x200, which every per-view mask contains,
     * so the next pass rewrites every view and reattaches the listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 512L
        }
        requestRebind()
    }

    /**
     * Local ids follow the registration indexes in executeBindings: 0 errorTitle (0x1), 1
     * itemsLiveData, 2 loading, 3 loadingLiveData, 4 refreshing, 5 errorMessage (0x2 to 0x20).
     * Unknown ids return false.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> return onChangeModelItemsLiveData(fieldId)
            2 -> return onChangeModelRefreshing(fieldId)
            3 -> return onChangeModelLoadingLiveData(fieldId)
            4 -> return onChangeModelErrorVisibility(fieldId)
            5 -> return onChangeModelSubtitle(fieldId)
        }
        return false
    }

    /**
     * mFlag is read only by the refresh callback; its bit 0x40 passes the outer 0x33f test but
     * touches no view.
     */
    override fun setEnabled(enabled: Boolean?) {
        this.mFlag = enabled
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(93)
        super.requestRebind()
    }

    /**
     * 0x100 is in every per-view mask, so a new model (or null) re-registers all six LiveData
     * fields and refreshes every view.
     */
    override fun setModel(model: PeopleViewModel?) {
        this.mModel = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(197)
        super.requestRebind()
    }

    /**
     * Local id 5 (errorMessage) maps to 0x20, which drives the subtitle text and its visibility.
     */
    fun onChangeModelSubtitle(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    /**
     * Local id 3 (loadingLiveData) maps to 0x8, which drives the loading overlay.
     */
    fun onChangeModelLoadingLiveData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
                return true
            }
        }
        return false
    }

    /**
     * Local id 2 (model.loading) maps to 0x4, which drives mSwipeRefresh.isRefreshing.
     */
    fun onChangeModelRefreshing(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    /**
     * Local id 4 (model.refreshing) maps to 0x10, which drives mEmptyLayout's visibility.
     */
    fun onChangeModelErrorVisibility(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }
}
