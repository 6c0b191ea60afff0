/*
 * Lays out teammate items in a horizontal, non-reversed row, using the layout-params check as a
 * hook to set each item's width from DateConverter.computeWidth with the item count and holder
 * context.
 */
package com.oblalin.aurora.sfcore.recognition_hub.viewHolder

import app.recognition.adapters.TeamMateViewHolder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutParams as b1_2
import utils.DateConverter
import java.util.ArrayList

class TeamMateListViewHolderBindClosure(private val items: ArrayList<*>, private val holder: TeamMateViewHolder) :
    LinearLayoutManager(null, RecyclerView.HORIZONTAL, false) {
    override fun checkLayoutParams(lp: b1_2): Boolean {
        lp.width = DateConverter.computeWidth(items.size,holder.context)
        return true
    }
}
