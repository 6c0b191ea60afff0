package com.oblalin.aurora.commons.callback

interface BackPressHandler {
    /**
     * Called when the back key is handled by this receiver.
     */
    fun backPressed()
}
