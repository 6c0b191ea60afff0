// Stand-in for the view accessors the retired kotlin-android-extensions plugin generated for layout/sf_fragment_favorite_content.xml.
package kotlinx.android.synthetic.main.sf_fragment_favorite_content

import com.simpplr.cb.arcfield.R

/**
 * Typed as CustomTextView_Regular, while the files listing layout's accessor of the same name is a
 * plain TextView; a plain TextView read through this accessor fails with ClassCastException.
 */
val androidx.fragment.app.Fragment.noresultstextviewText: com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
    get() = requireView().findViewById<com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular>(R.id.noresultstextviewText)!!

val androidx.fragment.app.Fragment.rLayoutNodataAvailable: android.widget.RelativeLayout
    get() = requireView().findViewById<android.widget.RelativeLayout>(R.id.rLayoutNodataAvailable)!!
