/*
 * Declares one method through which an adapter receives its data as a single value.
 */
package com.oblalin.aurora.sfcore.binding

interface BindableAdapter<T> {
    fun setData(data: T)
}
