// Stand-in for the view accessors the retired kotlin-android-extensions plugin generated for layout/fragment_common_listing.xml.
package kotlinx.android.synthetic.main.fragment_common_listing

import com.simpplr.cb.arcfield.R

/**
 * Each read calls requireView and findViewById anew, throwing IllegalStateException when there is
 * no view and NullPointerException when the id is absent.
 */
val androidx.fragment.app.Fragment.recycler_view: com.oblalin.aurora.commons.views.CustomRecyclerView
    get() = requireView().findViewById<com.oblalin.aurora.commons.views.CustomRecyclerView>(R.id.recycler_view)!!

/**
 * This is the zeus PullRefreshLayout; other layouts' accessors give this id other types.
 */
val androidx.fragment.app.Fragment.activity_main_swipe_refresh_layout: com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout
    get() = requireView().findViewById<com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout)!!
