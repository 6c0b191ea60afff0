/*
 * Forwards each click on a view to the holder's applyFilter, whatever type it was built with.
 */
package app.content

import android.view.View

internal class ClickListener(
    private val filterViewHolder: FilterViewHolder,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Type 0 and every other value end in the same applyFilter call.
        when (type) {
            0 -> filterViewHolder.applyFilter()
            else -> filterViewHolder.applyFilter()
        }
    }

}
