// Stand-in for the view accessors the retired kotlin-android-extensions plugin generated for layout/sf_people_tab_fragment.xml.
package kotlinx.android.synthetic.main.sf_people_tab_fragment

import com.simpplr.cb.arcfield.R

val androidx.fragment.app.Fragment.clearButton: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.clearButton)!!
