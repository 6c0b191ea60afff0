/*
 * Binds a pager model's live data and a pager adapter to a title, subtitle, container and view
 * pager, and passes its calls on to an included shimmer binding held as toolbar. Setters and
 * change callbacks only OR bits into dirtyFlags under the lock. b() takes and clears those bits,
 * recomputes each value whose mask they hit, and writes only the views guarded by the same mask.
 * Bit 0x80, set by j(), is in every mask and so forces a complete pass.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.m_2
import androidx.databinding.p_2
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.binding.BindableAdapter
import com.oblalin.aurora.sfcore.views.BindViewPagerAdapter
import com.oblalin.aurora.commons.views.CustomTabLayout
import com.oblalin.aurora.sfcore.views.ViewPagerCustomDuration
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold

/**
 * The superclass takes views from fixed slots of the mapped array (6, 4, 5, 3, 7, 2 in that
 * order); each cast must match the view type at its slot or construction throws
 * ClassCastException.
 */
class LaunchpadTabsBinding private constructor(component: DataBindingComponent, view: View, bindings: Array<Any?>) : TabsLayoutBinding(component, view,
        bindings[6] as BaseShimmerBinding, bindings[4] as CustomTextView_Semibold, bindings[5] as CustomTextView_Regular, bindings[3] as RelativeLayout,
        bindings[7] as CustomTabLayout, bindings[2] as ViewPagerCustomDuration) {

    constructor(component: DataBindingComponent, view: View) : this(component, view, mapBindings(component, view))

    /**
     * Starts with every bit set, but init's call to j() replaces it with 0x80; 0x1 to 0x10 are
     * change bits from m(), 0x20 the pager model, 0x40 the adapter.
     */
    var dirtyFlags: Long = -1

    companion object {

        // Included layouts and the indices of views without bound expressions.
        @JvmField
        val INCLUDES: m_2 = m_2(10)

        @JvmField
        val VIEW_INDEX: SparseIntArray

        private fun mapBindings(component: DataBindingComponent, view: View): Array<Any?> = p_2.l(component, view, 10, INCLUDES, VIEW_INDEX)

        init {
            // Name, slot and layout arrays pair by position: the include lands in slot 6, the slot
            // the constructor casts to BaseShimmerBinding.
            INCLUDES.a(1, arrayOf("sf_skeleton_launchpad"), intArrayOf(6), intArrayOf(R.layout.sf_skeleton_launchpad))
            VIEW_INDEX = SparseIntArray()
            VIEW_INDEX.put(R.id.tabs, 7)
            VIEW_INDEX.put(R.id.tabseperator, 8)
            VIEW_INDEX.put(R.id.imageViewRefresh, 9)
        }
    }

    init {
        toolbar?.let { it.k = this }
        (bindings[0] as RelativeLayout).setTag(null)
        (bindings[1] as RelativeLayout).setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        container.setTag(null)
        viewPager.setTag(null)
        // Stores this binding on the root view, so it can be read back with
        // getTag(R.id.dataBinding).
        view.setTag(R.id.dataBinding, this)
        // Runs last, once every view is in place, so the first pass sees the full-rebind bit.
        j()
    }

    /**
     * Reached from m() for id 1, which b() registers for tabsLiveData; bit 2 is in the 0xa2 mask,
     * so the next pass re-reads the pages.
     */
    fun onChangeItems(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2
            }
            return true
        }
        return false
    }

    /**
     * Reached from m() for id 2, which b() registers for errorTitle; bit 4 is in the 0xa4 title
     * mask.
     */
    fun onChangeSeparator(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4
            }
            return true
        }
        return false
    }

    fun onChangeRefreshing(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8
            }
            return true
        }
        return false
    }

    /**
     * Reached from m() for id 4, which b() registers for contentVisibility; bit 16 is in the 0xb0
     * container mask.
     */
    fun onChangeTabsVisible(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 16
            }
            return true
        }
        return false
    }

    /**
     * Bits are copied and cleared inside the lock, so any set by another thread during the pass
     * stay for the next one. Example: after setPagerModel alone the copy is 0x20, which hits 0xa1,
     * 0xa2, 0xa4, 0xb0 and 0xa0 but not the adapter mask 0xc0.
     */
    override fun b() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val pagerModel = this.pagerModel
        val adapter: BindViewPagerAdapter? = this.pagerAdapter
        val subtitleVisibility: Int
        val subtitle: String?
        val pages: ArrayList<*>?
        var titleVisibility: Int
        val title: String?
        val containerVisibility: Int
        // 0xb7 is the union of the four model masks; values from the else branches are never
        // written, since each write uses the mask its value was computed under.
        if ((dirtyFlags and 0xb7L) != 0L) {
            val subtitleFlags = dirtyFlags and 0xa1L
            // Title starts as View.GONE (8) and becomes View.VISIBLE (0) only when errorTitle
            // holds a non-null value.
            titleVisibility = 8
            if (subtitleFlags != 0L) {
                val subtitleData = pagerModel?.errorMessage
                s(0, subtitleData)
                subtitle = subtitleData?.value
                val hasSubtitle = subtitle != null
                if (subtitleFlags != 0L) {
                    // Set on the local copy only, so these bits never reach the field.
                    dirtyFlags = dirtyFlags or if (hasSubtitle) 512L else 256L
                }
                // Only a null value hides the subtitle; a null model gives null here too.
                subtitleVisibility = if (hasSubtitle) 0 else 8
            } else {
                subtitleVisibility = 0
                subtitle = null
            }
            if ((dirtyFlags and 0xa2L) != 0L) {
                val pagesData = pagerModel?.tabsLiveData
                s(1, pagesData)
                pages = pagesData?.value
            } else {
                pages = null
            }
            val titleFlags = dirtyFlags and 0xa4L
            if (titleFlags != 0L) {
                val titleData = pagerModel?.errorTitle
                s(2, titleData)
                title = titleData?.value
                val hasTitle = title != null
                if (titleFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (hasTitle) 2048L else 1024L
                }
                if (hasTitle) {
                    titleVisibility = 0
                }
            } else {
                title = null
                titleVisibility = 0
            }
            if ((dirtyFlags and 0xb0L) != 0L) {
                val visibilityData = pagerModel?.contentVisibility
                s(4, visibilityData)
                containerVisibility = p_2.p(visibilityData?.value)
            } else {
                containerVisibility = 0
            }
        } else {
            title = null
            subtitle = null
            pages = null
            subtitleVisibility = 0
            containerVisibility = 0
            titleVisibility = 0
        }
        // 0xc0 is setAdapter's bit 0x40 plus the full-rebind bit; live-data changes never replace
        // the adapter.
        val adapterFlags = dirtyFlags and 0xc0L
        if ((dirtyFlags and 0xa0L) != 0L) {
            toolbar.setPresenter(pagerModel)
        }
        if ((dirtyFlags and 0xa4L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.titleText, title)
            this.titleText.setVisibility(titleVisibility)
        }
        if ((dirtyFlags and 0xa1L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.subtitleText, subtitle)
            this.subtitleText.setVisibility(subtitleVisibility)
        }
        if ((dirtyFlags and 0xb0L) != 0L) {
            this.container.setVisibility(containerVisibility)
        }
        // Must stay ahead of the pages block: on a full rebind both masks match, and this order
        // lets the new adapter receive the pages.
        if (adapterFlags != 0L) {
            val pager: ViewPager = this.viewPager
            pager.setAdapter(adapter)
        }
        if ((dirtyFlags and 0xa2L) != 0L) {
            // With null pages, no adapter or one that is not a BindableAdapter, the pages are
            // dropped until the next pass that hits 0xa2.
            val pager: ViewPager = this.viewPager
            // Hands the new pages to the pager's adapter when it accepts data.
            if (pages != null && pager.adapter is BindableAdapter<*>) {
                @Suppress("UNCHECKED_CAST")
                (pager.adapter as BindableAdapter<Any?>).setData(pages)
            }
        }
        toolbar.c()
    }

    override fun h(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0.toLong()) {
                return true
            }
        }
        if (toolbar.h()) {
            return true
        }
        return false
    }

    /**
     * Replaces rather than ORs the pending bits, then passes the call on to the toolbar binding.
     */
    override fun j() {
        synchronized(this) {
            this.dirtyFlags = 128
        }
        toolbar.j()
        o()
    }

    /**
     * Case i sets bit 1 shl i (0 gives 0x1, 4 gives 0x10), matching the ids b() passes to s();
     * only i2 of 0 counts, and anything else returns false.
     */
    override fun m(i: Int, i2: Int, o: Any?): Boolean {
        when (i) {
            0 -> {
                var changed = false
                if (i2 == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> return onChangeItems(i2)
            2 -> return onChangeSeparator(i2)
            3 -> return onChangeRefreshing(i2)
            4 -> return onChangeTabsVisible(i2)
            else -> return false
        }
    }

    override fun r(owner: LifecycleOwner?) {
        super.r(owner)
        toolbar.r(owner)
    }

    /** Binds the launchpad's pager model (title, subtitle, pages, visibility) and rebinds. */
    fun setPagerModel(model: launchpad2.FeedPresenter?) {
        this.pagerModel = model
        synchronized(this) {
            // Bit 0x20 is the pagerModel bit of the masks in b().
            dirtyFlags = dirtyFlags or 0x20L
        }
        o()
    }

    /**
     * Bit 64 matches only 0xc0, so pages go to the new adapter only when 0x2, 0x20 or 0x80 is also
     * pending.
     */
    override fun setAdapter(adapter: BindViewPagerAdapter?) {
        this.pagerAdapter = adapter
        synchronized(this) {
            dirtyFlags = dirtyFlags or 64
        }
        a(19)
        o()
    }
}
