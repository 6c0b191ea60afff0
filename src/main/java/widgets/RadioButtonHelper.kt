package widgets

import android.view.View
import android.widget.ImageView

/** The custom radio buttons of the option lists: a ring, and a fill shown when chosen. */
object RadioButtonHelper {

    @JvmStatic
    fun setSelected(ring: View, fill: ImageView, selected: Boolean) = retrofit2.a_2.R(ring, fill, selected)
}
