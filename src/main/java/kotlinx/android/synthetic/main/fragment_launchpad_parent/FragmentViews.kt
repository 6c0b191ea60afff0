// Stand-in for the view accessors the retired kotlin-android-extensions plugin generated for layout/fragment_launchpad_parent.xml.
package kotlinx.android.synthetic.main.fragment_launchpad_parent

import com.simpplr.cb.arcfield.R

val androidx.fragment.app.Fragment.tabs: com.oblalin.aurora.commons.views.CustomTabLayout
    get() = requireView().findViewById<com.oblalin.aurora.commons.views.CustomTabLayout>(R.id.tabs)!!

val androidx.fragment.app.Fragment.viewpager: androidx.viewpager.widget.ViewPager
    get() = requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager)!!
