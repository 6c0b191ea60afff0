/*
 * Declares a nested callback taking a snap position for two block-snap events.
 */
package com.oblalin.aurora.sfcore.utils

interface SnapToBlock {
    interface SnapBlockCallback {
        fun onBlockSnap(snapPosition: Int)

        fun onBlockSnapped(snapPosition: Int)
    }
}
