/*
 * Contract for adapters that accept one whole data object through setData.
 */
package com.oblalin.aurora.zeus.binding

interface BindableAdapter<T> {
    fun setData(data: T)
}
