package com.oblalin.aurora.sfcore.views

/**
 * Implemented by views that forward RecyclerView item clicks with their bound data.
 */
interface IRecyclerViewClickListener<in T> {
    /**
     * Calls when RecyclerView click
     */
    fun onItemClick(data: T)
}
