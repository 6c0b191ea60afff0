package com.oblalin.aurora.commons.base

interface BaseFragmentInterface {
    /**
     * Called when the screen must reload its content.
     */
    fun refeshScreen()
}
