/*
 * Binds a tabbed home screen to a LaunchpadViewModel and a pager adapter. Error title, error
 * message, content visibility and a tab list flow from LiveData into two text views, a container
 * and a ViewPager, and an included skeleton binding gets the same view model. Setters, LiveData
 * callbacks and invalidateAll only OR bits into mDirtyFlags under the object lock and then request
 * a rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * masks they hit. The skeleton shares this binding's lifecycle owner, pending state and
 * invalidation, and it is rebound last.
 */
package app.databinding3

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.m_2
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.binding.BindableAdapter
import com.oblalin.aurora.zeus.views.BindViewPagerAdapter
import com.oblalin.aurora.commons.views.CustomTabLayout
import com.oblalin.aurora.zeus.views.ViewPagerCustomDuration
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold
import launchpad.LaunchpadViewModel

/**
 * Slot 6 of the bindings array is the included skeleton binding, and slot 7 is the tab layout,
 * which is found through the R.id.tabs entry in sViewsWithIds.
 */
class HomeTabsBinding private constructor(
    bindingComponent: DataBindingComponent, root: View,
    bindings: Array<Any?>) : TabbedPagerBinding2(bindingComponent, root,
        bindings[6] as ShimmerBinding5, bindings[4] as CustomTextView_Semibold, bindings[5] as CustomTextView_Regular, bindings[3] as RelativeLayout, bindings[7] as CustomTabLayout, bindings[2] as ViewPagerCustomDuration) {
    /**
     * Starts at -1, with every bit set, until init calls invalidateAll, which replaces it with
     * 128. The bits are 1 error message, 2 tabs, 4 error title, 8 skeleton, 16 content visibility,
     * 64 pager adapter and 128 full rebind.
     */
    var mDirtyFlags: Long = -1

    public constructor(bindingComponent: DataBindingComponent,
                       root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds))

    init {
        setContainedBinding(skeleton)
        (bindings[0] as RelativeLayout).setTag(null)
        (bindings[1] as RelativeLayout).setTag(null)
        title.setTag(null)
        subtitle.setTag(null)
        container.setTag(null)
        viewPager.setTag(null)
        setRootTag(root)
        // Called last, after every view field is in place, so that the first rebind sees all of
        // them.
        invalidateAll()
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing. Bit 128 is in every mask used by executeBindings, so the
            // next pass rewrites every view; the skeleton is invalidated too so that it rebinds
            // its own views.
            mDirtyFlags = 128L
        }
        skeleton.invalidateAll()
        super.requestRebind()
    }

    /**
     * Pending when this binding has any dirty bit or when the included skeleton reports pending
     * bindings of its own.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (skeleton.hasPendingBindings()) return true
        return false
    }

    /**
     * Only fieldId 0 counts as a change, and any other id returns false without requesting a
     * rebind. Bit 8 is in no mask of executeBindings, so it only keeps hasPendingBindings true
     * until the next pass clears it.
     */
    fun onChangeSkeleton(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 8L)
            return true
        }
    }

    fun onChangeViewModelTitle(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 4L)
            return true
        }
    }

    fun onChangeViewModelContainerVisibility(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 16L)
            return true
        }
    }

    fun onChangeViewModelTabs(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 2L)
            return true
        }
    }

    /**
     * Routes an observer callback by the local id that was given to updateLiveDataRegistration: 0
     * is the error message, 1 the tabs, 2 the error title and 4 the content visibility. Id 3 goes
     * to the skeleton handler, and unknown ids return false.
     */
    public override fun onFieldChange(localFieldId: Int, _object: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = (mDirtyFlags or 1L)
                        return true
                    }
                }
                return false
            }
            1 -> return onChangeViewModelTabs(fieldId)
            2 -> return onChangeViewModelTitle(fieldId)
            3 -> return onChangeSkeleton(fieldId)
            4 -> return onChangeViewModelContainerVisibility(fieldId)
        }
        return false
    }

    /**
     * The skeleton gets the same owner so that its LiveData observers follow this screen's
     * lifecycle.
     */
    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        skeleton.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Bit 64 is in both the adapter mask and the tabs mask. A new adapter is therefore installed
     * and then given the current tab list in the same pass.
     */
    public override fun setPagerAdapter(adapter: BindViewPagerAdapter?) {
        this.pagerAdapter = adapter
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 64L)
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    /**
     * The flags are copied and cleared under the lock. A change that arrives while the views are
     * being written sets fresh bits and triggers another pass instead of being lost.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewmodel: LaunchpadViewModel? = this.viewModel
        val adapter: BindViewPagerAdapter? = this.pagerAdapter
        var subtitleVisibility: Int = 0
        var viewmodelSubtitle: String? = null
        var viewmodelTabs: ArrayList<*>? = null
        var titleVisibility: Int = 0
        var viewmodelTitle: String? = null
        var containerVisibility: Int = 0
        // 0xf7 covers the LiveData bits together with the view-model, adapter and full-rebind
        // bits. It leaves out 8, which does not need any LiveData read.
        if ((dirtyFlags and 0xf7L) != 0L) {
            // Example: an error message change sets bit 1. Both 1 and 0xf7 and 1 and 0xa1 are
            // non-zero, so the message is re-read here and the subtitle is rewritten below, while
            // the title, container and tab branches are skipped. A null message hides the
            // subtitle; an empty one keeps it visible.
            if ((dirtyFlags and 0xa1L) != 0L) {
                val subtitleLiveData = viewmodel?.errorMessage
                // Registering against the current view model's LiveData moves the observer when
                // the view model is replaced; null is passed when there is no view model.
                this.updateLiveDataRegistration(0, subtitleLiveData)
                viewmodelSubtitle = subtitleLiveData?.value as String?
                val hasSubtitle = viewmodelSubtitle != null
                dirtyFlags = dirtyFlags or (if (hasSubtitle) 512L else 256L)
                subtitleVisibility = if (hasSubtitle) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0xe2L) != 0L) {
                val tabsLiveData = viewmodel?.tabs
                this.updateLiveDataRegistration(1, tabsLiveData)
                viewmodelTabs = tabsLiveData?.value
            }
            if ((dirtyFlags and 0xa4L) != 0L) {
                val titleLiveData = viewmodel?.errorTitle
                this.updateLiveDataRegistration(2, titleLiveData)
                viewmodelTitle = titleLiveData?.value as String?
                val hasTitle = viewmodelTitle != null
                dirtyFlags = dirtyFlags or (if (hasTitle) 2048L else 1024L)
                titleVisibility = if (hasTitle) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0xb0L) != 0L) {
                val containerVisibilityLiveData = viewmodel?.contentVisibility
                this.updateLiveDataRegistration(4, containerVisibilityLiveData)
                // safeUnbox turns a missing value into 0, which is View.VISIBLE, so the container
                // is shown when the view model or its value is null.
                containerVisibility = safeUnbox(containerVisibilityLiveData?.value as Int?)
            }
        }
        // Bits 64 and 128 only: the adapter is set on a full rebind or after setPagerAdapter,
        // never on a LiveData change.
        val adapterChanged = dirtyFlags and 0xc0L
        if ((dirtyFlags and 0xa0L) != 0L) {
            skeleton.setViewModel(viewmodel)
        }
        if ((dirtyFlags and 0xa4L) != 0L) {
            TextViewBindingAdapter.setText(title, viewmodelTitle)
            title.setVisibility(titleVisibility)
        }
        if ((dirtyFlags and 0xa1L) != 0L) {
            TextViewBindingAdapter.setText(subtitle, viewmodelSubtitle)
            subtitle.setVisibility(subtitleVisibility)
        }
        if ((dirtyFlags and 0xb0L) != 0L) {
            container.setVisibility(containerVisibility)
        }
        if (adapterChanged != 0L) {
            // This runs before the tab branch below, which reads the adapter back from the pager.
            // In the other order, new tabs would be handed to the previous adapter.
            viewPager.setAdapter(adapter)
        }
        if ((dirtyFlags and 0xe2L) != 0L) {
            // Tabs are passed on only when the list is non-null and the pager's adapter is a
            // BindableAdapter; otherwise the adapter keeps its current data.
            if (viewmodelTabs != null && viewPager.getAdapter() is BindableAdapter<*>) {
                @Suppress("UNCHECKED_CAST")
                val bindableAdapter = viewPager.getAdapter() as BindableAdapter<Any?>
                bindableAdapter.setData(viewmodelTabs)
            }
        }
        // Runs any pending bindings of the included skeleton after this binding's own views have
        // been written.
        executeBindingsOn(skeleton)
    }

    companion object {
        @JvmField
        val sIncludes = m_2(10)

        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // The layout included under slot 1 fills slot 6 with skeleton_launchpad. The views
            // found by id fill slots 7 to 9 of the 10 slots that are passed to mapBindings.
            sIncludes.setIncludes(1, arrayOf("skeleton_launchpad"), intArrayOf(6), intArrayOf(R.layout.skeleton_launchpad))
            sViewsWithIds.put(R.id.tabs, 7)
            sViewsWithIds.put(R.id.tabseperator, 8)
            sViewsWithIds.put(R.id.imageViewRefresh, 9)
        }
    }
}
