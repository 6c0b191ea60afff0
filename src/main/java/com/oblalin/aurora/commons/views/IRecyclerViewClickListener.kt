/*
 * onItemClick declares its own T, which shadows the interface's, so implementers must type-check
 * data themselves.
 */
package com.oblalin.aurora.commons.views

interface IRecyclerViewClickListener<T> {
    fun <T> onItemClick(data: T)
}
