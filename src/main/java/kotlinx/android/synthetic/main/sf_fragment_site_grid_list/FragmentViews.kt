// Stand-in for the view accessors the retired kotlin-android-extensions plugin generated for layout/sf_fragment_site_grid_list.xml.
package kotlinx.android.synthetic.main.sf_fragment_site_grid_list

import com.simpplr.cb.arcfield.R

val androidx.fragment.app.Fragment.activity_main_swipe_refresh_layout: com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
    get() = requireView().findViewById(R.id.activity_main_swipe_refresh_layout)

val androidx.fragment.app.Fragment.categoriesRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.categoriesRecyclerView)

val androidx.fragment.app.Fragment.featuredRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.featuredRecyclerView)

val androidx.fragment.app.Fragment.mySitesRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.mySitesRecyclerView)

val androidx.fragment.app.Fragment.nestedScrollView: androidx.core.widget.NestedScrollView
    get() = requireView().findViewById(R.id.nestedScrollView)

val androidx.fragment.app.Fragment.popularSitesRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.popularSitesRecyclerView)

val androidx.fragment.app.Fragment.recentlyVisitedRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.recentlyVisitedRecyclerView)
