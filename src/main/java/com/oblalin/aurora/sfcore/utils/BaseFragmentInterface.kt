/*
 * Single-method contract for screens that can be asked to refresh.
 */
package com.oblalin.aurora.sfcore.utils

interface BaseFragmentInterface {
    fun refeshScreen()
}
