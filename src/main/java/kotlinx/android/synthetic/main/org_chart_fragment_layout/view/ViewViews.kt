// Stand-in for the view accessors the retired kotlin-android-extensions plugin generated for layout/org_chart_fragment_layout.xml.
package kotlinx.android.synthetic.main.org_chart_fragment_layout.view

import com.simpplr.cb.arcfield.R

/**
 * Looks up the id in this view or its descendants on every read, not in a fragment's view; a
 * missing id throws NullPointerException through !!.
 */
val android.view.View.backbutton_action: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.backbutton_action)!!

val android.view.View.orgNodeRecyclerView: com.oblalin.aurora.commons.views.CustomRecyclerView
    get() = findViewById<com.oblalin.aurora.commons.views.CustomRecyclerView>(R.id.orgNodeRecyclerView)!!

val android.view.View.textviewHeader: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.textviewHeader)!!

/**
 * The View receiver keeps it apart from the Fragment toolbar accessors of the same name.
 */
val android.view.View.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
