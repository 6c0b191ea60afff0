// Stand-in for the view accessors the retired kotlin-android-extensions plugin generated for layout/sf_fragment_common_listing_files.xml.
package kotlinx.android.synthetic.main.sf_fragment_common_listing_files

import com.simpplr.cb.arcfield.R

val androidx.fragment.app.Fragment.noresultstextviewText: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.noresultstextviewText)!!

val androidx.fragment.app.Fragment.rLayoutNodataAvailable: android.widget.RelativeLayout
    get() = requireView().findViewById<android.widget.RelativeLayout>(R.id.rLayoutNodataAvailable)!!
