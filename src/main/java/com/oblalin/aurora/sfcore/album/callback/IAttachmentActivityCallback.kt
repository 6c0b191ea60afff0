package com.oblalin.aurora.sfcore.album.callback

/**
 *
 *  All contains callback for close the attachment activity .
 *
 */
interface IAttachmentActivityCallback {

    /**
     * Called when the attachment screen must close because there is no network.
     */
    fun handleNotNetworkError()

    /**
     *  Handles a cancel request from the attachment screen
     */
    fun handleCancelAction()


    /**
     *  This handle close action based on error
     *  @param type it contains the type of error
     */
    fun handleErrorAction(type: Int)
}
