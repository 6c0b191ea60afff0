package com.oblalin.aurora.commons.recognition_hub

/**
 * Opens the screen where colleagues are picked for a nomination.
 */
interface IRecognitionNominationListener {
    fun openUserSelectionScreen()

    /** Tells the host whether the user still has nominations left to make. */
    fun indicateRemainingNomination(hasRemaining: Boolean)
}
