// Stand-in for the view accessors the retired kotlin-android-extensions plugin generated for layout/sf_fragment_site_grid_list.xml.
package kotlinx.android.synthetic.main.sf_fragment_site_grid_list

import com.simpplr.cb.arcfield.R

/**
 * The sfcore PullRefreshLayout again, the same type that the file detail accessor returns for this
 * id.
 */
val androidx.fragment.app.Fragment.activity_main_swipe_refresh_layout: com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
    get() = requireView().findViewById<com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout)!!

/**
 * This file's five RecyclerView accessors each run their own findViewById on every read, so
 * setting up all the lists repeats the tree search five times; keeping the views in locals avoids
 * further searches.
 */
val androidx.fragment.app.Fragment.categoriesRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.categoriesRecyclerView)!!

val androidx.fragment.app.Fragment.featuredRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.featuredRecyclerView)!!

val androidx.fragment.app.Fragment.mySitesRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mySitesRecyclerView)!!

/**
 * requireView() throws IllegalStateException outside the view's lifetime, so reading this from a
 * callback after onDestroyView fails.
 */
val androidx.fragment.app.Fragment.nestedScrollView: androidx.core.widget.NestedScrollView
    get() = requireView().findViewById<androidx.core.widget.NestedScrollView>(R.id.nestedScrollView)!!

val androidx.fragment.app.Fragment.popularSitesRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.popularSitesRecyclerView)!!

/**
 * A missing id in the inflated layout makes !! throw NullPointerException here rather than return
 * null.
 */
val androidx.fragment.app.Fragment.recentlyVisitedRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recentlyVisitedRecyclerView)!!
