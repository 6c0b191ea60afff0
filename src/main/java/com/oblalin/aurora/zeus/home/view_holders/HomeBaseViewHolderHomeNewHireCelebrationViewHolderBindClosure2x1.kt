/*
 * Forces every child of a horizontal list to the fixed width given at construction by overwriting
 * its layout-params width during the params check, which always passes.
 */
package com.oblalin.aurora.zeus.home.view_holders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// The context argument is not used by this constructor.
class HomeBaseViewHolderHomeNewHireCelebrationViewHolderBindClosure2x1(private val width:Int) : LinearLayoutManager(null, RecyclerView.HORIZONTAL, false){
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        lp.run{
            this.width = this@HomeBaseViewHolderHomeNewHireCelebrationViewHolderBindClosure2x1.width
        }
        return true
    }

}
