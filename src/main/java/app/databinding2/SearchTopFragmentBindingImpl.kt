/*
 * Binds a TopSearchViewModel's result state and a GlobalSearchTopFragment to the top search
 * screen: a result list inside a PullRefreshLayout, a no-data layout with a no-results title, and
 * a suggestion line whose suggested term is colored and clickable. Only one LiveData, resultState,
 * is observed, under local id 0. Its changes, setViewModel, setFragment and invalidateAll each OR
 * a bit into mDirtyFlags. executeBindings then recomputes the views whose masks include those
 * bits. On a full rebind the cancel button receives backClickListener, and
 * _internalCallbackOnClick finishes the fragment's activity.
 */
package app.databinding2

import adapters.BindingAdapters
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.events3.TopData
import app.globalsearch.top.TopSearchViewModel
import app.widget.text.LinkClickableSpan
import com.google.android.material.datepicker.a0_2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.generated.callback.`OnClickListener$Listener` as Listener
import com.oblalin.aurora.sfcore.globalsearchfiles.top.GlobalSearchTopFragment
import com.oblalin.aurora.sfcore.views.CustomRecyclerView
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import common.CoroutineLauncher
import kotlinx.coroutines.CoroutineTextHelper
import theme.ThemeColors

/**
 * mapBindings fills nine slots: slots 2 to 7 go to the base class, slots 0 and 1 are handled in
 * init, and slot 8 comes from sViewsWithIds.
 */
class SearchTopFragmentBindingImpl private constructor(
    componentRef: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : GlobalSearchBinding(
    componentRef,
    root,
    bindings[6] as PullRefreshLayout,
    bindings[5] as CustomTextView_Semibold,
    bindings[7] as CustomRecyclerView,
    bindings[2] as RelativeLayout,
    bindings[3] as CustomTextView_Semibold,
    bindings[4] as CustomTextView_Semibold
), Listener {

    // Pending change bits; 0x80 requests a full rebind.
    @JvmField
    var mDirtyFlags = -1L

    /**
     * Slot 1 view whose visibility follows the result state's isNoDataFound flag, with 0 when true
     * and 8 otherwise.
     */
    @JvmField
    val noDataLayout: RelativeLayout

    @JvmField
    val backClickListener: a0_2

    constructor(componentRef: DataBindingComponent?, root: View) : this(
        componentRef,
        root,
        ViewDataBinding.mapBindings(componentRef, root, 9, null, sViewsWithIds)
    )

    init {
        refreshLayout.tag = null
        cancelButton.tag = cancelButton.resources.getString(R.string.accessibility)
        (bindings[0] as ConstraintLayout).tag = null
        noDataLayout = bindings[1] as RelativeLayout
        noDataLayout.tag = null
        recyclerView.tag = null
        emptyLayout.tag = null
        searchButton.tag = null
        titleText.tag = null
        root.setTag(R.id.dataBinding, this)
        // Built before invalidateAll, because the 0x80 full-rebind bit attaches it to
        // cancelButton.
        backClickListener = a0_2(this, 1, 2)
        invalidateAll()
    }

    /**
     * The sourceId and view arguments are ignored. With no fragment bound nothing happens;
     * otherwise requireActivity requires the fragment to be attached, or it throws.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val fragment = this.fragment
        if (fragment != null) {
            fragment.requireActivity().finish()
        }
    }

    /**
     * Bits: 0x1 resultState value, 0x2 fragment, 0x20 view model, 0x80 full rebind. 0xa3 covers
     * all four, and 0xa1 drops the fragment bit. A fragment-only change therefore skips the state
     * block and rebuilds just the suggestion span.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val fragment = this.fragment
        val viewModel = this.mViewModel
        var isLoading = false
        val noResultsText: String?
        val listVisibility: Int
        val noDataVisibility: Int
        val suggestionVisibility: Int
        val suggestionSpan: SpannableString?
        val items: ArrayList<TopData>?
        if ((dirtyFlags and 0xa3L) != 0L) {
            val resultState = viewModel?.resultState
            // Index 0 ties this observer to onFieldChange's local id 0; a null view model
            // registers null.
            updateLiveDataRegistration(0, resultState)
            val uiModel = resultState?.value
            val stateFlags = dirtyFlags and 0xa1L
            if (stateFlags != 0L) {
                val needToShowList: Boolean
                val noDataFound: Boolean
                val searchString: String?
                if (uiModel != null) {
                    needToShowList = uiModel.isNeedToShowList()
                    noDataFound = uiModel.isNoDataFound
                    searchString = uiModel.searchString
                    items = uiModel.item
                    isLoading = uiModel.isLoading
                } else {
                    needToShowList = false
                    noDataFound = false
                    isLoading = false
                    searchString = null
                    items = null
                }
                // A null uiModel leaves both flags false, which gives the list and the no-data
                // layout visibility 8.
                val showList = ViewDataBinding.safeUnbox(needToShowList)
                val showNoData = ViewDataBinding.safeUnbox(noDataFound)
                // "%s%s" joins the resource text and searchString; a null searchString is
                // formatted as the text null.
                noResultsText = String.format(
                    "%s%s",
                    titleText.resources.getString(R.string.peopleSearch_no_results_for),
                    searchString
                )
                if (stateFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (showList) 2048L else 1024L)
                }
                if ((dirtyFlags and 0xa1L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (showNoData) 8192L else 4096L)
                }
                listVisibility = if (showList) 0 else 8
                noDataVisibility = if (showNoData) 0 else 8
            } else {
                listVisibility = 0
                noDataVisibility = 0
                isLoading = false
                noResultsText = null
                items = null
            }
            val suggestedString = uiModel?.suggestedString
            val suggestionFlags = dirtyFlags and 0xa1L
            if (suggestionFlags != 0L) {
                val hasSuggestion = CoroutineLauncher.hasText(suggestedString)
                if (suggestionFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasSuggestion) 512L else 256L)
                }
                // hasText true gives 0 and false gives 8; the result sets emptyLayout's visibility
                // below.
                suggestionVisibility = ViewDataBinding.safeUnbox(if (hasSuggestion) 0 else 8)
            } else {
                suggestionVisibility = 0
            }
            // The suggestion text needs the fragment for resources and as the click target, so
            // with no fragment the span stays null.
            if (fragment != null) {
                val suggestion: String =
                    fragment.getString(R.string.search_top_no_result_suggestion, suggestedString)
                if (suggestedString != null) {
                    // Highlight the suggested term and make it clickable
                    val start = suggestion.indexOf(suggestedString)
                    suggestionSpan = SpannableString(suggestion)
                    val colorSpan = ForegroundColorSpan(ThemeColors.getAccentColor())
                    val clickSpan = LinkClickableSpan(4, fragment, suggestedString)
                    suggestionSpan.setSpan(colorSpan, start, suggestedString.length + start, 33)
                    suggestionSpan.setSpan(clickSpan, start, suggestedString.length + start, 33)
                    // LinkMovementMethod lets the LinkClickableSpan on searchButton receive taps.
                    searchButton.movementMethod = LinkMovementMethod.getInstance()
                    searchButton.text = suggestionSpan
                } else {
                    // A null suggested term yields an empty span, so searchButton is cleared
                    // rather than left with older text.
                    suggestionSpan = SpannableString("")
                }
            } else {
                suggestionSpan = null
            }
        } else {
            listVisibility = 0
            noDataVisibility = 0
            suggestionVisibility = 0
            noResultsText = null
            items = null
            suggestionSpan = null
        }
        // The six state-driven views are written together, because the state block fills all their
        // locals at once.
        if ((0xa1L and dirtyFlags) != 0L) {
            refreshLayout.visibility = listVisibility
            refreshLayout.setRefreshing(isLoading)
            noDataLayout.visibility = noDataVisibility
            BindingAdapters.setItems(recyclerView, items)
            emptyLayout.visibility = suggestionVisibility
            CoroutineTextHelper.setText(titleText, noResultsText)
        }
        if ((0x80L and dirtyFlags) != 0L) {
            cancelButton.setOnClickListener(backClickListener)
        }
        if ((dirtyFlags and 0xa3L) != 0L) {
            // Runs under 0xa3, so a fragment-only change also rewrites searchButton with the
            // rebuilt span.
            CoroutineTextHelper.setText(searchButton, suggestionSpan)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * 128 is 0x80, which both masks contain, so the next pass recomputes everything and reattaches
     * the cancel listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128L
        }
        requestRebind()
    }

    /**
     * Only local id 0 (resultState) is registered, so any other id returns false. Only fieldId 0,
     * a change of the value, sets 0x1.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    override fun setViewModel(viewModel: TopSearchViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // 0x20 is in the result-state masks 0xa1 and 0xa3.
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(197)
        super.requestRebind()
    }

    /**
     * 0x2 lies only in 0xa3, so a new fragment affects just the suggestion span and searchButton.
     */
    override fun setFragment(fragment: GlobalSearchTopFragment?) {
        this.fragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(62)
        super.requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Runs on class load, so the id-to-slot table is filled before any constructor calls
         * mapBindings. The view with that id goes to slot 8.
         */
        init {
            sViewsWithIds.put(R.id.tv_try_again_result_for, 8)
        }
    }
}
