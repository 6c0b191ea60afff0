package com.oblalin.aurora.sfcore.home.view_holders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicReference

class TilesSiteViewHolderBindClosure : LinearLayoutManager {
    /**
     * The width is read on every check, so changes made through the shared reference apply to
     * later layouts.
     */
    private val widthT: AtomicReference<Int?>

    // The context is not used by this constructor.
    constructor(width: AtomicReference<Int?>) : super(null, 0, false) {
        widthT = width
    }

    // Gives every item the width held by the shared reference.
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        (lp).width = widthT.get() ?: 0
        return true
    }
}
