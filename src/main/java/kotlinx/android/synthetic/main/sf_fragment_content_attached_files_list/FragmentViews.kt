// Stand-in for the view accessors the retired kotlin-android-extensions plugin generated for layout/sf_fragment_content_attached_files_list.xml.
package kotlinx.android.synthetic.main.sf_fragment_content_attached_files_list

import com.simpplr.cb.arcfield.R

val androidx.fragment.app.Fragment.activity_main_swipe_refresh_layout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = requireView().findViewById(R.id.activity_main_swipe_refresh_layout)

val androidx.fragment.app.Fragment.backbutton_action: android.view.View
    get() = requireView().findViewById(R.id.backbutton_action)

val androidx.fragment.app.Fragment.filesRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.filesRecyclerView)

val androidx.fragment.app.Fragment.snackbarTextView: android.widget.TextView
    get() = requireView().findViewById(R.id.snackbarTextView)

val androidx.fragment.app.Fragment.textviewHeader: android.widget.TextView
    get() = requireView().findViewById(R.id.textviewHeader)

val androidx.fragment.app.Fragment.toolbar: androidx.appcompat.widget.Toolbar
    get() = requireView().findViewById(R.id.toolbar)

val androidx.fragment.app.Fragment.webView: android.webkit.WebView
    get() = requireView().findViewById(R.id.webView)
