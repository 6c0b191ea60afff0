// Stand-in for the view accessors the retired kotlin-android-extensions plugin generated for layout/sf_fragment_content_attached_files_list.xml.
package kotlinx.android.synthetic.main.sf_fragment_content_attached_files_list

import com.simpplr.cb.arcfield.R

/**
 * Here the id maps to the AndroidX SwipeRefreshLayout, not a PullRefreshLayout as in the listing
 * and site grid layouts, so callers on this screen must import this package's accessor.
 */
val androidx.fragment.app.Fragment.activity_main_swipe_refresh_layout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.activity_main_swipe_refresh_layout)!!

/**
 * A plain View; the profile layout's accessor types the same id as RelativeLayout, so only View
 * methods are reachable here.
 */
val androidx.fragment.app.Fragment.backbutton_action: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.backbutton_action)!!

val androidx.fragment.app.Fragment.filesRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.filesRecyclerView)!!

val androidx.fragment.app.Fragment.snackbarTextView: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.snackbarTextView)!!

val androidx.fragment.app.Fragment.textviewHeader: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.textviewHeader)!!

val androidx.fragment.app.Fragment.toolbar: androidx.appcompat.widget.Toolbar
    get() = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!

/**
 * Each read repeats the search from requireView(), so it fails with IllegalStateException once the
 * fragment's view is destroyed.
 */
val androidx.fragment.app.Fragment.webView: com.oblalin.aurora.sfcore.views.AdvancedWebView
    get() = requireView().findViewById<com.oblalin.aurora.sfcore.views.AdvancedWebView>(R.id.webView)!!
