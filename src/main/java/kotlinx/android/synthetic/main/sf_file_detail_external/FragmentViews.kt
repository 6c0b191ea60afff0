// Stand-in for the view accessors the retired kotlin-android-extensions plugin generated for layout/sf_file_detail_external.xml.
package kotlinx.android.synthetic.main.sf_file_detail_external

import com.simpplr.cb.arcfield.R

/**
 * This is the sfcore PullRefreshLayout, a different class from the zeus one that the common
 * listing accessor of the same id returns; reading through an accessor whose type differs from
 * this layout's view fails with ClassCastException when used.
 */
val androidx.fragment.app.Fragment.activity_main_swipe_refresh_layout: com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
    get() = requireView().findViewById<com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout)!!

/**
 * The name follows the id as spelled in the layout; the R.id reference makes a renamed id a
 * compile error rather than a runtime miss.
 */
val androidx.fragment.app.Fragment.coordiantor: android.widget.RelativeLayout
    get() = requireView().findViewById<android.widget.RelativeLayout>(R.id.coordiantor)!!

val androidx.fragment.app.Fragment.imageView: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.imageView)!!

/**
 * Typed as the pdf viewer library's PDFView, so its loading calls need no cast.
 */
val androidx.fragment.app.Fragment.pdfView: com.github.barteksc.pdfviewer.PDFView
    get() = requireView().findViewById<com.github.barteksc.pdfviewer.PDFView>(R.id.pdfView)!!

val androidx.fragment.app.Fragment.progress_bar_top_detail: android.widget.ProgressBar
    get() = requireView().findViewById<android.widget.ProgressBar>(R.id.progress_bar_top_detail)!!

val androidx.fragment.app.Fragment.rLayoutNodataAvailable: android.widget.RelativeLayout
    get() = requireView().findViewById<android.widget.RelativeLayout>(R.id.rLayoutNodataAvailable)!!

/**
 * Same id as the attached-files accessor, and both return the sfcore AdvancedWebView.
 */
val androidx.fragment.app.Fragment.webView: com.oblalin.aurora.sfcore.views.AdvancedWebView
    get() = requireView().findViewById<com.oblalin.aurora.sfcore.views.AdvancedWebView>(R.id.webView)!!
