package com.oblalin.aurora.commons.recognition_hub

/**
 * Opens the screen where colleagues are picked for a nomination.
 */
interface IRecognitionNominationListener {
    fun openUserSelectionScreen()
}
