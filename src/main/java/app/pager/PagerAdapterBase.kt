package app.pager

import androidx.viewpager.widget.PagerAdapter

/** The common base of the app's view-pager adapters, so page listeners can hold any of them. */
abstract class PagerAdapterBase : PagerAdapter()
