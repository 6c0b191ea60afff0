/*
 * Sets every child of a horizontal list to the width currently held in widthRef, read at each
 * params check, and uses 0 while the reference is null; the check always passes.
 */
package com.oblalin.aurora.zeus.home.view_holders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicReference

// The context argument is not used by this constructor.
class TilesSiteViewHolderBindClosure(private val widthRef: AtomicReference<Int?>): LinearLayoutManager(null, RecyclerView.HORIZONTAL, false) {
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        lp.run{
            width = widthRef.get() ?: 0
        }
        return true
    }
}
