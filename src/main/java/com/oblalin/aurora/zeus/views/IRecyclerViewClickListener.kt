package com.oblalin.aurora.zeus.views

/**
 * The method's own type parameter T shadows the interface's T, so data is not tied to the
 * interface's type argument.
 */
interface IRecyclerViewClickListener<T> {
    fun <T> onItemClick(data: T)
}
