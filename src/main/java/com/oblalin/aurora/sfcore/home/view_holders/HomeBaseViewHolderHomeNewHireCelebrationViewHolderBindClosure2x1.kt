package com.oblalin.aurora.sfcore.home.view_holders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal list whose items all get the width given at construction.
 */
class HomeBaseViewHolderHomeNewHireCelebrationViewHolderBindClosure2x1 : LinearLayoutManager {
    private val itemWidth: Int

    // The context is not used by this constructor.
    constructor(itemWidth: Int) : super(null, 0, false) {
        this.itemWidth = itemWidth
    }

    // Gives every item the same fixed width.
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        (lp).width = itemWidth
        // Always true, so the resized params are kept as they are.
        return true
    }
}
