package com.oblalin.aurora.sfcore.recognition_hub.viewHolder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutParams as b1_2
import java.util.ArrayList

/**
 * Horizontal layout manager that only resizes items when more than one is shown.
 */
class NominateColleagueViewHolderBindClosure2(private val items: ArrayList<*>) : LinearLayoutManager(
    null, RecyclerView.HORIZONTAL, false
) {
    override fun checkLayoutParams(lp: b1_2): Boolean {
        // With a single item the width stays as the layout params already had it.
        if (items.size > 1) {
            // leave a tenth of the width free so the next item peeks in
            lp.width= getWidth() - getWidth()/10
        }
        return true
    }
}
