package com.oblalin.aurora.zeus.utils

interface SnapBlockCallback {
    /**
     * This method is triggered when a page snaps to a new active
     * position.

     * @param snapPosition - the current position of the new active page
     */
    fun onBlockSnap(snapPosition: Int)

     /**
      * Called with the position once a snap to it has finished.
      */
     fun onBlockSnapped(snapPosition: Int)
}
