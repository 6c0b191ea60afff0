/*
 * Declares a single callback a list adapter invokes for network errors on item clicks.
 */
package com.oblalin.aurora.sfcore.norneto.adapter

interface ErrorOnItemClicked {
    fun networkErrorOnItemClicked()
}
