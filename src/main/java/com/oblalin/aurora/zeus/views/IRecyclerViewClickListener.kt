package com.oblalin.aurora.zeus.views

/**
 * data is not tied to the interface's type argument: implementers take any item and type-check
 * it themselves.
 */
interface IRecyclerViewClickListener<T> {
    fun onItemClick(data: Any?)
}
