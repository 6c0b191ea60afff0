// Stand-in for the view accessors the retired kotlin-android-extensions plugin generated for layout/org_chart_fragment_layout.xml.
package kotlinx.android.synthetic.main.org_chart_fragment_layout

import com.simpplr.cb.arcfield.R

val androidx.fragment.app.Fragment.transparent_view: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.transparent_view)!!
