package com.oblalin.aurora.commons.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.common.TabTypefaceListener
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.tabs.TabLayout
import com.oblalin.aurora.sfcore.views.SfTab
import com.simpplr.cb.arcfield.R
import fonts.FontCache

/**
 * Add custom logic to set Typeface for Selected TabLayout.Tab
 */
class CustomTabLayout : TabLayout {
    constructor(context: Context?) : super(context!!) {
        // Every constructor registers the same listener, so the selected-tab typeface applies
        // whichever constructor inflates the view.
        addOnTabSelectedListener(TabTypefaceListener())
    }

    /**
     * Replaces the tab's default view with a centred Roboto-Regular text view; setTitle only works
     * on tabs set up this way.
     */
    fun setTabView(tab: Tab, s: String) {
        val tabTextView: TextView = AppCompatTextView(context)
        tabTextView.gravity = Gravity.CENTER
        tabTextView.setTextAppearance(R.style.CustomTabTextStyle)
        tabTextView.text = s
        tabTextView.typeface = FontCache.getInstance(tab.view.context)
            .getTypeface("Roboto-Regular.ttf")
        tab.customView = tabTextView
    }

    fun setTitle(tab: Tab?, title: String) {
        val view = tab?.customView
        // A null tab, or a tab without an AppCompatTextView custom view, is left unchanged.
        if (view is AppCompatTextView) {
            view.text = title
        }
    }

    /**
     * Five or more pages scroll horizontally; fewer share the width in fixed mode, and then the
     * first tab's inner padding is cleared (when a tab is shown at all).
     */
    fun setTabLayoutWithTabCount(pageCount: Int, tabCount: Int) {
        if (pageCount >= 5) {
            tabMode = MODE_SCROLLABLE
        } else {
            tabMode = MODE_FIXED
            if (tabCount > 0) {
                // The tab strip is the layout's first child and holds one view per tab.
                (getChildAt(0) as? LinearLayout)?.getChildAt(0)?.setPadding(0, 0, 0, 0)
            }
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        addOnTabSelectedListener(TabTypefaceListener())
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        addOnTabSelectedListener(TabTypefaceListener())
    }

    /** The pager this tab layout was set up with, or null. */
    var pager: androidx.viewpager.widget.ViewPager? = null
        private set

    override fun setupWithViewPager(viewPager: androidx.viewpager.widget.ViewPager?, autoRefresh: Boolean) {
        super.setupWithViewPager(viewPager, autoRefresh)
        pager = viewPager
    }

    /**
     * Rebuilds the tabs from [adapter]'s page titles, as after the pager's adapter was swapped;
     * [selectCurrent] also selects the tab of the pager's current page.
     */
    fun setPagerAdapter(adapter: androidx.viewpager.widget.PagerAdapter?, selectCurrent: Boolean) {
        removeAllTabs()
        if (adapter == null) return
        for (i in 0 until adapter.count) addTab(newTab().setText(adapter.getPageTitle(i)), false)
        val current = pager?.currentItem ?: return
        if (selectCurrent && current in 0 until tabCount) selectTab(getTabAt(current))
    }

    /**
     * The view of an [SfTab]: its icon above its text, or its custom view in their place.
     */
    class TabView(context: Context) : LinearLayout(context) {
        private val iconView = ImageView(context)
        private val textView: TextView = AppCompatTextView(context)
        private var shownCustomView: View? = null

        /** The tab shown; setting it shows its contents. */
        var tab: SfTab? = null
            set(value) {
                field = value
                update()
            }

        private var badgeAnchor: View? = null

        /** Drawn over the anchor view last reported to [onAnchorLayoutChanged]; null for none. */
        var badge: BadgeDrawable? = null
            set(value) {
                if (value !== field) field?.let { badgeAnchor?.overlay?.remove(it) }
                field = value
            }

        init {
            orientation = VERTICAL
            gravity = Gravity.CENTER
            addView(iconView)
            addView(textView)
        }

        /** Shows the tab's current custom view, or its icon and text, and its content description. */
        fun update() {
            val tab = tab ?: return
            val custom = tab.customView
            if (custom !== shownCustomView) {
                shownCustomView?.let { removeView(it) }
                if (custom != null) {
                    (custom.parent as? ViewGroup)?.removeView(custom)
                    addView(custom)
                }
                shownCustomView = custom
            }
            iconView.setImageDrawable(tab.icon)
            iconView.visibility = if (custom == null && tab.icon != null) VISIBLE else GONE
            textView.text = tab.text
            textView.visibility = if (custom == null && !TextUtils.isEmpty(tab.text)) VISIBLE else GONE
            if (!TextUtils.isEmpty(tab.contentDescription)) {
                contentDescription = tab.contentDescription
            } else {
                contentDescription = null
            }
        }

        /** Places the badge over [anchor] after the anchor was laid out. */
        fun onAnchorLayoutChanged(anchor: View) {
            val badge = badge ?: return
            if (anchor !== badgeAnchor) badgeAnchor?.overlay?.remove(badge)
            badgeAnchor = anchor
            badge.updateBadgeCoordinates(anchor)
            anchor.overlay.add(badge)
        }
    }
}
