/*
 * Declares a single no-argument callback for clicks on a network-error item.
 */
package com.oblalin.aurora.zeus.norneto.adapter

interface ErrorOnItemClicked {
    fun networkErrorOnItemClicked()
}
