/*
 * Forwards a click to the layout's flexClickCallback along with the layout's list, passing true
 * for mode 0 and false for any other mode; the clicked view itself is not read.
 */
package app.flexbox

import android.view.View
import com.oblalin.aurora.commons.views.flexboxlayout.FlexBoxLayout

internal class FlexClickListener(
    private val layout: FlexBoxLayout,
    private val mode: Int
) :View.OnClickListener{
    override fun onClick(view: View?) {
        when(mode) {
            0 -> {
                layout.flexClickCallback.flexItemClicked(true, layout.list)
            }
            else -> {
                layout.flexClickCallback.flexItemClicked(false, layout.list)
            }

        }
    }
}
